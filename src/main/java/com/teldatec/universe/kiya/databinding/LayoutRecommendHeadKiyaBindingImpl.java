/*
 * Binds a layout whose root is a LinearLayout holding a BannerKiya, and tracks one bindable
 * recommendTop variable through a dirty-flag mask. The constructor maps the views, clears the root
 * tag and calls invalidateAll, which sets flag 1 and asks the framework to rebind. A whole-object
 * change on the observed object sets flag 0. executeBindings resets the mask that
 * hasPendingBindings reads, and every read and write of the mask happens under the instance lock.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class LayoutRecommendHeadKiyaBindingImpl extends LayoutRecommendHeadKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Maps the view id to slot 1 of the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g8, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * reaches invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public LayoutRecommendHeadKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutRecommendHeadKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local field slots, which matches the single case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.teldatec.universe.basic.viewpagerkiya.BannerKiya) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the data-binding tag on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 41 is the id of the recommendTop variable
        if (41 == variableId) {
            setRecommendTop((com.teldatec.universe.basic.entity.RecommendBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendTop(@Nullable com.teldatec.universe.basic.entity.RecommendBeanKiya RecommendTop) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendTop((com.teldatec.universe.basic.entity.RecommendBeanKiya) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecommendTop(com.teldatec.universe.basic.entity.RecommendBeanKiya RecommendTop, int fieldId) {
        // Field id 0 means the whole object changed, not one property. Only then is flag 0 set and
        // true returned, so a rebind is scheduled.
        if (fieldId == 0) {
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
            // Resetting under the same lock as the setters means hasPendingBindings returns false
            // until the next invalidation or field change.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): recommendTop
        flag 1 (0x2L): null
    flag mapping end*/
}
