/*
 * Holds typed references to the views of a user's dynamic-feed screen: a collapsing app bar with
 * an avatar background, a pull-to-refresh SmartRefreshLayout wrapping a RecyclerView, an
 * empty-state NoDataViewKiya, and a title bar with a back icon. It does this as an abstract
 * ViewDataBinding. A subclass passes the views in a fixed order, and the constructor stores nine
 * of them in final fields after ViewDataBinding has done its own setup.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatec.universe.kiya.views.NoDataViewKiya;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUserDynamicKiyaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayoutAnchor;

  @NonNull
  public final ImageView bgAvatarAnchor;

  @NonNull
  public final NoDataViewKiya flNoData;

  @NonNull
  public final ImageView ivBackDynamic;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final SmartRefreshLayout reRefreshLayout;

  @NonNull
  public final RecyclerView rlDynamicUserKiya;

  @NonNull
  public final TextView tvTitleDynamic;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * Parameters are matched by position with the subclass; layoutContent and toolbarLayout are
   * received but not kept, so the ConstraintLayout and CollapsingToolbarLayout are not reachable
   * through this class.
   */
  public ActivityUserDynamicKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayoutAnchor, ImageView bgAvatarAnchor,
      ConstraintLayout layoutContent, NoDataViewKiya flNoData, ImageView ivBackDynamic,
      ImageView ivBgTitle, CollapsingToolbarLayout toolbarLayout, SmartRefreshLayout reRefreshLayout,
      RecyclerView rlDynamicUserKiya, TextView tvTitleDynamic, View viewTopStatusBar) {
    // The super call must come first in Java, so ViewDataBinding owns the root before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayoutAnchor = appbarLayoutAnchor;
    this.bgAvatarAnchor = bgAvatarAnchor;
    this.flNoData = flNoData;
    this.ivBackDynamic = ivBackDynamic;
    this.ivBgTitle = ivBgTitle;
    this.reRefreshLayout = reRefreshLayout;
    this.rlDynamicUserKiya = rlDynamicUserKiya;
    this.tvTitleDynamic = tvTitleDynamic;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
