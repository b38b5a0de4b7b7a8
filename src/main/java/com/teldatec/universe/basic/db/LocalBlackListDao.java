/*
 * Declares data access for a per-user local blacklist, where each entry is identified by uid
 * together with userId.
 */
package com.teldatec.universe.basic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;

import java.util.List;

@Dao
public interface LocalBlackListDao {

    /**
     * REPLACE makes an insert that clashes with an existing key overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLocalBlankListAnchorKiya(LocalBlackListKiyaEntity localBlackListAnchor);

    /**
     * Both uid and userId must match, so deleting one user's entry leaves the same uid listed
     * under other userIds.
     */
    @Query("delete from LocalBlackListKiyaEntity  where uid=:uid and userId=:userId ")
    void deleteLocalBlackListAnchorKiya(long uid , long userId);

    /**
     * 查询本地黑名单表localBlackListAnchor数据
     * */
    @Query("select * from LocalBlackListKiyaEntity where userId=:userId ")
    List<LocalBlackListKiyaEntity> getAllBlankListAnchorKiya(long userId);

    /**
     * Returns null when no row matches both ids.
     */
    @Query("select * from LocalBlackListKiyaEntity where uId=:uid and userId=:userId")
    LocalBlackListKiyaEntity queryLocalBlackListAnchorKiya(long uid ,long userId);
}
