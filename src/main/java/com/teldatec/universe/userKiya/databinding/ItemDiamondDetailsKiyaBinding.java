/*
 * Declares the bindable flow entry for one diamond-details row. Its bound views live only in the
 * concrete subclass, and getDetails returns whatever the setDetails implementation last stored.
 */
package com.teldatec.universe.userKiya.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.DiamondDetailsKiyaBean;

/**
 * One diamond-flow entry: category title, time and signed amount in the increase/decrease color.
 */
public abstract class ItemDiamondDetailsKiyaBinding extends ViewDataBinding {
  @Bindable
  public DiamondDetailsKiyaBean.FlowsDTO mDetails;

  public ItemDiamondDetailsKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetails(@Nullable DiamondDetailsKiyaBean.FlowsDTO details);

  @Nullable
  public DiamondDetailsKiyaBean.FlowsDTO getDetails() {
    return mDetails;
  }
}
