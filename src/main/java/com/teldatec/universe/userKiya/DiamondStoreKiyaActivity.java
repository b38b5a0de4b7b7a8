/*
 * Shows the diamond store screen. It reads the user's balance and the diamond product list from
 * BaseDataKiyaUtil, lays the products out in a two-column grid through DiamondStoreKiyaAdapter,
 * and opens the payment channel list when a product is tapped or when a "kiya_buy_diamond" event
 * arrives. mBuyProductInfo is the state shared by these paths: it starts as the first product and
 * is replaced by whichever product the user taps, so the bus event repeats the last choice.
 * onCreate must set diamondStoreKiyaBinding before calling initListenerKiya and
 * initDiamondViewKiya, because both read it.
 */
package com.teldatec.universe.userKiya;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.ExitDetainmentKiyaDialog;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.PayChannelCallBeanKiya;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.net.pay.PayChannelKiyaUtils;
import com.teldatec.universe.userKiya.databinding.ActivityDiamondStoreKiyaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open the screen by route string rather
 * than by class.
 */
@Route(path = "/DiamondStoreKiyaActivity/ActivityUrl_DiamondStoreKiya")
public class DiamondStoreKiyaActivity extends BaseKiyaActivity {

    /**
     * Cast from the base class's mViewBinding in onCreate; null before that.
     */
    public ActivityDiamondStoreKiyaBinding diamondStoreKiyaBinding;

    public DiamondStoreKiyaAdapter diamondStoreKiyaAdapter;

    /**
     * Own copy of the store's product list, built in initDiamondViewKiya and handed to the
     * adapter.
     */
    public List<KiyaProductInfo> diamonds;

    /**
     * Passed as the last argument of showPayListKiya; this class only ever assigns 0 to it.
     */
    public int firstTopUpGive = 0;

    /**
     * Starts as the adapter's first product, or null when the list is empty, and then follows the
     * user's taps.
     */
    public KiyaProductInfo mBuyProductInfo;//当前用户购买钻石商品

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_store_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        diamondStoreKiyaBinding = (ActivityDiamondStoreKiyaBinding) mViewBinding;
        setStatusConstraintLayoutKiya(this, diamondStoreKiyaBinding.viewTopStatusBar);
        // The initial balance comes from cached user info; later changes arrive through the
        // kiya_user_info_changes observer.
        diamondStoreKiyaBinding.tvDiamond.setText(String.valueOf(BaseDataKiyaUtil.getInstance().getUserInfo().getBalance()));
        initListenerKiya();
        initDiamondViewKiya();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys return false without showing anything. Every other key, including Back,
        // opens the exit-retention dialog with type 2. Every path returns false and never calls
        // super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }
        ExitDetainmentKiyaDialog.getInstance().callExitDetainmentKiya(this,2);
        return false;
    }

    /**
     * 设置钻石商品列表
     */
    public final void setDiamondStoreData() {
        // The tap callback resets firstTopUpGive and records the tapped product before showing the
        // payment list, so a later kiya_buy_diamond event buys the same item again.
        diamondStoreKiyaAdapter = new DiamondStoreKiyaAdapter(diamonds, 1, (position, iProductInfo) -> {
            // 购买钻石
            firstTopUpGive = 0;
            mBuyProductInfo = iProductInfo;
            PayChannelKiyaUtils.getInstance().showPayListKiya(this, new PayChannelCallBeanKiya(0, mBuyProductInfo), firstTopUpGive);
        });
        // Two products per row.
        diamondStoreKiyaBinding.rlDiamondStore.setLayoutManager(new GridLayoutManager(this, 2));
        diamondStoreKiyaBinding.rlDiamondStore.setAdapter(diamondStoreKiyaAdapter);
        // Default selection, so the bus event can buy something even before any tap; it is null if
        // the store list is empty.
        mBuyProductInfo = diamondStoreKiyaAdapter.getDefaultProductInfo();
    }

    /**
     * 初始化点击事件
     */
    public final void initListenerKiya() {
        diamondStoreKiyaBinding.ivBackDiamond.setOnClickListener(view -> ExitDetainmentKiyaDialog.getInstance().callExitDetainmentKiya(this,2));
        // Opens the diamond detail screen by its route path.
        diamondStoreKiyaBinding.ivDiamondDetailsKiya.setOnClickListener(view -> ARouter.getInstance().build("/DiamondStoreKiyaActivity/ActivityUrl_DiamondDetailKiya").navigation());
        //购买钻石
        LiveEventBus.get("kiya_buy_diamond").observe(this, o -> {
            if (mBuyProductInfo != null){
                PayChannelKiyaUtils.getInstance().showPayListKiya(this, new PayChannelCallBeanKiya(0, mBuyProductInfo), firstTopUpGive);
            }
        });
        //用户信息更新
        LiveEventBus.get("kiya_user_info_changes").observe(this, o -> {
            // Re-reads the cached user info instead of using the event payload o.
            UserKiyaEntity userKiyaEntity = BaseDataKiyaUtil.getInstance().getUserInfo();
            diamondStoreKiyaBinding.tvDiamond.setText(String.valueOf(userKiyaEntity.getBalance()));
        });
    }


    /**
     * 初始化钻石列表
     */
    public final void initDiamondViewKiya() {
        // Wrapping in a new ArrayList keeps the adapter's list separate from the cached store
        // list.
        diamonds = new ArrayList<>(BaseDataKiyaUtil.getInstance().getProductInfo().getDiamondsStore());
        setDiamondStoreData();
    }

}
