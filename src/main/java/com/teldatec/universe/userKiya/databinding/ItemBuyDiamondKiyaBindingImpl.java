/*
 * Concrete binding for the diamond product tile. The constructors map the inflated view tree into
 * the view fields and mark everything dirty. setCoinStore stores a product and sets dirty bit 0x1.
 * executeBindings, which the data binding runtime runs after requestRebind, takes the dirty bits
 * under the lock and clears them. It then copies the product's title, subtitle, currency and price
 * text into four TextViews. The dirty bits are the only state shared between the setter and
 * executeBindings, and synchronized(this) guards them.
 */
package com.teldatec.universe.userKiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.userKiya.BR;
import com.teldatec.universe.userKiya.R;

public class ItemBuyDiamondKiyaBindingImpl extends ItemBuyDiamondKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The top image has an id but no binding expression, so it is mapped here to slot 5.
        // mapBindings puts it at bindings[5], which the second constructor passes as
        // ivBuyDiamondTopKiya.
        sViewsWithIds.put(R.id.iv_buy_diamond_top_kiya, 5);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemBuyDiamondKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots. Slot 0 is the root layout, 1 and 2 are the title
        // and subtitle views, 3 and 4 are currency and price, and 5 is the id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBuyDiamondKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags the layout put on each bound view once it has been mapped.
        // setRootTag then ties this binding to the root view.
        this.clBuyDiamondKiya.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvShowCurrency.setTag(null);
        this.tvShowPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all four texts even if
        // setCoinStore is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so any older bits add nothing.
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
        // For any other variable id this returns false and stores nothing. A value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.coinStore == variableId) {
            setCoinStore((KiyaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoinStore(@Nullable KiyaProductInfo CoinStore) {
        this.mCoinStore = CoinStore;
        synchronized(this) {
            // The bit must be set before requestRebind, so that the scheduled executeBindings sees
            // the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coinStore);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter that runs after this
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coinStoreTitle = null;
        java.lang.String coinStoreSubTitle = null;
        java.lang.String coinStoreShowCurrency = null;
        java.lang.String coinStoreShowPrice = null;
        KiyaProductInfo coinStore = mCoinStore;

        // Example: after only setCoinStore, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, which is not
        // zero, so the texts are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product, all four strings stay null, so the views are given null and
                // show no text.
                if (coinStore != null) {
                    // read coinStore.title
                    coinStoreTitle = coinStore.getTitle();
                    // read coinStore.subTitle
                    coinStoreSubTitle = coinStore.getSubTitle();
                    // read coinStore.showCurrency
                    coinStoreShowCurrency = coinStore.getShowCurrency();
                    // read coinStore.showPrice
                    coinStoreShowPrice = coinStore.getShowPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, coinStoreTitle);
            TextViewBindingAdapter.setText(this.mboundView2, coinStoreSubTitle);
            TextViewBindingAdapter.setText(this.tvShowCurrency, coinStoreShowCurrency);
            TextViewBindingAdapter.setText(this.tvShowPrice, coinStoreShowPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coinStore
        flag 1 (0x2L): null
    flag mapping end*/
}
