/*
 * Shows a bottom sheet listing the payment channels for one product and payment country, and
 * starts an order when a channel is tapped. showPayListKiya stores the activity and first-top-up
 * bonus, takes the product id, pay type and product info via initParams, builds the sheet and
 * calls requestPayChannelData. On success manageDataKiya stamps each channel with the product id
 * and extra bonus, and setPayChannel binds the list with this object as its click listener. A tap
 * calls OrderPayKiyaUtils.doKiyaPay with this object as the web-page callback, so startWebPage
 * later opens WebKiyaActivity with a title built from the pay type and bonus. Choosing another
 * country in the popup from showCountryKiya requests the channels again; one shared instance lives
 * in the static utils field until the sheet is dismissed.
 */
package com.teldatec.universe.net.pay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.entity.PayChannelBeanKiya;
import com.teldatec.universe.basic.entity.PayChannelCallBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantPayKiya;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.RegionInfoKiyaUtils;
import com.teldatec.universe.basic.viewskiya.LoadingDialogKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.PayKiyaAdapter;
import com.teldatec.universe.net.bean.IWebPageStartKiya;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 支付工具类
 */
public class PayChannelKiyaUtils implements IOnClickKiyaListener, IWebPageStartKiya {

    /**
     * Replaced with a new list on each showPayListKiya, then cleared and refilled on each
     * successful channel request; it can hold blank padding entries added by manageDataKiya.
     */
    public List<PayChannelBeanKiya.ChannelsDTO> channelsDTOList;

    public Activity mActivity;
    public RecyclerView rlPayChannel;

    /**
     * Stays -1 until initParams runs; startWebPage treats 0 as a diamond purchase, and
     * setPayListViewKiya shows the VIP icon for 1.
     */
    public int payType = -1;
    /**
     * Set by the country popup's click handler just before upDateSelectKiya reads it as an index.
     */
    public int selectCountryPosition;
    /**
     * Sent as the "country" query parameter of the channel request and as the order's country.
     */
    public String selectPayCountry;
    public String mProductId;
    public KiyaProductInfo mProductInfo;

    /**
     * The channel tapped last; startWebPage reads its bonus, so it must be set before the order
     * flow calls back.
     */
    public PayChannelBeanKiya.ChannelsDTO channelsDTO;
    public LoadingDialogKiya loadingDialogKiya;

    /**
     * Added to every channel's bonus in manageDataKiya; set again on each showPayListKiya call.
     */
    public int firstTopUpGive = 0;//首充礼物

    /**
     * 初始化参数
     *
     * @param productBean
     */
    public final void initParams(PayChannelCallBeanKiya productBean) {
        // The pay country is reset from ConstantPayKiya each time, so a country picked in an
        // earlier sheet does not carry over.
        mProductId = productBean.getProductId();
        payType = productBean.getPayType();
        selectPayCountry = ConstantPayKiya.getPayCountry();
        mProductInfo = productBean.getProductInfoBean();
    }

    public static PayChannelKiyaUtils utils;

    /**
     * Created on first use and reused until the sheet's dismiss listener or closeDialog sets utils
     * to null; the next call then builds a fresh instance.
     */
    public static PayChannelKiyaUtils getInstance() {
        if (utils == null) {
            utils = new PayChannelKiyaUtils();
        }
        return utils;
    }

    @Override
    public void IOnClickListener(View.OnClickListener listener, OnClickBeanKiya clickBean) {
        // Taps at or past the end are ignored; with 3 entries, position 3 returns here.
        if (channelsDTOList.size() <= clickBean.getPosition()) {
            return;
        }
        channelsDTO = channelsDTOList.get(clickBean.getPosition());

        // Passes this object as the IWebPageStartKiya, so the order result comes back through
        // startWebPage.
        OrderPayKiyaUtils.getInstance().doKiyaPay(mActivity, mProductInfo, channelsDTO.getChannelId(), channelsDTO.getMethodCode(), selectPayCountry, this);

        // Shown after the request is sent; it is dismissed by the OrderPayKiyaUtils paths or by
        // startWebPage.
        if (mActivity instanceof BaseKiyaActivity) {
            ((BaseKiyaActivity) mActivity).showLoading(false);
        }
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener listener, OnClickBeanKiya clickBean) {
    }


    /**
     * 更新当前选择支付国家
     *
     * @param tvState
     * @param ivState
     * @param countriesDTOList
     * @param adapter
     */
    public final void upDateSelectKiya(TextView tvState, ImageView ivState,
                                  List<AppConfigBeanKiya.CountryInfoDTO.CountriesDTO> countriesDTOList,
                                  PayKiyaAdapter adapter) {
        // selectCountryPosition must be a valid index; picking the country that is already
        // selected returns here without a new request.
        AppConfigBeanKiya.CountryInfoDTO.CountriesDTO dtoCurrent = countriesDTOList.get(selectCountryPosition);

        if (dtoCurrent.isSelectCountry()) {
            return;
        }

        // Clears every flag first so exactly one country stays selected.
        for (int i = 0; i < countriesDTOList.size(); i++) {
            if (countriesDTOList.get(i).isSelectCountry()) {
                countriesDTOList.get(i).setSelectCountry(false);
            }
        }
        dtoCurrent.setSelectCountry(true);
        selectPayCountry = dtoCurrent.getNameX();
        tvState.setText(dtoCurrent.getShowName());
        ivState.setImageResource(R.mipmap.pay_down_kiya);
        adapter.notifyDataSetChanged();
        // Loads the channels again for the newly chosen country.
        requestPayChannelData();
    }

    /**
     * 请求支付数据通道
     */
    public final void requestPayChannelData() {
        // Kept in a field so dismissDialog can close it from either callback.
        loadingDialogKiya = LoadingDialogKiya.showLoading(mActivity, false);

        OkHttpRequestBuilder builder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/payment-channel"));
        GetBuilder getBuilder = (GetBuilder) builder;
        getBuilder.addParams("country", selectPayCountry);
        getBuilder.addParams("type", String.valueOf(payType));
        getBuilder.addParams("productId", mProductId);
        getBuilder.build().execute(new DecryptKiyaCallBack() {
            @Override
            public void onSuccessKiya(String response, int id) {
                dismissDialog();
                PayChannelBeanKiya channelBeanKiya = JsonKiyaUtil.parseJsonToBean(response, PayChannelBeanKiya.class);
                // A null response or null channel list leaves the current list and adapter
                // untouched.
                if (channelBeanKiya == null || null == channelBeanKiya.getChannels()) {
                    return;
                }
                // Cleared before refilling so channels and padding from an earlier country do not
                // pile up.
                channelsDTOList.clear();
                manageDataKiya(channelBeanKiya);

                // Builds a new adapter each time rather than updating the old one.
                setPayChannel();
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                dismissDialog();
            }
        });
    }


    /**
     * 显示选择国家
     *
     * @param statTvState
     * @param ivState
     */
    public void showCountryKiya(TextView statTvState, ImageView ivState) {
        // 20dp serves as both offsets of showAsDropDown, placing the popup 20dp right of the
        // anchor's left edge and 20dp above its bottom.
        int marginPx = DisplayMetricsKiyaUtil.dip2px(BasicCommonKiya.getAppContext(), 20);
        View popupView = LayoutInflater.from(BasicCommonKiya.getAppContext()).inflate(R.layout.layout_country_kiya, null);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(statTvState, marginPx, -marginPx);
        // The arrow flips back down however the popup is dismissed; it is set to up just below
        // while the popup is open.
        popupWindow.setOnDismissListener(() -> ivState.setImageResource(R.mipmap.pay_down_kiya));

        ivState.setImageResource(R.mipmap.pay_up_kiya);
        // The country list is built with the current selectPayCountry passed in.
        List<AppConfigBeanKiya.CountryInfoDTO.CountriesDTO> countriesDTOList = RegionInfoKiyaUtils.getInstance().getCountryAllKiya(selectPayCountry);
        popupView.findViewById(R.id.v_close_pay).setOnClickListener(v -> popupWindow.dismiss());

        RecyclerView rlCountry = popupView.findViewById(R.id.rl_country_kiya);

        PayKiyaAdapter countryAdapter = new PayKiyaAdapter(mActivity, countriesDTOList, R.layout.item_country_pay_kiya);
        countryAdapter.setItemOnClick(new IOnClickKiyaListener() {
            @Override
            public void IOnClickListener(View.OnClickListener listener, OnClickBeanKiya clickBean) {
                // Stores the position before upDateSelectKiya reads it.
                selectCountryPosition = clickBean.getPosition();
                upDateSelectKiya(statTvState, ivState, countriesDTOList, countryAdapter);
                popupWindow.dismiss();
            }

            @Override
            public void IOnLongClickListener(View.OnLongClickListener listener, OnClickBeanKiya clickBean) {
            }
        });

        rlCountry.setAdapter(countryAdapter);
        // Flexbox rows that wrap, so country items flow across several lines.
        rlCountry.setLayoutManager(buildFlexboxLayoutManager());
    }

    /**
     * 处理支付通道数据，超过4条时在末尾补3个空项
     */
    public final void manageDataKiya(PayChannelBeanKiya channelBeanKiya) {
        //更新数据，是否显示首充提示
        for (int i = 0; i < channelBeanKiya.getChannels().size(); i++) {
            PayChannelBeanKiya.ChannelsDTO channelsDTO = (PayChannelBeanKiya.ChannelsDTO) channelBeanKiya.getChannels().get(i);
            channelsDTO.setProductId(mProductId);
            // Adds the first-top-up gift to the server bonus in place: a bonus of 50 with
            // firstTopUpGive 20 becomes 70.
            channelsDTO.setBonus(channelsDTO.getBonus() + firstTopUpGive);
        }

        channelsDTOList.addAll(channelBeanKiya.getChannels());

        // More than 4 channels gets three blank entries at the end: 5 channels become 8 rows,
        // while 4 stay 4.
        if (channelsDTOList.size() > 4) {
            for (int i = 0; i < 3; i++) {
                channelsDTOList.add(new PayChannelBeanKiya.ChannelsDTO());
            }

        }
    }

    /**
     * Wires the close button, title, header icon and country selector inside the inflated sheet,
     * and returns the channel RecyclerView for setPayChannel to fill.
     */
    public final RecyclerView setPayListViewKiya(PayChannelCallBeanKiya callBeanKiya,
                                            BottomSheetDialog dialog,
                                            View inflate) {

        View ivCloseKiya = inflate.findViewById(R.id.iv_close_pay_kiya);
        ivCloseKiya.setOnClickListener(v -> closeDialog(dialog));

        TextView tvTitle = inflate.findViewById(R.id.tv_title_pay);
        TextView tvState = inflate.findViewById(R.id.tv_state_pay);
        RecyclerView rlPayList = inflate.findViewById(R.id.rl_pay_channel);
        ImageView ivState = inflate.findViewById(R.id.iv_state_pay);
        ImageView ivTop = inflate.findViewById(R.id.iv_top_pay);

        // payType 1 shows the VIP icon; any other value shows the diamond icon.
        ivTop.setImageResource(1 == payType ? R.mipmap.ic_vip_pay_kiya : R.mipmap.ic_diamond_pay_kiya);

        LinearLayout llPay = inflate.findViewById(R.id.ll_pay);
        // The label starts from the region helper's default country rather than from
        // selectPayCountry.
        tvState.setText(RegionInfoKiyaUtils.getInstance().getDefaultSelectCountry().getShowName());
        tvTitle.setText(callBeanKiya.getProductTitle());

        llPay.setOnClickListener(v -> showCountryKiya(tvState, ivState));

        return rlPayList;
    }

    public final void dismissDialog() {
        // Cancels only when a loading dialog exists, the activity is still running and the dialog
        // is showing.
        if (loadingDialogKiya != null && JudeKiyaUtils.isActivityRunning(mActivity)) {
            if (loadingDialogKiya.isShowing()) {
                loadingDialogKiya.cancel();
            }
        }
    }

    /**
     * Returns without doing anything while JudeKiyaUtils.enableClick() is false.
     */
    public void showPayListKiya(Activity activity, PayChannelCallBeanKiya callBeanKiya, int firstTopUp) {

        if (!JudeKiyaUtils.enableClick()) {
            return;
        }

        mActivity = activity;
        firstTopUpGive = firstTopUp;

        // With a null bean, the values left by the previous initParams call stay in place.
        if (callBeanKiya != null) {
            initParams(callBeanKiya);
        }

        channelsDTOList = new ArrayList<>();
        BottomSheetDialog kiyaBottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog3);
        // Clears the shared instance on any dismissal, so the next getInstance starts from
        // scratch.
        kiyaBottomSheetDialog.setOnDismissListener(d -> utils = null);
        View inflate = activity.getLayoutInflater().inflate(R.layout.layout_pay_rouse_kiya, null);
        rlPayChannel = setPayListViewKiya(callBeanKiya, kiyaBottomSheetDialog, inflate);

        kiyaBottomSheetDialog.setContentView(inflate);
        // BottomSheetBehavior.from needs the container that holds the content view, which is the
        // content view's parent after setContentView.
        View sheetContainer = (View) inflate.getParent();

        BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(sheetContainer);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The channel request starts before the sheet is shown; its loading dialog covers the
        // activity until a callback dismisses it.
        requestPayChannelData();

        // Skips showing on a finishing or destroyed activity; any exception from show is
        // swallowed.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mActivity.isDestroyed()) {
            return;
        }
        try {
            kiyaBottomSheetDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * utils is also reset by the sheet's dismiss listener, however the sheet is dismissed.
     */
    public void closeDialog(Dialog dialog) {
        // Does nothing while the activity is finishing or destroyed.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mActivity.isDestroyed()) {
            return;
        }
        try {
            dialog.cancel();
            dialog.dismiss();
            utils = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void startWebPage(String title, String pageUrl) {
        if (mActivity instanceof BaseKiyaActivity) {
            ((BaseKiyaActivity) mActivity).dismissDialog();
        }

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(pageUrl)) {
            return;
        }

        //钻石
        if (payType == 0) {
            // The title shows the product's diamonds plus the channel bonus: 100 diamonds with a
            // bonus of 30 shows 130.
            int diamond = channelsDTO.getBonus() + mProductInfo.getDiamond();
            WebKiyaActivity.webLaunchKiya(mActivity.getString(R.string.s_kiya_diamond_count, String.valueOf(diamond)), pageUrl);
        } else {
            // For other pay types, a positive bonus adds a gifted-diamonds subtitle; otherwise
            // only the title and URL are passed.
            if (channelsDTO.getBonus() > 0) {
                WebKiyaActivity.webLaunchKiya(title, mActivity.getString(R.string.s_kiya_gift_some_diamonds, String.valueOf(channelsDTO.getBonus())), pageUrl);
            } else {
                WebKiyaActivity.webLaunchKiya(title, pageUrl);
            }
        }
    }

    /**
     * 构建流式布局管理器
     *
     * @return 流式布局管理器
     */
    public final FlexboxLayoutManager buildFlexboxLayoutManager() {
        // Built with the application context, not the activity.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(BasicCommonKiya.getAppContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    /**
     * Shows the channels as a vertical list, with this object handling item taps through
     * IOnClickListener.
     */
    public final void setPayChannel() {
        PayKiyaAdapter payListAdapterKiya = new PayKiyaAdapter(mActivity, channelsDTOList,
                R.layout.item_channel_pay_kiya);
        payListAdapterKiya.setItemOnClick(this);

        rlPayChannel.setLayoutManager(new LinearLayoutManager(BasicCommonKiya.getAppContext()));
        rlPayChannel.setAdapter(payListAdapterKiya);
    }
}
