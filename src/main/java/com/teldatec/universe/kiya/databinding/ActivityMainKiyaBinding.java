/*
 * Exposes only the root ConstraintLayout as containerMain. ActivityMainKiyaBindingImpl passes four
 * other views to the constructor, which does not keep them.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.utilskiya.DragKiyaLayout;
import com.teldatec.universe.kiya.views.CustomTabKiyaView;

public abstract class ActivityMainKiyaBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout containerMain;

  public ActivityMainKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout cl, CustomTabKiyaView customTabKiyaView,
      FrameLayout frameLayout, DragKiyaLayout dragKiyaLayout) {
    // cl is slot 0 of the subclass's bindings array, the root view itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = cl;
  }
}
