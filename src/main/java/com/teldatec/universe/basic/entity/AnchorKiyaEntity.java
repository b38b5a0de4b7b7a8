/*
 * Room entity for one anchor profile row, keyed by a non-null string id, with portrait, name,
 * region, intro and age columns. Room builds rows through the public no-arg constructor and the
 * setters. The two @Ignore constructors are only for building instances by hand, and Room skips
 * them when it picks a constructor.
 */
package com.teldatec.universe.basic.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class AnchorKiyaEntity {
    @PrimaryKey
    @NonNull
    private String id;
    private String portrait, name, region, intro;
    private int age;

    public AnchorKiyaEntity() {
    }

    /**
     * Leaves region and intro null.
     */
    @Ignore
    public AnchorKiyaEntity(String name, String id, String portrait, int age) {
        this.age = age;
        this.id = id;
        this.portrait = portrait;
        this.name = name;
    }

    @Ignore
    public AnchorKiyaEntity(String name, String id, String portrait, int age, String region, String intro) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.portrait = portrait;
        this.region = region;
        this.intro = intro;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * Display form of the id: id "1234" gives "ID:1234", and an unset id gives "ID:null".
     */
    public String getShowId() {
        return "ID:" + id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
