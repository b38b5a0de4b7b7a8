/*
 * Keeps final, typed references to six views of the web page layout, which
 * ActivityWebKiyaBindingImpl casts out of the mapped view array and passes up through the
 * constructor.
 */
package com.teldatec.universe.basic.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the in-app web page: status-bar spacer, title bar, load progress and the
 * WebView.
 */
public abstract class ActivityWebKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar barPageLoading;

  @NonNull
  public final ImageView ivBackWeb;

  @NonNull
  public final TextView textViewWeb;

  @NonNull
  public final TextView tvShortTitle;

  /**
   * Typed as plain View, so it offers only View methods; the layout root is not a field here and
   * lives in the subclass.
   */
  @NonNull
  public final View viewTopStatusBar;

  @NonNull
  public final WebView web;

  public ActivityWebKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar barPageLoading, ImageView ivBackWeb, TextView textViewWeb, TextView tvShortTitle,
      View viewTopStatusBar, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barPageLoading = barPageLoading;
    this.ivBackWeb = ivBackWeb;
    this.textViewWeb = textViewWeb;
    this.tvShortTitle = tvShortTitle;
    this.viewTopStatusBar = viewTopStatusBar;
    this.web = web;
  }
}
