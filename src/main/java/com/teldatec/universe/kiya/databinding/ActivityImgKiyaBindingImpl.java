/*
 * Links a layout without data expressions to its view fields. The constructor maps seven slots,
 * passes six to the parent and keeps the root ConstraintLayout. An AnchorwomanKiyaBean can be
 * supplied through setVariable but is ignored, and executeBindings only clears the dirty bits, so
 * every view is filled by outside code.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityImgKiyaBindingImpl extends ActivityImgKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root, slot 0, is found by tag; these ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g9, 1);
        sViewsWithIds.put(R.id.a8n, 2);
        sViewsWithIds.put(R.id.js, 3);
        sViewsWithIds.put(R.id.py, 4);
        sViewsWithIds.put(R.id.sg, 5);
        sViewsWithIds.put(R.id.a4b, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImgKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6, so each mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityImgKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, for example slot 1 becoming bannerPhoto
        // and slot 2 viewTopStatusBar. The 1 allows one observable registration.
        super(bindingComponent, root, 1
            , (com.teldatec.universe.basic.viewpagerkiya.BannerKiya) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Because executeBindings never reads the flags, it only
                // keeps hasPendingBindings true until the first pass.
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
        // Id 1 goes to setA, which keeps nothing, but the call still returns true. Every other id
        // returns false.
        if (1 == variableId) {
            setA((com.teldatec.universe.basic.entity.AnchorwomanKiyaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeA((com.teldatec.universe.basic.entity.AnchorwomanKiyaBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which the next executeBindings clears without further work; other field
     * ids return false.
     */
    public final boolean onChangeA(com.teldatec.universe.basic.entity.AnchorwomanKiyaBean A, int fieldId) {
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
        // Clearing the flags under the lock is all this pass does, leaving hasPendingBindings
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public void setA(@Nullable com.teldatec.universe.basic.entity.AnchorwomanKiyaBean A) {
        // a is not bound in this layout
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): a
    flag mapping end*/
}
