/*
 * Collects the profile fields a user edits into a parameter object with plain getters and setters.
 */
package com.teldatec.universe.basic.entity;

public class UserInfoKiyaParams {
    /**
     * age is a String, and birthday and gender are boxed types, so every field can hold null,
     * which an int or long field could not.
     */
    private String age;
    private String nickName;
    private String avatar;
    private Long birthday;
    private String intro;
    private Integer gender;

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Integer getGender() {
        return gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


    public Long getBirthday() {
        return birthday;
    }

    public String getIntro() {
        return intro;
    }
}
