/*
 * Typed references to the row's five views, one of them a LottieAnimationView. The constructor
 * stores each view once into a final field and hands the field count to ViewDataBinding.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Peer voice message row. llChat sits in a ConstraintLayout because the adapter sets its width with
 * ConstraintLayout params.
 */
public abstract class ItemChatRemoteVoiceKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemoteChat;

  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final TextView tvTimeChat;

  @NonNull
  public final TextView tvVoiceRemoteChat;

  /**
   * tvTimeChat comes before tvVoiceRemoteChat. Both are TextView, so a caller that swaps them
   * still compiles but mixes up the two labels.
   */
  public ItemChatRemoteVoiceKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemoteChat, LottieAnimationView ivVoice, LinearLayout llChat, TextView tvTimeChat,
      TextView tvVoiceRemoteChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemoteChat = ivRemoteChat;
    this.ivVoice = ivVoice;
    this.llChat = llChat;
    this.tvTimeChat = tvTimeChat;
    this.tvVoiceRemoteChat = tvVoiceRemoteChat;
  }
}
