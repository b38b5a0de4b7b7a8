/*
 * Declares the view references the feed fragment reads from its inflated layout. A subclass finds
 * each view and passes it to the constructor, which only stores it. The fragment then reaches the
 * views through these final fields instead of id lookups.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatec.universe.kiya.views.NoDataViewKiya;

/**
 * Feed tab: status-bar spacer (in a ConstraintLayout), refreshable feed list, empty view and
 * publish button.
 */
public abstract class FragmentDynamicKiyaBinding extends ViewDataBinding {
  @NonNull
  public final NoDataViewKiya flNoData;

  @NonNull
  public final ImageView ivPublishDynamic;

  @NonNull
  public final SmartRefreshLayout reRefreshLayout;

  @NonNull
  public final RecyclerView rlDynamicKiya;

  @NonNull
  public final View viewReStatusBar;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field tracking, and the shown subclass
   * passes 0.
   */
  public FragmentDynamicKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataViewKiya flNoData, ImageView ivPublishDynamic, SmartRefreshLayout reRefreshLayout,
      RecyclerView rlDynamicKiya, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.ivPublishDynamic = ivPublishDynamic;
    this.reRefreshLayout = reRefreshLayout;
    this.rlDynamicKiya = rlDynamicKiya;
    this.viewReStatusBar = viewReStatusBar;
  }
}
