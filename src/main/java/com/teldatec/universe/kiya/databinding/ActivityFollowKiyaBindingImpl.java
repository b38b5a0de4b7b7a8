/*
 * Connects a layout that has no data expressions to its view fields. The constructor maps seven
 * slots, passes six to the parent and keeps the root LinearLayout. A FollowBeanKiya can be
 * supplied through setVariable but is neither stored nor shown, and executeBindings only clears
 * the dirty bits, so all view content comes from code outside this class.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityFollowKiyaBindingImpl extends ActivityFollowKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root, slot 0, is found by tag; these ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a8l, 1);
        sViewsWithIds.put(R.id.pw, 2);
        sViewsWithIds.put(R.id.a2h, 3);
        sViewsWithIds.put(R.id.nk, 4);
        sViewsWithIds.put(R.id.fz, 5);
        sViewsWithIds.put(R.id.g0, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityFollowKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFollowKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, for example slot 5 becoming
        // attRefreshLayout. The 1 allows a single observable registration.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.teldatec.universe.kiya.views.NoDataViewKiya) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings never reads the flags, so this value
                // only keeps hasPendingBindings true until the first pass.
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
        // Id 5 goes to setAtt, which keeps nothing, yet the call still reports success. Any other
        // id returns false.
        if (5 == variableId) {
            setAtt((com.teldatec.universe.basic.entity.FollowBeanKiya) variable);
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
                return onChangeAtt((com.teldatec.universe.basic.entity.FollowBeanKiya) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which the next executeBindings simply clears; other ids return false.
     */
    public final boolean onChangeAtt(com.teldatec.universe.basic.entity.FollowBeanKiya Att, int fieldId) {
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
        // Zeroing the flags under the lock is the whole pass and makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public void setAtt(@Nullable com.teldatec.universe.basic.entity.FollowBeanKiya Att) {
        // att is not bound in this layout
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): att
    flag mapping end*/
}
