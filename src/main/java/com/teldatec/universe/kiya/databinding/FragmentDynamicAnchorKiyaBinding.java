/*
 * Abstract binding for the dynamic anchor layout. Its constructor only forwards the component,
 * root and observed-field count to ViewDataBinding.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no views beyond the root.
 */
public abstract class FragmentDynamicAnchorKiyaBinding extends ViewDataBinding {
  public FragmentDynamicAnchorKiyaBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
