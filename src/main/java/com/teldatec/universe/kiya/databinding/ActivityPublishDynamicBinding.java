/*
 * Holds typed references to seven views of the publish-dynamic screen, as an abstract
 * ViewDataBinding that a subclass builds once the layout is inflated. The subclass finds the views
 * and passes them to the constructor in a fixed order. The constructor hands the bookkeeping
 * arguments to ViewDataBinding first and then stores each view in a final field, so callers reach
 * the views directly without any later lookup.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBgPublish;

  @NonNull
  public final EditText etDynamic;

  @NonNull
  public final ImageView ivBackCoin;

  @NonNull
  public final RecyclerView rlImgPublishKiya;

  @NonNull
  public final TextView tvCountSurplus;

  @NonNull
  public final TextView tvPublishDynamicKiya;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * Arguments are matched by position with the subclass call, so parameters must not be reordered
   * on one side only; clBottomContent, clTopContent, tvTitle and tvSecond are accepted here but
   * get no field.
   */
  public ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBgPublish, ConstraintLayout clBottomContent, ConstraintLayout clTopContent,
      EditText etDynamic, ImageView ivBackCoin, RecyclerView rlImgPublishKiya, TextView tvTitle,
      TextView tvCountSurplus, TextView tvPublishDynamicKiya, TextView tvSecond, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBgPublish = clBgPublish;
    this.etDynamic = etDynamic;
    this.ivBackCoin = ivBackCoin;
    this.rlImgPublishKiya = rlImgPublishKiya;
    this.tvCountSurplus = tvCountSurplus;
    this.tvPublishDynamicKiya = tvPublishDynamicKiya;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
