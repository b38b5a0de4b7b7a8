/*
 * Declares the view holder for a call-over screen. The constructor stores three included layout
 * bindings and four LinearLayouts, and two bindable fields hold the call record and the invitation
 * info that a subclass passes into those includes.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.CallRecordsKiyaBean;

public abstract class ActivityCallOverKiyaBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEndCallAnchorBottomKiyaBinding inAnchorCallEndBottom;

  @NonNull
  public final LayoutEndCallDiamondBottomKiyaBinding inDiamondCallEndBottom;

  @NonNull
  public final LayoutCallEndTopKiyaBinding inTop;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llConfirmEnd;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Written by setEnd in ActivityCallOverKiyaBindingImpl; this class declares no abstract setter
   * for it.
   */
  @Bindable
  public CallRecordsKiyaBean.CallRecordsDTO mEnd;

  @Bindable
  public CallInvitationKiyaInfo mCallInfo;

  public ActivityCallOverKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEndCallAnchorBottomKiyaBinding inAnchorCallEndBottom,
      LayoutEndCallDiamondBottomKiyaBinding inDiamondCallEndBottom,
      LayoutCallEndTopKiyaBinding inTop, LinearLayout llAnchor, LinearLayout llConfirmEnd,
      LinearLayout llDiamond, LinearLayout llTop) {
    // _localFieldCount tells ViewDataBinding how many observed local fields the subclass uses;
    // ActivityCallOverKiyaBindingImpl passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.inAnchorCallEndBottom = inAnchorCallEndBottom;
    this.inDiamondCallEndBottom = inDiamondCallEndBottom;
    this.inTop = inTop;
    this.llAnchor = llAnchor;
    this.llConfirmEnd = llConfirmEnd;
    this.llDiamond = llDiamond;
    this.llTop = llTop;
  }

  /**
   * ActivityCallOverKiyaBindingImpl stores the value, sets bit 0x10 and requests a rebind; it does
   * not observe the object itself.
   */
  public abstract void setCallInfo(@Nullable CallInvitationKiyaInfo callInfo);
}
