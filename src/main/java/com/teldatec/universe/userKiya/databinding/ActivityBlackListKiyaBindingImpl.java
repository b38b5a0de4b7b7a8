/*
 * Concrete binding for the blacklist layout. mapBindings walks the root and fills an 8-slot array:
 * slot 0 is the root LinearLayout, slot 1 the no-data frame, and slots 2 to 7 the ids listed in
 * sViewsWithIds. mDirtyFlags records pending work, with bit 1 for a change to the observable blank
 * variable and bit 2 for invalidateAll. executeBindings only clears the flags, because no view
 * values are derived from variables. All flag access is synchronized on this instance.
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

import com.teldatec.universe.basic.entity.BaseObservableKiya;
import com.teldatec.universe.userKiya.BR;
import com.teldatec.universe.userKiya.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityBlackListKiyaBindingImpl extends ActivityBlackListKiyaBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array; for example R.id.rl_blank goes to slot 7,
     * which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a new instance reports pending bindings until executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ic_no_data, 2);
        sViewsWithIds.put(R.id.view_re_status_bar, 3);
        sViewsWithIds.put(R.id.iv_back_blank, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.att_refreshLayout, 6);
        sViewsWithIds.put(R.id.rl_blank, 7);
    }

    public ActivityBlackListKiyaBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, flNoData and the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityBlackListKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; it is index 0, which onFieldChange routes to onChangeBlank.
        super(bindingComponent, root, 1, (SmartRefreshLayout)bindings[6], (FrameLayout)bindings[1], (View)bindings[2], (ImageView)bindings[4], (RecyclerView)bindings[7], (TextView)bindings[5], (View)bindings[3]);
        // Clears the lookup tags on flNoData and the root once the views are held in fields.
        this.flNoData.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-invalidate bit; requestRebind schedules a later executeBindings.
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
        // Only BR.blank is accepted; any other id returns false to tell the caller that this
        // layout has no such variable.
        if (BR.blank == variableId) {
            this.setBlank((BaseObservableKiya)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBlank(@Nullable BaseObservableKiya Blank) {
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeBlank((BaseObservableKiya)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeBlank(BaseObservableKiya Blank, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1 and returns true to ask for a rebind;
        // changes to single fields are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
