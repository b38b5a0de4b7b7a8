/*
 * Binds the call-records fragment layout. Unlike the screens with no observed fields, it reserves
 * one observed-field slot. A property change on the bound ChatMessageBeanKiya arrives through
 * onFieldChange, and onChangeRecords ORs a bit into the lock-guarded dirty word. invalidateAll,
 * executeBindings and hasPendingBindings set, clear and test that same word. setVariable accepts
 * only id 42.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.views.NoDataViewKiya;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCallRecordsKiyaBindingImpl extends FragmentCallRecordsKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids fill slots 1 to 3 and the root fills slot 0, so mapBindings is asked for 4
        // entries.
        sViewsWithIds.put(R.id.fl_noData, 1);
        sViewsWithIds.put(R.id.att_refreshLayout, 2);
        sViewsWithIds.put(R.id.rl_records, 3);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentCallRecordsKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentCallRecordsKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in ViewDataBinding, and that slot reaches
        // onFieldChange as localFieldId 0; the casts then follow the parent's parameter order,
        // with slot 2 first.
        super(bindingComponent, root, 1
            , (SmartRefreshLayout) bindings[2]
            , (NoDataViewKiya) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // The root RelativeLayout has no parent field, so it is kept here after its slot-0 cast.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned, so a pending 0x1 from onChangeRecords is replaced by 0x2; both are
        // nonzero, so a rebind stays pending.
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
        if (42 == variableId) {
            setRecords((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecords(@Nullable ChatMessageBeanKiya Records) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other localFieldId returns false, so ViewDataBinding
        // schedules no rebind for it.
        switch (localFieldId) {
            case 0 :
                return onChangeRecords((ChatMessageBeanKiya) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding to request a rebind; other field ids return false and
     * leave the flags alone.
     */
    public final boolean onChangeRecords(ChatMessageBeanKiya Records, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            // The OR keeps existing bits; for example, a word of 0x2 becomes 0x3, and a word of 0
            // becomes 0x1, so hasPendingBindings turns true.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the word to zero drops both the 0x1 change bit and the 0x2 invalidate bit
        // together.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
