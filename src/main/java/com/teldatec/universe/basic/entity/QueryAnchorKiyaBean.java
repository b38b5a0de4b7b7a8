/*
 * Read-only holder for one anchor search result that extends BaseObservableKiya; fields are set
 * only through the three-argument constructor, and there are getters for all six.
 */
package com.teldatec.universe.basic.entity;

/**
 * Anchor found by /strong/search-anchor. online 0 or 1 means the anchor can take a call.
 */
public class QueryAnchorKiyaBean extends BaseObservableKiya {
    private int uid, age, online, chargePerMin;
    private String nickName, avatar;

    public QueryAnchorKiyaBean() {
    }

    /**
     * Sets only name, uid and avatar; age, online and chargePerMin stay 0.
     */
    public QueryAnchorKiyaBean(String nickName, int uid, String avatar) {
        this.nickName = nickName;
        this.uid = uid;
        this.avatar = avatar;
    }

    public int getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getOnline() {
        return online;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }
}
