/*
 * Concrete binding for the diamond detail layout. The root is slot 0, the no-data frame is slot 1,
 * and sViewsWithIds maps six ids to slots 2 to 7 of the 8-element array from mapBindings. Unlike
 * the blacklist binding it tracks no observable fields: the local field count is 0 and
 * onFieldChange returns false. As a result only the initial -1 and invalidateAll (value 2) mark it
 * dirty. setVariable accepts only BR.detail, and executeBindings just clears the flags.
 */
package com.teldatec.universe.userKiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.ProductInfoKiyaBean;
import com.teldatec.universe.userKiya.BR;
import com.teldatec.universe.userKiya.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDiamondDetailKiyaBindingImpl extends ActivityDiamondDetailKiyaBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // For example ic_no_data fills slot 2, cast to View, and view_top_status_bar fills slot 3.
        sViewsWithIds.put(R.id.ic_no_data, 2);
        sViewsWithIds.put(R.id.view_top_status_bar, 3);
        sViewsWithIds.put(R.id.iv_back_diamond, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.coin_refreshLayout, 6);
        sViewsWithIds.put(R.id.rl_diamond, 7);
    }

    public ActivityDiamondDetailKiyaBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityDiamondDetailKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable variable is registered for change callbacks.
        super(bindingComponent, root, 0, (SmartRefreshLayout)bindings[6], (FrameLayout)bindings[1], (View)bindings[2], (ImageView)bindings[4], (RecyclerView)bindings[7], (TextView)bindings[5], (View)bindings[3]);
        this.flNoData.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 marks a full invalidate; requestRebind schedules executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.detail returns false.
        if (BR.detail == variableId) {
            this.setDetail((ProductInfoKiyaBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDetail(@Nullable ProductInfoKiyaBean Detail) {
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields, no field change ever asks for a rebind.
        return false;
    }
}
