/*
 * Declares the typed handle to a recommended-anchor list item layout. It keeps references to six
 * of the item's views and the anchor entry last bound. setRecommend is left to the subclass, which
 * stores the entry, watches it for change notices and refreshes the name text.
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
import com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public abstract class ItemAnchorCallRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentKiya;

  @NonNull
  public final ShapeableImageView ivBgAvatarKiya;

  @NonNull
  public final LottieAnimationView ivCallRecommend;

  @NonNull
  public final AnchorStateViewKiya ivOnlineAnchor;

  @NonNull
  public final TextView tvDiamondMin;

  @NonNull
  public final TextView tvNameRecommend;

  /**
   * Last entry passed to setRecommend. A direct write bypasses the listener registration and dirty
   * flag that setRecommend performs.
   */
  public RecommendAnchorsKiyaBean.AnchorsDTO mRecommend;

  /**
   * Parameters are positional and must match the cast order in the subclass constructor, so
   * reordering one means reordering the other.
   */
  public ItemAnchorCallRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParentKiya, ShapeableImageView ivBgAvatarKiya,
      LottieAnimationView ivCallRecommend, ImageView ivCallIcon,
      AnchorStateViewKiya ivOnlineAnchor, LinearLayout llStateRecommend,
      LinearLayout llDiamondRecommend, TextView tvDiamondMin, TextView tvNameRecommend,
      TextView tvAnchorTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentKiya = clParentKiya;
    this.ivBgAvatarKiya = ivBgAvatarKiya;
    this.ivCallRecommend = ivCallRecommend;
    this.ivOnlineAnchor = ivOnlineAnchor;
    this.tvDiamondMin = tvDiamondMin;
    this.tvNameRecommend = tvNameRecommend;
  }

  public abstract void setRecommend(@Nullable RecommendAnchorsKiyaBean.AnchorsDTO recommend);
}
