package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;

import java.util.List;

@Dao
public interface AppUserLoginKiyaDao {

    /**
     * Saving an account that is already stored replaces its password.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppUserLoginKiya(AppUserLoginKiyaEntity userLogin);

    @Query("select * from AppUserLoginKiyaEntity")
    List<AppUserLoginKiyaEntity> getAllAppUserLoginKiya();

    /**
     * Returns null when the account is not stored.
     */
    @Query("select * from AppUserLoginKiyaEntity where userName=:userName")
    AppUserLoginKiyaEntity queryAppUserLoginKiya(String userName);

    @Query("delete from AppUserLoginKiyaEntity where userName=:userName")
    void deleteAppUserLoginKiya(String userName);
}
