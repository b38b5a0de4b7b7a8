/*
 * Holds final, typed references to eight views of the registration layout.
 * ActivityUserRegisterKiyaBindingImpl casts them out of the array that mapBindings builds and
 * passes them up through the constructor, so each field is fixed once the binding exists.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the e-mail registration screen; UserRegisterKiyaActivity wires every one of
 * them.
 */
public abstract class ActivityUserRegisterKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBgAccountLogin;

  @NonNull
  public final EditText etAccountLogin;

  @NonNull
  public final EditText etPasswordLogin;

  @NonNull
  public final ImageView ivCheckLogin;

  @NonNull
  public final ImageView ivFinishAccountLogin;

  @NonNull
  public final TextView loginTvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordHint;

  /**
   * The view arguments come in alphabetical field order, not in the order of their mapping slots;
   * the subclass passes 0 as _localFieldCount because it observes no fields.
   */
  public ActivityUserRegisterKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBgAccountLogin, EditText etAccountLogin, EditText etPasswordLogin,
      ImageView ivCheckLogin, ImageView ivFinishAccountLogin, TextView loginTvAgreement, TextView
      tvLogin, TextView tvPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBgAccountLogin = clBgAccountLogin;
    this.etAccountLogin = etAccountLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.ivCheckLogin = ivCheckLogin;
    this.ivFinishAccountLogin = ivFinishAccountLogin;
    this.loginTvAgreement = loginTvAgreement;
    this.tvLogin = tvLogin;
    this.tvPasswordHint = tvPasswordHint;
  }
}
