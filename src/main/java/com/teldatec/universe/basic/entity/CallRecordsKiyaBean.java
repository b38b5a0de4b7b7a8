/*
 * Holds a list of call-history entries, each an observable record whose raw numbers are turned
 * into display text by some of its getters. The outer bean only wraps the list. Each
 * CallRecordsDTO stores status, ids, profile data and per-minute charge as they are set. getState,
 * getStartTime and getDuration pass the stored int or long through AnchorInfoKiyaUtils,
 * TimeKiyaUtils or AppKiyaUtils on every call, so they return formatted Strings rather than the
 * values given to their setters.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.util.List;

public class CallRecordsKiyaBean extends BaseObservableKiya {

    /**
     * Stays null until setCallRecords is called, and getCallRecords returns that same list
     * reference.
     */
    private List<CallRecordsDTO> callRecords;

    public void setCallRecords(List<CallRecordsDTO> callRecords) {
        this.callRecords = callRecords;
    }

    public List<CallRecordsDTO> getCallRecords() {
        return callRecords;
    }

    /**
     * One call entry; nothing formatted is cached, so each read of a formatting getter converts
     * the stored value again.
     */
    public static class CallRecordsDTO extends BaseObservableKiya {

        private int pageId;
        private int online;
        private long callerId;
        private long calleeId;
        private long startTime;
        private String avatar;
        private int gender;
        private int age;
        private String country;
        private int userLevel;
        private String nickName;
        private int chargePerMin;
        private int duration;

        /**
         * Builds text from the online code instead of returning it; getOnline is the accessor for
         * the raw number.
         */
        public String getState() {
            return AnchorInfoKiyaUtils.getAnchorStateTextKiya(online);
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setCalleeId(long calleeId) {
            this.calleeId = calleeId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getAge() {
            return age;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public void setCallerId(long callerId) {
            this.callerId = callerId;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getCallerId() {
            return callerId;
        }

        public int getGender() {
            return gender;
        }

        public long getCalleeId() {
            return calleeId;
        }

        public String getCountry() {
            return country;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Returns a String although setStartTime takes a long, and there is no getter for the raw
         * timestamp.
         */
        public String getStartTime() {
            return TimeKiyaUtils.formatTimeARKiya(startTime);
        }

        public int getPageId() {
            return pageId;
        }

        /**
         * Same pattern as getStartTime: the stored duration int goes out as the text produced by
         * AppKiyaUtils.getDurationKiya.
         */
        public String getDuration() {
            return AppKiyaUtils.getDurationKiya(duration);
        }
    }
}
