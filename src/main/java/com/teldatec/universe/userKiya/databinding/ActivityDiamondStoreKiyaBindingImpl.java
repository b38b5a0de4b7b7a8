/*
 * Data-binding class for the diamond store screen. mapBindings collects 11 views: slot 0 is the
 * root, slots 1 and 2 are views found by their binding tags, and slots 3 to 10 come from the id
 * table. The constructor passes them to the base class in its parameter order. setDiamondStore
 * keeps nothing and executeBindings only clears the dirty bits, so binding never writes to a view.
 */
package com.teldatec.universe.userKiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.userKiya.BR;
import com.teldatec.universe.userKiya.R;

/**
 * The store variable is declared by the layout but bound to no view; the activity fills the views
 * itself.
 */
public class ActivityDiamondStoreKiyaBindingImpl extends ActivityDiamondStoreKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slots 0 to 2 are taken before these.
        sViewsWithIds.put(R.id.view_top_status_bar, 3);
        sViewsWithIds.put(R.id.iv_back_diamond, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.iv_diamond_details_kiya, 6);
        sViewsWithIds.put(R.id.tv_diamond_hint, 7);
        sViewsWithIds.put(R.id.tv_diamond, 8);
        sViewsWithIds.put(R.id.tv_buy_hint, 9);
        sViewsWithIds.put(R.id.rl_diamond_store, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityDiamondStoreKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityDiamondStoreKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered. Each cast must match the view found at that slot, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // Stores this binding on the root so it can be looked up from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and requestRebind schedules executeBindings.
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
        // Any other variable id returns false, which tells the caller the layout has no such
        // variable.
        if (BR.diamondStore == variableId) {
            setDiamondStore((KiyaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiamondStore(@Nullable KiyaProductInfo DiamondStore) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diamondStore
        flag 1 (0x2L): null
    flag mapping end*/
}
