/*
 * Declares the binding for the anchor info screen: final references to the views code needs, plus
 * the AnchorwomanKiyaBean bound to them. The abstract setAnchor is the only way data comes in.
 * ActivityAnchorwomanInfoKiyaBindingImpl implements it and passes views from its mapped array to
 * the constructor. It rewrites the name, uid, language, intro, avatar and state views from the
 * bean whenever the bean is set or reports a change.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.viewskiya.CallMinDiamondKiyaView;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public abstract class ActivityAnchorwomanInfoKiyaBinding extends ViewDataBinding {

  /**
   * Bean last given to setAnchor, read by the Impl's executeBindings on each pass; it stays null
   * until setAnchor runs, and a null anchor makes that pass fill the views with default values.
   */
  public AnchorwomanKiyaBean mAnchor;

  public final CallMinDiamondKiyaView callMinKiya;

  public final ConstraintLayout clDynamicAnchorKiya;

  public final ConstraintLayout clGiftAnchorKiya;

  public final ConstraintLayout clPhotoAnchorKiya;

  public final ImageView ivBackAnchor;

  public final ImageView ivFollowAnchor;

  /**
   * Shows the anchor's avatar, loaded through BindingAdapterKiyaBean.getBigImageViewKiya on each
   * binding pass.
   */
  public final ImageView ivHeadTopKiya;

  public final ImageView ivLightKiya;

  public final ImageView ivReportAnchor;

  public final AnchorStateViewKiya ivStateAnchorDetails;

  public final ConstraintLayout llAnchorCallKiya;

  public final LinearLayout llAnchorChatKiya;

  /**
   * Its background is replaced with the drawable AnchorInfoKiyaUtils returns for the anchor's
   * online value.
   */
  public final LinearLayout llStateKiya;

  public final RecyclerView rlDynamicAnchor;

  public final RecyclerView rlGiftAnchorKiya;

  public final RecyclerView rlPhotoKiya;

  public final RelativeLayout rootLayout;

  /**
   * Shows the anchor's intro, or the R.string.jj text when the intro is null or empty.
   */
  public final TextView tvInfoKiya;

  public final TextView tvLangKiya;

  public final TextView tvLikeAnchor;

  public final TextView tvMoreDynamicKiya;

  public final TextView tvMorePhotoKiya;

  public final TextView tvName;

  public final TextView tvUidKiya;

  public final View viewTopStatusBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the Impl passes
   * 1, for the anchor bean. Fields are final, so each view reference is fixed here for the life of
   * the binding.
   */
  public ActivityAnchorwomanInfoKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abAnchorInfo, CallMinDiamondKiyaView callMinKiya,
      ConstraintLayout clDynamicAnchorKiya, ConstraintLayout clGiftAnchorKiya,
      ConstraintLayout clUserKiya, ConstraintLayout clPhotoAnchorKiya, ConstraintLayout clVideoKiya,
      LinearLayout go, ImageView ivBackAnchor, ImageView ivFollowAnchor, ImageView ivHeadTopKiya,
      ImageView ivLightKiya, ImageView ivReportAnchor, AnchorStateViewKiya ivStateAnchorDetails,
      LottieAnimationView lottieView, LinearLayout llAll, ConstraintLayout llAnchorCallKiya,
      LinearLayout llAnchorChatKiya, LinearLayout llStateKiya,
      CollapsingToolbarLayout rlCollapsing, ConstraintLayout rlContentAnchor,
      RecyclerView rlDynamicAnchor, RecyclerView rlGiftAnchorKiya, RecyclerView rlPhotoKiya,
      RelativeLayout rootLayout, TextView tv1, TextView tv2, TextView tvInfoKiya,
      TextView tvLangKiya, TextView tvLikeAnchor, TextView tvMoreDynamicKiya,
      TextView tvMorePhotoKiya, TextView tvName, TextView tvTitle, TextView tvTip,
      TextView tvUidKiya, TextView tvUserNameKiya, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callMinKiya = callMinKiya;
    this.clDynamicAnchorKiya = clDynamicAnchorKiya;
    this.clGiftAnchorKiya = clGiftAnchorKiya;
    this.clPhotoAnchorKiya = clPhotoAnchorKiya;
    this.ivBackAnchor = ivBackAnchor;
    this.ivFollowAnchor = ivFollowAnchor;
    this.ivHeadTopKiya = ivHeadTopKiya;
    this.ivLightKiya = ivLightKiya;
    this.ivReportAnchor = ivReportAnchor;
    this.ivStateAnchorDetails = ivStateAnchorDetails;
    this.llAnchorCallKiya = llAnchorCallKiya;
    this.llAnchorChatKiya = llAnchorChatKiya;
    this.llStateKiya = llStateKiya;
    this.rlDynamicAnchor = rlDynamicAnchor;
    this.rlGiftAnchorKiya = rlGiftAnchorKiya;
    this.rlPhotoKiya = rlPhotoKiya;
    this.rootLayout = rootLayout;
    this.tvInfoKiya = tvInfoKiya;
    this.tvLangKiya = tvLangKiya;
    this.tvLikeAnchor = tvLikeAnchor;
    this.tvMoreDynamicKiya = tvMoreDynamicKiya;
    this.tvMorePhotoKiya = tvMorePhotoKiya;
    this.tvName = tvName;
    this.tvUidKiya = tvUidKiya;
    this.viewTopStatusBar = viewTopStatusBar;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind; the Impl also registers it
   * so later change notifications refresh the views.
   */
  public abstract void setAnchor(AnchorwomanKiyaBean anchor);
}
