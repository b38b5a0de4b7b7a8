/*
 * Holds the recommend fragment's view references, so the fragment can read the list, refresh
 * layout, switch icon, empty view and spacer without id lookups. A subclass resolves each view
 * once and passes it to the constructor, which only stores it.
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
 * Recommend tab: status-bar spacer (in a ConstraintLayout), grid/list switch, refreshable anchor
 * list and empty view.
 */
public abstract class FragmentRecommendKiyaBinding extends ViewDataBinding {
  @NonNull
  public final NoDataViewKiya flNoData;

  @NonNull
  public final ImageView icSwitchModelKiya;

  @NonNull
  public final SmartRefreshLayout reRefreshLayout;

  @NonNull
  public final RecyclerView reRl;

  @NonNull
  public final View viewStatusBar;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field tracking, and the shown subclass
   * passes 0 because nothing is observed.
   */
  public FragmentRecommendKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataViewKiya flNoData, ImageView icSwitchModelKiya, SmartRefreshLayout reRefreshLayout,
      RecyclerView reRl, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.icSwitchModelKiya = icSwitchModelKiya;
    this.reRefreshLayout = reRefreshLayout;
    this.reRl = reRl;
    this.viewStatusBar = viewStatusBar;
  }
}
