/*
 * Holds final references to the own text row's avatar, retry icon, message text and time views.
 * ItemChatLocalKiyaBindingImpl casts them out of its mapped view array and passes 0 as
 * _localFieldCount, since it tracks no observable fields.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Own text message row. ChatKiyaAdapter fills the text, time, avatar and retry icon itself.
 */
public abstract class ItemChatLocalKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocalAvatarChat;

  @NonNull
  public final ImageView ivRetryChat;

  @NonNull
  public final TextView tvMsgChat;

  @NonNull
  public final TextView tvTimeChat;

  public ItemChatLocalKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocalAvatarChat, ImageView ivRetryChat, TextView tvMsgChat, TextView tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocalAvatarChat = ivLocalAvatarChat;
    this.ivRetryChat = ivRetryChat;
    this.tvMsgChat = tvMsgChat;
    this.tvTimeChat = tvTimeChat;
  }
}
