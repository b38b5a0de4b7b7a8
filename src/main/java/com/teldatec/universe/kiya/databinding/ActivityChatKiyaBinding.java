/*
 * Declares the view holder for a chat screen. The constructor receives the layout's views in a
 * fixed order and keeps references to the input field, buttons, two lists, the refresh container,
 * the included essay layout and the status bar view. One bindable field holds the chat message
 * bean. The abstract setters for the chat and the user leave storage and rebinding to an
 * implementing class.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.kiya.views.FitsSystemWindowsKiyaView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSendChat;

  @NonNull
  public final FitsSystemWindowsKiyaView clBottom;

  @NonNull
  public final ImageView emjChat;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final FrameLayout flEssay;

  /**
   * This is a nested binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutEssayChatKiyaBinding ilEssay;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView ivBackChat;

  /**
   * A LottieAnimationView, so this slot plays a Lottie animation rather than showing a fixed
   * image.
   */
  @NonNull
  public final LottieAnimationView ivCallChatKiya;

  @NonNull
  public final ImageView ivDeleteChat;

  @NonNull
  public final ImageView ivFollowChat;

  @NonNull
  public final ImageView ivGiftChat;

  @NonNull
  public final ImageView ivReportChat;

  /**
   * SmartRefreshLayout is the pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutChat;

  @NonNull
  public final RecyclerView rlChat;

  @NonNull
  public final RecyclerView rlEmotion;

  @NonNull
  public final TextView tvNameTitleKiya;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * Public so that an implementation's setChat can write it; this class declares no matching field
   * for the user.
   */
  @Bindable
  public ChatMessageBeanKiya mChat;

  /**
   * Each argument is a view or include binding that an implementing class takes from a fixed slot,
   * so the parameter order must match those casts.
   */
  public ActivityChatKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLine2, ImageView btnSendChat, FitsSystemWindowsKiyaView clBottom,
      ConstraintLayout cslNav, ConstraintLayout cslTop, ImageView emjChat, EditText etChat,
      FrameLayout flEssay, LayoutEssayChatKiyaBinding ilEssay, ImageView imgChat,
      ImageView ivBackChat, ImageView ivCallAudioChat, LottieAnimationView ivCallChatKiya,
      ImageView ivCallVedioChat, ImageView ivDeleteChat, ImageView ivFollowChat,
      ImageView ivGiftChat, ImageView ivReportChat, ConstraintLayout llTopChat,
      LinearLayout pl, SmartRefreshLayout refreshLayoutChat, RecyclerView rlChat,
      RecyclerView rlEmotion, TextView tvTitleChat, TextView tvNameTitleKiya, View viewTopStatusBar) {
    // _localFieldCount is passed to ViewDataBinding unchanged; it must equal the number of local
    // ids the implementation handles in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendChat = btnSendChat;
    this.clBottom = clBottom;
    this.emjChat = emjChat;
    this.etChat = etChat;
    this.flEssay = flEssay;
    this.ilEssay = ilEssay;
    this.imgChat = imgChat;
    this.ivBackChat = ivBackChat;
    this.ivCallChatKiya = ivCallChatKiya;
    this.ivDeleteChat = ivDeleteChat;
    this.ivFollowChat = ivFollowChat;
    this.ivGiftChat = ivGiftChat;
    this.ivReportChat = ivReportChat;
    this.refreshLayoutChat = refreshLayoutChat;
    this.rlChat = rlChat;
    this.rlEmotion = rlEmotion;
    this.tvNameTitleKiya = tvNameTitleKiya;
    this.viewTopStatusBar = viewTopStatusBar;
  }

  public abstract void setChat(@Nullable ChatMessageBeanKiya chat);

  /**
   * With no user field declared here, the implementing class decides where the user value is kept
   * and whether setting it requests a rebind.
   */
  public abstract void setUser(@Nullable UserKiyaEntity user);
}
