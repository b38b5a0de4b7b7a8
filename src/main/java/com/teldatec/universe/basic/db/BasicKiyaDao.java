/*
 * Room DAO contract for BasicKiyaEntity rows: an upsert of a single row and a read of every stored
 * row, with no filter or ordering.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.BasicKiyaEntity;

import java.util.List;

@Dao
public interface BasicKiyaDao {

    /**
     * A row with the same uId is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BasicKiyaEntity basicData);

    @Query("select * from BasicKiyaEntity")
    List<BasicKiyaEntity> getAll();
}
