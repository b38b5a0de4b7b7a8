/*
 * The root is a LinearLayout, with three views reached by id: two ImageViews and a TextView. The
 * gift variable is accepted by setVariable but kept nowhere. executeBindings therefore has no
 * views to write and only zeroes the dirty flags.
 */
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
 * The row variable is declared but bound to no view. Nothing inflates this layout: ChatKiyaAdapter
 * shows gift messages in item_chat_local_img_kiya.
 */
public class ItemGiftChatKiyaBindingImpl extends ItemGiftChatKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 follow the base constructor's argument order: iv_gift_chat,
        // iv_gift_diamond, tv_diamond_gift. Swapping the two ImageView slots would still cast and
        // run, but each field would get the other image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift_chat, 1);
        sViewsWithIds.put(R.id.iv_gift_diamond, 2);
        sViewsWithIds.put(R.id.tv_diamond_gift, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemGiftChatKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGiftChatKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so hasPendingBindings returns true until the scheduled pass
        // clears them.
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
        // Returns true for gift although nothing is kept. Every other id returns false.
        if (BR.gift == variableId) {
            setGift((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Neither stores the value nor raises a flag or a rebind, so the views stay as the layout
     * inflated them.
     */
    public void setGift(@Nullable ChatMessageBeanKiya Gift) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags that invalidateAll raised is the only work a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
