/*
 * Binding for the chat emoticon item. It accepts the variable em under id 23 and keeps the usual
 * dirty-flag bookkeeping, but its binding pass writes nothing into the views.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemEmoticonChatKiyaBindingImpl extends ItemEmoticonChatKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The text view is id-only and takes slot 1; slot 0 is the container root.
        sViewsWithIds.put(R.id.a56, 1);
    }



    public ItemEmoticonChatKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemEmoticonChatKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is declared, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llEmoticon.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a first pass, which here only clears the flags.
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
        // 23 is the variable id for em; other ids return false.
        if (23 == variableId) {
            setEm((com.teldatec.universe.basic.entity.ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEm(@Nullable com.teldatec.universe.basic.entity.ChatMessageBeanKiya Em) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEm((com.teldatec.universe.basic.entity.ChatMessageBeanKiya) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (field id 0) marks em dirty and returns true; any other property id is
     * ignored.
     */
    public final boolean onChangeEm(com.teldatec.universe.basic.entity.ChatMessageBeanKiya Em, int fieldId) {
        // field id 0 means the whole object changed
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
        // Clears all pending bits under the lock, so hasPendingBindings reports false afterwards;
        // no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Em
        flag 1 (0x2L): null
    flag mapping end*/
}
