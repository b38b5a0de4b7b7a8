/*
 * Holds the RecyclerView and the vAnchor view of the end-call diamond bottom layout and declares
 * setBottom for the layout's bottom variable; a subclass supplies the views and the setter.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.CallRecordsKiyaBean;

public abstract class LayoutEndCallDiamondBottomKiyaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlEndCallBottom;

  @NonNull
  public final View vAnchor;

  /**
   * Views are passed positionally, the RecyclerView first and then vAnchor.
   */
  public LayoutEndCallDiamondBottomKiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlEndCallBottom, View vAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEndCallBottom = rlEndCallBottom;
    this.vAnchor = vAnchor;
  }

  public abstract void setBottom(@Nullable CallRecordsKiyaBean.CallRecordsDTO bottom);
}
