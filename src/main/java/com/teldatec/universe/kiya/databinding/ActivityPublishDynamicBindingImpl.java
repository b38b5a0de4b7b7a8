/*
 * Supplies the concrete publish-dynamic binding. A static table maps view ids to array slots, and
 * the short constructor has ViewDataBinding.mapBindings fill an array of views in those slots. The
 * long constructor casts each slot into the parent's fields and then marks the binding dirty. One
 * flag word, guarded by the instance lock, records pending work: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.kiya.R;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot index in the array that mapBindings returns, and slot 0 is kept
        // for the root; with ten ids here, the array needs 11 entries, the size passed in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_status_bar, 1);
        sViewsWithIds.put(R.id.cl_top_content, 2);
        sViewsWithIds.put(R.id.iv_back_coin, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_bottom_content, 5);
        sViewsWithIds.put(R.id.et_dynamic, 6);
        sViewsWithIds.put(R.id.tv_count_surplus, 7);
        sViewsWithIds.put(R.id.rl_img_publish_kiya, 8);
        sViewsWithIds.put(R.id.tv_second, 9);
        sViewsWithIds.put(R.id.tv_publish_dynamic_kiya, 10);
    }

    public ActivityPublishDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree before this object exists, which is why its result
        // reaches the other constructor as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityPublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type at that slot and the parent's parameter
        // position; for example, slot 6 holds et_dynamic and goes to the EditText parameter. The
        // root at slot 0 becomes clBgPublish, and a wrong index fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[1]
            );
        // Clears the plain tag on the root now that mapBindings has already used it to place the
        // root at slot 0.
        this.clBgPublish.setTag(null);
        setRootTag(root);
        // Runs after Java has applied the all-ones initializer of mDirtyFlags, so it replaces that
        // initial value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned rather than ORed, so any earlier bits are replaced; a nonzero value
        // keeps hasPendingBindings true until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; ViewDataBinding schedules executeBindings for a later frame
        // instead of running it here.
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
        // For any other id the method returns false and changes nothing; a non-null value that is
        // not a DynamicKiyaBean throws ClassCastException at the cast.
        if (39 == variableId) {
            setPublish((DynamicKiyaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPublish(@Nullable DynamicKiyaBean Publish) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero under the same lock that invalidateAll uses is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
