/*
 * Abstract binding for the regular pay-channel row, exposing six bound views and the pay variable.
 * ItemChannelPayKiyaBindingImpl implements setPay and the rebinding that fills these views, and
 * PayKiyaAdapter.convertKiyaPayChannel casts to this type.
 */
package com.teldatec.universe.net.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.PayChannelBeanKiya;

public abstract class ItemChannelPayKiyaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ShapeableImageView ivIconPay;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvGivePay;

    @NonNull
    public final TextView tvNamePay;

    /**
     * Holds the item most recently given to setPay. It is the only source executeBindings reads,
     * and it can be null.
     */
    @Bindable
    public PayChannelBeanKiya.ChannelsDTO mPay;

    public ItemChannelPayKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clParent, FrameLayout flIcon, ShapeableImageView ivIconPay, TextView tvCurrency,
            TextView tvCurrentPrice, TextView tvGivePay, TextView tvNamePay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.ivIconPay = ivIconPay;
        this.tvCurrency = tvCurrency;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvGivePay = tvGivePay;
        this.tvNamePay = tvNamePay;
    }

    /**
     * Implementations store the item, flag it dirty and schedule a rebind; the views change only
     * when that rebind runs.
     */
    public abstract void setPay(@Nullable PayChannelBeanKiya.ChannelsDTO pay);
}
