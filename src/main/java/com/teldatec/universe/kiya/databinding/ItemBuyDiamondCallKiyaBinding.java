/*
 * Holds typed references to the root and three text views of a diamond purchase item layout. No
 * data variable feeds these views here, so their text is set through these fields.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyDiamondCallKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentCall;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvPrice;

  public ItemBuyDiamondCallKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParentCall, ImageView ivDiamond, TextView tvDiamond,
      TextView tvGive, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentCall = clParentCall;
    this.tvDiamond = tvDiamond;
    this.tvGive = tvGive;
    this.tvPrice = tvPrice;
  }
}
