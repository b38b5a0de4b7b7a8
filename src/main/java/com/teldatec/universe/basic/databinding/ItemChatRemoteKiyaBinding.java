/*
 * Holds the row's four views as typed final fields. A subclass supplies them in constructor order
 * and passes the watched-field count on to ViewDataBinding.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Peer text message row. rlMsg holds the whole content, so hiding it hides an empty message
 * completely.
 */
public abstract class ItemChatRemoteKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemoteChat;

  @NonNull
  public final LinearLayout rlMsg;

  @NonNull
  public final TextView tvMessageRemoteChat;

  @NonNull
  public final TextView tvTimeChat;

  /**
   * The two TextView parameters sit side by side, so swapping them would still compile. The order
   * must match the casts the subclass makes.
   */
  public ItemChatRemoteKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemoteChat, LinearLayout rlMsg, TextView tvMessageRemoteChat, TextView tvTimeChat)
      {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemoteChat = ivRemoteChat;
    this.rlMsg = rlMsg;
    this.tvMessageRemoteChat = tvMessageRemoteChat;
    this.tvTimeChat = tvTimeChat;
  }
}
