package com.teldatec.universe.kiya.luckCardBanner.entity;

/**
 * One XBanner page: its picture (a URL or a resource id) and its title.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
