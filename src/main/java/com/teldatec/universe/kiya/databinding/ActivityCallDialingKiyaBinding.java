/*
 * Holds final references to six views of a dialing screen: a background avatar image, a
 * ShapeableImageView, the hang-up image, and name, age and waiting-hint text. It binds no
 * variable, so code reaches these views only through the fields.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityCallDialingKiyaBinding extends ViewDataBinding {

  public final ImageView bgAvatarKiya;

  public final ShapeableImageView ivAnchorCalled;

  public final ImageView ivHangUpDialing;

  public final TextView tvAgeCalled;

  public final TextView tvHintWait;

  public final TextView tvNameCall;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding before storing the
   * views, which stay fixed for the binding's life.
   */
  public ActivityCallDialingKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgAvatarKiya, ShapeableImageView ivAnchorCalled,
      ImageView ivHangUpDialing, LottieAnimationView ivLightKiya, LinearLayout llNick,
      LinearLayout llTop, TextView tvAgeCalled, TextView tvHintWait, TextView tvNameCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAvatarKiya = bgAvatarKiya;
    this.ivAnchorCalled = ivAnchorCalled;
    this.ivHangUpDialing = ivHangUpDialing;
    this.tvAgeCalled = tvAgeCalled;
    this.tvHintWait = tvHintWait;
    this.tvNameCall = tvNameCall;
  }
}
