/*
 * Wraps a list of feed posts and gives each post the derived values a feed item needs. FeedsDTO
 * splits resUrl into image paths and chooses View visibility constants by image count and by
 * whether the post's uid matches the signed-in user from BaseDataKiyaUtil. It turns region, online
 * status and publish time into display text through the utility classes. isLike combines an
 * in-memory flag with the praise state stored in the Room table of DynamicKiyaEntity rows, looked
 * up by post id. Both the list bean and its entries are Serializable.
 */
package com.teldatec.universe.basic.entity;

import android.text.TextUtils;
import android.view.View;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.RegionInfoKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicKiyaBean extends BaseBeanKiya implements Serializable {

    private List<FeedsDTO> feeds;

    public List<FeedsDTO> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsDTO> feeds) {
        this.feeds = feeds;
    }

    /**
     * One feed post; fields are stored as set, while several getters compute their result anew on
     * each call.
     */
    public static class FeedsDTO implements Serializable {

        private int id;
        private int uid;
        private String nickName;
        private String avatar;
        private String avatarFrameId;
        private String content;
        private int type;
        private long publishTime;
        private String resUrl;
        private int likedTimes;
        private int followed;
        private int online;
        private String region;
        private int status;
        private int gender;
        private int age;
        private String country;
        private int chargePerMin;
        /**
         * Starts false and becomes true only through setLike or through a stored praise found by
         * isLike.
         */
        private boolean isLike =false;

        // resUrl holds several image paths separated by '#'
        public List<String> getImgs() {
            // A null or empty resUrl gives an empty list rather than a list holding one empty
            // string.
            if (TextUtils.isEmpty(resUrl)) {
                return new ArrayList<>();
            } else {
                String[] images = resUrl.split("#");
                // Copying into an ArrayList gives callers a modifiable list instead of the
                // fixed-size view from Arrays.asList. Example: "a.jpg#b.jpg" gives [a.jpg, b.jpg].
                return new ArrayList<>(Arrays.asList(images));
            }
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public int isShowOneImg() {
            // Example: "a.jpg" shows the single-image view, while "a.jpg#b.jpg" or an empty resUrl
            // hides it; isShowMoreImg covers the multi-image case.
            if (TextUtils.isEmpty(resUrl) || getImgs().size() > 1) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }

        public int isShowReportView() {
            // Posts by the signed-in user hide the report view, and isShowDeleteView applies the
            // opposite test, so exactly one of the two is visible.
            return uid == BaseDataKiyaUtil.getInstance().getUserInfo().getUid() ? View.GONE : View.VISIBLE;
        }

        public boolean isLike() {
            // A true flag is returned without a database query; only a false flag triggers the
            // lookup by post id.
            if (!isLike){
                DynamicKiyaEntity dynamicKiyaEntity = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).DynamicKiyaDao().queryDynamic(id);
                // If no row exists for this id, the flag stays false and the query runs again on
                // the next call.
                if (dynamicKiyaEntity !=null) {
                    // Once the flag is true, later reads skip the query, so only setLike can set
                    // it back to false.
                    isLike =dynamicKiyaEntity.isPraise();
                }
            }
            return isLike;
        }

        public int isShowDeleteView() {
            return uid == BaseDataKiyaUtil.getInstance().getUserInfo().getUid() ? View.VISIBLE : View.GONE;
        }

        public boolean isShowMoreImg() {
            // True only for two or more images; an empty resUrl gives a size of 0.
            return getImgs().size() > 1;
        }

        public String getRegion() {
            // Returns the display text for the stored region code rather than the code itself.
            return RegionInfoKiyaUtils.getInstance().getAnchorShowLangKiya(region);
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getNickName() {
            return nickName;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public void setAge(int age) {
            this.age = age;
        }


        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }


        public void setLikedTimes(int likedTimes) {
            this.likedTimes = likedTimes;
        }

        public int getLikedTimes() {
            return likedTimes;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public String getStrPublishTime() {
            // Formats the raw value that getPublishTime returns unchanged.
            return TimeKiyaUtils.getDynamicPublishTime(publishTime);
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            // Derived from online, whose raw value getOnline returns.
            return AnchorInfoKiyaUtils.getAnchorStateTextKiya(online);
        }

        public int getOnline() {
            return online;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getFollowed() {
            return followed;
        }

        public void setAvatarFrameId(String avatarFrameId) {
            this.avatarFrameId = avatarFrameId;
        }

        public String getAvatarFrameId() {
            return avatarFrameId;
        }
    }
}
