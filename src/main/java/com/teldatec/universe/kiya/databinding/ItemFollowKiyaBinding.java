/*
 * Declares the fields and setter for a follow list item layout: a root ConstraintLayout, a Lottie
 * follow animation, an anchor state view, a shaped avatar image and a name label, plus the user
 * record shown in them. A subclass supplies setAt and the code that copies the record into these
 * views.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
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

public abstract class ItemFollowKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAtt;

  @NonNull
  public final LottieAnimationView ivAttFollow;

  @NonNull
  public final AnchorStateViewKiya ivStateAtt;

  @NonNull
  public final ShapeableImageView ivUserAtt;

  @NonNull
  public final TextView tvNameMsg;

  /**
   * Last user record given to setAt. It is null until one is set.
   */
  public RecommendBeanKiya.UserShowsDTO mAt;

  /**
   * The layout argument is accepted but not kept, so no field of this class reaches it.
   */
  public ItemFollowKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAtt, LottieAnimationView ivAttFollow, AnchorStateViewKiya ivStateAtt,
      ShapeableImageView ivUserAtt, LinearLayout layout, TextView tvNameMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAtt = clAtt;
    this.ivAttFollow = ivAttFollow;
    this.ivStateAtt = ivStateAtt;
    this.ivUserAtt = ivUserAtt;
    this.tvNameMsg = tvNameMsg;
  }

  public abstract void setAt(@Nullable RecommendBeanKiya.UserShowsDTO at);
}
