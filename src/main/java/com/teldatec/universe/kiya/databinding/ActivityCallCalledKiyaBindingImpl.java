/*
 * Connects the call screen layout to ActivityCallCalledKiyaBinding without writing any data to its
 * views. The constructor maps the layout into 16 slots, gives slots 1 to 15 to the base class,
 * keeps slot 0, the root ConstraintLayout, as mboundView0, and requests a rebind. setVariable
 * routes id 13 to setCalled, and onFieldChange returns false for every change. executeBindings
 * only clears the dirty flags, so hasPendingBindings turns false once that pass runs.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import com.teldatec.universe.kiya.R;

public class ActivityCallCalledKiyaBindingImpl extends ActivityCallCalledKiyaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 are the views reached by id; slot 0, the root, is found by its binding
        // tag, giving the 16 slots mapBindings allocates.
        sViewsWithIds.put(R.id.gj, 1);
        sViewsWithIds.put(R.id.ip, 2);
        sViewsWithIds.put(R.id.ry, 3);
        sViewsWithIds.put(R.id.ph, 4);
        sViewsWithIds.put(R.id.a60, 5);
        sViewsWithIds.put(R.id.ty, 6);
        sViewsWithIds.put(R.id.a3m, 7);
        sViewsWithIds.put(R.id.hk, 8);
        sViewsWithIds.put(R.id.ri, 9);
        sViewsWithIds.put(R.id.a3w, 10);
        sViewsWithIds.put(R.id.pk, 11);
        sViewsWithIds.put(R.id.uh, 12);
        sViewsWithIds.put(R.id.a5h, 13);
        sViewsWithIds.put(R.id.oh, 14);
        sViewsWithIds.put(R.id.a59, 15);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallCalledKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityCallCalledKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as no observable object is registered; the cast order must match the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.teldatec.universe.basic.viewskiya.CallMinDiamondKiyaView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2 and requests a pass; since executeBindings only clears flags, this
                // just keeps hasPendingBindings true until that pass runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted; other ids return false, and a value that isn't a
        // CallInvitationKiyaInfo throws ClassCastException.
        if (13 == variableId) {
            setCalled((com.teldatec.universe.basic.entity.CallInvitationKiyaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalled(com.teldatec.universe.basic.entity.CallInvitationKiyaInfo Called) {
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
    /**
     * Starts as all ones; invalidateAll at the end of the constructor replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
