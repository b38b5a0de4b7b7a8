/*
 * Connects the diamond purchase item layout without binding any values. All five views are found
 * and stored, and the dirty flags are set once. Every pass only clears the flags. setVariable
 * accepts a product entry, but setBuyDiamondCallEnd stores nothing, so the views keep whatever
 * text is set through the base class fields.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemBuyDiamondCallKiyaBindingImpl extends ItemBuyDiamondCallKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 are found by id; only the root in slot 0 carries a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pd, 1);
        sViewsWithIds.put(R.id.a4m, 2);
        sViewsWithIds.put(R.id.a5c, 3);
        sViewsWithIds.put(R.id.a6g, 4);
    }

    public ItemBuyDiamondCallKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBuyDiamondCallKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing here listens for property changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clParentCall.setTag(null);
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
        // Returns true for id 10 whatever the value. A non-null value that is not a
        // KiyaProductInfo throws ClassCastException.
        if (10 == variableId) {
            setBuyDiamondCallEnd((com.teldatec.universe.basic.entity.KiyaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBuyDiamondCallEnd(@Nullable com.teldatec.universe.basic.entity.KiyaProductInfo BuyDiamondCallEnd) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound views, a pass only clears the flags, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
