/*
 * Declares the view fields and the bindable product variable for one diamond product tile. A
 * concrete subclass must implement setCoinStore, and getCoinStore returns whatever that
 * implementation last stored in mCoinStore. The returned value may be null before any product is
 * set.
 */
package com.teldatec.universe.userKiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.KiyaProductInfo;

/**
 * One diamond product tile; setCoinStore shows its diamond count, bonus and price.
 */
public abstract class ItemBuyDiamondKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBuyDiamondKiya;

  @NonNull
  public final ImageView ivBuyDiamondTopKiya;

  @NonNull
  public final TextView tvShowCurrency;

  @NonNull
  public final TextView tvShowPrice;

  /**
   * Written by the setCoinStore implementation and read when bindings run. It is a public field,
   * so a direct write skips the dirty flag and does not trigger a rebind.
   */
  @Bindable
  public KiyaProductInfo mCoinStore;

  public ItemBuyDiamondKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBuyDiamondKiya, ImageView ivBuyDiamondTopKiya, TextView tvShowCurrency,
      TextView tvShowPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuyDiamondKiya = clBuyDiamondKiya;
    this.ivBuyDiamondTopKiya = ivBuyDiamondTopKiya;
    this.tvShowCurrency = tvShowCurrency;
    this.tvShowPrice = tvShowPrice;
  }

  public abstract void setCoinStore(@Nullable KiyaProductInfo coinStore);

  @Nullable
  public KiyaProductInfo getCoinStore() {
    return mCoinStore;
  }
}
