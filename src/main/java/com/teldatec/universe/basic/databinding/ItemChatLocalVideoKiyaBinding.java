/*
 * Holds final references to the own video-call row's avatar, its rlChat container, and its message
 * and time views. Subclasses pass them to the constructor once, and rlChat is typed LinearLayout,
 * so its LinearLayout methods need no cast.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Own video-call record row; a tap on rlChat calls the anchor again.
 */
public abstract class ItemChatLocalVideoKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocalAvatarChat;

  @NonNull
  public final LinearLayout rlChat;

  @NonNull
  public final TextView tvMsgChat;

  @NonNull
  public final TextView tvTimeChat;

  public ItemChatLocalVideoKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocalAvatarChat, LinearLayout rlChat, TextView tvMsgChat, TextView tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocalAvatarChat = ivLocalAvatarChat;
    this.rlChat = rlChat;
    this.tvMsgChat = tvMsgChat;
    this.tvTimeChat = tvTimeChat;
  }
}
