/*
 * Declares the typed handle to a call-record list item layout. It keeps references to seven of its
 * views and the record entry last bound, and leaves setRecords to a subclass.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.CallRecordsKiyaBean;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public abstract class ItemCallRecordsKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCallRecords;

  @NonNull
  public final LottieAnimationView ivCallRecords;

  @NonNull
  public final AnchorStateViewKiya ivStateCallRecords;

  @NonNull
  public final ShapeableImageView ivUserCallRecords;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDateCall;

  @NonNull
  public final TextView tvDuration;

  /**
   * Last record passed to setRecords. It is public and non-final, so a direct write does not go
   * through setRecords.
   */
  public CallRecordsKiyaBean.CallRecordsDTO mRecords;

  /**
   * Arguments are positional, so their order must match the order in which a subclass casts its
   * views.
   */
  public ItemCallRecordsKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCallRecords, LottieAnimationView ivCallRecords,
      AnchorStateViewKiya ivStateCallRecords, ShapeableImageView ivUserCallRecords,
      TextView textView2, TextView tvDateCall, TextView tvDuration, TextView tvCallTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallRecords = clCallRecords;
    this.ivCallRecords = ivCallRecords;
    this.ivStateCallRecords = ivStateCallRecords;
    this.ivUserCallRecords = ivUserCallRecords;
    this.textView2 = textView2;
    this.tvDateCall = tvDateCall;
    this.tvDuration = tvDuration;
  }

  /**
   * The annotation allows null, so implementations must handle an item with no record.
   */
  public abstract void setRecords(@Nullable CallRecordsKiyaBean.CallRecordsDTO records);
}
