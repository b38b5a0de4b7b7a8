/*
 * Declares the Room data access for the ProductKiyaEntity table: insert one row, replacing on
 * conflict, delete every row, and read every row back as a list.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.ProductKiyaEntity;

import java.util.List;

@Dao
public interface ProductKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductKiya(ProductKiyaEntity product);

    @Query("delete from ProductKiyaEntity")
    void deleteProductKiya();

    @Query("select * from ProductKiyaEntity")
    List<ProductKiyaEntity> getAllProductKiya();
}
