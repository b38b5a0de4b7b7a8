/*
 * Builds the binding from a root view in three steps. mapBindings walks the view tree into a
 * 13-slot array using sViewsWithIds, the second constructor casts the slots into the base-class
 * fields, and invalidateAll schedules a first pass. setVariable accepts an account value but no
 * expression uses it. As a result, the dirty-flag methods only set and clear bits, and
 * executeBindings writes nothing to the views.
 */
package com.teldatec.universe.kiya.databinding;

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

import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.loginkiya.AutoCompleteKiyaTextView;

public class ActivityKiyaAccountBindingImpl extends ActivityKiyaAccountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed because it
        // holds the root view. For example, the id mapped to 4 becomes etAccountLogin after the
        // cast in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q4, 1);
        sViewsWithIds.put(R.id.r9, 2);
        sViewsWithIds.put(R.id.a7_, 3);
        sViewsWithIds.put(R.id.mn, 4);
        sViewsWithIds.put(R.id.a6c, 5);
        sViewsWithIds.put(R.id.ms, 6);
        sViewsWithIds.put(R.id.a6d, 7);
        sViewsWithIds.put(R.id.a5q, 8);
        sViewsWithIds.put(R.id.a6l, 9);
        sViewsWithIds.put(R.id.a76, 10);
        sViewsWithIds.put(R.id.v1, 11);
        sViewsWithIds.put(R.id.qo, 12);
    }

    public ActivityKiyaAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve ids mapped above. No included layouts are
        // used, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityKiyaAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is registered, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AutoCompleteKiyaTextView) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        // Clears the tag on the root layout; setRootTag then records this binding on the root view
        // so it can be retrieved from that view.
        this.clBgAccountLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit used here. Any nonzero value makes hasPendingBindings report
                // true until executeBindings resets it.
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
        // Returns true only for variable id 2, whose value is cast to OnClickBeanKiya; a value of
        // another type throws ClassCastException. Any other id returns false, so the caller can
        // tell this binding has no such variable.
        boolean variableSet = true;
        // 2: the "account" variable id
        if (2 == variableId) {
            setAccount((OnClickBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable OnClickBeanKiya Account) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag without writing any view, so a pass only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
