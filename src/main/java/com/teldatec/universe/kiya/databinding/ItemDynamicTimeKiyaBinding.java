/*
 * Abstract binding for the time-line variant of the feed row. It holds references to the row's
 * content, time, like, delete and report views and the feed item shown. The subclass implements
 * setDynamic and the binding pass that fills the content text.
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

import com.teldatec.universe.basic.entity.DynamicKiyaBean;

public abstract class ItemDynamicTimeKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDynamicKiya;

  @NonNull
  public final FrameLayout flImgContainerKiya;

  @NonNull
  public final ImageView ivDeleteDynamicKiya;

  @NonNull
  public final ImageView ivLikeDynamicKiya;

  @NonNull
  public final ImageView ivReportDynamicKiya;

  @NonNull
  public final RecyclerView rlImgDynamic;

  @NonNull
  public final TextView tvContentDynamicKiya;

  @NonNull
  public final TextView tvTimeDynamicKiya;

  @NonNull
  public final View vBarrier;

  /**
   * Current feed item, set through setDynamic; null binds no content text.
   */
  public DynamicKiyaBean.FeedsDTO mDynamic;

  /**
   * Stores the views passed by the subclass, cast from its bindings array, as final fields in the
   * order of this parameter list.
   */
  public ItemDynamicTimeKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatKiya, ConstraintLayout clDynamicKiya, FrameLayout flImgContainerKiya,
      ImageView ivDeleteDynamicKiya, ImageView ivLikeDynamicKiya, ImageView ivReportDynamicKiya,
      LinearLayout llKiyaContainer, RecyclerView rlImgDynamic, TextView tvContentDynamicKiya,
      TextView tvTimeDynamicKiya, View vBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDynamicKiya = clDynamicKiya;
    this.flImgContainerKiya = flImgContainerKiya;
    this.ivDeleteDynamicKiya = ivDeleteDynamicKiya;
    this.ivLikeDynamicKiya = ivLikeDynamicKiya;
    this.ivReportDynamicKiya = ivReportDynamicKiya;
    this.rlImgDynamic = rlImgDynamic;
    this.tvContentDynamicKiya = tvContentDynamicKiya;
    this.tvTimeDynamicKiya = tvTimeDynamicKiya;
    this.vBarrier = vBarrier;
  }

  /**
   * Setting the item schedules a rebind; the views change on the next binding pass, not during
   * this call.
   */
  public abstract void setDynamic(@Nullable DynamicKiyaBean.FeedsDTO dynamic);
}
