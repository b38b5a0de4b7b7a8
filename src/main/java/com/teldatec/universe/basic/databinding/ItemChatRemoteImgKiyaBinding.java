package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Peer image message row. ivChat sits in a FrameLayout because the adapter resizes it with
 * FrameLayout params.
 */
public abstract class ItemChatRemoteImgKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivRemoteChat;

  @NonNull
  public final TextView tvTimeChat;

  public ItemChatRemoteImgKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivRemoteChat, TextView tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivRemoteChat = ivRemoteChat;
    this.tvTimeChat = tvTimeChat;
  }
}
