/*
 * Holds the views of a message list item, a root ConstraintLayout, a shaped head image and four
 * text labels, together with the message record they display. Implementing setMsg is left to a
 * subclass.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.MessageListBeanKiya;

public abstract class ItemMessageKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentMessage;

  @NonNull
  public final ShapeableImageView ivHeadMsg;

  @NonNull
  public final TextView tvContentMsg;

  @NonNull
  public final TextView tvCountMsg;

  @NonNull
  public final TextView tvNameMsg;

  @NonNull
  public final TextView tvTimeMsg;

  /**
   * Message record field for the views above. This class only declares it and never writes it.
   */
  public MessageListBeanKiya mMsg;

  /**
   * The layout argument arrives in the view list but is not stored.
   */
  public ItemMessageKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentMessage, ShapeableImageView ivHeadMsg, LinearLayout layout,
      TextView tvContentMsg, TextView tvCountMsg, TextView tvNameMsg, TextView tvTimeMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentMessage = clParentMessage;
    this.ivHeadMsg = ivHeadMsg;
    this.tvContentMsg = tvContentMsg;
    this.tvCountMsg = tvCountMsg;
    this.tvNameMsg = tvNameMsg;
    this.tvTimeMsg = tvTimeMsg;
  }

  public abstract void setMsg(@Nullable MessageListBeanKiya msg);
}
