/*
 * Holds a user's extra profile details: a public topics list, an intro and a birthday that is read
 * back as formatted text.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.util.List;

public class UserExtraBeanKiya extends BaseObservableKiya {
    public List<String> topics;
    private String intro;
    private Long birthday;

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBirthday() {
        // A null, zero or negative birthday falls back to "01/01/2000"; a positive value is
        // formatted by TimeKiyaUtils.
        return birthday !=null && birthday>0? TimeKiyaUtils.formatTimeARKiya(birthday): "01/01/2000";
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public List<String> getTopics() {
        return topics;
    }

    public String getIntro() {
        return intro;
    }
}
