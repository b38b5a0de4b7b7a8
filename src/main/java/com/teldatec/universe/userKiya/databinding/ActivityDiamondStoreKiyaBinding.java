/*
 * Base binding type for the diamond store layout. It keeps the back button, the detail-page icon,
 * the product grid, the balance text and the status-bar spacer, and DiamondStoreKiyaActivity uses
 * all five. The constructor also receives the diamond container, a divider image and several hint
 * texts, but only these five become fields.
 */
package com.teldatec.universe.userKiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDiamondStoreKiyaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackDiamond;
    @NonNull
    public final ImageView ivDiamondDetailsKiya;
    @NonNull
    public final RecyclerView rlDiamondStore;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final View viewTopStatusBar;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding; the views arrive in layout order
     * from the concrete binding.
     */
    public ActivityDiamondStoreKiyaBinding(@NonNull Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout clDiamond, @NonNull ImageView ivBackDiamond, @NonNull ImageView ivDeviceLine, @NonNull ImageView ivDiamondDetailsKiya, @NonNull RecyclerView rlDiamondStore, @NonNull TextView textView, @NonNull TextView tvBuyHint, @NonNull TextView tvDiamond, @NonNull TextView tvDiamondHint, @NonNull View viewTopStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackDiamond = ivBackDiamond;
        this.ivDiamondDetailsKiya = ivDiamondDetailsKiya;
        this.rlDiamondStore = rlDiamondStore;
        this.tvDiamond = tvDiamond;
        this.viewTopStatusBar = viewTopStatusBar;
    }
}
