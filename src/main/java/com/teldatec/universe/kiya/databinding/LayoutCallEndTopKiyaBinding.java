/*
 * Declares the view references and the callInfo variable for the call-end top layout binding. Its
 * concrete subclass fills the views from the inflated layout and implements setCallInfo, which
 * pushes the caller's avatar and nick name into ivUserCall and tvNameCall.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;

public abstract class LayoutCallEndTopKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFollowAnchor;

  @NonNull
  public final ConstraintLayout clConParent;

  @NonNull
  public final ImageView ivReportTop;

  @NonNull
  public final ShapeableImageView ivUserCall;

  @NonNull
  public final TextView tvBusyCallHint;

  @NonNull
  public final TextView tvConsumeEndTop;

  @NonNull
  public final TextView tvGifEndTop;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvSurplusEndTop;

  @NonNull
  public final TextView tvTimeEndTop;

  @NonNull
  public final View vH;

  /**
   * Holds the last value given to setCallInfo and stays null until then; the subclass reads it in
   * executeBindings.
   */
  public CallInvitationKiyaInfo mCallInfo;

  /**
   * Arguments are positional: the subclass passes each view in exactly this order, so adding or
   * reordering a parameter here needs the same change in its super call. _localFieldCount tells
   * ViewDataBinding how many variables are observed for changes.
   */
  public LayoutCallEndTopKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFollowAnchor, ConstraintLayout clEndTop, ConstraintLayout clConParent,
      ConstraintLayout clTopMiddle, ImageView ivReportTop, ShapeableImageView ivUserCall,
      LinearLayout llEndTop1, LinearLayout llEndTop2, LinearLayout llEndTop3,
      LinearLayout llEndTop4, LinearLayout llEndTop5, LinearLayout llEndTop6,
      LinearLayout llEndTop7, RelativeLayout rlEndTop, TextView tvBusyCallHint,
      TextView tvEndTopFirst, TextView tvConsumeEndTop, TextView tvEndTopSecond,
      TextView tvGifEndTop, TextView tvNameCall, TextView tvSurplusEndTop, TextView tvTimeEndTop,
      View vH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowAnchor = btnFollowAnchor;
    this.clConParent = clConParent;
    this.ivReportTop = ivReportTop;
    this.ivUserCall = ivUserCall;
    this.tvBusyCallHint = tvBusyCallHint;
    this.tvConsumeEndTop = tvConsumeEndTop;
    this.tvGifEndTop = tvGifEndTop;
    this.tvNameCall = tvNameCall;
    this.tvSurplusEndTop = tvSurplusEndTop;
    this.tvTimeEndTop = tvTimeEndTop;
    this.vH = vH;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted and leads to null
   * avatar and name values being bound.
   */
  public abstract void setCallInfo(@Nullable CallInvitationKiyaInfo callInfo);
}
