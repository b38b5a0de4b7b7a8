/*
 * Resolves data-binding classes for three item layouts of this module. A layout resource id is
 * first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must
 * then match that layout's expected tag string before the matching binding implementation is
 * built. InnerLayoutIdLookup maps the same tag strings back to resource ids for getLayoutId, and
 * collectDependencies lists the mappers of the libraries and modules this one depends on.
 */
package com.teldatec.universe.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.net.databinding.ItemChannelPayFirstKiyaBindingImpl;
import com.teldatec.universe.net.databinding.ItemChannelPayKiyaBindingImpl;
import com.teldatec.universe.net.databinding.ItemCountryPayKiyaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 to 3 select a case in the getDataBinder switch; a layout absent from this table
   * reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_pay_first_kiya, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_pay_kiya, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_pay_kiya, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get yields 0 for an unregistered id, so any layout not listed here goes
    // straight to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/item_channel_pay_first_kiya_0".equals(tag)) {
            return new ItemChannelPayFirstKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_pay_first_kiya is invalid. Received: " + tag);
        }
        // Example: item_channel_pay_kiya gives local id 2, and the view tag must be exactly
        // layout/item_channel_pay_kiya_0 or an IllegalArgumentException is thrown.
        case  2: {
          if("layout/item_channel_pay_kiya_0".equals(tag)) {
            return new ItemChannelPayKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_pay_kiya is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_country_pay_kiya_0".equals(tag)) {
            return new ItemCountryPayKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_pay_kiya is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered layout whose first view has a tag ends in
      // null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, so callers can treat 0 as not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id is translated by this mapper; every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding three mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.teldatec.universe.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Inverse of the tag check in getDataBinder: for example layout/item_country_pay_kiya_0 maps
   * back to R.layout.item_country_pay_kiya.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_channel_pay_first_kiya_0", R.layout.item_channel_pay_first_kiya);
      sKeys.put("layout/item_channel_pay_kiya_0", R.layout.item_channel_pay_kiya);
      sKeys.put("layout/item_country_pay_kiya_0", R.layout.item_country_pay_kiya);
    }
  }
}
