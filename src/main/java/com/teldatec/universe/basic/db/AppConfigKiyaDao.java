/*
 * Room DAO contract for per-user config rows keyed by userId: an upsert and a lookup by user,
 * implemented in AppConfigKiyaDao_Impl.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.AppUserConfigEntity;

@Dao
public interface AppConfigKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppConfigKiya(AppUserConfigEntity config);

    /**
     * Returns null when the user has no stored config yet.
     */
    @Query("select * from AppUserConfigEntity where userId=:userId")
    AppUserConfigEntity queryUserConfigKiya(long userId);
}
