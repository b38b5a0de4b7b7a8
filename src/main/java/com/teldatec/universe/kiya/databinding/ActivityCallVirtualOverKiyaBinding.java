/*
 * Declares the view holder for a virtual call-over screen. Its constructor receives the layout's
 * views in a fixed order and keeps references to eight of them, one being the included diamond
 * bottom binding. An anchor entity is exposed as the bindable end variable, which a subclass
 * writes into the views.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;

public abstract class ActivityCallVirtualOverKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFollowAnchor;

  @NonNull
  public final LayoutEndCallDiamondBottomKiyaBinding inDiamondCallEndBottom;

  @NonNull
  public final ImageView ivReportTop;

  @NonNull
  public final ShapeableImageView ivUserCall;

  @NonNull
  public final LinearLayout llBuyEnd;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvTimeEndTop;

  /**
   * Written by setEnd; ActivityCallVirtualOverKiyaBindingImpl reads its portrait and name into
   * ivUserCall and tvNameCall.
   */
  @Bindable
  public AnchorKiyaEntity mEnd;

  /**
   * The argument order must match the casts in ActivityCallVirtualOverKiyaBindingImpl, which take
   * each argument from a fixed slot of the bindings array.
   */
  public ActivityCallVirtualOverKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFollowAnchor, ConstraintLayout clBtnBottom,
      LayoutEndCallDiamondBottomKiyaBinding inDiamondCallEndBottom, ImageView ivReportTop,
      ShapeableImageView ivUserCall, LinearLayout llBuyEnd, LinearLayout llAnchorBottomCall,
      LinearLayout llDiamond, LinearLayout llTop, LinearLayout llTopAll, RelativeLayout rlTop,
      TextView tv3Icon, TextView tv4Icon, TextView tvNameCall, TextView tvTimeEndTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowAnchor = btnFollowAnchor;
    this.inDiamondCallEndBottom = inDiamondCallEndBottom;
    this.ivReportTop = ivReportTop;
    this.ivUserCall = ivUserCall;
    this.llBuyEnd = llBuyEnd;
    this.llDiamond = llDiamond;
    this.tvNameCall = tvNameCall;
    this.tvTimeEndTop = tvTimeEndTop;
  }

  public abstract void setEnd(@Nullable AnchorKiyaEntity end);
}
