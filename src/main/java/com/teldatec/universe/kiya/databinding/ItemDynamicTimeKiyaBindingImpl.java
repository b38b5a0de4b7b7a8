/*
 * Binds a time-line feed row in which only the content text view depends on the feed item; the
 * other views are located by id and not touched here. setDynamic stores the item and marks it
 * dirty, and executeBindings copies the content string into the text view. The item is not
 * observed, so edits inside it show only after another setDynamic or invalidateAll.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemDynamicTimeKiyaBindingImpl extends ItemDynamicTimeKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a72, 2);
        sViewsWithIds.put(R.id.ui, 3);
        sViewsWithIds.put(R.id.rz, 4);
        sViewsWithIds.put(R.id.sf, 5);
        sViewsWithIds.put(R.id.r3, 6);
        sViewsWithIds.put(R.id.ip, 7);
        sViewsWithIds.put(R.id.a7z, 8);
        sViewsWithIds.put(R.id.za, 9);
        sViewsWithIds.put(R.id.nh, 10);
    }



    public ItemDynamicTimeKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemDynamicTimeKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: the item gets no change listener, and onFieldChange handles
        // nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Only the root and the content view carry binding tags to clear.
        this.clDynamicKiya.setTag(null);
        this.tvContentDynamicKiya.setTag(null);
        setRootTag(root);
        // 0x2 forces a full first pass even before any item is set.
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
        // 22 is the variable id for dynamic; any other id returns false.
        if (22 == variableId) {
            setDynamic((com.teldatec.universe.basic.entity.DynamicKiyaBean.FeedsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamic(@Nullable com.teldatec.universe.basic.entity.DynamicKiyaBean.FeedsDTO Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setDynamic during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicContent = null;
        com.teldatec.universe.basic.entity.DynamicKiyaBean.FeedsDTO dynamic = mDynamic;

        // 0x1 (item changed) or 0x2 (all) triggers the read; a null item leaves dynamicContent
        // null and the view gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dynamic != null) {
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentDynamicKiya, dynamicContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamic
        flag 1 (0x2L): _all
    flag mapping end*/
}
