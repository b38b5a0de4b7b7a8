package com.teldatec.universe.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.BR;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;

/**
 * ChatKiyaAdapter fills every view of this row itself, so the row variable is declared but bound to
 * no view. The adapter also calls setVariable with its arguments swapped (layout id, BR id), which
 * never matches here.
 */
public class ItemChatLocalKiyaBindingImpl extends ItemChatLocalKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_chat, 1);
        sViewsWithIds.put(R.id.iv_retry_chat, 2);
        sViewsWithIds.put(R.id.tv_msg_chat, 3);
        sViewsWithIds.put(R.id.iv_local_avatar_chat, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemChatLocalKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatLocalKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        if (BR.localChat == variableId) {
            setLocalChat((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocalChat(@Nullable ChatMessageBeanKiya LocalChat) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localChat
        flag 1 (0x2L): null
    flag mapping end*/
}
