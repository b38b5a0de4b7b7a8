/*
 * Builds the user-dynamic binding. mapBindings uses the static table to place eleven id-tagged
 * views plus the root into a 12-slot array, and the long constructor casts each slot to its
 * Material, SmartRefreshLayout or custom view type. A single dirty word, always changed under the
 * instance lock, records whether a rebind is pending. invalidateAll sets it and requests the
 * rebind, executeBindings clears it, and setVariable answers only to id 48.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.views.NoDataViewKiya;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityUserDynamicKiyaBindingImpl extends ActivityUserDynamicKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, and slot 0 is the root; the highest slot
        // here is 11, which is why the size passed below is 12.
        sViewsWithIds.put(R.id.appbarLayout_anchor, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.bg_avatarAnchor, 3);
        sViewsWithIds.put(R.id.re_refreshLayout, 4);
        sViewsWithIds.put(R.id.rl_dynamic_user_kiya, 5);
        sViewsWithIds.put(R.id.fl_noData, 6);
        sViewsWithIds.put(R.id.cl_top_content, 7);
        sViewsWithIds.put(R.id.iv_bg_title, 8);
        sViewsWithIds.put(R.id.view_top_status_bar, 9);
        sViewsWithIds.put(R.id.iv_back_dynamic, 10);
        sViewsWithIds.put(R.id.tv_title_dynamic, 11);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityUserDynamicKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this object exists, and the array it returns is the only source
        // of views for the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityUserDynamicKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order; for example, slot 7 (cl_top_content) fills
        // layoutContent, and slot 2 (toolbar_layout) fills toolbarLayout. A layout change that
        // swaps view types makes the cast throw here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (NoDataViewKiya) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (CollapsingToolbarLayout) bindings[2]
            , (SmartRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[11]
            , (View) bindings[9]
            );
        // The root is kept here because the parent class has no field for it, and the cast
        // requires the layout root to be a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because the all-ones field initializer has already run, this call sets the flag to 0x2
        // and starts the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment discards any other bits; the result is nonzero, so a pending rebind is
        // reported.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock gives a consistent read against writers on other threads; any nonzero bit
        // counts as pending.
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
        // Any other id leaves the binding untouched and returns false; a non-null value of the
        // wrong type throws ClassCastException.
        if (48 == variableId) {
            setUserDynamic((DynamicKiyaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDynamic(@Nullable DynamicKiyaBean UserDynamic) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit, so hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
