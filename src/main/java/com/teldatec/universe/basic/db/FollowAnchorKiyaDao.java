/*
 * Room data access contract for a followed-anchor table keyed by anchorId strings: insert or
 * overwrite one anchor, delete every row or only the rows with one anchorId, and look up one
 * anchor, which comes back null when absent.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.FollowAnchorKiyaEntity;

@Dao
public interface FollowAnchorKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnchorKiya(FollowAnchorKiyaEntity followAnchorKiyaEntity);

    @Query("delete from FollowAnchorKiyaEntity")
    void deleteAllFollowAnchorKiya();

    @Query("delete from FollowAnchorKiyaEntity  where anchorId=:uid")
    void deleteFollowAnchorKiya(String uid);

    @Query("select * from FollowAnchorKiyaEntity where anchorId=:uid")
    FollowAnchorKiyaEntity queryAnchorKiya(String uid);
}
