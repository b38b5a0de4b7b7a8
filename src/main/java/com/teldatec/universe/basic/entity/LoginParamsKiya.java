/*
 * Carries the values a login request needs, with plain getters and setters and no checks or
 * defaults.
 */
package com.teldatec.universe.basic.entity;

public class LoginParamsKiya {
    /**
     * optType and source are boxed Integers, so they stay null when never set.
     */
    private Integer optType;//登录类型
    private String lang;//语言
    private String password;//密码
    private String openId;
    private Integer source;//登录来源
    private String osInfo;//手机厂商信息
    /**
     * uid is a primitive long, so an unset uid reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private long uid;
    /**
     * token, openId, password and lang are null until their setters run, and nothing here derives
     * one from another.
     */
    private String token;

    public Integer getOptType() {
        return optType;
    }

    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    public String getLang() {
        return lang;
    }

    public String getPassword() {
        return password;
    }

    public String getOpenId() {
        return openId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getSource() {
        return source;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
