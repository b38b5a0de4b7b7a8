/*
 * Plain holder for a short video entry and its poster: video URL, avatar, nickname, ids, duration,
 * age, gender and per-minute charge. Its getters and setters assign fields without checks.
 */
package com.teldatec.universe.basic.entity;

/**
 * 小视频
 */
public class MessageVideoKiyaBean {
    private String resUrl;//视频url
    private String avatar;//头像
    private String nickName;//昵称
    /**
     * sid and uid are boxed Longs, so they read null until set, and unboxing them at a caller then
     * throws NullPointerException.
     */
    private Long sid;//目标id
    private Long uid;//uid
    /**
     * duration, age and gender are kept as strings exactly as given, with no parsing or formatting
     * here.
     */
    private String duration;//视频时长
    private String age;//年龄
    private String gender;//性别
    /**
     * chargePerMin and playVoice are primitive ints and read 0 when never set.
     */
    private int chargePerMin;//价格
    private int playVoice;

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public  int getPlayVoice() {
        return playVoice;
    }

    public String getAge() {
        return age;
    }

    public Long getSid() {
        return sid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getUid() {
        return uid;
    }

    public String getDuration() {
        return duration;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public  int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin( int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setPlayVoice(int playVoice) {
        this.playVoice = playVoice;
    }

    public String getGender() {
        return gender;
    }
}
