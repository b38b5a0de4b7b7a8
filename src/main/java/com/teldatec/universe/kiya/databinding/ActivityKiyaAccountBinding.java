/*
 * Holds typed references to the views of one inflated layout: a root ConstraintLayout, an
 * AutoCompleteKiyaTextView and an EditText for text entry, three ImageViews and six TextViews.
 * ActivityKiyaAccountBindingImpl finds these views, casts entries of its bindings array and passes
 * them to the constructor. The constructor stores them in final fields, so the references stay
 * fixed for the life of the binding.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.loginkiya.AutoCompleteKiyaTextView;

public abstract class ActivityKiyaAccountBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clBgAccountLogin;

  @NonNull
  public final AutoCompleteKiyaTextView etAccountLogin;

  @NonNull
  public final EditText etPasswordLogin;

  @NonNull
  public final ImageView ivBgAccountLogin;

  @NonNull
  public final ImageView ivCheckLogin;

  @NonNull
  public final ImageView ivFinishAccountLogin;

  @NonNull
  public final TextView loginTvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitleLogin;

  /**
   * Arguments arrive in the order the subclass casts them. View arguments that have a matching
   * field are stored in it, and _localFieldCount tells ViewDataBinding how many observable slots
   * to manage.
   */
  public ActivityKiyaAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBgAccountLogin, AutoCompleteKiyaTextView etAccountLogin,
      EditText etPasswordLogin, ImageView ivBgAccountLogin, ImageView ivCheckLogin,
      ImageView ivFinishAccountLogin, TextView loginTvAgreement, TextView tvLogin,
      TextView tvPassword, TextView tvPasswordHint, TextView tvRegister, TextView textView10,
      TextView tvTitleLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBgAccountLogin = clBgAccountLogin;
    this.etAccountLogin = etAccountLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.ivBgAccountLogin = ivBgAccountLogin;
    this.ivCheckLogin = ivCheckLogin;
    this.ivFinishAccountLogin = ivFinishAccountLogin;
    this.loginTvAgreement = loginTvAgreement;
    this.tvLogin = tvLogin;
    this.tvPassword = tvPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.tvRegister = tvRegister;
    this.tvTitleLogin = tvTitleLogin;
  }
}
