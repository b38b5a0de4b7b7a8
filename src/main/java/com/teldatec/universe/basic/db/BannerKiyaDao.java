/*
 * Room DAO contract for cached banners: clear the table, upsert a list, and read every stored
 * banner back; BannerKiyaDao_Impl runs each write in a transaction.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.BannersKiyaEntity;

import java.util.List;

@Dao
public interface BannerKiyaDao {

    @Query("delete from BannersKiyaEntity")
    void deleteBannerKiya();

    /**
     * Banners whose id is already stored are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBannerListKiya(List<BannersKiyaEntity> list);

    @Query("select * from BannersKiyaEntity")
    List<BannersKiyaEntity> getAllBannerKiya();
}
