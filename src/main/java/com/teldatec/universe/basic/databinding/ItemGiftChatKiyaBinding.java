/*
 * Final references to the row's two images and its label, filled once by a subclass in constructor
 * order.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Gift message row: gift image and its diamond price.
 */
public abstract class ItemGiftChatKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGiftChat;

  @NonNull
  public final ImageView ivGiftDiamond;

  @NonNull
  public final TextView tvDiamondGift;

  /**
   * ivGiftChat comes before ivGiftDiamond. Both are ImageView, so the compiler would not catch a
   * swap.
   */
  public ItemGiftChatKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftChat, ImageView ivGiftDiamond, TextView tvDiamondGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftChat = ivGiftChat;
    this.ivGiftDiamond = ivGiftDiamond;
    this.tvDiamondGift = tvDiamondGift;
  }
}
