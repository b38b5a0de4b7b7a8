/*
 * Lets the data binding runtime turn an inflated root view of one of this module's 39 layouts into
 * its matching binding object, and turn a root view tag back into a layout resource ID. A resource
 * ID is first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a small local code. The switch on that
 * code then checks the root view's tag string before it constructs the binding, while
 * InnerLayoutIdLookup.sKeys serves the reverse direction, from tag to resource. Both tables are
 * filled once in static initializers and are only read afterwards. Layouts this class does not
 * know yield null or 0, and collectDependencies returns the mappers of the modules this one
 * depends on.
 */
package com.teldatec.universe.kiya;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.databinding.ActivityAnchorwomanInfoKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityCallCalledKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityCallDialingKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityCallOverKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityCallVirtualOverKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityChatKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityDatumKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityFollowKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityImgKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityKiyaAccountBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityLoginKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityMainKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityOnlineCallKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityPublishDynamicBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivitySelectPictureKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivitySettingKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ActivityUserDynamicKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentCallRecordsKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentCardKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentCardSmallKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentDynamicAnchorKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentDynamicKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentMessageKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentRecommendKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.FragmentUserKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemAnchorCallRecommendBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemBuyDiamondCallKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemCallRecordsKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemDynamicAllKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemDynamicTimeKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemEmoticonChatKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemFollowKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemMessageKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemRecommendAnchorOneKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.ItemRecommendAnchorTwoKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.LayoutCallEndTopKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.LayoutEndCallAnchorBottomKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBindingImpl;
import com.teldatec.universe.kiya.databinding.LayoutRecommendHeadKiyaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a key in
 * InnerLayoutIdLookup.sKeys. Leaving a layout out of any of them makes the lookups for it return
 * null or 0 instead of a binding or an ID.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 39 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "not a layout of this
   * module". They are also the switch case labels, so a repeated value would not compile.
   */
  private static final int LAYOUT_ACTIVITYANCHORWOMANINFOKIYA = 1;

  private static final int LAYOUT_ACTIVITYCALLCALLEDKIYA = 2;

  private static final int LAYOUT_ACTIVITYCALLDIALINGKIYA = 3;

  private static final int LAYOUT_ACTIVITYCALLOVERKIYA = 4;

  private static final int LAYOUT_ACTIVITYCALLVIRTUALOVERKIYA = 5;

  private static final int LAYOUT_ACTIVITYCHATKIYA = 6;

  private static final int LAYOUT_ACTIVITYDATUMKIYA = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWKIYA = 8;

  private static final int LAYOUT_ACTIVITYIMGKIYA = 9;

  private static final int LAYOUT_ACTIVITYKIYAACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYLOGINKIYA = 11;

  private static final int LAYOUT_ACTIVITYMAINKIYA = 12;

  private static final int LAYOUT_ACTIVITYONLINECALLKIYA = 13;

  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 14;

  private static final int LAYOUT_ACTIVITYSELECTPICTUREKIYA = 15;

  private static final int LAYOUT_ACTIVITYSETTINGKIYA = 16;

  private static final int LAYOUT_ACTIVITYUSERDYNAMICKIYA = 17;

  private static final int LAYOUT_FRAGMENTCALLRECORDSKIYA = 18;

  private static final int LAYOUT_FRAGMENTCARDKIYA = 19;

  private static final int LAYOUT_FRAGMENTCARDSMALLKIYA = 20;

  private static final int LAYOUT_FRAGMENTDYNAMICANCHORKIYA = 21;

  private static final int LAYOUT_FRAGMENTDYNAMICKIYA = 22;

  private static final int LAYOUT_FRAGMENTMESSAGEKIYA = 23;

  private static final int LAYOUT_FRAGMENTRECOMMENDKIYA = 24;

  private static final int LAYOUT_FRAGMENTUSERKIYA = 25;

  private static final int LAYOUT_ITEMANCHORCALLRECOMMEND = 26;

  private static final int LAYOUT_ITEMBUYDIAMONDCALLKIYA = 27;

  private static final int LAYOUT_ITEMCALLRECORDSKIYA = 28;

  private static final int LAYOUT_ITEMDYNAMICALLKIYA = 29;

  private static final int LAYOUT_ITEMDYNAMICTIMEKIYA = 30;

  private static final int LAYOUT_ITEMEMOTICONCHATKIYA = 31;

  private static final int LAYOUT_ITEMFOLLOWKIYA = 32;

  private static final int LAYOUT_ITEMMESSAGEKIYA = 33;

  private static final int LAYOUT_ITEMRECOMMENDANCHORONEKIYA = 34;

  private static final int LAYOUT_ITEMRECOMMENDANCHORTWOKIYA = 35;

  private static final int LAYOUT_LAYOUTCALLENDTOPKIYA = 36;

  private static final int LAYOUT_LAYOUTENDCALLANCHORBOTTOMKIYA = 37;

  private static final int LAYOUT_LAYOUTENDCALLDIAMONDBOTTOMKIYA = 38;

  /**
   * This is the highest code. Its value equals the number of layouts and the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTRECOMMENDHEADKIYA = 39;

  /**
   * Maps an R.layout resource ID to its local code and is read by both getDataBinder methods. It
   * is sized for 39 entries, so the static block below fills it without the array having to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. The keys are resource IDs, so the order of these puts does not matter.
    // Each value must be the constant whose case builds the matching binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchorwoman_info_kiya, LAYOUT_ACTIVITYANCHORWOMANINFOKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_called_kiya, LAYOUT_ACTIVITYCALLCALLEDKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_dialing_kiya, LAYOUT_ACTIVITYCALLDIALINGKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_over_kiya, LAYOUT_ACTIVITYCALLOVERKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_virtual_over_kiya, LAYOUT_ACTIVITYCALLVIRTUALOVERKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_kiya, LAYOUT_ACTIVITYCHATKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_datum_kiya, LAYOUT_ACTIVITYDATUMKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_kiya, LAYOUT_ACTIVITYFOLLOWKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_kiya, LAYOUT_ACTIVITYIMGKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kiya_account, LAYOUT_ACTIVITYKIYAACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_kiya, LAYOUT_ACTIVITYLOGINKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_kiya, LAYOUT_ACTIVITYMAINKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_call_kiya, LAYOUT_ACTIVITYONLINECALLKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_picture_kiya, LAYOUT_ACTIVITYSELECTPICTUREKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_kiya, LAYOUT_ACTIVITYSETTINGKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_dynamic_kiya, LAYOUT_ACTIVITYUSERDYNAMICKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_records_kiya, LAYOUT_FRAGMENTCALLRECORDSKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_kiya, LAYOUT_FRAGMENTCARDKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_small_kiya, LAYOUT_FRAGMENTCARDSMALLKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_anchor_kiya, LAYOUT_FRAGMENTDYNAMICANCHORKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_kiya, LAYOUT_FRAGMENTDYNAMICKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_kiya, LAYOUT_FRAGMENTMESSAGEKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_kiya, LAYOUT_FRAGMENTRECOMMENDKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_kiya, LAYOUT_FRAGMENTUSERKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_call_recommend, LAYOUT_ITEMANCHORCALLRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_diamond_call_kiya, LAYOUT_ITEMBUYDIAMONDCALLKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_records_kiya, LAYOUT_ITEMCALLRECORDSKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_all_kiya, LAYOUT_ITEMDYNAMICALLKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_time_kiya, LAYOUT_ITEMDYNAMICTIMEKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon_chat_kiya, LAYOUT_ITEMEMOTICONCHATKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_kiya, LAYOUT_ITEMFOLLOWKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_kiya, LAYOUT_ITEMMESSAGEKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_anchor_one_kiya, LAYOUT_ITEMRECOMMENDANCHORONEKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_anchor_two_kiya, LAYOUT_ITEMRECOMMENDANCHORTWOKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_end_top_kiya, LAYOUT_LAYOUTCALLENDTOPKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_call_anchor_bottom_kiya, LAYOUT_LAYOUTENDCALLANCHORBOTTOMKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_call_diamond_bottom_kiya, LAYOUT_LAYOUTENDCALLDIAMONDBOTTOMKIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_head_kiya, LAYOUT_LAYOUTRECOMMENDHEADKIYA);
  }

  /**
   * Builds the binding for a single root view. The caller passes the resource ID of the inflated
   * layout, and the view's tag must name that same layout with a _0 suffix. Example: for
   * R.layout.activity_chat_kiya the lookup gives 6, the tag must equal
   * "layout/activity_chat_kiya_0", and a new ActivityChatKiyaBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID that belongs to another module is absent from the table, so get returns 0. The
    // method then skips to the null return, which leaves the ID for another mapper to handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored code is positive, so this test is the same as "the ID was found".
    if(localizedLayoutId > 0) {
      // The tag is read only after the ID is known to belong to this module, so views of other
      // modules' layouts are never tag-checked here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be verified, so this case is treated as an
      // error rather than as a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one fixed string and then either returns a new binding
      // or throws. No case falls through to the next one, so a tag that names a different layout
      // of this module is rejected, not rerouted.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANCHORWOMANINFOKIYA: {
          // equals is called on the string constant with the tag as its argument, and the tag is
          // already known to be non-null. A tag that is not a String, such as an Integer, simply
          // fails the comparison and leads to the exception below.
          if ("layout/activity_anchorwoman_info_kiya_0".equals(tag)) {
            return new ActivityAnchorwomanInfoKiyaBindingImpl(component, view);
          }
          // Reached when the ID names this layout but the tag names another layout, or carries a
          // suffix other than _0. The received tag is included in the message so the mismatch can
          // be seen.
          throw new IllegalArgumentException("The tag for activity_anchorwoman_info_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLCALLEDKIYA: {
          if ("layout/activity_call_called_kiya_0".equals(tag)) {
            return new ActivityCallCalledKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_called_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLDIALINGKIYA: {
          if ("layout/activity_call_dialing_kiya_0".equals(tag)) {
            return new ActivityCallDialingKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_dialing_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLOVERKIYA: {
          if ("layout/activity_call_over_kiya_0".equals(tag)) {
            return new ActivityCallOverKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_over_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLVIRTUALOVERKIYA: {
          if ("layout/activity_call_virtual_over_kiya_0".equals(tag)) {
            return new ActivityCallVirtualOverKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_virtual_over_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATKIYA: {
          if ("layout/activity_chat_kiya_0".equals(tag)) {
            return new ActivityChatKiyaBindingImpl(component, view);
          }
          // Example: if the ID of activity_chat_kiya is passed with a view tagged
          // "layout/activity_login_kiya_0", the lookup still gives 6 and execution ends at this
          // throw instead of reaching the login case.
          throw new IllegalArgumentException("The tag for activity_chat_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATUMKIYA: {
          if ("layout/activity_datum_kiya_0".equals(tag)) {
            return new ActivityDatumKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_datum_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWKIYA: {
          if ("layout/activity_follow_kiya_0".equals(tag)) {
            return new ActivityFollowKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGKIYA: {
          if ("layout/activity_img_kiya_0".equals(tag)) {
            return new ActivityImgKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKIYAACCOUNT: {
          if ("layout/activity_kiya_account_0".equals(tag)) {
            return new ActivityKiyaAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kiya_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINKIYA: {
          if ("layout/activity_login_kiya_0".equals(tag)) {
            return new ActivityLoginKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINKIYA: {
          if ("layout/activity_main_kiya_0".equals(tag)) {
            return new ActivityMainKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECALLKIYA: {
          if ("layout/activity_online_call_kiya_0".equals(tag)) {
            return new ActivityOnlineCallKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_call_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
          if ("layout/activity_publish_dynamic_0".equals(tag)) {
            return new ActivityPublishDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPICTUREKIYA: {
          if ("layout/activity_select_picture_kiya_0".equals(tag)) {
            return new ActivitySelectPictureKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_picture_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGKIYA: {
          if ("layout/activity_setting_kiya_0".equals(tag)) {
            return new ActivitySettingKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDYNAMICKIYA: {
          if ("layout/activity_user_dynamic_kiya_0".equals(tag)) {
            return new ActivityUserDynamicKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_dynamic_kiya is invalid. Received: " + tag);
        }
        // Fragment, item and partial layouts go through exactly the same tag check as activity
        // layouts; the mapper does not treat them differently.
        case  LAYOUT_FRAGMENTCALLRECORDSKIYA: {
          if ("layout/fragment_call_records_kiya_0".equals(tag)) {
            return new FragmentCallRecordsKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_records_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDKIYA: {
          if ("layout/fragment_card_kiya_0".equals(tag)) {
            return new FragmentCardKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSMALLKIYA: {
          if ("layout/fragment_card_small_kiya_0".equals(tag)) {
            return new FragmentCardSmallKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_small_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICANCHORKIYA: {
          if ("layout/fragment_dynamic_anchor_kiya_0".equals(tag)) {
            return new FragmentDynamicAnchorKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_anchor_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICKIYA: {
          if ("layout/fragment_dynamic_kiya_0".equals(tag)) {
            return new FragmentDynamicKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEKIYA: {
          if ("layout/fragment_message_kiya_0".equals(tag)) {
            return new FragmentMessageKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDKIYA: {
          if ("layout/fragment_recommend_kiya_0".equals(tag)) {
            return new FragmentRecommendKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERKIYA: {
          if ("layout/fragment_user_kiya_0".equals(tag)) {
            return new FragmentUserKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORCALLRECOMMEND: {
          if ("layout/item_anchor_call_recommend_0".equals(tag)) {
            return new ItemAnchorCallRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_call_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYDIAMONDCALLKIYA: {
          if ("layout/item_buy_diamond_call_kiya_0".equals(tag)) {
            return new ItemBuyDiamondCallKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_diamond_call_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLRECORDSKIYA: {
          if ("layout/item_call_records_kiya_0".equals(tag)) {
            return new ItemCallRecordsKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_records_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICALLKIYA: {
          if ("layout/item_dynamic_all_kiya_0".equals(tag)) {
            return new ItemDynamicAllKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_all_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICTIMEKIYA: {
          if ("layout/item_dynamic_time_kiya_0".equals(tag)) {
            return new ItemDynamicTimeKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_time_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONCHATKIYA: {
          if ("layout/item_emoticon_chat_kiya_0".equals(tag)) {
            return new ItemEmoticonChatKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_chat_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWKIYA: {
          if ("layout/item_follow_kiya_0".equals(tag)) {
            return new ItemFollowKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEKIYA: {
          if ("layout/item_message_kiya_0".equals(tag)) {
            return new ItemMessageKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDANCHORONEKIYA: {
          if ("layout/item_recommend_anchor_one_kiya_0".equals(tag)) {
            return new ItemRecommendAnchorOneKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_anchor_one_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDANCHORTWOKIYA: {
          if ("layout/item_recommend_anchor_two_kiya_0".equals(tag)) {
            return new ItemRecommendAnchorTwoKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_anchor_two_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLENDTOPKIYA: {
          if ("layout/layout_call_end_top_kiya_0".equals(tag)) {
            return new LayoutCallEndTopKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_call_end_top_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENDCALLANCHORBOTTOMKIYA: {
          if ("layout/layout_end_call_anchor_bottom_kiya_0".equals(tag)) {
            return new LayoutEndCallAnchorBottomKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_end_call_anchor_bottom_kiya is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENDCALLDIAMONDBOTTOMKIYA: {
          if ("layout/layout_end_call_diamond_bottom_kiya_0".equals(tag)) {
            return new LayoutEndCallDiamondBottomKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_end_call_diamond_bottom_kiya is invalid. Received: " + tag);
        }
        // This is the last case. A code that is in the table but has no case here would skip the
        // whole switch and reach the null return below.
        case  LAYOUT_LAYOUTRECOMMENDHEADKIYA: {
          if ("layout/layout_recommend_head_kiya_0".equals(tag)) {
            return new LayoutRecommendHeadKiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_head_kiya is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because get returned 0, or when its
    // code has no case in the switch.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array gives null
   * at once. For an ID of this module only the first view's tag is checked, and a null tag still
   * throws; every other input returns null, because none of the 39 layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This runs before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it turns a root tag such as "layout/item_follow_kiya_0" into
   * R.layout.item_follow_kiya. It returns 0 for a null tag or for one this module does not define,
   * which matches the rule that 0 means "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would also lead to 0 here; this check only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block. This class
    // never writes to the table after that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null test, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every ID, so this mapper supplies no names for binding variable IDs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the mappers of the modules whose bindings this module relies on. Each call builds a new
   * list with new mapper instances, with capacity 5 for the five entries added below, and the list
   * keeps them in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.teldatec.universe.basic.DataBinderMapperImpl());
    result.add(new com.teldatec.universe.net.DataBinderMapperImpl());
    result.add(new com.teldatec.universe.userKiya.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that the string table is built only when getLayoutId first reads it,
   * not when the outer class is loaded for getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Maps each root tag string to its R.layout ID, using the same strings the getDataBinder cases
     * compare against. A capacity of 39 gives HashMap a 64-slot table with a resize threshold of
     * 48 (64 × 0.75), so all 39 puts fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is the layout's file name placed between "layout/" and "_0". If a key differs
      // from the string in the matching getDataBinder case, getLayoutId would still find the
      // layout, but its binding would then fail the tag check.
      sKeys.put("layout/activity_anchorwoman_info_kiya_0", R.layout.activity_anchorwoman_info_kiya);
      sKeys.put("layout/activity_call_called_kiya_0", R.layout.activity_call_called_kiya);
      sKeys.put("layout/activity_call_dialing_kiya_0", R.layout.activity_call_dialing_kiya);
      sKeys.put("layout/activity_call_over_kiya_0", R.layout.activity_call_over_kiya);
      sKeys.put("layout/activity_call_virtual_over_kiya_0", R.layout.activity_call_virtual_over_kiya);
      sKeys.put("layout/activity_chat_kiya_0", R.layout.activity_chat_kiya);
      sKeys.put("layout/activity_datum_kiya_0", R.layout.activity_datum_kiya);
      sKeys.put("layout/activity_follow_kiya_0", R.layout.activity_follow_kiya);
      sKeys.put("layout/activity_img_kiya_0", R.layout.activity_img_kiya);
      sKeys.put("layout/activity_kiya_account_0", R.layout.activity_kiya_account);
      sKeys.put("layout/activity_login_kiya_0", R.layout.activity_login_kiya);
      sKeys.put("layout/activity_main_kiya_0", R.layout.activity_main_kiya);
      sKeys.put("layout/activity_online_call_kiya_0", R.layout.activity_online_call_kiya);
      sKeys.put("layout/activity_publish_dynamic_0", R.layout.activity_publish_dynamic);
      sKeys.put("layout/activity_select_picture_kiya_0", R.layout.activity_select_picture_kiya);
      sKeys.put("layout/activity_setting_kiya_0", R.layout.activity_setting_kiya);
      sKeys.put("layout/activity_user_dynamic_kiya_0", R.layout.activity_user_dynamic_kiya);
      sKeys.put("layout/fragment_call_records_kiya_0", R.layout.fragment_call_records_kiya);
      sKeys.put("layout/fragment_card_kiya_0", R.layout.fragment_card_kiya);
      sKeys.put("layout/fragment_card_small_kiya_0", R.layout.fragment_card_small_kiya);
      sKeys.put("layout/fragment_dynamic_anchor_kiya_0", R.layout.fragment_dynamic_anchor_kiya);
      sKeys.put("layout/fragment_dynamic_kiya_0", R.layout.fragment_dynamic_kiya);
      sKeys.put("layout/fragment_message_kiya_0", R.layout.fragment_message_kiya);
      sKeys.put("layout/fragment_recommend_kiya_0", R.layout.fragment_recommend_kiya);
      sKeys.put("layout/fragment_user_kiya_0", R.layout.fragment_user_kiya);
      sKeys.put("layout/item_anchor_call_recommend_0", R.layout.item_anchor_call_recommend);
      sKeys.put("layout/item_buy_diamond_call_kiya_0", R.layout.item_buy_diamond_call_kiya);
      sKeys.put("layout/item_call_records_kiya_0", R.layout.item_call_records_kiya);
      sKeys.put("layout/item_dynamic_all_kiya_0", R.layout.item_dynamic_all_kiya);
      sKeys.put("layout/item_dynamic_time_kiya_0", R.layout.item_dynamic_time_kiya);
      sKeys.put("layout/item_emoticon_chat_kiya_0", R.layout.item_emoticon_chat_kiya);
      sKeys.put("layout/item_follow_kiya_0", R.layout.item_follow_kiya);
      sKeys.put("layout/item_message_kiya_0", R.layout.item_message_kiya);
      sKeys.put("layout/item_recommend_anchor_one_kiya_0", R.layout.item_recommend_anchor_one_kiya);
      sKeys.put("layout/item_recommend_anchor_two_kiya_0", R.layout.item_recommend_anchor_two_kiya);
      sKeys.put("layout/layout_call_end_top_kiya_0", R.layout.layout_call_end_top_kiya);
      sKeys.put("layout/layout_end_call_anchor_bottom_kiya_0", R.layout.layout_end_call_anchor_bottom_kiya);
      sKeys.put("layout/layout_end_call_diamond_bottom_kiya_0", R.layout.layout_end_call_diamond_bottom_kiya);
      sKeys.put("layout/layout_recommend_head_kiya_0", R.layout.layout_recommend_head_kiya);
    }
  }
}
