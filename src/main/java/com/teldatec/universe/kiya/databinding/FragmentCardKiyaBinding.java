/*
 * Holds the card screen's view binding as an abstract ViewDataBinding that exposes only two views,
 * a background layer and a status-bar spacer, set once in the constructor.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatec.universe.kiya.luckCardBanner.XBanner;

public abstract class FragmentCardKiyaBinding extends ViewDataBinding {
  @NonNull
  public final View vBgLayer;

  @NonNull
  public final View viewReStatusBar;

  /**
   * The arguments, including the image views, the animation views, the text view and the XBanner,
   * are matched by position with whatever subclass calls this, yet only vBgLayer and
   * viewReStatusBar are stored.
   */
  public FragmentCardKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ConstraintLayout layoutMain, ImageView ivThird,
      ImageView ivFourth, LottieAnimationView lottieFirst, LottieAnimationView lottieSecond,
      TextView tvFirst, View vBgLayer, View viewReStatusBar, XBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgLayer = vBgLayer;
    this.viewReStatusBar = viewReStatusBar;
  }
}
