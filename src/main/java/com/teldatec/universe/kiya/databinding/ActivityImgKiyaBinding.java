/*
 * Holds typed references to a layout's BannerKiya, two ImageViews, a TextView and a spacer View
 * for direct use by calling code; no data is bound.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImgKiyaBinding extends ViewDataBinding {
    @NonNull
    public final com.teldatec.universe.basic.viewpagerkiya.BannerKiya bannerPhoto;
    @NonNull
    public final android.widget.ImageView ivBackPhoto;
    @NonNull
    public final android.widget.ImageView ivReportTop;
    @NonNull
    public final android.widget.TextView tvCountImage;
    @NonNull
    public final android.view.View viewTopStatusBar;
    /**
     * Views arrive by position from the subclass's bindings array, so parameter order must match
     * it. _localFieldCount sets how many observables may be registered.
     */
    public ActivityImgKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldatec.universe.basic.viewpagerkiya.BannerKiya bannerPhoto
        , androidx.constraintlayout.widget.ConstraintLayout clTopImg
        , android.widget.ImageView ivBackPhoto
        , android.widget.ImageView ivReportTop
        , android.widget.TextView tvCountImage
        , android.view.View viewTopStatusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPhoto = bannerPhoto;
        this.ivBackPhoto = ivBackPhoto;
        this.ivReportTop = ivReportTop;
        this.tvCountImage = tvCountImage;
        this.viewTopStatusBar = viewTopStatusBar;
    }
}
