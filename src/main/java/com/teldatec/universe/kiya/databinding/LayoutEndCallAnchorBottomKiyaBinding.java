/*
 * Holds the single RecyclerView of the end-call anchor bottom layout and declares setAnchor, which
 * the subclass implements for the layout's anchor variable.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.CallRecordsKiyaBean;

public abstract class LayoutEndCallAnchorBottomKiyaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlEndCallBottom;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass supplies the
   * RecyclerView.
   */
  public LayoutEndCallAnchorBottomKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlEndCallBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEndCallBottom = rlEndCallBottom;
  }

  public abstract void setAnchor(@Nullable CallRecordsKiyaBean.CallRecordsDTO anchor);
}
