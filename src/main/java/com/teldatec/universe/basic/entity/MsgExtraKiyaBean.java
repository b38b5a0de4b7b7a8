/*
 * Holds extra data attached to a chat message: resource URL, two reply options with their matching
 * answers, a price, a time range and limit, ids and a message type. Every accessor just reads or
 * writes one field, so no value is validated or derived here.
 */
package com.teldatec.universe.basic.entity;

public class MsgExtraKiyaBean {
    private String msgId;//消息id
    private String resUrl;//资源url
    /**
     * replyItem1 pairs with answerItem1 and replyItem2 with answerItem2. They are kept as four
     * independent fields, so a caller updating one option must set both halves.
     */
    private String replyItem1;//第一项
    private String replyItem2;//第二项
    private String answerItem1;//第一项回复内容
    private String answerItem2;//第二项回复内容
    private int chargePerMin;//价格
    private String timeRange;//时间范围
    /**
     * uId is exposed as getuId and setuId. Its primitive long reads 0 when unset, unlike sid
     * below, which is a boxed Long and reads null.
     */
    private long uId;//uid
    private int timeLimit;//时间限制
    /**
     * playVoice and age share one declaration. Both are primitive ints that default to 0.
     */
    private int playVoice, age;
    private Long sid;//目标id
    private int msgType;//消息类型
    /**
     * queryNeeded and answerNeeded are ints rather than booleans, so any int is stored. Both
     * default to 0 when not set.
     */
    private int queryNeeded;
    private int answerNeeded;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPlayVoice(int playVoice) {
        this.playVoice = playVoice;
    }

    public  int getPlayVoice() {
        return playVoice;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public String getReplyItem2() {
        return replyItem2;
    }

    public String getReplyItem1() {
        return replyItem1;
    }

    public String getAnswerItem2() {
        return answerItem2;
    }

    public String getAnswerItem1() {
        return answerItem1;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setReplyItem1(String replyItem1) {
        this.replyItem1 = replyItem1;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setAnswerItem1(String answerItem1) {
        this.answerItem1 = answerItem1;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public  int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin( int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setAnswerItem2(String answerItem2) {
        this.answerItem2 = answerItem2;
    }

    public long getuId() {
        return uId;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setReplyItem2(String replyItem2) {
        this.replyItem2 = replyItem2;
    }

    public String getMsgId() {
        return msgId;
    }

    public Long getSid() {
        return sid;
    }

    public int getAnswerNeeded() {
        return answerNeeded;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    public int getQueryNeeded() {
        return queryNeeded;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setAnswerNeeded(int answerNeeded) {
        this.answerNeeded = answerNeeded;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setQueryNeeded(int queryNeeded) {
        this.queryNeeded = queryNeeded;
    }
}
