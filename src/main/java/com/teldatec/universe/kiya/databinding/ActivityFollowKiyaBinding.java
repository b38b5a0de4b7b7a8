/*
 * Holds typed references to five views of a layout (a SmartRefreshLayout, a RecyclerView, a
 * NoDataViewKiya, an ImageView and a View) so code using the binding reaches them without lookups.
 * It binds no data itself.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFollowKiyaBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout attRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView attRl;
    @NonNull
    public final com.teldatec.universe.kiya.views.NoDataViewKiya flNoData;
    @NonNull
    public final android.widget.ImageView ivBackFollow;
    @NonNull
    public final android.view.View viewReStatusBar;
    /**
     * Views arrive by position from the subclass, so this parameter order must match the order in
     * which it passes its slots.
     */
    public ActivityFollowKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout attRefreshLayout
        , androidx.recyclerview.widget.RecyclerView attRl
        , com.teldatec.universe.kiya.views.NoDataViewKiya flNoData
        , android.widget.ImageView ivBackFollow
        , android.widget.TextView tvTitleFollow
        , android.view.View viewReStatusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attRefreshLayout = attRefreshLayout;
        this.attRl = attRl;
        this.flNoData = flNoData;
        this.ivBackFollow = ivBackFollow;
        this.viewReStatusBar = viewReStatusBar;
    }
}
