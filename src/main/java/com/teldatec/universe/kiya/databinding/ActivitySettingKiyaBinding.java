/*
 * Gives typed access to ten views of the settings screen: the back icon, version and policy texts,
 * and the rows for policy, service, updates, disable and sign-out. It does this as an abstract
 * ViewDataBinding whose final fields are set once from the views a subclass passes in. The
 * constructor hands the bookkeeping arguments to ViewDataBinding before it stores any view.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDisableSetting;

  @NonNull
  public final RelativeLayout clOutSetting;

  @NonNull
  public final ConstraintLayout clPolicySetting;

  @NonNull
  public final ConstraintLayout clServiceSetting;

  @NonNull
  public final ConstraintLayout clUpdatesSetting;

  @NonNull
  public final ImageView ivBackSetting;

  @NonNull
  public final TextView tv2Service;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * Position matters, because the subclass passes views by index; ivSettingIcon and tvTitle arrive
   * first and eighth but are not kept, and clOutSetting is typed RelativeLayout while its sibling
   * rows are ConstraintLayout.
   */
  public ActivitySettingKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSettingIcon, ConstraintLayout clDisableSetting, RelativeLayout clOutSetting,
      ConstraintLayout clPolicySetting, ConstraintLayout clServiceSetting,
      ConstraintLayout clUpdatesSetting, ImageView ivBackSetting, TextView tvTitle,
      TextView tv2Service, TextView tvPolicy, TextView tvVersion, View viewTopStatusBar) {
    // Java requires the super call first; the view fields are assigned only after ViewDataBinding
    // has set up the root and the listener count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDisableSetting = clDisableSetting;
    this.clOutSetting = clOutSetting;
    this.clPolicySetting = clPolicySetting;
    this.clServiceSetting = clServiceSetting;
    this.clUpdatesSetting = clUpdatesSetting;
    this.ivBackSetting = ivBackSetting;
    this.tv2Service = tv2Service;
    this.tvPolicy = tvPolicy;
    this.tvVersion = tvVersion;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
