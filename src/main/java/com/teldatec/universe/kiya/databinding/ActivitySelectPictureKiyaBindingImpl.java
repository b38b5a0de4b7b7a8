/*
 * Binds the picture-selection layout. mapBindings fills a six-slot array using the static id
 * table, and the long constructor casts those slots into the parent fields and keeps the root
 * LinearLayout itself. A single lock-guarded dirty word tracks pending work: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings tests it. setVariable accepts only id 38.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.kiya.R;

public class ActivitySelectPictureKiyaBindingImpl extends ActivitySelectPictureKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings is asked
        // for 6 entries.
        sViewsWithIds.put(R.id.view_top_status_bar, 1);
        sViewsWithIds.put(R.id.fl_finish, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_title_right, 4);
        sViewsWithIds.put(R.id.recyclerView_galley, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivitySelectPictureKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySelectPictureKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor rather than slot order; fl_finish in slot
        // 2 comes first as an ImageView, and recyclerView_galley in slot 5 comes second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        // The root sits in slot 0 but has no parent field, so it is kept here; the cast fails if
        // the layout root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run at this point, so invalidateAll sets the
        // word to 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so another thread calling hasPendingBindings sees the new
                // value.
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
        // Other ids return false with no side effect; a non-null value that is not an
        // OnClickBeanKiya causes a ClassCastException.
        if (38 == variableId) {
            setPic((OnClickBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPic(@Nullable OnClickBeanKiya Pic) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
