package com.teldatec.universe.basic.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Per-user local settings. A new user starts with the match guide shown.
 */
@Entity
public class AppUserConfigEntity {
    @PrimaryKey
    private long userId;
    private boolean isShowMatchGui = true;

    public AppUserConfigEntity(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isShowMatchGui() {
        return isShowMatchGui;
    }

    public void setShowMatchGui(boolean showMatchGui) {
        isShowMatchGui = showMatchGui;
    }
}
