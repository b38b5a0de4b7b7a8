/*
 * Mutable data holder for one anchor on a lucky-card match, with a plain getter and setter for
 * each of its eight fields and no checks or derived values.
 */
package com.teldatec.universe.basic.entity;

/**
 * Anchor shown on a lucky-card match: profile, per-minute price, state and the card video.
 * videoViewPlayType picks the card height for the video's shape.
 */
public class LuckCardAnchorBeanKiya {
    /**
     * uid is a long here, while QueryAnchorKiyaBean holds its uid as an int.
     */
    private long uid;
    private String nickName, avatar, videoUrl;
    /**
     * Unset numeric fields default to 0, including online and videoViewPlayType; unset strings
     * stay null.
     */
    private int age, online, chargePerMin, videoViewPlayType;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public int getVideoViewPlayType() {
        return videoViewPlayType;
    }

    public void setVideoViewPlayType(int videoViewPlayType) {
        this.videoViewPlayType = videoViewPlayType;
    }
}
