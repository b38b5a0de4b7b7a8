/*
 * Binds one RecyclerView list whose rows all use the single layout given to the constructor, and
 * that layout picks one of three row kinds: country choice, first-charge pay channel or regular
 * pay channel. onCreateViewHolder inflates the layout with data binding and wraps the binding in a
 * ViewHolder. onBindViewHolder compares layoutId with the three layout constants and casts both
 * the binding and the list element to the matching types. Row taps go to the listener set with
 * setItemOnClick, and the public count field can cap the row count.
 */
package com.teldatec.universe.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.BaseObservableKiya;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.entity.PayChannelBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.net.databinding.ItemChannelPayFirstKiyaBinding;
import com.teldatec.universe.net.databinding.ItemChannelPayKiyaBinding;
import com.teldatec.universe.net.databinding.ItemCountryPayKiyaBinding;

import java.util.List;

public class PayKiyaAdapter extends RecyclerView.Adapter<PayKiyaAdapter.ViewHolder> {

    /**
     * Set through setItemOnClick before any row can be tapped, because every click handler calls
     * it directly.
     */
    public IOnClickKiyaListener iOnClickKiyaListener;
    public List<? extends BaseObservableKiya> mData;
    public Context mContext;
    /**
     * Optional cap on the row count. A value of 0, or any value not below the list size, shows
     * every element.
     */
    public int count = 0;
    /**
     * The one layout used for every row. It also picks the bind branch, so the list elements must
     * be of the type that branch casts to.
     */
    public int layoutId;

    public PayKiyaAdapter(Context context, List<? extends BaseObservableKiya> data, @LayoutRes int layoutId) {
        mContext = context;
        this.layoutId = layoutId;
        mData = data;
    }

    @NonNull
    @Override
    public PayKiyaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The concrete binding type follows layoutId, and the bind methods cast holder.binding
        // back to it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                layoutId,
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    public void setItemOnClick(IOnClickKiyaListener iOnClickKiyaListener) {
        this.iOnClickKiyaListener = iOnClickKiyaListener;
    }

    /**
     * 设置支付选项列表
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    public final void convertKiyaPayChannel(PayKiyaAdapter.ViewHolder holder, int position) {
        // Valid only for item_channel_pay_kiya rows holding ChannelsDTO elements; any other type
        // fails the cast.
        ItemChannelPayKiyaBinding binding = (ItemChannelPayKiyaBinding) holder.binding;
        PayChannelBeanKiya.ChannelsDTO pay = (PayChannelBeanKiya.ChannelsDTO) mData.get(position);
        // The row view's context is cast to Activity, so the list must be hosted in an Activity.
        GlideKiyaUtils.loadImageKiya((Activity) holder.itemView.getContext(), binding.ivIconPay,
                pay.getIconUrl()
        );
        binding.setPay(pay);
        // The bonus is passed as a string format argument (bonus 50 becomes "50"), and a space is
        // appended to the result.
        binding.tvGivePay.setText(mContext.getString(com.teldatec.universe.basic.R.string.s_kiya_gift_some_diamonds,
                String.valueOf(pay.getBonus())) + " "
        );
        binding.clParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, tagged "channelPay". The country
                // branch instead reads the holder's layout position when clicked.
                iOnClickKiyaListener.IOnClickListener(this::onClick,
                        new OnClickBeanKiya(position, "channelPay")
                );
            }
        });
        // Passes true when the price text is longer than 7 characters: "1,299.00" (8) gives true
        // and "99.99" (5) gives false. getCurrentPrice must not be null.
        AppKiyaUtils.setPayTextViewSize(binding.tvCurrency, binding.tvCurrentPrice,
                pay.getCurrentPrice().length() > 7
        );
    }

    /**
     * 国家选择器刷新
     *
     * @param holder          国家条目绑定
     * @param isSelectCountry 是否选中
     */
    public final void setCountryPayColor(ItemCountryPayKiyaBinding holder, boolean isSelectCountry) {
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if (isSelectCountry) {
            holder.llCountry.setBackgroundResource(R.drawable.bg_save_top_kiya);
        } else {
            holder.llCountry.setBackgroundResource(R.drawable.bg_radius35_white_kiya);
        }
    }

    /**
     * 设置首充支付选项列表
     */
    public final void setChannelPayFirst(PayKiyaAdapter.ViewHolder holder, int position,
                                    ItemChannelPayFirstKiyaBinding binding,
                                    PayChannelBeanKiya.ChannelsDTO pay) {
        // The caller has already set the pay variable. Unlike convertKiyaPayChannel, no
        // price-length sizing is applied here.
        GlideKiyaUtils.loadImageKiya((Activity) holder.itemView.getContext(), binding.ivIconPay,
                pay.getIconUrl()
        );
        binding.tvGivePay.setText(mContext.getString(com.teldatec.universe.basic.R.string.s_kiya_gift_some_diamonds,
                String.valueOf(pay.getBonus())) + " "
        );
        binding.clParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnClickKiyaListener.IOnClickListener(this::onClick,
                        new OnClickBeanKiya(position, "channelPay")
                );
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull PayKiyaAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The branches are exclusive. A layoutId matching none of them leaves the row unbound.
        if (layoutId == R.layout.item_country_pay_kiya) {
            ItemCountryPayKiyaBinding binding = (ItemCountryPayKiyaBinding) holder.binding;
            AppConfigBeanKiya.CountryInfoDTO.CountriesDTO countriesDTO =
                    (AppConfigBeanKiya.CountryInfoDTO.CountriesDTO) mData.get(position);
            GlideKiyaUtils.loadImageKiya((Activity) mContext, binding.ivCountry, countriesDTO.getIconUrl());
            binding.tvCountry.setText(countriesDTO.getShowName());
            setCountryPayColor(binding, countriesDTO.isSelectCountry());
            binding.llCountry.setOnClickListener(v -> iOnClickKiyaListener.IOnClickListener(null,
                    new OnClickBeanKiya(holder.getLayoutPosition())
            ));
        } else if (layoutId == R.layout.item_channel_pay_first_kiya) {
            ItemChannelPayFirstKiyaBinding binding = (ItemChannelPayFirstKiyaBinding) holder.binding;
            PayChannelBeanKiya.ChannelsDTO pay = (PayChannelBeanKiya.ChannelsDTO) mData.get(position);
            // Setting the variable first schedules the name, price, currency and
            // hide-on-empty-name visibility; setChannelPayFirst then fills the icon, gift text and
            // click handler.
            binding.setPay(pay);
            setChannelPayFirst(holder, position, binding, pay);
        } else if (layoutId == R.layout.item_channel_pay_kiya) {
            convertKiyaPayChannel(holder, position);
        }
    }

    public int getCount() {
        int dataCount = mData != null ? mData.size() : 0;
        // With count 3 and 10 elements the result is 3; with count 3 and 2 elements it is 2; with
        // count 0 every element counts; null data gives 0.
        if (count > 0 && count < dataCount) {
            return count;
        } else {
            return dataCount;
        }
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
