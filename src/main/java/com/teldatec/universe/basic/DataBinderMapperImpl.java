/*
 * Translates layout resources into their generated binding classes for data binding. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local id, and the root
 * view's tag is then checked against the expected string before the binding is built.
 * InnerLayoutIdLookup maps those same tag strings back to resource ids for getLayoutId.
 * collectDependencies lists the library mappers that cover layouts not handled here.
 */
package com.teldatec.universe.basic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.databinding.ActivityUserRegisterKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ActivityWebKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemBuyVipKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatLocalImgKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatLocalKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatLocalVideoKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatRemoteImgKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatRemoteKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatRemoteVideoKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemChatRemoteVoiceKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemDiamondChatKiyaBindingImpl;
import com.teldatec.universe.basic.databinding.ItemGiftChatKiyaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12 with none at 0, because SparseIntArray.get returns 0 for a missing
   * key and 0 must mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYUSERREGISTERKIYA = 1;

  private static final int LAYOUT_ACTIVITYWEBKIYA = 2;

  private static final int LAYOUT_ITEMBUYVIPKIYA = 3;

  private static final int LAYOUT_ITEMCHATLOCALIMGKIYA = 4;

  private static final int LAYOUT_ITEMCHATLOCALKIYA = 5;

  private static final int LAYOUT_ITEMCHATLOCALVIDEOKIYA = 6;

  private static final int LAYOUT_ITEMCHATREMOTEIMGKIYA = 7;

  private static final int LAYOUT_ITEMCHATREMOTEKIYA = 8;

  private static final int LAYOUT_ITEMCHATREMOTEVIDEOKIYA = 9;

  private static final int LAYOUT_ITEMCHATREMOTEVOICEKIYA = 10;

  private static final int LAYOUT_ITEMDIAMONDCHATKIYA = 11;

  private static final int LAYOUT_ITEMGIFTCHATKIYA = 12;

  /**
   * Maps each layout resource id to its local id so getDataBinder can switch on a small constant;
   * sized for the twelve entries added below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register_kiya, LAYOUT_ACTIVITYUSERREGISTERKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_kiya, LAYOUT_ACTIVITYWEBKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_kiya, LAYOUT_ITEMBUYVIPKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_local_img_kiya, LAYOUT_ITEMCHATLOCALIMGKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_local_kiya, LAYOUT_ITEMCHATLOCALKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_local_video_kiya, LAYOUT_ITEMCHATLOCALVIDEOKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_remote_img_kiya, LAYOUT_ITEMCHATREMOTEIMGKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_remote_kiya, LAYOUT_ITEMCHATREMOTEKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_remote_video_kiya, LAYOUT_ITEMCHATREMOTEVIDEOKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_remote_voice_kiya, LAYOUT_ITEMCHATREMOTEVOICEKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_chat_kiya, LAYOUT_ITEMDIAMONDCHATKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_chat_kiya, LAYOUT_ITEMGIFTCHATKIYA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_gift_chat_kiya maps to 12, while any layout not listed maps to 0
    // and drops through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout listed here is expected to carry a tag on its root view, so a missing tag is
      // treated as an error rather than an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERREGISTERKIYA: {
          // The binding is built only when the root tag matches this exact string; a known layout
          // with any other tag throws IllegalArgumentException instead of returning null.
          if ("layout/activity_user_register_kiya_0".equals(tag)) {
            return new ActivityUserRegisterKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBKIYA: {
          if ("layout/activity_web_kiya_0".equals(tag)) {
            return new ActivityWebKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIPKIYA: {
          if ("layout/item_buy_vip_kiya_0".equals(tag)) {
            return new ItemBuyVipKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLOCALIMGKIYA: {
          if ("layout/item_chat_local_img_kiya_0".equals(tag)) {
            return new ItemChatLocalImgKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_local_img_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLOCALKIYA: {
          if ("layout/item_chat_local_kiya_0".equals(tag)) {
            return new ItemChatLocalKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_local_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLOCALVIDEOKIYA: {
          if ("layout/item_chat_local_video_kiya_0".equals(tag)) {
            return new ItemChatLocalVideoKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_local_video_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATREMOTEIMGKIYA: {
          if ("layout/item_chat_remote_img_kiya_0".equals(tag)) {
            return new ItemChatRemoteImgKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_remote_img_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATREMOTEKIYA: {
          if ("layout/item_chat_remote_kiya_0".equals(tag)) {
            return new ItemChatRemoteKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_remote_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATREMOTEVIDEOKIYA: {
          if ("layout/item_chat_remote_video_kiya_0".equals(tag)) {
            return new ItemChatRemoteVideoKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_remote_video_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATREMOTEVOICEKIYA: {
          if ("layout/item_chat_remote_voice_kiya_0".equals(tag)) {
            return new ItemChatRemoteVoiceKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_remote_voice_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAMONDCHATKIYA: {
          if ("layout/item_diamond_chat_kiya_0".equals(tag)) {
            return new ItemDiamondChatKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_chat_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCHATKIYA: {
          if ("layout/item_gift_chat_kiya_0".equals(tag)) {
            return new ItemGiftChatKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_chat_kiya is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null view arrays have no root to inspect, so they return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so for a known layout this method returns null once the first
      // view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value no layout resource uses here.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_buy_vip_kiya_0" gives R.layout.item_buy_vip_kiya, the reverse of
    // the lookup used in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, so this mapper supplies no names for binding variable ids.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding base adapters mapper and the com.chad.library mapper are added so layouts
    // from those libraries can be bound as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource map in its own nested class, and its static block fills it when the
   * class is first used.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root tag strings that getDataBinder checks, so both tables must list the
     * same twelve layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_user_register_kiya_0", R.layout.activity_user_register_kiya);
      sKeys.put("layout/activity_web_kiya_0", R.layout.activity_web_kiya);
      sKeys.put("layout/item_buy_vip_kiya_0", R.layout.item_buy_vip_kiya);
      sKeys.put("layout/item_chat_local_img_kiya_0", R.layout.item_chat_local_img_kiya);
      sKeys.put("layout/item_chat_local_kiya_0", R.layout.item_chat_local_kiya);
      sKeys.put("layout/item_chat_local_video_kiya_0", R.layout.item_chat_local_video_kiya);
      sKeys.put("layout/item_chat_remote_img_kiya_0", R.layout.item_chat_remote_img_kiya);
      sKeys.put("layout/item_chat_remote_kiya_0", R.layout.item_chat_remote_kiya);
      sKeys.put("layout/item_chat_remote_video_kiya_0", R.layout.item_chat_remote_video_kiya);
      sKeys.put("layout/item_chat_remote_voice_kiya_0", R.layout.item_chat_remote_voice_kiya);
      sKeys.put("layout/item_diamond_chat_kiya_0", R.layout.item_diamond_chat_kiya);
      sKeys.put("layout/item_gift_chat_kiya_0", R.layout.item_gift_chat_kiya);
    }
  }
}
