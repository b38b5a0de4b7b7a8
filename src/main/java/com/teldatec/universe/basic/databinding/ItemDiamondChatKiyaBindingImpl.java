/*
 * Its variable, buyDiamond, is accepted but never stored or shown. No view receives data, so
 * executeBindings only clears the dirty flags. The root ConstraintLayout doubles as clHintBuy, and
 * the close icon is the one other view, reached by id.
 */
package com.teldatec.universe.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.BR;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;

/**
 * The row variable is declared but bound to no view: the layout shows nothing of the message, and
 * ChatKiyaAdapter sets the row's listeners itself.
 */
public class ItemDiamondChatKiyaBindingImpl extends ItemDiamondChatKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the close icon needs an id entry, because the root always occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_buy_vip_kiya, 1);
    }

    public ItemDiamondChatKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDiamondChatKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // There is no separate root field. clHintBuy is bindings[0], so clearing its tag clears
        // the root's tag.
        this.clHintBuy.setTag(null);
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
        // Returns true for buyDiamond even though the value is discarded. Any other id returns
        // false.
        if (BR.buyDiamond == variableId) {
            setBuyDiamond((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so calling it changes neither hasPendingBindings
     * nor the views.
     */
    public void setBuyDiamond(@Nullable ChatMessageBeanKiya BuyDiamond) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the reset remains. hasPendingBindings reports true from invalidateAll until this
        // runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyDiamond
        flag 1 (0x2L): null
    flag mapping end*/
}
