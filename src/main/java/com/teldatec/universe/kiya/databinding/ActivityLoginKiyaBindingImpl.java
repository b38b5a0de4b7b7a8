/*
 * Binds the layout from its root view. mapBindings fills a 15-slot array, the constructor casts
 * the slots into the base fields and keeps slot 0, the root, as mboundView0, and invalidateAll
 * schedules the first pass. One observable slot exists, and a change notification on it reaches
 * onChangeLogin, which sets bit 0x1; invalidateAll uses bit 0x2. executeBindings clears both bits
 * without touching any view.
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

import com.teldatec.universe.basic.entity.BaseObservableKiya;
import com.teldatec.universe.kiya.R;

public class ActivityLoginKiyaBindingImpl extends ActivityLoginKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 1 to 14 with the tagged view ids; slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s4, 1);
        sViewsWithIds.put(R.id.ss, 2);
        sViewsWithIds.put(R.id.mz, 3);
        sViewsWithIds.put(R.id.ov, 4);
        sViewsWithIds.put(R.id.a3h, 5);
        sViewsWithIds.put(R.id.o0, 6);
        sViewsWithIds.put(R.id.ow, 7);
        sViewsWithIds.put(R.id.a3i, 8);
        sViewsWithIds.put(R.id.a7w, 9);
        sViewsWithIds.put(R.id.ox, 10);
        sViewsWithIds.put(R.id.a3g, 11);
        sViewsWithIds.put(R.id.a76, 12);
        sViewsWithIds.put(R.id.v1, 13);
        sViewsWithIds.put(R.id.qo, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityLoginKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityLoginKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange routes to
        // onChangeLogin. The casts follow the map: for example, the id mapped to 9 becomes user
        // and the id mapped to 14 becomes ivCheckLogin.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[9]
            );
        // The root is kept here because no base-class field takes slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and is kept apart from bit 0x1, which onChangeLogin
                // sets.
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
        // Accepts only variable id 31, cast to BaseObservableKiya; any other id returns false.
        boolean variableSet = true;
        // 31: the "login" variable id
        if (31 == variableId) {
            setLogin((BaseObservableKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable BaseObservableKiya Login) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((BaseObservableKiya) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLogin(BaseObservableKiya Login, int fieldId) {
        // 0: change of the whole observable
        if (fieldId == 0) {
            // Setting the bit and returning true lets ViewDataBinding request a rebind. Any other
            // field id returns false and changes nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are reset and no view is written, so a pass only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
