/*
 * Holds final references to the views of a call screen layout: avatar images, answer and hang-up
 * controls, two Lottie animation views, and name, age, free and waiting-hint text. It declares no
 * bound variable; ActivityCallCalledKiyaBindingImpl supplies the views from its mapped array
 * through the constructor.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.viewskiya.CallMinDiamondKiyaView;

public abstract class ActivityCallCalledKiyaBinding extends ViewDataBinding {

  public final ImageView bgAvatarKiya;

  public final CallMinDiamondKiyaView callMinKiya;

  public final ConstraintLayout clContent;

  public final ImageView icFreeCalledKiya;

  public final ShapeableImageView ivAnchorCalled;

  /**
   * A LottieAnimationView, unlike the hang-up control, which is a plain ImageView.
   */
  public final LottieAnimationView ivAnswerCalled;

  public final ImageView ivHangUpCalled;

  public final LottieAnimationView ivLightKiya;

  public final TextView tvAgeCalled;

  public final TextView tvFreeKiya;

  public final TextView tvHintWait;

  public final TextView tvNameCall;

  /**
   * Stores the twelve views declared above; _localFieldCount goes to ViewDataBinding, and the Impl
   * passes 0 since it registers nothing observable.
   */
  public ActivityCallCalledKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgAvatarKiya, CallMinDiamondKiyaView callMinKiya,
      ConstraintLayout clContent, ImageView icFreeCalledKiya, ShapeableImageView ivAnchorCalled,
      LottieAnimationView ivAnswerCalled, ImageView ivHangUpCalled, LottieAnimationView ivLightKiya,
      LinearLayout llNick, LinearLayout llTop, TextView tvAgeCalled, TextView tvDescCalled,
      TextView tvFreeKiya, TextView tvHintWait, TextView tvNameCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAvatarKiya = bgAvatarKiya;
    this.callMinKiya = callMinKiya;
    this.clContent = clContent;
    this.icFreeCalledKiya = icFreeCalledKiya;
    this.ivAnchorCalled = ivAnchorCalled;
    this.ivAnswerCalled = ivAnswerCalled;
    this.ivHangUpCalled = ivHangUpCalled;
    this.ivLightKiya = ivLightKiya;
    this.tvAgeCalled = tvAgeCalled;
    this.tvFreeKiya = tvFreeKiya;
    this.tvHintWait = tvHintWait;
    this.tvNameCall = tvNameCall;
  }
}
