/*
 * Builds the registration screen's binding from an inflated view tree. The static table gives each
 * view with an id a slot, mapBindings fills an eight-slot array with the root in slot 0, and the
 * constructor hands the typed slots to the parent. The one layout variable, account, is accepted
 * but drives nothing, so every rebind only clears the dirty flags.
 */
package com.teldatec.universe.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.BR;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;

public class ActivityUserRegisterKiyaBindingImpl extends ActivityUserRegisterKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root; the size 8 passed to mapBindings is
        // the root plus these seven.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_finish_account_login, 1);
        sViewsWithIds.put(R.id.et_account_login, 2);
        sViewsWithIds.put(R.id.et_password_login, 3);
        sViewsWithIds.put(R.id.tv_password_hint, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.iv_check_login, 6);
        sViewsWithIds.put(R.id.login_tv_agreement, 7);
    }

    public ActivityUserRegisterKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityUserRegisterKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's field order: 0, 2, 3, 6, 1, 7, 5, 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view so DataBindingUtil.getBinding can find it.
        this.clBgAccountLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces the all-ones start value, so
                // hasPendingBindings reports work until the first executeBindings.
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
        // Only BR.account is known here; any other id returns false, so callers can tell the
        // layout lacks that variable.
        if (BR.account == variableId) {
            setAccount((OnClickBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable OnClickBeanKiya Account) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
