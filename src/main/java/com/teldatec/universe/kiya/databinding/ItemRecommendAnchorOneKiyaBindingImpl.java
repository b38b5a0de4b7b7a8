/*
 * Binds a recommended anchor item to one user record, but only the nickname text is written from
 * it. setRecommend stores and registers the record, sets dirty bit 0x1 and requests a rebind.
 * onChangeRecommend sets the same bit when the record reports field id 0. executeBindings consumes
 * the bits and updates tvNameRecommend. The mDirtyFlags field links these calls and is guarded by
 * the instance lock.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public class ItemRecommendAnchorOneKiyaBindingImpl extends ItemRecommendAnchorOneKiyaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.q8, 2);
    sViewsWithIds.put(R.id.qg, 3);
    sViewsWithIds.put(R.id.uj, 4);
    sViewsWithIds.put(R.id.a53, 5);
    sViewsWithIds.put(R.id.r0, 6);
    sViewsWithIds.put(R.id.a6k, 7);
    sViewsWithIds.put(R.id.un, 8);
    sViewsWithIds.put(R.id.sn, 9);
    sViewsWithIds.put(R.id.ub, 10);
    sViewsWithIds.put(R.id.qz, 11);
    sViewsWithIds.put(R.id.a4f, 12);
  }

  /**
   * -1 sets every bit, so the first executeBindings runs fully. Bit 0x1 means the record changed
   * and bit 0x2 means a full refresh.
   */
  public long mDirtyFlags = -1L;

  public ItemRecommendAnchorOneKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemRecommendAnchorOneKiyaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from declaration order: for example, slot 11 becomes ivCountry and slot 6
    // becomes the unstored imageView argument. Changing the id table above means reworking these
    // casts.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[2]
        , (LottieAnimationView) bindings[3]
        , (ImageView) bindings[11]
        , (ImageView) bindings[6]
        , (AnchorStateViewKiya) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        );
    // Clears the binding tags of the root and name views after mapping.
    this.clParentKiya.setTag(null);
    this.tvNameRecommend.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 40 is the only one accepted. Passing an object of the wrong type for it fails
    // with a ClassCastException at the cast.
    if (40 == variableId) {
      setRecommend((RecommendBeanKiya.UserShowsDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecommend(@Nullable RecommendBeanKiya.UserShowsDTO Recommend) {
    updateRegistration(0, Recommend);
    this.mRecommend = Recommend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeRecommend((RecommendBeanKiya.UserShowsDTO) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRecommend(RecommendBeanKiya.UserShowsDTO Recommend, int fieldId) {
    // Callbacks for other field ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String nickNameRecommend = null;
    RecommendBeanKiya.UserShowsDTO recommend = mRecommend;

    // Mask 0x3 covers both a new record and a full refresh. A null record leaves the nickname
    // null, and that null is still passed to the text adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      if (recommend != null) {
        // read Recommend.nickName
        nickNameRecommend = recommend.getNickName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvNameRecommend, nickNameRecommend);
    }
  }
}
