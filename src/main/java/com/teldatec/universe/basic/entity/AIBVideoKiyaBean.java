/*
 * Plain mutable holder for one card's data: identity and display fields, a video URL, a level, a
 * per-minute charge, two answer items, two reply items and a show type, each read and written only
 * through its own getter and setter. The class declares no constructor, so each field starts at
 * its Java default until a setter runs. The boxed uid, gender, age and answerNeeded start as null,
 * while userLevel, chargePerMin and showType start at zero. Nothing here checks or links the
 * fields, so any meaning of showType or answerNeeded is decided by the code that reads them.
 */
package com.teldatec.universe.basic.entity;

public class AIBVideoKiyaBean {
    /**
     * A boxed Long, so an unset uid reads back as null rather than 0, and unboxing it into a long
     * without a null check throws.
     */
    private Long uid;
    private String nickName;
    private String avatar;
    private Integer gender;
    private Integer age;
    private String videoUrl;
    private int userLevel;
    /**
     * A boxed Integer, unlike the primitive userLevel and chargePerMin, so a reader can tell an
     * unset value (null) from zero.
     */
    private Integer answerNeeded;
    private int chargePerMin;

    /**
     * Four string fields declared on one line; each has its own getter and setter and stays null
     * until set.
     */
    private String answerItem1,answerItem2,replyItem1,replyItem2;

    private int showType;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getUid() {
        return uid;
    }

    public Integer getAnswerNeeded() {
        return answerNeeded;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAnswerItem1() {
        return answerItem1;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setAnswerItem2(String answerItem2) {
        this.answerItem2 = answerItem2;
    }

    public void setAnswerItem1(String answerItem1) {
        this.answerItem1 = answerItem1;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setReplyItem2(String replyItem2) {
        this.replyItem2 = replyItem2;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAnswerItem2() {
        return answerItem2;
    }

    public void setAnswerNeeded(Integer answerNeeded) {
        this.answerNeeded = answerNeeded;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getReplyItem2() {
        return replyItem2;
    }

    public void setReplyItem1(String replyItem1) {
        this.replyItem1 = replyItem1;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getReplyItem1() {
        return replyItem1;
    }
}
