/*
 * Holds the BannerKiya view of the recommend header layout, which a subclass passes in along with
 * the root and local field count that go to ViewDataBinding.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.viewpagerkiya.BannerKiya;

public abstract class LayoutRecommendHeadKiyaBinding extends ViewDataBinding {
  @NonNull
  public final BannerKiya bannerOneHome;

  public LayoutRecommendHeadKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerKiya bannerOneHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOneHome = bannerOneHome;
  }
}
