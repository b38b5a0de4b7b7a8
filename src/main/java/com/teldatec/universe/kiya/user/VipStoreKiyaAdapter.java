/*
 * Shows a list of VIP products in rows that all share one layout, and binds each product through
 * data binding. A tapped row is reported to the callback together with its current position. The
 * list passed in goes to the base adapter and is also kept in mData, and the item count comes from
 * mData.
 */
package com.teldatec.universe.kiya.user;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.databinding.ItemBuyVipKiyaBinding;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.inter.IProductInfoCallBack;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.R;

import java.util.List;

public class VipStoreKiyaAdapter extends BaseDelegateMultiAdapter<KiyaProductInfo, BaseDataBindingHolder> {

    public List<KiyaProductInfo> mData;

    public IProductInfoCallBack iProductInfoCallBack;

    public VipStoreKiyaAdapter(List<KiyaProductInfo> data, IProductInfoCallBack iCallBack) {
        super(data);
        mData = data;
        iProductInfoCallBack = iCallBack;
        setMultiTypeDelegate(new MyMultiTypeDelegate());
    }

    @Override
    public void convert(BaseDataBindingHolder helper, KiyaProductInfo item) {
        // A row whose binding is of another type is left unbound.
        if (helper.getDataBinding() instanceof ItemBuyVipKiyaBinding) {
            ItemBuyVipKiyaBinding binding = (ItemBuyVipKiyaBinding) helper.getDataBinding();
            binding.setVipStore(item);
            // Applies the new item at once, so a recycled row never shows the previous product.
            binding.executePendingBindings();
            // The position is looked up when the row is tapped, not when it is bound.
            binding.clBuyDiamondKiya.setOnClickListener(v -> iProductInfoCallBack.getProductInfo(getItemPosition(item), item));
            // The flag is true for show prices longer than 7 characters, for example "12345.99"
            // with 8. A null show price throws NullPointerException.
            AppKiyaUtils.setPayTextViewSize(binding.tvShowCurrency, binding.tvShowPrice, item.getShowPrice().length() > 7);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != mData ? mData.size() : 0;
    }

    public static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<KiyaProductInfo> {

        public MyMultiTypeDelegate() {
            addItemType(0, R.layout.item_buy_vip_kiya);
        }

        @Override
        public int getItemType(List<? extends KiyaProductInfo> data, int position) {
            // Every position maps to type 0, which is the item_buy_vip_kiya layout.
            return 0;
        }
    }
}
