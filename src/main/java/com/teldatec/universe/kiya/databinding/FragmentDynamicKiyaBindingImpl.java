/*
 * Connects the feed layout to FragmentDynamicKiyaBinding. The second constructor gets a six-slot
 * array from mapBindings, casts each slot to its view type and hands the views to the base class.
 * It then clears the layout tags and marks the binding dirty. With no variables and no observed
 * fields, the rebind cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears the dirty flag.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.views.NoDataViewKiya;

public class FragmentDynamicKiyaBindingImpl extends FragmentDynamicKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding tags are found by id, and each id is mapped to its slot in the
        // bindings array. For example, R.id.fl_noData goes to slot 5, which the constructor casts
        // to NoDataViewKiya.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_re_status_bar, 3);
        sViewsWithIds.put(R.id.re_refreshLayout, 4);
        sViewsWithIds.put(R.id.fl_noData, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentDynamicKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are the tagged list and publish button, and 3 to 5 are
        // the views found by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentDynamicKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoDataViewKiya) bindings[5]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views reached by tag (root, list, button) have a tag to clear; slots 3 to 5 were
        // found by id.
        this.rlDynamicKiya.setTag(null);
        this.ivPublishDynamic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, so a clear here and a set in invalidateAll never
        // interleave, and hasPendingBindings sees the latest value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
