/*
 * Room data access contract for DynamicKiyaEntity rows: insertDynamic writes or overwrites one
 * row, and queryDynamic returns the row whose dynamicId matches, or null when none does.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.DynamicKiyaEntity;

@Dao
public interface DynamicKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDynamic(DynamicKiyaEntity dynamicKiyaEntity);

    @Query("select * from DynamicKiyaEntity where dynamicId=:dId")
    DynamicKiyaEntity queryDynamic(long dId);
}
