/*
 * Abstract base for one blacklist row. It holds the two id'd image views and the bindable mBlack.
 * ItemBlackListKiyaBindingImpl fills these in and implements setBlack.
 */
package com.teldatec.universe.userKiya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.BlackListBeanKiya;

/**
 * One blocked user: avatar (loaded by the adapter), nickname and block time from setBlack, and the
 * remove button.
 */
public abstract class ItemBlackListKiyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteBlack;

  @NonNull
  public final ImageView ivUserCallBlack;

  /**
   * Only setBlack in the implementation writes this, so getBlack returns null until it is called.
   */
  @Bindable
  public BlackListBeanKiya.DataDTO.BlacklistsDTO mBlack;

  public ItemBlackListKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteBlack, ImageView ivUserCallBlack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteBlack = ivDeleteBlack;
    this.ivUserCallBlack = ivUserCallBlack;
  }

  public abstract void setBlack(@Nullable BlackListBeanKiya.DataDTO.BlacklistsDTO black);

  @Nullable
  public BlackListBeanKiya.DataDTO.BlacklistsDTO getBlack() {
    return mBlack;
  }
}
