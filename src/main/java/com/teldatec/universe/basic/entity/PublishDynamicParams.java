/*
 * Mutable request body for publishing a post: content and the joined resource addresses as
 * strings, plus role and type.
 */
package com.teldatec.universe.basic.entity;

/**
 * Body of /discover/feed-pub. resUrl joins the uploaded file addresses, each followed by '#'.
 */
public class PublishDynamicParams {
    private String content, resUrl;
    /**
     * Boxed Integers, so role and type can stay null when not set, unlike int fields, which
     * default to 0.
     */
    private Integer role, type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
