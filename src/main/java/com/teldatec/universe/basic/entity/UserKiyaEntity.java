/*
 * Room entity for the signed-in user's profile, wallet and VIP fields, with plain accessors and
 * one derived display string. The long overload of setVipStrExpiredDate builds vipStrExpiredDate
 * from the current vipMember flag and an expiry time, so vipMember must be set before it is
 * called. Only the resulting text is a stored column: vipExpiredDate is ignored by Room and reads
 * back as 0 on an entity loaded from the database.
 */
package com.teldatec.universe.basic.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

/**
 * 用户信息实体
 */
@Entity
public class UserKiyaEntity {
    //用户id
    @PrimaryKey
    private long uid;
    // 昵称
    private String nickName;
    // 头像地址
    private String avatar;
    // 性别
    private Integer gender;
    // 年龄
    private Integer age;
    // 用户角色
    private Integer role;
    // 在线状态
    private Integer online;
    //是否是VIP用户
    private boolean vipMember;

    //VIP到期时间
    @Ignore
    private long vipExpiredDate;
    //AIB币余额
    private Long balance;
    //累计消费
    private Long totalCost;
    //国家
    private String country;
    //VIP到期描述
    private String vipStrExpiredDate;

    //用户登录token
    private String loginToken;

    /**
     * This overload builds the text from an expiry time and the current vipMember value, and needs
     * BasicCommonKiya's app context to be initialized; the String overload further down only
     * stores a ready value.
     */
    public void setVipStrExpiredDate(long vipExpiredDate) {
        Context mContext =  BasicCommonKiya.getAppContext();
        if (vipMember){
            // Only the vipMember flag picks this branch: the expiry is formatted by
            // TimeKiyaUtils.formatTimeUserKiya and joined to the expired label with one space.
            vipStrExpiredDate =  TimeKiyaUtils.formatTimeUserKiya(vipExpiredDate) + " " + mContext.getString(R.string.s_kiya_vip_expired);
        }else {
            // Non-members are split on the expiry time: any non-zero value, past or future, gives
            // the service label, and 0 gives the no-VIP label.
            if (0 != vipExpiredDate) {
                vipStrExpiredDate = mContext.getString(R.string.s_kiya_vip_service);
            } else {
                vipStrExpiredDate = mContext.getString(R.string.s_kiya_vip_no);
            }
        }
    }

    public Long getTotalCost() {
        return totalCost;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setTotalCost(Long totalCost) {
        this.totalCost = totalCost;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public long getVipExpiredDate() {
        return vipExpiredDate;
    }

    public String getVipStrExpiredDate() {
        return vipStrExpiredDate;
    }

    public void setVipStrExpiredDate(String vipStrExpiredDate) {
        this.vipStrExpiredDate = vipStrExpiredDate;
    }

    /**
     * This value is held only in memory because Room ignores the field, so the derived text is the
     * only form of it that outlives a database round trip.
     */
    public void setVipExpiredDate(long vipExpiredDate) {
        this.vipExpiredDate = vipExpiredDate;
    }

    public Integer getGender() {
        return gender;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Display form of the id: uid 1234 gives "ID :1234".
     */
    public String showUid() {
        return "ID :" + uid;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getBalance() {
        return balance;
    }

    public Integer getOnline() {
        return online;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isVipMember() {
        return vipMember;
    }

    public Integer getRole() {
        return role;
    }

    public String getCountry() {
        return country;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setVipMember(boolean vipMember) {
        this.vipMember = vipMember;
    }

    @Override
    public String toString() {
        // Leaves out loginToken, totalCost and both VIP expiry fields, so logging the entity does
        // not print the token.
        return "UserEntity{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", role=" + role +
                ", online=" + online +
                ", balance=" + balance +
                ", vipMember=" + vipMember +
                ", country='" + country + '\'' +
                '}';
    }
}
