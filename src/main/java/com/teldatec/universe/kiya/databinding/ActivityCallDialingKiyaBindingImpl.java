/*
 * Binds the views of a call-dialing layout: it finds the root and nine id'd views and hands them
 * to the parent class. Binding state lives in the single word mDirtyFlags. Setters and
 * field-change callbacks set bits in it under a lock on this object, hasPendingBindings reads it,
 * and executeBindings only clears it.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityCallDialingKiyaBindingImpl extends ActivityCallDialingKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry places an id'd view at one index of the bindings array. Index 0 is the root,
        // so indices 1 to 9 plus the root make up the 10 slots requested in the first constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gj, 1);
        sViewsWithIds.put(R.id.ry, 2);
        sViewsWithIds.put(R.id.ph, 3);
        sViewsWithIds.put(R.id.a60, 4);
        sViewsWithIds.put(R.id.ty, 5);
        sViewsWithIds.put(R.id.a3m, 6);
        sViewsWithIds.put(R.id.uh, 7);
        sViewsWithIds.put(R.id.a5h, 8);
        sViewsWithIds.put(R.id.rj, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallDialingKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills a 10-slot array, placing each id'd view by
        // sViewsWithIds; the three-argument constructor then takes over.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityCallDialingKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case 0 in onFieldChange. Each view is read from
        // its slot; for example, slot 2 (R.id.ry) becomes the LottieAnimationView argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so an earlier 0x1 bit is dropped and only flag
                // 1, the full-rebind marker, remains.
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
        // 20 is the only variable id accepted; any other id leaves state untouched and returns
        // false. A value that is not an AnchorwomanKiyaBean throws ClassCastException at the cast.
        if (20 == variableId) {
            setDialing((com.teldatec.universe.basic.entity.AnchorwomanKiyaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialing(@Nullable com.teldatec.universe.basic.entity.AnchorwomanKiyaBean Dialing) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialing((com.teldatec.universe.basic.entity.AnchorwomanKiyaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialing(com.teldatec.universe.basic.entity.AnchorwomanKiyaBean Dialing, int fieldId) {
        // Only field id 0 sets the dialing bit 0x1 and reports a change; other ids return false
        // and leave the flags as they were.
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
        synchronized(this) {
            // All bits are cleared under the lock, so hasPendingBindings reports false until the
            // next setter or invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialing
        flag 1 (0x2L): null
    flag mapping end*/
}
