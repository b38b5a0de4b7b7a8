/*
 * Bindable, Serializable anchor profile that carries identity, age, follow and online values, fan
 * count, level, region, intro, an album URL list, a gift wall, feed items, a per-minute charge and
 * a source type. Several constructors each fill a different subset of fields, and any field a
 * constructor skips keeps its Java default of null or 0. Three getters build display text instead
 * of returning a stored field. getState passes the online value to AnchorInfoKiyaUtils,
 * getShowLang passes region to the RegionInfoKiyaUtils singleton, and getStrUid adds a prefix to
 * the uid.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.RegionInfoKiyaUtils;

import java.io.Serializable;
import java.util.List;

public class AnchorwomanKiyaBean extends BaseObservableKiya implements Serializable {
    /**
     * Six primitive ints on one line, so each reads 0 until set; getState passes online on
     * unchanged, so AnchorInfoKiyaUtils decides which online values map to which text.
     */
    private int age, followed, online, gender,fansNumber,userLevel;

    private String region;
    private String intro;
    private List<String> albumResUrls, topics;
    private String uid, nickName, avatar, countryCode;
    private List<GiftWalls> giftWalls;
    private List<DynamicKiyaBean.FeedsDTO> feeds;
    private List<String> imgUrls;
    private int chargePerMin;
    private int sourceType;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setFeeds(List<DynamicKiyaBean.FeedsDTO> feeds) {
        this.feeds = feeds;
    }

    public List<DynamicKiyaBean.FeedsDTO> getFeeds() {
        return feeds;
    }

    public AnchorwomanKiyaBean(String uid, String nickName, int age, String avatar) {
        this.nickName = nickName;
        this.uid = uid;
        this.avatar = avatar;
        this.age = age;
    }

    /**
     * Same as the four-argument constructor plus chargePerMin; online, followed, sourceType,
     * region and the lists stay at their defaults.
     */
    public AnchorwomanKiyaBean(String uid, String nickName, int age, String avatar,int chargePerMin) {
        this.nickName = nickName;
        this.uid = uid;
        this.avatar = avatar;
        this.age = age;
        this.chargePerMin = chargePerMin;
    }

    public List<GiftWalls> getGiftWalls() {
        return giftWalls;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }




    /**
     * The only constructor that sets online, followed and sourceType. It copies name into nickName
     * and follow into followed, and leaves region, intro, gender and every list unset.
     */
    public AnchorwomanKiyaBean(String uid, String name, int age, int follow, int online, String avatar,int chargePerMin,int sourceType) {
        this.online = online;
        this.nickName = name;
        this.uid = uid;
        this.age = age;
        this.avatar = avatar;
        followed = follow;
        this.chargePerMin = chargePerMin;
        this.sourceType = sourceType;
    }

    public void setGiftWalls(List<GiftWalls> giftWalls) {
        this.giftWalls = giftWalls;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Recomputed on every call from the raw online value, so the text changes as soon as setOnline
     * runs.
     */
    public String getState() {
        return AnchorInfoKiyaUtils.getAnchorStateTextKiya(online);
    }

    /**
     * Fetches the singleton on each call and passes region, which stays null unless it was set, so
     * the helper must cope with a null region.
     */
    public String getShowLang() {
        return RegionInfoKiyaUtils.getInstance().getAnchorShowLangKiya(region);
    }

    public AnchorwomanKiyaBean() {
    }

    /**
     * Sets only the display fields; uid stays null, so getStrUid returns "ID:null" for beans built
     * this way.
     */
    public AnchorwomanKiyaBean(String nickName, String avatar, int age) {
        this.nickName = nickName;
        this.avatar = avatar;
        this.age = age;
    }

    public List<String> getAlbumResUrls() {
        return albumResUrls;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    /**
     * Display form of the uid: uid "88" gives "ID:88".
     */
    public String getStrUid() {
        return "ID:" + uid;
    }

    public int getFollowed() {
        return followed;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setAlbumResUrls(List<String> albumResUrls) {
        this.albumResUrls = albumResUrls;
    }

    public String getUid() {
        return uid;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getOnline() {
        return online;
    }

    public String getNickName() {
        return nickName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public String getIntro() {
        return intro;
    }

    public int getGender() {
        return gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * One gift-wall entry: a gift id and how many of that gift there are, with getStrCount turning
     * the count into display text.
     */
    public static class GiftWalls extends BaseObservableKiya implements Serializable {
        private int count;
        private String giftId;

        /**
         * Puts an x before the count, so a count of 3 shows as "x3" and an unset count shows as
         * "x0".
         */
        public String getStrCount() {
            return "x" + count;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getGiftId() {
            return giftId;
        }
    }
}
