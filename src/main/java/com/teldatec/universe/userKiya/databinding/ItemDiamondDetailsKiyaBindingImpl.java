/*
 * Concrete binding for one diamond-details row. The constructors map four views and mark
 * everything dirty. setDetails stores a flow entry and sets dirty bit 0x1. executeBindings, run
 * after requestRebind, takes and clears the bits under the lock. It then writes the entry's title,
 * finished time and diamond amount into three TextViews and colours the amount with the entry's
 * color value. The setter and executeBindings share only the dirty bits, which synchronized(this)
 * guards.
 */
package com.teldatec.universe.userKiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.universe.basic.entity.DiamondDetailsKiyaBean;
import com.teldatec.universe.userKiya.BR;
import com.teldatec.universe.userKiya.R;

public class ItemDiamondDetailsKiyaBindingImpl extends ItemDiamondDetailsKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every view in the row has a binding expression, so none needs an id mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ItemDiamondDetailsKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the root LinearLayout and slots 1 to 3 are the
        // title, time and amount TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDiamondDetailsKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes all views even before any setDetails call.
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
        if (BR.details == variableId) {
            setDetails((DiamondDetailsKiyaBean.FlowsDTO) variable);
        }
        else {
            // Any other variable id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable DiamondDetailsKiyaBean.FlowsDTO Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Setting the bit before requestRebind makes the scheduled executeBindings pick up the
            // new entry.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. A setDetails call that lands afterwards sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String detailsTitle = null;
        java.lang.String detailsFinishedTime = null;
        java.lang.String detailsDiamond = null;
        int detailsColor = 0;
        DiamondDetailsKiyaBean.FlowsDTO details = mDetails;

        // Either bit triggers a rebind. For example, after the constructor dirtyFlags is 0x2, and
        // 0x2 & 0x3 is not zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null details the texts stay null and detailsColor stays 0.
                if (details != null) {
                    // read details.title
                    detailsTitle = details.getTitle();
                    // read details.finishedTime
                    detailsFinishedTime = details.getFinishedTime();
                    // read details.diamond
                    detailsDiamond = details.getDiamond();
                    // read details.color
                    detailsColor = details.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, detailsTitle);
            TextViewBindingAdapter.setText(this.mboundView2, detailsFinishedTime);
            TextViewBindingAdapter.setText(this.mboundView3, detailsDiamond);
            // The colour is a packed ARGB int. When details are null, 0 has alpha 0, so the amount
            // text becomes fully transparent.
            this.mboundView3.setTextColor(detailsColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
