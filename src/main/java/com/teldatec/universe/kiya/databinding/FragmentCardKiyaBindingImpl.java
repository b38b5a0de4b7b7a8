/*
 * Connects the card fragment's layout to FragmentCardKiyaBinding. mapBindings collects the
 * layout's views into an 11-slot array, and the second constructor hands those slots to the base
 * class in a fixed order. There are no variables or observed fields, so a rebind only clears the
 * dirty flag. The sequence is: invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.luckCardBanner.XBanner;

/**
 * The base keeps only vBgLayer and viewReStatusBar; the other views are still located so each
 * constructor slot gets its view.
 */
public class FragmentCardKiyaBindingImpl extends FragmentCardKiyaBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only view_re_status_bar is found by id, into slot 10; mapBindings fills the other slots
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_re_status_bar, 10);
    }

    public FragmentCardKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count; the second constructor reads indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentCardKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields. Slot 0 is the root ConstraintLayout, slot 1 is
        // the XBanner and slot 2 is vBgLayer.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LottieAnimationView) bindings[7]
            , (LottieAnimationView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[2]
            , (View) bindings[10]
            , (XBanner) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // vBgLayer is slot 2, so its tag is cleared through the field. Every mapped slot except
        // 10, the view found by id, has its tag cleared.
        this.vBgLayer.setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        // Stores the binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, and it stands for no variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending whenever any flag is set, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; every id is reported as handled and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
