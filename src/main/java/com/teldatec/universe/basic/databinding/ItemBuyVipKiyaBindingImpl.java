/*
 * Binds a KiyaProductInfo to four text views of the VIP tile. setVipStore stores the product and
 * raises dirty bit 0x1, invalidateAll raises 0x2, and either bit makes executeBindings read the
 * four strings and write them to their views in one pass. With no product set, all four views
 * receive null text.
 */
package com.teldatec.universe.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.universe.basic.BR;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.KiyaProductInfo;

public class ItemBuyVipKiyaBindingImpl extends ItemBuyVipKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id table is needed because each text view here is written by an expression;
        // mapBindings fills slots 1 to 4 with them after the root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemBuyVipKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBuyVipKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each bound view's tag is cleared after mapping, including the two that also have public
        // fields.
        this.clBuyDiamondKiya.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvShowCurrency.setTag(null);
        this.tvShowPrice.setTag(null);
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
        if (BR.vipStore == variableId) {
            setVipStore((KiyaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipStore(@Nullable KiyaProductInfo VipStore) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new product.
        this.mVipStore = VipStore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies property listeners of the @Bindable field; the tile's own views are
        // updated through the dirty flag and requestRebind.
        notifyPropertyChanged(BR.vipStore);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setVipStore that arrives mid-pass
            // raises its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipStoreSubTitle = null;
        java.lang.String vipStoreShortTitle = null;
        java.lang.String vipStoreShowCurrency = null;
        java.lang.String vipStoreShowPrice = null;
        KiyaProductInfo vipStore = mVipStore;

        // 0x3 tests both bits. After construction the flags are 0x2, and after setVipStore they
        // hold at least 0x1, so 0x2 & 0x3 or 0x1 & 0x3 is nonzero and the views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vipStore != null) {
                    // read vipStore.subTitle
                    vipStoreSubTitle = vipStore.getSubTitle();
                    // read vipStore.shortTitle
                    vipStoreShortTitle = vipStore.getShortTitle();
                    // read vipStore.showCurrency
                    vipStoreShowCurrency = vipStore.getShowCurrency();
                    // read vipStore.showPrice
                    vipStoreShowPrice = vipStore.getShowPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, vipStoreSubTitle);
            // subTitle goes to slot 1, shortTitle to slot 2, the currency to tvShowCurrency and
            // the price to tvShowPrice.
            TextViewBindingAdapter.setText(this.mboundView2, vipStoreShortTitle);
            TextViewBindingAdapter.setText(this.tvShowCurrency, vipStoreShowCurrency);
            TextViewBindingAdapter.setText(this.tvShowPrice, vipStoreShowPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipStore
        flag 1 (0x2L): null
    flag mapping end*/
}
