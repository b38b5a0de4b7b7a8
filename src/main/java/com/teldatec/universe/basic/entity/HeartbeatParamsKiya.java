/*
 * Carries the values of a heartbeat request: an app-info string and boxed online and role values.
 * With no constructor, each field stays null until its setter is called.
 */
package com.teldatec.universe.basic.entity;

public class HeartbeatParamsKiya {

    private String appInfo;
    private Integer online;
    private Integer role;

    public Integer getOnline() {
        return online;
    }

    public Integer getRole() {
        return role;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setRole(Integer role) {
        this.role = role;
    }
}
