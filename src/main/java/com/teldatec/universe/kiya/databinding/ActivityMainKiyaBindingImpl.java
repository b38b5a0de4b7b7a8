/*
 * Binds the layout from its root view. mapBindings walks the view tree into five slots using
 * sViewsWithIds, the second constructor casts them and hands them to the base class, and
 * invalidateAll marks a full pass. setVariable accepts mainKiya, but nothing is bound to it, so
 * executeBindings only clears the dirty flag.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.DragKiyaLayout;
import com.teldatec.universe.kiya.views.CustomTabKiyaView;

public class ActivityMainKiyaBindingImpl extends ActivityMainKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The four tagged ids fill slots 1 to 4; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl, 1);
        sViewsWithIds.put(R.id.nj, 2);
        sViewsWithIds.put(R.id.l5, 3);
        sViewsWithIds.put(R.id.zl, 4);
    }

    public ActivityMainKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMainKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are reserved. Slot 0, the root, becomes containerMain; slot 3 is
        // cast to CustomTabKiyaView and slot 4 to DragKiyaLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CustomTabKiyaView) bindings[3]
            , (FrameLayout) bindings[2]
            , (DragKiyaLayout) bindings[4]
            );
        this.containerMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit used; requestRebind schedules executeBindings, which
                // clears it.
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
        // 32: the "mainKiya" variable id
        if (32 == variableId) {
            setMainKiya((UserKiyaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainKiya(@Nullable UserKiyaEntity MainKiya) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered because the local field count is 0, so there is no change to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
