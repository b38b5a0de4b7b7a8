/*
 * Room table row describing one gift: its id as primary key, list position, diamond price, icon
 * and animation URLs, name, and int flags for selected, cached and loading state. Room builds rows
 * with the empty constructor and the setters. The eight-argument constructor is marked @Ignore for
 * use by app code, and it leaves isShowLoading at 0. toString prints only the id, diamond and the
 * two URLs.
 */
package com.teldatec.universe.basic.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class GiftsEntityKiya {
    /**
     * Must be non-null; as the primary key it allows one row per gift id.
     */
    @PrimaryKey
    @NonNull
    private String giftId;
    private int position;
    private int diamond;
    /**
     * Stored as ints rather than booleans; this class gives no meaning to particular values.
     */
    private int isCheck;
    private int isCache;
    private String iconUrl;//礼物小图标
    private String resUrl;//礼物动画
    private String name;//礼物名称
    private int isShowLoading;

    public GiftsEntityKiya() {
    }

    public String getGiftId() {
        return giftId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsShowLoading(int isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    public int getIsShowLoading() {
        return isShowLoading;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Ignore
    public GiftsEntityKiya(String giftId, int position, int diamond, String iconUrl, String resUrl, String name,
                           int isCache, int isCheck) {
        this.diamond = diamond;
        this.iconUrl = iconUrl;
        this.name = name;
        this.giftId = giftId;
        this.resUrl = resUrl;
        this.isCache = isCache;
        this.position = position;
        this.isCheck = isCheck;
    }

    @Override
    public String toString() {
        return "GiftsEntity{" +
                "giftId='" + giftId + '\'' +
                ", diamond=" + diamond +
                ", iconUrl='" + iconUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                '}';
    }
}
