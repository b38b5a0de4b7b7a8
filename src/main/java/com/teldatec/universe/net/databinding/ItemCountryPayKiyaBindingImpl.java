/*
 * Data binding class for a country row in a pay list. The constructor maps three views out of the
 * inflated layout, and a 64-bit dirty mask decides whether a rebind is pending. The country
 * variable reaches setCountry through setVariable. A change on a watched country marks bit 0, and
 * executeBindings clears the mask without writing to any view.
 */
package com.teldatec.universe.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.basic.entity.PayChannelBeanKiya;
import com.teldatec.universe.net.BR;
import com.teldatec.universe.net.R;

public class ItemCountryPayKiyaBindingImpl extends ItemCountryPayKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the ImageView takes
        // slot 1 and the TextView takes slot 2, which is why mapBindings asks for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_country, 1);
        sViewsWithIds.put(R.id.tv_country, 2);
    }

    public ItemCountryPayKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCountryPayKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.llCountry.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 1, which the flag mapping ties to no variable, so a full rebind is
            // requested whatever the country holds.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.country == variableId) {
            setCountry((PayChannelBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(@Nullable PayChannelBeanKiya Country) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((PayChannelBeanKiya) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountry(PayChannelBeanKiya Country, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Country
        flag 1 (0x2L): null
    flag mapping end*/
}
