/*
 * Declares the typed handle to the user page layout. It keeps final references to the views that
 * outside code can reach directly, plus the entity last passed to setUser. A concrete subclass
 * finds every view and passes them through the constructor in a fixed order. It also implements
 * setUser to store the entity and schedule a rebind.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.UserKiyaEntity;

/**
 * The public view fields give code outside the layout direct access to these widgets. The shown
 * name, id, balance and avatar come instead from mUser when the subclass runs its bindings.
 */
public abstract class FragmentUserKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDiamondUser;

  @NonNull
  public final ConstraintLayout clVipUser;

  @NonNull
  public final ImageView ivAvatarFrameUserKiya;

  @NonNull
  public final ImageView ivEditSlices;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVipBuyGoUserKiya;

  @NonNull
  public final LinearLayout llBlackListUser;

  @NonNull
  public final LinearLayout llCallRecordsUser;

  @NonNull
  public final LinearLayout llDynamicUser;

  @NonNull
  public final LinearLayout llFollowUser;

  @NonNull
  public final LinearLayout llSetUser;

  @NonNull
  public final LinearLayout llTurntableUser;

  @NonNull
  public final SwitchCompat switchMuteUser;

  @NonNull
  public final View topDisturb;

  @NonNull
  public final TextView tvBuyUser;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvIdUser;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final View viewReStatusBar;

  /**
   * Holds the entity most recently passed to setUser. It is public and non-final, so a direct
   * write skips the dirty flag that setUser sets and shows nothing until some other rebind runs.
   */
  public UserKiyaEntity mUser;

  /**
   * Each parameter is positional, so the argument order must match the order in which the subclass
   * casts its slot array. Two swapped arguments of the same view type would still compile and
   * point a field at the wrong widget.
   */
  public FragmentUserKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDiamondUser, ConstraintLayout clUserInfo,
      ConstraintLayout clBottomUser, ConstraintLayout clVipUser, FrameLayout flFrameUserKiya,
      FrameLayout flBadgeUserKiya, ImageView ivSetUserKiya, ImageView ivAvatarFrameUserKiya,
      ImageView ivTurntableUser, ImageView ivEditSlices, ShapeableImageView ivUserAvatar,
      ImageView ivFollowUser, ImageView ivVipBuyGoUserKiya, LinearLayout llBlackListUser,
      LinearLayout llCallRecordsUser, LinearLayout llDynamicUser, LinearLayout llFollowUser,
      LinearLayout llSetUser, LinearLayout llTurntableUser, SwitchCompat switchMuteUser,
      View topDisturb, ConstraintLayout clBalanceUser, TextView tvCallRecordsUser,
      TextView tvSetUser, TextView tvBuyUser, TextView tvDiamondBalance, TextView tvIdUser,
      TextView tvNameUser, TextView tvVipDate, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDiamondUser = clDiamondUser;
    this.clVipUser = clVipUser;
    this.ivAvatarFrameUserKiya = ivAvatarFrameUserKiya;
    this.ivEditSlices = ivEditSlices;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipBuyGoUserKiya = ivVipBuyGoUserKiya;
    this.llBlackListUser = llBlackListUser;
    this.llCallRecordsUser = llCallRecordsUser;
    this.llDynamicUser = llDynamicUser;
    this.llFollowUser = llFollowUser;
    this.llSetUser = llSetUser;
    this.llTurntableUser = llTurntableUser;
    this.switchMuteUser = switchMuteUser;
    this.topDisturb = topDisturb;
    this.tvBuyUser = tvBuyUser;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvIdUser = tvIdUser;
    this.tvNameUser = tvNameUser;
    this.tvVipDate = tvVipDate;
    this.viewReStatusBar = viewReStatusBar;
  }

  /**
   * Null is accepted. The next pass then runs with a null name, id and avatar and a balance of 0.
   */
  public abstract void setUser(@Nullable UserKiyaEntity user);
}
