/*
 * Declares the views of a recommended anchor item, along with the user record behind them. The
 * views are a root layout, a background avatar, a Lottie call animation, a country image and
 * label, an anchor state view, a tvDiamondMin text and a name text. A subclass implements
 * setRecommend and decides how the record reaches these views.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public abstract class ItemRecommendAnchorOneKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentKiya;

  @NonNull
  public final ShapeableImageView ivBgAvatarKiya;

  @NonNull
  public final LottieAnimationView ivCallRecommend;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final AnchorStateViewKiya ivStateAnchor;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDiamondMin;

  @NonNull
  public final TextView tvNameRecommend;

  /**
   * User record field for these views. Nothing in this class assigns it.
   */
  public RecommendBeanKiya.UserShowsDTO mRecommend;

  /**
   * Four of the incoming views, imageView, layout, layout1 and textView, are accepted but kept by
   * no field, so they cannot be reached through this class.
   */
  public ItemRecommendAnchorOneKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParentKiya, ShapeableImageView ivBgAvatarKiya,
      LottieAnimationView ivCallRecommend, ImageView ivCountry, ImageView imageView,
      AnchorStateViewKiya ivStateAnchor, LinearLayout llCountry, LinearLayout layout, LinearLayout layout1,
      TextView tvCountry, TextView tvDiamondMin, TextView tvNameRecommend, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentKiya = clParentKiya;
    this.ivBgAvatarKiya = ivBgAvatarKiya;
    this.ivCallRecommend = ivCallRecommend;
    this.ivCountry = ivCountry;
    this.ivStateAnchor = ivStateAnchor;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
    this.tvDiamondMin = tvDiamondMin;
    this.tvNameRecommend = tvNameRecommend;
  }

  /**
   * Abstract, so the concrete class decides how the record is stored and shown.
   */
  public abstract void setRecommend(@Nullable RecommendBeanKiya.UserShowsDTO recommend);
}
