/*
 * Exposes four views of the picture-selection screen as final fields of an abstract
 * ViewDataBinding, filled once from the views that a subclass passes in a fixed order.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectPictureKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flFinish;

  @NonNull
  public final RecyclerView recyclerViewGalley;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * The subclass supplies arguments by position; tvTitle is received but stored in no field.
   */
  public ActivitySelectPictureKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flFinish, RecyclerView recyclerViewGalley, TextView tvTitle,
      TextView tvTitleRight, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFinish = flFinish;
    this.recyclerViewGalley = recyclerViewGalley;
    this.tvTitleRight = tvTitleRight;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
