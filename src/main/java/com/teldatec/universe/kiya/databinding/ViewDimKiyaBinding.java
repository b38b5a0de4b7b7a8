/*
 * Binds a layout that is a bare FrameLayout with no child views to resolve, so bind only checks
 * and casts the root.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewDimKiyaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewDimKiyaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimKiyaBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new ViewDimKiyaBinding((FrameLayout) rootView);
  }
}
