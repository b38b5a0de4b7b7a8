package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The buy-VIP hint banner at the head of a chat; clHintBuy opens the quick-buy sheet and the close
 * icon removes the row.
 */
public abstract class ItemDiamondChatKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHintBuy;

  @NonNull
  public final ImageView ivCloseBuyVipKiya;

  public ItemDiamondChatKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHintBuy, ImageView ivCloseBuyVipKiya) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHintBuy = clHintBuy;
    this.ivCloseBuyVipKiya = ivCloseBuyVipKiya;
  }
}
