package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Own image (or gift) message row. ivChat sits in a FrameLayout because the adapter resizes it with
 * FrameLayout params.
 */
public abstract class ItemChatLocalImgKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivLocalAvatarChat;

  @NonNull
  public final TextView tvTimeChat;

  public ItemChatLocalImgKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivLocalAvatarChat, TextView tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivLocalAvatarChat = ivLocalAvatarChat;
    this.tvTimeChat = tvTimeChat;
  }
}
