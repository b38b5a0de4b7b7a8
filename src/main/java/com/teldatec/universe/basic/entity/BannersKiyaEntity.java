/*
 * Room entity for a banner row keyed by an int id, holding a page URL, a title, a resource URL,
 * content text and an integer type. Room fills it through the implicit no-arg constructor and the
 * setters.
 */
package com.teldatec.universe.basic.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BannersKiyaEntity {
    private String pageUrl, title,resUrl,content;
    private int type;
    @PrimaryKey
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
