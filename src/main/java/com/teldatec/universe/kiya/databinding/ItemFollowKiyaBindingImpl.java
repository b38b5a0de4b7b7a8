/*
 * Fills the follow item views from one user record. setAt stores and registers the record, marks
 * it dirty and asks for a rebind. executeBindings then reads the dirty bits and writes the avatar,
 * gender icon, age text and nickname. Every method here reads and writes mDirtyFlags under the
 * instance lock, and the constructor ends with a forced full pass.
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
import com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

public class ItemFollowKiyaBindingImpl extends ItemFollowKiyaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sp, 5);
    sViewsWithIds.put(R.id.ty, 6);
    sViewsWithIds.put(R.id.pl, 7);
  }
  // views
  @NonNull
  public final ImageView mboundView3;
  @NonNull
  public final TextView mboundView4;

  /**
   * Bit 0x1 means the record changed and bit 0x2 means a full refresh. Starting at -1 sets every
   * bit, so the first pass always binds.
   */
  public long mDirtyFlags = -1L;

  public ItemFollowKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 to 4 hold the tagged views and 5 to 7 hold the id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemFollowKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked, the record at index 0. Slot 6 fills the layout argument that the
    // base class drops.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (LottieAnimationView) bindings[7]
        , (AnchorStateViewKiya) bindings[5]
        , (ShapeableImageView) bindings[1]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[2]
        );
    this.clAtt.setTag(null);
    this.ivUserAtt.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvNameMsg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, yet the 0x3 mask in executeBindings still rebinds every
        // view.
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
    if (4 == variableId) {
      setAt((RecommendBeanKiya.UserShowsDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAt(@Nullable RecommendBeanKiya.UserShowsDTO At) {
    // Registers the record as local field 0, so that its change callbacks reach onFieldChange.
    updateRegistration(0, At);
    this.mAt = At;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeAt((RecommendBeanKiya.UserShowsDTO) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeAt(RecommendBeanKiya.UserShowsDTO At, int fieldId) {
    // Only field id 0 sets the dirty bit and returns true. A callback for any other field id is
    // ignored, so a change to one property alone does not refresh the views.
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
    // The flags are taken and cleared in one locked step. A setAt arriving during this pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int age = 0;
    int genderInt = 0;
    String javaLangStringOfAge = null;
    String avatar = null;
    String nickName = null;
    RecommendBeanKiya.UserShowsDTO at = mAt;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null record the locals keep their defaults: the avatar and name go out as null and
      // the gender as 0. The age text becomes "0" because String.valueOf runs outside this check.
      if (at != null) {
        // read At.age
        age = at.getAge();
        // read At.avatar
        avatar = at.getAvatar();
        // read At.nickName
        nickName = at.getNickName();
        // read At.gender
        genderInt = at.getGender();
      }


        // read String.valueOf(At.age)
        javaLangStringOfAge = String.valueOf(age);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapterKiyaBean.getImageViewKiya(this.ivUserAtt, avatar);
      BindingAdapterKiyaBean.setGenderRes(this.mboundView3, genderInt);
      TextViewBindingAdapter.setText(this.mboundView4, javaLangStringOfAge);
      TextViewBindingAdapter.setText(this.tvNameMsg, nickName);
    }
  }
}
