/*
 * Declares storage for payment orders keyed by a string orderId and for receipt parameters keyed
 * by a numeric orderId. It offers insert-or-replace writes, deletes by orderId and full-table
 * reads.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.GlReceiptParamsKiyaEntity;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;

import java.util.List;

@Dao
public interface PayKiyaDao {

    /**
     * REPLACE makes an insert that clashes with an existing key overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGoogleOrder(GooglePaymentOrderKiyaEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReceipt(GlReceiptParamsKiyaEntity entity);

    /**
     * Receipts are matched by a long orderId here.
     */
    @Query("delete from GlReceiptParamsKiyaEntity  where orderId=:orderId")
    void deleteGlReceiptParams(long orderId);

    /**
     * Orders are matched by a String orderId, unlike the long used for receipts above.
     */
    @Query("delete from GooglePaymentOrderKiyaEntity  where orderId=:orderId")
    void deleteGoogleOrder(String orderId);

    @Query("select * from GooglePaymentOrderKiyaEntity where orderId=:orderId")
    GooglePaymentOrderKiyaEntity queryGoogleOrder(String orderId);

    @Query("select * from GooglePaymentOrderKiyaEntity")
    List<GooglePaymentOrderKiyaEntity> getAllPaymentOrder();

    @Query("select * from GlReceiptParamsKiyaEntity")
    List<GlReceiptParamsKiyaEntity> getAllGlReceiptParams();
}
