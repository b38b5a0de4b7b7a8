/*
 * Holds a list of user show cards, each an observable holder of one user's profile, pricing, live
 * type, top lists, level, balance and page id. Several getters turn raw fields into display values
 * instead of returning them as stored. getIntro substitutes a localized default, and getIntPageId
 * converts the page id string. getStrUid prefixes the uid, and getColor and getState derive colour
 * and state text from the online code. getIntro reads resources through BasicCommonKiya, so an
 * application Context must exist when it runs.
 */
package com.teldatec.universe.basic.entity;

import android.text.TextUtils;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;

import java.util.List;

public class RecommendBeanKiya extends BaseObservableKiya {

    private List<UserShowsDTO> userShows;


    public List<UserShowsDTO> getUserShows() {
        return userShows;
    }

    public void setUserShows(List<UserShowsDTO> userShows) {
        this.userShows = userShows;
    }

    public static class UserShowsDTO extends BaseObservableKiya{

        /**
         * The only public field; it can also be read and written through getAge and setAge.
         */
        public int age;
        private String nickName;
        private String avatar;
        private int chargePerMin;
        private String uid;
        private String countryCode;
        private int gender;
        private int online;
        /**
         * A boxed Integer, so unlike the int fields it can hold null.
         */
        private Integer liveType;
        private String region;
        private int followed;
        private String intro;
        private List<String> tops;
        private List<String> topUrls;
        private String role;
        private String countryIcon;
        private int userLevel;//用户等级
        /**
         * balance is a String here, whereas UserInfoBeanKiya keeps it as a long.
         */
        private String balance;
        private String pageId;

        public int getAge() {
            return age;
        }

        public void setTops(List<String> tops) {
            this.tops = tops;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public void setTopUrls(List<String> topUrls) {
            this.topUrls = topUrls;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getIntro() {
            // Null and empty intro both fall back to the default anchor intro string.
            // Whitespace-only text is not empty and is returned as is.
            return TextUtils.isEmpty(intro) ? BasicCommonKiya.getAppContext().getString(R.string.s_kiya_intro_default_anchor) : intro;
        }

        public int getIntPageId() {
            // Any parse failure returns 0. So null, "", "12a" or a number beyond int range all
            // give 0, while "42" gives 42. A stored "0" looks the same as a failure.
            int pageId=0;
            try {
                pageId=Integer.parseInt(this.pageId);
            }catch (Exception e){
            }
            return pageId;
        }

        public int getGender() {
            return gender;
        }

        public String getBalance() {
            return balance;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public List<String> getTops() {
            return tops;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

        public List<String> getTopUrls() {
            return topUrls;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getFollowed() {
            return followed;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getStrUid() {
            // Built by string concatenation, so a null uid gives "ID:null".
            return "ID:" + uid;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public String getColor() {
            // Same mapping as the anchor bean: 0, 1, and every other code each pick one of three
            // fixed colour strings.
            return 0 == online ? "#1EFF53" : 1 == online ? "#FFC000" : "#E2CBFF";
        }

        /**
         * Declared as Object although the field and its setter use String, so callers must cast to
         * read it as text.
         */
        public Object getCountryIcon() {
            return countryIcon;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUid() {
            return uid;
        }

        public String getState() {
            return AnchorInfoKiyaUtils.getAnchorStateTextKiya(online);
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnline() {
            return online;
        }

        public Integer getLiveType() {
            return liveType;
        }

        public void setLiveType(Integer liveType) {
            this.liveType = liveType;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getRole() {
            return role;
        }
    }
}
