/*
 * Base binding type for the diamond detail layout. It holds the refresh container, the no-data
 * frame and its placeholder, the back button, the record list and the status-bar spacer. The shape
 * matches the blacklist binding under different view names, and
 * ActivityDiamondDetailKiyaBindingImpl passes the views in.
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

public abstract class ActivityDiamondDetailKiyaBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout coinRefreshLayout;
    @NonNull
    public final FrameLayout flNoData;
    @NonNull
    public final View icNoData;
    @NonNull
    public final ImageView ivBackDiamond;
    @NonNull
    public final RecyclerView rlDiamond;
    @NonNull
    public final View viewTopStatusBar;

    /**
     * The parameter order must match the Impl's casts from the slot array; for example rlDiamond
     * comes from slot 7 and ivBackDiamond from slot 4.
     */
    public ActivityDiamondDetailKiyaBinding(@NonNull Object _bindingComponent, View _root, int _localFieldCount, @NonNull SmartRefreshLayout coinRefreshLayout, @NonNull FrameLayout flNoData, @NonNull View icNoData, @NonNull ImageView ivBackDiamond, @NonNull RecyclerView rlDiamond, @NonNull TextView textView, @NonNull View viewTopStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinRefreshLayout = coinRefreshLayout;
        this.flNoData = flNoData;
        this.icNoData = icNoData;
        this.ivBackDiamond = ivBackDiamond;
        this.rlDiamond = rlDiamond;
        this.viewTopStatusBar = viewTopStatusBar;
    }
}
