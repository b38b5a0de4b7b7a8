/*
 * Fills an "all dynamics" feed row from one feed item: avatar, nick name, gender icon, age,
 * content text, and the visibility of the delete, follow and report icons. setDynamic stores the
 * item and sets a dirty bit. executeBindings then reads each needed property once and pushes the
 * values to the views. The item is not observed, so a change inside it shows only after setDynamic
 * or invalidateAll is called again.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemDynamicAllKiyaBindingImpl extends ItemDynamicAllKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.oj, 9);
        sViewsWithIds.put(R.id.ty, 10);
        sViewsWithIds.put(R.id.ip, 11);
        sViewsWithIds.put(R.id.a7z, 12);
        sViewsWithIds.put(R.id.za, 13);
        sViewsWithIds.put(R.id.nh, 14);
        sViewsWithIds.put(R.id.im, 15);
        sViewsWithIds.put(R.id.qn, 16);
        sViewsWithIds.put(R.id.a42, 17);
        sViewsWithIds.put(R.id.rz, 18);
    }

    // views
    @NonNull
    public final android.widget.ImageView mboundView3;
    /**
     * These two views have no field in the base class: slot 3 holds the gender icon and slot 4 the
     * age text.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemDynamicAllKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemDynamicAllKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observable field count matches setDynamic, which stores the item without
        // registering a listener, and onFieldChange, which handles no field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (com.teldatec.universe.kiya.views.AnchorStateViewKiya) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        this.clDynamicKiya.setTag(null);
        this.ivDeleteDynamicKiya.setTag(null);
        this.ivFollowDynamicKiya.setTag(null);
        this.ivHeadPortraitDynamicKiya.setTag(null);
        this.ivReportDynamicKiya.setTag(null);
        // Slots 3 and 4 are cast here because only this class keeps them.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContentDynamicKiya.setTag(null);
        this.tvNameAnchorDynamicKiya.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 so the first pass binds every view, also when setDynamic was never
        // called.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id for dynamic; other ids return false.
        if (22 == variableId) {
            setDynamic((com.teldatec.universe.basic.entity.DynamicKiyaBean.FeedsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamic(@Nullable com.teldatec.universe.basic.entity.DynamicKiyaBean.FeedsDTO Dynamic) {
        // No listener is registered for the item; only the dirty bit and requestRebind bring the
        // new item onto the screen.
        this.mDynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setDynamic during this pass sets a new bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicAvatar = null;
        int dynamicAge = 0;
        int dynamicGender = 0;
        java.lang.String dynamicContent = null;
        java.lang.String myAgeInt = null;
        java.lang.String DynamicNickName = null;
        int tvContentDynamicKiyaVisibleViewGONEViewVISIBLE = 0;
        int dynamicIsShowReportView = 0;
        boolean dynamicContentIsEmpty = false;
        int dynamicIsShowDeleteView = 0;
        com.teldatec.universe.basic.entity.DynamicKiyaBean.FeedsDTO dynamic = mDynamic;

        // On 0x1 or 0x2 every property is reread, and the age is turned into text, so 25 becomes
        // "25". With dynamic null, age stays 0 and shows "0", gender stays 0, content is null and
        // counts as empty, and both visibility ints stay 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dynamic != null) {
                    // read dynamic.avatar
                    dynamicAvatar = dynamic.getAvatar();
                    // read dynamic.age
                    dynamicAge = dynamic.getAge();
                    // read dynamic.isShowReportView
                    dynamicIsShowReportView = dynamic.isShowReportView();
                    // read dynamic.gender
                    dynamicGender = dynamic.getGender();
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                    // read dynamic.isShowDeleteView
                    dynamicIsShowDeleteView = dynamic.isShowDeleteView();
                    // read dynamic.nickName
                    DynamicNickName = dynamic.getNickName();
                }


                // read dynamicAge + ""
                myAgeInt = java.lang.String.valueOf(dynamicAge);


                // read TextUtils.isEmpty(dynamicContent)
                dynamicContentIsEmpty = android.text.TextUtils.isEmpty(dynamicContent);
            // Records the outcome of the emptiness check in the local flags, 0x8 for empty and 0x4
            // for text, as named in the flag mapping; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(dynamicContentIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // hide the content view when there is no text
                tvContentDynamicKiyaVisibleViewGONEViewVISIBLE = ((dynamicContentIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // isShowDeleteView and isShowReportView are used directly as visibility values, so
            // they must return View.VISIBLE, INVISIBLE or GONE. The follow and report icons take
            // the same value and so show or hide together.
            this.ivDeleteDynamicKiya.setVisibility(dynamicIsShowDeleteView);
            this.ivFollowDynamicKiya.setVisibility(dynamicIsShowReportView);
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getImageViewKiya(this.ivHeadPortraitDynamicKiya, dynamicAvatar);
            this.ivReportDynamicKiya.setVisibility(dynamicIsShowReportView);
            // The gender int goes to BindingAdapterKiyaBean.setGenderRes with the icon view, and
            // the age text goes to its text view.
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.setGenderRes(this.mboundView3, dynamicGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myAgeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentDynamicKiya, dynamicContent);
            // Null or "" content hides the text view (GONE); any other text, for example "hi",
            // makes it VISIBLE.
            this.tvContentDynamicKiya.setVisibility(tvContentDynamicKiyaVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameAnchorDynamicKiya, DynamicNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamic
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(dynamicContent) is false
        flag 3 (0x8L): TextUtils.isEmpty(dynamicContent) is true
    flag mapping end*/
}
