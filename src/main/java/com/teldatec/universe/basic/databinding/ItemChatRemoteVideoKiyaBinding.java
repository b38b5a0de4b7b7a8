/*
 * Typed handles to the row's avatar, its LinearLayout container and two labels. Each final field
 * is set once by this constructor, and a subclass supplies the views from the inflated layout.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Peer video-call record row; a tap on rlChat calls the anchor back.
 */
public abstract class ItemChatRemoteVideoKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemoteChat;

  @NonNull
  public final LinearLayout rlChat;

  @NonNull
  public final TextView tvMessageRemoteChat;

  @NonNull
  public final TextView tvTimeChat;

  /**
   * tvMessageRemoteChat comes before tvTimeChat. Both are TextView, so only this order keeps the
   * two labels apart.
   */
  public ItemChatRemoteVideoKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemoteChat, LinearLayout rlChat, TextView tvMessageRemoteChat, TextView
      tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemoteChat = ivRemoteChat;
    this.rlChat = rlChat;
    this.tvMessageRemoteChat = tvMessageRemoteChat;
    this.tvTimeChat = tvTimeChat;
  }
}
