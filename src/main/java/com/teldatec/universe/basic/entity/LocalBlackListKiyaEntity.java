/*
 * Room entity row for a blocked user, stored in a table named after the class and keyed by uId, so
 * each uId has at most one row.
 */
package com.teldatec.universe.basic.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LocalBlackListKiyaEntity {
    @PrimaryKey
    private long uId;//uID
    private String userName;//用户昵称
    private long userId;
    private int source;

    /**
     * Room can build rows through this constructor because its parameters match field names.
     * userName is filled afterwards through setUserName.
     */
    public LocalBlackListKiyaEntity(long uId, long userId, int source) {
        this.uId = uId;
        this.userId = userId;
        this.source = source;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public long getUId() {
        return uId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
