/*
 * Declares Room data access for the UserKiyaEntity table: insert a user, replacing on conflict,
 * update the row matching a user's primary key, delete all users, and list all users.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teldatec.universe.basic.entity.UserKiyaEntity;

import java.util.List;

@Dao
public interface UserKiyaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserKiya(UserKiyaEntity user);

    @Update
    void updateUserKiya(UserKiyaEntity user);

    @Query("delete from UserKiyaEntity")
    void deleteUserKiya();

    @Query("select * from UserKiyaEntity")
    List<UserKiyaEntity> getAllUserKiya();


}
