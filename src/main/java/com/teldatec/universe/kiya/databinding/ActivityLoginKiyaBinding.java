/*
 * Holds typed references for another layout's views, keeping three ConstraintLayouts, one
 * ImageView and one TextView in final fields that ActivityLoginKiyaBindingImpl supplies in
 * constructor order.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginKiyaBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout fb;

  @NonNull
  public final ConstraintLayout ge;

  @NonNull
  public final ImageView ivCheckLogin;

  @NonNull
  public final TextView loginTvAgreement;

  @NonNull
  public final ConstraintLayout user;

  /**
   * Fourteen views arrive in the subclass's cast order, but only fb, ge, ivCheckLogin,
   * loginTvAgreement and user are stored. The root view is not among them; the subclass holds it
   * as mboundView0.
   */
  public ActivityLoginKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fb, ConstraintLayout ge, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView ivCheckLogin, ImageView imageView7, ImageView imageView8,
      TextView loginTvAgreement, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, ConstraintLayout user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fb = fb;
    this.ge = ge;
    this.ivCheckLogin = ivCheckLogin;
    this.loginTvAgreement = loginTvAgreement;
    this.user = user;
  }
}
