/*
 * Resolves a layout resource id and an inflated view to the matching generated binding class for
 * six layouts of this module. A layout id is first mapped to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the exact tag expected for
 * that layout before the binding is built, and a missing or mismatched tag throws. getLayoutId
 * goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * collectDependencies lists further mappers, from the data-binding base adapters, the com.chad
 * adapter library and two other app modules, for the data-binding framework to consult as well.
 */
package com.teldatec.universe.userKiya;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.userKiya.databinding.ActivityBlackListKiyaBindingImpl;
import com.teldatec.universe.userKiya.databinding.ActivityDiamondDetailKiyaBindingImpl;
import com.teldatec.universe.userKiya.databinding.ActivityDiamondStoreKiyaBindingImpl;
import com.teldatec.universe.userKiya.databinding.ItemBlackListKiyaBindingImpl;
import com.teldatec.universe.userKiya.databinding.ItemBuyDiamondKiyaBindingImpl;
import com.teldatec.universe.userKiya.databinding.ItemDiamondDetailsKiyaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local number from 1 to 6; SparseIntArray.get returns 0 for
   * ids not listed, which the getDataBinder methods treat as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list_kiya, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diamond_detail_kiya, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diamond_store_kiya, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_list_kiya, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_diamond_kiya, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_details_kiya, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_black_list_kiya maps to 4, while a layout that is not listed
    // gives 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Binding layouts carry a tag naming their layout, and without a tag the view cannot be
      // matched to a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string is accepted, so a view whose tag names a different layout is
          // rejected even though the layout id matched.
          if ("layout/activity_black_list_kiya_0".equals(tag)) {
            return new ActivityBlackListKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list_kiya is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_diamond_detail_kiya_0".equals(tag)) {
            return new ActivityDiamondDetailKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diamond_detail_kiya is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_diamond_store_kiya_0".equals(tag)) {
            return new ActivityDiamondStoreKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diamond_store_kiya is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_black_list_kiya_0".equals(tag)) {
            return new ItemBlackListKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_list_kiya is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_buy_diamond_kiya_0".equals(tag)) {
            return new ItemBuyDiamondKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_diamond_kiya is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_diamond_details_kiya_0".equals(tag)) {
            return new ItemDiamondDetailsKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_details_kiya is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: the switch has no cases, so it never returns a binding, although a
    // listed id whose first view has no tag still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same not-found value that the forward lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable ids are mapped to names in this module, so every lookup returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.teldatec.universe.basic.DataBinderMapperImpl());
    result.add(new com.teldatec.universe.net.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; for example
     * "layout/item_black_list_kiya_0" gives R.layout.item_black_list_kiya. Both tables must list
     * the same six layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_black_list_kiya_0", R.layout.activity_black_list_kiya);
      sKeys.put("layout/activity_diamond_detail_kiya_0", R.layout.activity_diamond_detail_kiya);
      sKeys.put("layout/activity_diamond_store_kiya_0", R.layout.activity_diamond_store_kiya);
      sKeys.put("layout/item_black_list_kiya_0", R.layout.item_black_list_kiya);
      sKeys.put("layout/item_buy_diamond_kiya_0", R.layout.item_buy_diamond_kiya);
      sKeys.put("layout/item_diamond_details_kiya_0", R.layout.item_diamond_details_kiya);
    }
  }
}
