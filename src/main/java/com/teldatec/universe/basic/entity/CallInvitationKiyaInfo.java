/*
 * Call invitation data: a call id and type, a channel id, caller and callee tokens, and profile
 * fields (nickname, avatar, gender, age, level and per-minute charge). Most accessors just return
 * or store a field. The exceptions are getChargePerMin, which replaces zero with a default, and
 * getShowId, which builds display text from callId.
 */
package com.teldatec.universe.basic.entity;

public class CallInvitationKiyaInfo {
    /**
     * Boxed Integers, so an absent value reads as null, and unboxing callType, gender or age into
     * an int without a check throws.
     */
    private Integer callType, gender, age;
    private String callId, calleeToken, channelId, callerToken, nickName, avatar;
    private int userLevel, chargePerMin;

    /**
     * Treats 0 as unset and returns 60 in its place, so a stored 0 reads back as 60 and a stored
     * 45 as 45; this getter can never return 0.
     */
    public int getChargePerMin() {
        return chargePerMin == 0 ? 60 : chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setCalleeToken(String calleeToken) {
        this.calleeToken = calleeToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getCalleeToken() {
        return calleeToken;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getAge() {
        return age;
    }

    /**
     * Built from callId, not from a user id: "abc" gives "ID:abc", and an unset callId gives
     * "ID:null".
     */
    public String getShowId() {
        return "ID:" + callId;
    }

    public Integer getCallType() {
        return callType;
    }

    public Integer getGender() {
        return gender;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getCallId() {
        return callId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setCallerToken(String callerToken) {
        this.callerToken = callerToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCallerToken() {
        return callerToken;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
