/*
 * Shows purchasable diamond products in a RecyclerView, inflating every row from the one layout
 * given to the constructor into a generic binding kept by ViewHolder. onBindViewHolder binds only
 * the call diamond layout. It casts the binding and the entry to their concrete types and fills in
 * the texts, and a tap on a row opens the payment channel list for that product.
 */
package com.teldatec.universe.kiya.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.BaseBeanKiya;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.PayChannelCallBeanKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemBuyDiamondCallKiyaBinding;
import com.teldatec.universe.net.pay.PayChannelKiyaUtils;

import java.util.List;

/**
 * description     : 购买钻石列表适配器
 */
public class BuyDiamondKiyaAdapter extends RecyclerView.Adapter<BuyDiamondKiyaAdapter.ViewHolder> {


    /**
     * Must be an Activity when the call diamond layout is used, because the row click casts it to
     * Activity.
     */
    public Context mContext;
    /**
     * May be null, which shows no rows; with the call diamond layout every entry must be a
     * KiyaProductInfo or the bind cast fails.
     */
    public List<? extends BaseBeanKiya> mData;
    public int layoutId;

    /**
     * Only layoutId R.layout.item_buy_diamond_call_kiya gets data bound. Any other layout is inflated but left empty.
     */
    public BuyDiamondKiyaAdapter(Context mContext, List<? extends BaseBeanKiya> mData, int resource) {
        this.mContext = mContext;
        this.mData = mData;
        this.layoutId = resource;
    }

    /**
     * 通话中购买钻石items
     */
    public final void convertKiyaCallEndDiamond(ViewHolder holder, int position) {
        ItemBuyDiamondCallKiyaBinding binding = (ItemBuyDiamondCallKiyaBinding) holder.binding;
        KiyaProductInfo kiyaProductInfo = (KiyaProductInfo) mData.get(position);

        //空对象。占位
        if (TextUtils.isEmpty(kiyaProductInfo.getProductId())) {
            // INVISIBLE rather than GONE keeps the row's space, and the early return skips the
            // texts and the click listener.
            binding.clParentCall.setVisibility(View.INVISIBLE);
            return;
        } else {
            // Needed because a recycled holder may have been hidden by an earlier placeholder row.
            binding.clParentCall.setVisibility(View.VISIBLE);
        }

        binding.tvDiamond.setText(String.valueOf(kiyaProductInfo.getDiamond()));//钻石数
        binding.tvGive.setText(String.valueOf(kiyaProductInfo.getSubTitle()));//赠送
        // Currency and price are joined with no separator, e.g. "$" and "0.99" give "$0.99".
        binding.tvPrice.setText(kiyaProductInfo.getShowCurrency() + kiyaProductInfo.getShowPrice());//价格

        // The listener captures this row's product, so it is replaced on every bind as holders are
        // recycled.
        binding.clParentCall.setOnClickListener(v -> {
            PayChannelKiyaUtils.getInstance().showPayListKiya((Activity) mContext, new PayChannelCallBeanKiya(0, kiyaProductInfo), 0);
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (layoutId == R.layout.item_buy_diamond_call_kiya) {//通话中购买钻石
            convertKiyaCallEndDiamond(holder, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses layoutId; attachToRoot is false because RecyclerView attaches the
        // row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * 获取 RecyclerView 的 item 数量
     */
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * ViewHolder 对象，缓存 item 中的控件对象
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
