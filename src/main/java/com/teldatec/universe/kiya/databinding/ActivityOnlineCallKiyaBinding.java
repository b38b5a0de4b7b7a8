/*
 * Declares typed references to this layout's views, including a nested LayoutVideoLineKiyaBinding,
 * plus the mInvitationInfo variable. ActivityOnlineCallKiyaBindingImpl casts its bindings slots
 * into the constructor and implements setInvitationInfo. executeBindings later reads the stored
 * value to load the avatar into ivUserCall.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.kiya.utilskiya.DragKiyaLayout;

public abstract class ActivityOnlineCallKiyaBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clAtten;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clParentCall;

  @NonNull
  public final FrameLayout flBigDim;

  @NonNull
  public final FrameLayout flBusy;

  @NonNull
  public final FrameLayout flBusyRemote;

  @NonNull
  public final FrameLayout flWindowVirtual;

  /**
   * Built by the subclass with LayoutVideoLineKiyaBinding.bind on the view in slot 4; the subclass
   * passes null when that slot is empty.
   */
  @NonNull
  public final LayoutVideoLineKiyaBinding inVideo;

  @NonNull
  public final ImageView ivAtten;

  @NonNull
  public final ImageView ivBgAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGiftCall;

  @NonNull
  public final ImageView ivHangUpCall;

  @NonNull
  public final ImageView ivMuteCallKiya;

  @NonNull
  public final ImageView ivReport;

  /**
   * The only view written during binding: executeBindings passes it, together with the invitation
   * avatar, to BindingAdapterKiyaBean.getImageViewKiya.
   */
  @NonNull
  public final ShapeableImageView ivUserCall;

  @NonNull
  public final LottieAnimationView ivVideoLoading;

  @NonNull
  public final ImageView ivVisibleCallKiya;

  @NonNull
  public final LinearLayout llTextHintCallKiya;

  @NonNull
  public final TextView tvInfoKiya;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvTimeBusy;

  @NonNull
  public final TextView tvTimeCall;

  /**
   * Holds the last value given to setInvitationInfo. executeBindings reads it once per pass and
   * may find it null.
   */
  public CallInvitationKiyaInfo mInvitationInfo;

  /**
   * Parameters follow the subclass's cast order. frameLayout2 is stored as flBusyRemote, while
   * dragKiyaLayout and imageView21 are not kept.
   */
  public ActivityOnlineCallKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAtten, ConstraintLayout clParent, ConstraintLayout clParentCall,
      DragKiyaLayout dragKiyaLayout, FrameLayout flBigDim, FrameLayout flBusy,
      FrameLayout frameLayout2, FrameLayout flWindowVirtual, LayoutVideoLineKiyaBinding inVideo,
      ImageView ivAtten, ImageView ivBgAvatar, ImageView ivCamera, ImageView ivDiamond,
      ImageView ivGiftCall, ImageView ivHangUpCall, ImageView ivMuteCallKiya, ImageView ivReport,
      ShapeableImageView ivUserCall, LottieAnimationView ivVideoLoading,
      ImageView ivVisibleCallKiya, ImageView imageView21, LinearLayout llTextHintCallKiya,
      TextView tvInfoKiya, TextView tvNameCall, TextView tvTimeBusy, TextView tvTimeCall) {
    // A _localFieldCount of 1 reserves one observable slot, which the subclass uses for the call
    // variable.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAtten = clAtten;
    this.clParent = clParent;
    this.clParentCall = clParentCall;
    this.flBigDim = flBigDim;
    this.flBusy = flBusy;
    this.flBusyRemote = frameLayout2;
    this.flWindowVirtual = flWindowVirtual;
    this.inVideo = inVideo;
    this.ivAtten = ivAtten;
    this.ivBgAvatar = ivBgAvatar;
    this.ivCamera = ivCamera;
    this.ivDiamond = ivDiamond;
    this.ivGiftCall = ivGiftCall;
    this.ivHangUpCall = ivHangUpCall;
    this.ivMuteCallKiya = ivMuteCallKiya;
    this.ivReport = ivReport;
    this.ivUserCall = ivUserCall;
    this.ivVideoLoading = ivVideoLoading;
    this.ivVisibleCallKiya = ivVisibleCallKiya;
    this.llTextHintCallKiya = llTextHintCallKiya;
    this.tvInfoKiya = tvInfoKiya;
    this.tvNameCall = tvNameCall;
    this.tvTimeBusy = tvTimeBusy;
    this.tvTimeCall = tvTimeCall;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2, notifies property 26 and requests a
   * rebind.
   */
  public abstract void setInvitationInfo(@Nullable CallInvitationKiyaInfo invitationInfo);
}
