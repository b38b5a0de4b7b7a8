package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.AnchorKiyaEntity;

import java.util.List;

@Dao
public interface AnchorKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnchorKiyaInfo(AnchorKiyaEntity anchor);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnchorListKiya(List<AnchorKiyaEntity> list);

    @Query("select * from AnchorKiyaEntity")
    List<AnchorKiyaEntity> getAllAnchorKiya();

    /**
     * id is a TEXT column, so the numeric uid is compared as text. Returns null when not stored.
     */
    @Query("select * from AnchorKiyaEntity where id=:uid")
    AnchorKiyaEntity queryAnchorKiya(long uid);
}
