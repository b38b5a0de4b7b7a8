/*
 * Abstract binding for the "all dynamics" feed row. It keeps typed references to the row's views
 * and the feed item being shown, while the subclass supplies setDynamic and the binding pass. Code
 * holding the binding fills the row by calling setDynamic, and the views are updated on the next
 * binding pass.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public abstract class ItemDynamicAllKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatKiya;

  @NonNull
  public final ConstraintLayout clDynamicKiya;

  @NonNull
  public final FrameLayout flImgContainerKiya;

  @NonNull
  public final AnchorStateViewKiya icStateAnchor;

  @NonNull
  public final ImageView ivDeleteDynamicKiya;

  @NonNull
  public final ImageView ivFollowDynamicKiya;

  @NonNull
  public final ShapeableImageView ivHeadPortraitDynamicKiya;

  @NonNull
  public final ImageView ivLikeDynamicKiya;

  @NonNull
  public final ImageView ivReportDynamicKiya;

  @NonNull
  public final LinearLayout llAgeAnchor;

  @NonNull
  public final RecyclerView rlImgDynamic;

  @NonNull
  public final TextView tvContentDynamicKiya;

  @NonNull
  public final TextView tvNameAnchorDynamicKiya;

  @NonNull
  public final View vBarrier;

  /**
   * Current feed item, written by setDynamic in the subclass and read by its binding pass; null
   * binds the row with empty or default values.
   */
  public DynamicKiyaBean.FeedsDTO mDynamic;

  /**
   * Takes the row's views, already cast by the subclass from its bindings array in this fixed
   * parameter order, and keeps them as final fields; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  public ItemDynamicAllKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatKiya, ConstraintLayout clInnerKiya, ConstraintLayout clDynamicKiya,
      FrameLayout flImgContainerKiya, AnchorStateViewKiya icStateAnchor,
      ImageView ivComment, ImageView ivDeleteDynamicKiya, ImageView ivFollowDynamicKiya,
      ShapeableImageView ivHeadPortraitDynamicKiya, ImageView ivLikeDynamicKiya,
      ImageView ivReportDynamicKiya, LinearLayout llAgeAnchor, RecyclerView rlImgDynamic,
      TextView textNum, TextView tvContentDynamicKiya, TextView tvNameAnchorDynamicKiya,
      View vBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatKiya = clChatKiya;
    this.clDynamicKiya = clDynamicKiya;
    this.flImgContainerKiya = flImgContainerKiya;
    this.icStateAnchor = icStateAnchor;
    this.ivDeleteDynamicKiya = ivDeleteDynamicKiya;
    this.ivFollowDynamicKiya = ivFollowDynamicKiya;
    this.ivHeadPortraitDynamicKiya = ivHeadPortraitDynamicKiya;
    this.ivLikeDynamicKiya = ivLikeDynamicKiya;
    this.ivReportDynamicKiya = ivReportDynamicKiya;
    this.llAgeAnchor = llAgeAnchor;
    this.rlImgDynamic = rlImgDynamic;
    this.tvContentDynamicKiya = tvContentDynamicKiya;
    this.tvNameAnchorDynamicKiya = tvNameAnchorDynamicKiya;
    this.vBarrier = vBarrier;
  }

  /**
   * Implementations store the item and schedule a rebind rather than updating views at once.
   */
  public abstract void setDynamic(@Nullable DynamicKiyaBean.FeedsDTO dynamic);
}
