/*
 * Room entity holding one row of per-user basic settings, keyed by a long uId. It stores several
 * app keys, app ids and tokens, a storage bucket name and endpoint, an image domain, a version
 * name, a do-not-disturb mode string and the helpInfoGo888 flag. Room maps it through the implicit
 * no-arg constructor and the getters and setters. Nothing in the class checks or derives any
 * value, so each field reads back exactly as it was stored.
 */
package com.teldatec.universe.basic.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BasicKiyaEntity {
    @PrimaryKey
    private long uId;
    private String adAppKey, aiHelpInfo;

    /**
     * A primitive boolean, so it reads false until set; its getter uses the is prefix rather than
     * get.
     */
    private boolean helpInfoGo888;
    private String agoraAppId;
    private String rongCloudToken;
    private String rongAppKey,adjustAppId;
    private String ossBucketName;
    private String ossEndpoint;
    private String versionName;
    private String imageDomain,agoraRtmToken;

    /**
     * Stored as free text rather than a boolean, and this class never checks its value.
     */
    private String dontDisturbMode;

    public long getUId() {
        return uId;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public void setHelpInfoGo888(boolean helpInfoGo888) {
        this.helpInfoGo888 = helpInfoGo888;
    }

    public String getAdAppKey() {
        return adAppKey;
    }

    public String getAiHelpInfo() {
        return aiHelpInfo;
    }

    public void setAdAppKey(String adAppKey) {
        this.adAppKey = adAppKey;
    }

    public boolean isHelpInfoGo888() {
        return helpInfoGo888;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAiHelpInfo(String aiHelpInfo) {
        this.aiHelpInfo = aiHelpInfo;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getAdjustAppId() {
        return adjustAppId;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public String getAgoraRtmToken() {
        return agoraRtmToken;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAdjustAppId(String adjustAppId) {
        this.adjustAppId = adjustAppId;
    }

    public void setAgoraRtmToken(String agoraRtmToken) {
        this.agoraRtmToken = agoraRtmToken;
    }

    public String getDontDisturbMode() {
        return dontDisturbMode;
    }

    public String getRongAppKey() {
        return rongAppKey;
    }

    public void setDontDisturbMode(String dontDisturbMode) {
        this.dontDisturbMode = dontDisturbMode;
    }

    public void setRongAppKey(String rongAppKey) {
        this.rongAppKey = rongAppKey;
    }
}
