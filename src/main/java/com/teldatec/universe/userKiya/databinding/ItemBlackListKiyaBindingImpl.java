/*
 * mapBindings fills 5 slots: the root at 0, the nickname and time text views at 1 and 2 by tag,
 * and the two image views at 3 and 4 by id. setBlack registers the item as observed field 0, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then copies the nickname and time into the
 * two text views.
 */
package com.teldatec.universe.userKiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.universe.basic.entity.BlackListBeanKiya;
import com.teldatec.universe.userKiya.BR;
import com.teldatec.universe.userKiya.R;

public class ItemBlackListKiyaBindingImpl extends ItemBlackListKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 follow the three tagged slots 0 to 2.
        sViewsWithIds.put(R.id.iv_user_call_black, 3);
        sViewsWithIds.put(R.id.iv_delete_black, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemBlackListKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBlackListKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the row item, which setBlack registers under id 0. Slot 4 goes first
        // because the base constructor takes the delete button first.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings includes it.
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
        if (BR.black == variableId) {
            setBlack((BlackListBeanKiya.DataDTO.BlacklistsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlack(@Nullable BlackListBeanKiya.DataDTO.BlacklistsDTO Black) {
        // Registering at id 0 drops the previous item's listener, so a recycled row stops reacting
        // to the item it showed before.
        updateRegistration(0, Black);
        this.mBlack = Black;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.black);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlack((BlackListBeanKiya.DataDTO.BlacklistsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBlack(BlackListBeanKiya.DataDTO.BlacklistsDTO Black, int fieldId) {
        // Only a whole-object change marks the row dirty; a notification for any single property
        // returns false and does not refresh it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change arriving mid-bind sets a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blackNickName = null;
        java.lang.String blackTime = null;
        BlackListBeanKiya.DataDTO.BlacklistsDTO black = mBlack;

        // 0x3 covers the item bit 0x1 and the full-refresh bit 0x2, so either setBlack or
        // invalidateAll refreshes both texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, which clears both text views.
                if (black != null) {
                    // read black.nickName
                    blackNickName = black.getNickName();
                    // read black.time
                    blackTime = black.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, blackNickName);
            // Both texts are always written together, because there is one dirty bit for the whole
            // item.
            TextViewBindingAdapter.setText(this.mboundView2, blackTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): black
        flag 1 (0x2L): null
    flag mapping end*/
}
