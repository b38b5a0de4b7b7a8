/*
 * Exposes a call-records list screen, made up of a SmartRefreshLayout, a RecyclerView and an
 * empty-state NoDataViewKiya, as final fields of an abstract ViewDataBinding that a subclass fills
 * in a fixed order.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.kiya.views.NoDataViewKiya;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCallRecordsKiyaBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout attRefreshLayout;

  @NonNull
  public final NoDataViewKiya flNoData;

  @NonNull
  public final RecyclerView rlRecords;

  /**
   * The subclass supplies the three views by position, and each view is stored after
   * ViewDataBinding has handled the root.
   */
  public FragmentCallRecordsKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout attRefreshLayout, NoDataViewKiya flNoData,
      RecyclerView rlRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attRefreshLayout = attRefreshLayout;
    this.flNoData = flNoData;
    this.rlRecords = rlRecords;
  }
}
