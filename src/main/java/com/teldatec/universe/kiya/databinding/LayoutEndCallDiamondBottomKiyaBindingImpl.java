/*
 * Binds the end-call diamond bottom layout: slot 0 is the root ConstraintLayout, and slots 1 and 2
 * are the RecyclerView and vAnchor found by id. setVariable accepts the bottom variable, but
 * setBottom stores nothing, so no view changes on rebind. mDirtyFlags tracks only whether a rebind
 * is pending: invalidateAll sets it to 0x2, onChangeBottom ORs in 0x1, and executeBindings zeroes
 * it.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class LayoutEndCallDiamondBottomKiyaBindingImpl extends LayoutEndCallDiamondBottomKiyaBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must line up with the bindings indexes cast in the constructor: 1 for
        // the RecyclerView and 2 for vAnchor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z8, 1);
        sViewsWithIds.put(R.id.a7y, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEndCallDiamondBottomKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutEndCallDiamondBottomKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field is reserved for bottom and is handled by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
        // 8 is the id of the "bottom" variable
        if (8 == variableId) {
            // A non-null value of another type throws ClassCastException here; other ids return
            // false.
            setBottom((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottom(@Nullable com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO Bottom) {
        // no view of this layout reads the bottom record
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottom(com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO Bottom, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field ids other than 0 leave the flags untouched and report no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing all bits is the whole bind, since no expression reads bottom; afterwards
        // hasPendingBindings returns false until a bit is set again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottom
        flag 1 (0x2L): null
    flag mapping end*/
}
