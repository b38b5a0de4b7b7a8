/*
 * Room table row holding one followed anchor id; the id is also the primary key, so it cannot be
 * null and each id is stored at most once.
 */
package com.teldatec.universe.basic.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity()
public class FollowAnchorKiyaEntity {

    @PrimaryKey
    @NonNull
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public FollowAnchorKiyaEntity(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
