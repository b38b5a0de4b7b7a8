/*
 * Room data access contract for GiftsEntityKiya rows: a batch insert that overwrites rows clashing
 * on a unique key, an update of one stored gift matched by its primary key, and a read of every
 * gift.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teldatec.universe.basic.entity.GiftsEntityKiya;

import java.util.List;

@Dao
public interface GiftsKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGiftsKiyaList(List<GiftsEntityKiya> list);

    @Update
    void updateGifts(GiftsEntityKiya giftsEntityKiyas);

    @Query("select * from GiftsEntityKiya")
    List<GiftsEntityKiya> getAllGiftsKiya(); // 获取本地这些礼物信息
}
