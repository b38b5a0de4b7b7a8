/*
 * Base binding type for the blacklist screen layout. It exposes the refresh container, the no-data
 * frame and its placeholder, the back button, the list and the status-bar spacer as final fields.
 * ActivityBlackListKiyaBindingImpl supplies these views from its slot array through this
 * constructor.
 */
package com.teldatec.universe.userKiya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlackListKiyaBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout attRefreshLayout;
    @NonNull
    public final FrameLayout flNoData;
    @NonNull
    public final View icNoData;
    @NonNull
    public final ImageView ivBackBlank;
    @NonNull
    public final RecyclerView rlBlank;
    @NonNull
    public final View viewReStatusBar;

    /**
     * _localFieldCount is the number of observable variables ViewDataBinding tracks; the Impl
     * passes 1.
     */
    public ActivityBlackListKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout attRefreshLayout, FrameLayout flNoData, View icNoData, ImageView ivBackBlank, RecyclerView rlBlank, TextView textView, View viewReStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attRefreshLayout = attRefreshLayout;
        this.flNoData = flNoData;
        this.icNoData = icNoData;
        this.ivBackBlank = ivBackBlank;
        this.rlBlank = rlBlank;
        this.viewReStatusBar = viewReStatusBar;
    }
}
