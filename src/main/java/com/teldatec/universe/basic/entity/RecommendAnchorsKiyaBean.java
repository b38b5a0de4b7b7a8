/*
 * Wraps a list of recommended anchors, each an observable holder of profile fields, price per
 * minute, follow state and role. Besides plain accessors, each entry derives two display values
 * from its online code. One is a colour string. The other is a state text obtained through
 * AnchorInfoKiyaUtils. Both therefore follow the same field.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;

import java.util.List;

public class RecommendAnchorsKiyaBean {
    private List<AnchorsDTO> anchors;

    public void setAnchors(List<AnchorsDTO> anchors) {
        this.anchors = anchors;
    }

    public List<AnchorsDTO> getAnchors() {
        return anchors;
    }

    /**
     * Unlike RecommendBeanKiya.UserShowsDTO, uid and role are ints here.
     */
    public static class AnchorsDTO extends BaseObservableKiya{
        private int age;
        private String nickName;
        private String avatar;
        private int chargePerMin;
        private int uid;
        private String countryCode;
        private int gender;
        /**
         * Presence code read by getColor and getState; the setter does no range check, so any int
         * can be stored.
         */
        private int online;
        private boolean vipMember;
        private String region;
        private int followed;
        private int role;

        /**
         * online 0 gives "#1EFF53", 1 gives "#FFC000", and any other value, including a negative
         * one, falls back to "#E2CBFF".
         */
        public String getColor() {
            return 0 == online ? "#1EFF53" : 1 == online ? "#FFC000" : "#E2CBFF";
        }
        public void setAge(int age) {
            this.age = age;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public String getState() {
            // The text is computed anew on each call from the current online value, so it follows
            // every setOnline change.
            return AnchorInfoKiyaUtils.getAnchorStateTextKiya(online);
        }
        public String getAvatar() {
            return avatar;
        }


        public int getFollowed() {
            return followed;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRegion() {
            return region;
        }

        public int getGender() {
            return gender;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUid() {
            return uid;
        }

        public int getAge() {
            return age;
        }

        public String getNickName() {
            return nickName;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getOnline() {
            return online;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setVipMember(boolean vipMember) {
            this.vipMember = vipMember;
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public boolean isVipMember() {
            return vipMember;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getRole() {
            return role;
        }
    }
}
