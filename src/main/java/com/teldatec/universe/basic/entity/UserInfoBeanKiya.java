/*
 * Holds a user's account profile as a plain observable bean: identity, region, role, balance, VIP
 * state and expiry, total top-up and presence. Every accessor reads or writes its field directly,
 * with no checks or derived values. Any conversion, such as turning vipExpiredDate into a date,
 * happens in callers.
 */
package com.teldatec.universe.basic.entity;

public class UserInfoBeanKiya extends BaseObservableKiya {

    private String platform;
    private int uid;
    private String country;
    private String nickName;
    private int gender;
    private String region;
    private int age;
    private int role;
    /**
     * balance is a long while totalCost is an int, so only balance can hold values beyond int
     * range.
     */
    private long balance;
    private String intro;
    private boolean vipMember;
    /**
     * Stored apart from vipMember, and nothing here ties the flag to the expiry value, so setting
     * one does not update the other.
     */
    private long vipExpiredDate;//设置vip会员截至时间
    private int totalCost;//累计充值
    private String avatar;
    /**
     * A String here, unlike the int online codes in the recommendation beans, so their colour and
     * state mappings cannot be applied to it directly.
     */
    private String online;

    public String getNickName() {
        return nickName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setVipExpiredDate(long vipExpiredDate) {
        this.vipExpiredDate = vipExpiredDate;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRole() {
        return role;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getVipExpiredDate() {
        return vipExpiredDate;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getUid() {
        return uid;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public boolean isVipMember() {
        return vipMember;
    }

    public String getOnline() {
        return online;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setVipMember(boolean vipMember) {
        this.vipMember = vipMember;
    }

    public String getRegion() {
        return region;
    }

    public int getAge() {
        return age;
    }

    public long getBalance() {
        return balance;
    }

    public String getIntro() {
        return intro;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCountry() {
        return country;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }
}
