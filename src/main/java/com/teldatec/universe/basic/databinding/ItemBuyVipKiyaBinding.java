/*
 * Declares the VIP tile's three views with ids and its one bindable variable. The subclass
 * implements setVipStore, which stores the product in mVipStore and schedules a rebind, while
 * getVipStore only reads that field back and may return null.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.KiyaProductInfo;

/**
 * One VIP product tile; setVipStore shows its period (subTitle + shortTitle) and price.
 */
public abstract class ItemBuyVipKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBuyDiamondKiya;

  @NonNull
  public final TextView tvShowCurrency;

  @NonNull
  public final TextView tvShowPrice;

  @Bindable
  public KiyaProductInfo mVipStore;

  public ItemBuyVipKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBuyDiamondKiya, TextView tvShowCurrency, TextView tvShowPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuyDiamondKiya = clBuyDiamondKiya;
    this.tvShowCurrency = tvShowCurrency;
    this.tvShowPrice = tvShowPrice;
  }

  public abstract void setVipStore(@Nullable KiyaProductInfo vipStore);

  @Nullable
  public KiyaProductInfo getVipStore() {
    return mVipStore;
  }
}
