/*
 * Tracks one image slot of a post being composed: its remote URL, its local cache path and its
 * index in the image list.
 */
package com.teldatec.universe.basic.entity;

public class PublishDynamicImgBeanKiya {
    private String imgUrl;// 图片地址
    private String filePath;// 缓存地址
    private int position;// 索引

    public PublishDynamicImgBeanKiya() {

    }

    /**
     * Creates an empty slot at the given index; the URL and path stay null until set.
     */
    public PublishDynamicImgBeanKiya(int index) {
        position = index;
    }

    public PublishDynamicImgBeanKiya(String filePath, String imgUrl, int index) {
        this.filePath = filePath;
        this.imgUrl = imgUrl;
        position = index;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPosition() {
        return position;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
