/*
 * Holds the message fragment's three view references, which the subclass resolves and passes in
 * once. The fields are final, so each reference is fixed for the life of the binding.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Message tab: status-bar spacer (in a LinearLayout), clear-all button and the conversation list.
 */
public abstract class FragmentMessageKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAllMsg;

  @NonNull
  public final RecyclerView rlMsg;

  @NonNull
  public final View viewReStatusBar;

  /**
   * The shown subclass passes 0 as _localFieldCount, because no observable fields are watched.
   */
  public FragmentMessageKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAllMsg, RecyclerView rlMsg, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllMsg = ivAllMsg;
    this.rlMsg = rlMsg;
    this.viewReStatusBar = viewReStatusBar;
  }
}
