/*
 * Concrete binding for the regular pay-channel row, with the same dirty-mask logic as the
 * first-charge binding. Inputs are recorded as bits: 0x1 for a new or changed pay item and 0x2 for
 * a full refresh. executeBindings later consumes those bits and pushes name, currency and price
 * into the text views. It also sets the row's visibility from whether the name is empty.
 */
package com.teldatec.universe.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.net.BR;
import com.teldatec.universe.net.R;

public class ItemChannelPayKiyaBindingImpl extends ItemChannelPayKiyaBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Views without expressions are found by ID and placed at slots 4, 5 and 6 of the seven-slot
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_icon, 4);
        sViewsWithIds.put(R.id.iv_icon_pay, 5);
        sViewsWithIds.put(R.id.tv_give_pay, 6);
    }

    public ItemChannelPayKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChannelPayKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which view each field receives: slot 0 the root container, 1 the
        // name, 2 the currency, 3 the price.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the tags used to locate the expression-bound views, then tags the root with this
        // binding.
        this.clParent.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvCurrentPrice.setTag(null);
        this.tvNamePay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with the refresh bit alone, so the first
                // pass recomputes every view.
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
        if (BR.pay == variableId) {
            setPay((com.teldatec.universe.basic.entity.PayChannelBeanKiya.ChannelsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPay(@Nullable com.teldatec.universe.basic.entity.PayChannelBeanKiya.ChannelsDTO Pay) {
        // Observes the new item at local slot 0 so its change notifications route to onFieldChange
        // case 0.
        updateRegistration(0, Pay);
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the pay property and asks for a rebind; the views update later in
        // executeBindings.
        notifyPropertyChanged(BR.pay);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePay((com.teldatec.universe.basic.entity.PayChannelBeanKiya.ChannelsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePay(com.teldatec.universe.basic.entity.PayChannelBeanKiya.ChannelsDTO Pay, int fieldId) {
        // A whole-object notification marks pay dirty; a notification for one property is ignored
        // and returns false.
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
        // Taking and zeroing the mask under the lock means a later setPay sets fresh bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatec.universe.basic.entity.PayChannelBeanKiya.ChannelsDTO pay = mPay;
        java.lang.String payCurrentPrice = null;
        java.lang.String payCurrency = null;
        java.lang.String payName = null;
        int payNameIsEmptyViewGONEViewVISIBLE = 0;
        boolean payNameIsEmpty = false;

        // Entered when either the pay bit or the refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, so the name counts as empty.
                if (pay != null) {
                    // read pay.currentPrice
                    payCurrentPrice = pay.getCurrentPrice();
                    // read pay.name
                    payName = pay.getName();
                    // read pay.currency
                    payCurrency = pay.getCurrency();
                }


                // read TextUtils.isEmpty(pay.name)
                payNameIsEmpty = android.text.TextUtils.isEmpty(payName);
            if((dirtyFlags & 0x3L) != 0) {
                if(payNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(pay.name) ? View.GONE : View.VISIBLE
                payNameIsEmptyViewGONEViewVISIBLE = ((payNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes visibility and all three texts together. For an item named "Wallet" the row
        // shows; for a blank name the whole row is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clParent.setVisibility(payNameIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrency, payCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPrice, payCurrentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNamePay, payName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pay
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(pay.name) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(pay.name) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
