/*
 * Holds a banner title and an int image value for the banner interface; getXBannerUrl returns that
 * int boxed as an Object.
 */
package com.teldatec.universe.kiya.entity;

import com.teldatec.universe.kiya.luckCardBanner.entity.BaseBannerInfo;

public class BannerInfoKiya implements BaseBannerInfo {
    private String title;
    private int imageUrl;

    public BannerInfoKiya(String title,int imageUrl){
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public Object getXBannerUrl() {
        return imageUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
