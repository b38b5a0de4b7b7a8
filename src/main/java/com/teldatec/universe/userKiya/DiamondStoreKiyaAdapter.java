/*
 * Binds each diamond product to the item_buy_diamond_kiya layout, using a single view type for
 * every position. convert fills the data-bound row, flags long prices for text sizing, sets the
 * local icon and wires the row click to the IProductInfoCallBack supplied by the creating screen.
 * getDefaultProductInfo gives the first product as an initial selection.
 */
package com.teldatec.universe.userKiya;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.inter.IProductInfoCallBack;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.userKiya.databinding.ItemBuyDiamondKiyaBinding;

import java.util.List;

public class DiamondStoreKiyaAdapter extends BaseDelegateMultiAdapter<KiyaProductInfo, BaseDataBindingHolder> {

    /**
     * The same list reference that is passed to super; getItemCount and getDefaultProductInfo read
     * it directly.
     */
    public List<KiyaProductInfo> mData;

    public IProductInfoCallBack iProductInfoCallBack;


    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, KiyaProductInfo iProductInfo) {
        // The position is looked up from the item itself, and the click callback reports it.
        int itemPosition = getItemPosition(iProductInfo);
        if (baseDataBindingHolder.getDataBinding() instanceof ItemBuyDiamondKiyaBinding) {
            ItemBuyDiamondKiyaBinding itemBinding = (ItemBuyDiamondKiyaBinding) baseDataBindingHolder.getDataBinding();
            itemBinding.setCoinStore(iProductInfo);
            // Applies setCoinStore at once, so the row already shows this product before the
            // listener and icon are set and the row is drawn.
            itemBinding.executePendingBindings();
            setDiamondBuyKiya(iProductInfo, itemPosition, itemBinding);
        }
    }

    /**
     * 购买钻石处理
     */
    public final void setDiamondBuyKiya(KiyaProductInfo iProductInfo, int itemPosition, ItemBuyDiamondKiyaBinding itemBinding) {
        // The listener is replaced on every rebind, so a recycled row always reports the product
        // it currently shows.
        itemBinding.clBuyDiamondKiya.setOnClickListener(view -> iProductInfoCallBack.getProductInfo(itemPosition, iProductInfo));
        // The flag is true when the price string has more than 7 characters; for example
        // "1,234.99" has 8 characters and passes true.
        AppKiyaUtils.setPayTextViewSize(itemBinding.tvShowCurrency, itemBinding.tvShowPrice, iProductInfo.getShowPrice().length() > 7);
        itemBinding.ivBuyDiamondTopKiya.setImageResource(iProductInfo.getIconLocalResId());
    }

    public DiamondStoreKiyaAdapter(List<KiyaProductInfo> data, int type, IProductInfoCallBack callBack) {
        super(data);
        mData = data;
        iProductInfoCallBack = callBack;
        setMultiTypeDelegate(new MyMultiTypeDelegate());
    }

    public KiyaProductInfo getDefaultProductInfo() {
        // An empty list yields null. A null list would throw here, although getItemCount tolerates
        // null.
        if (mData.size() > 0) {
            return mData.get(0);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Maps view type 0 to the item layout, and getItemType returns 0 for every position.
     */
    public static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<KiyaProductInfo> {
        public MyMultiTypeDelegate() {
            addItemType(0, R.layout.item_buy_diamond_kiya);
        }

        @Override
        public int getItemType(List<? extends KiyaProductInfo> list, int position) {
            return 0;
        }
    }

}
