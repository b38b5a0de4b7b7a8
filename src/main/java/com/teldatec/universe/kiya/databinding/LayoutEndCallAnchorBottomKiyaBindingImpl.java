/*
 * Binds the end-call anchor bottom layout, whose root LinearLayout fills slot 0 and whose
 * RecyclerView, found by id, fills slot 1. The anchor variable is accepted but discarded, so the
 * only state is mDirtyFlags. invalidateAll sets bit 0x2, onChangeAnchor ORs in 0x1,
 * executeBindings clears every bit, and hasPendingBindings is true in between.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class LayoutEndCallAnchorBottomKiyaBindingImpl extends LayoutEndCallAnchorBottomKiyaBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z8, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutEndCallAnchorBottomKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the id-mapped RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutEndCallAnchorBottomKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field is reserved for anchor, matching the case 0 branch in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes hasPendingBindings return true until executeBindings next runs.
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
        // 3 is the id of the "anchor" variable
        if (3 == variableId) {
            // Returns true for id 3 even though setAnchor keeps nothing, so a true result means
            // only that the id is recognised.
            setAnchor((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnchor(@Nullable com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO Anchor) {
        // no view of this layout reads the anchor
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnchor((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAnchor(com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO Anchor, int fieldId) {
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
        // No view reads a variable, so binding consists only of clearing the pending bits, under
        // the same lock the writers use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anchor
        flag 1 (0x2L): null
    flag mapping end*/
}
