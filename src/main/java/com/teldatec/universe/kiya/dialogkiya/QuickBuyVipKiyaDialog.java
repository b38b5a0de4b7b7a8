/*
 * Shows the VIP purchase bottom sheet: a banner of five fixed feature pages on top and a
 * two-column grid of up to four VIP products below. Tapping a product hands it to the payment
 * channel list. A shared instance keeps a reference to the sheet currently showing; each new sheet
 * closes the previous one first, and a detach listener clears the reference only if it still
 * points at the sheet being torn down.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.PayChannelCallBeanKiya;
import com.teldatec.universe.basic.entity.VipBannerKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.viewpagerkiya.BannerKiya;
import com.teldatec.universe.basic.viewpagerkiya.ImageHolderBannerKiya;
import com.teldatec.universe.basic.viewpagerkiya.IndicatorView;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.user.VipStoreKiyaAdapter;
import com.teldatec.universe.net.pay.PayChannelKiyaUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickBuyVipKiyaDialog {

    /**
     * Created once by getInstance and never reset, so sheetDialog persists across calls on the
     * same object.
     */
    public static QuickBuyVipKiyaDialog utils;
    /**
     * Holds the sheet currently on screen, or null once it is closed or its view detaches.
     */
    public BottomSheetDialog sheetDialog;

    public static QuickBuyVipKiyaDialog getInstance() {
        if (utils == null) {
            utils = new QuickBuyVipKiyaDialog();
        }
        return utils;
    }

    public final List<VipBannerKiyaBean> getVipBannerData(Activity contextKiya) {
        List<VipBannerKiyaBean> dataKiya = new ArrayList<>();
        // The five pages are always in this order, so a page index passed to startPager selects
        // one of them.
        dataKiya.add(new VipBannerKiyaBean(contextKiya.getString(R.string.o5), R.mipmap.dy));
        dataKiya.add(new VipBannerKiyaBean(contextKiya.getString(R.string.o4), R.mipmap.dx));
        dataKiya.add(new VipBannerKiyaBean(contextKiya.getString(R.string.nv), R.mipmap.dv));
        dataKiya.add(new VipBannerKiyaBean(contextKiya.getString(R.string.o3), R.mipmap.dw));
        dataKiya.add(new VipBannerKiyaBean(contextKiya.getString(R.string.nz), R.mipmap.e0));
        return dataKiya;
    }

    public final void initListener(Activity contextKiya, View rootView) {
        rootView.findViewById(R.id.qx).setOnClickListener(v -> closeDialog(contextKiya));
    }

    /**
     * vipTypeKiya is turned into a banner start index by subtracting one, so type 3 opens on the
     * third page (index 2). typeMsgKiya is not read here.
     */
    public BottomSheetDialog quickBuyVipKiya(Activity activityKiya, String typeMsgKiya, int vipTypeKiya) {
        // Dismisses any sheet still open from an earlier call before the field is replaced.
        closeDialog(activityKiya);
        sheetDialog = new BottomSheetDialog(activityKiya, R.style.gp);
        View                rootView       = activityKiya.getLayoutInflater().inflate(R.layout.dh, null);
        setTopBannerKiya(activityKiya, rootView, vipTypeKiya-1);
        initListener(activityKiya, rootView);
        List<KiyaProductInfo> mAllVip = BaseDataKiyaUtil.getInstance().getProductInfo().getVipMembers();
        List<KiyaProductInfo> mChooseVipListKiya = new ArrayList<>();
        // Takes at most the first four products in their stored order; with 6 products only
        // indices 0 to 3 appear, and with 1 product only that one does.
        if (mAllVip.size() > 0) mChooseVipListKiya.add(mAllVip.get(0));
        if (mAllVip.size() > 1) mChooseVipListKiya.add(mAllVip.get(1));
        if (mAllVip.size() > 2) mChooseVipListKiya.add(mAllVip.get(2));
        if (mAllVip.size() > 3) mChooseVipListKiya.add(mAllVip.get(3));
        //出现几个会员类型
        RecyclerView vipRv = rootView.findViewById(R.id.zm);
        VipStoreKiyaAdapter vipKiyaAdapter = new VipStoreKiyaAdapter(mChooseVipListKiya, (view, item) -> {
            // Each tap opens the payment list for the chosen product, using the 1 and 0 arguments
            // as given.
            PayChannelKiyaUtils.getInstance().showPayListKiya(activityKiya, new PayChannelCallBeanKiya(1, item), 0);
        });
        vipRv.setAdapter(vipKiyaAdapter);
        vipRv.setLayoutManager(new GridLayoutManager(activityKiya, 2));
        sheetDialog.setContentView(rootView);
        // The sheet is captured locally so that a late detach of an older sheet cannot clear a
        // newer sheet stored in the field.
        BottomSheetDialog ownDialogKiya = sheetDialog;
        // The field is cleared once this sheet's window goes away, whether it was swiped off,
        // dismissed, or removed when its activity was destroyed.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (sheetDialog == ownDialogKiya) {
                    sheetDialog = null;
                }
            }
        });
        // The parent exists only after setContentView. The peek height is four fifths of the
        // screen height, so a 2000 px screen gives 1600 px.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) rootView.getParent());
        int mPeekHeight = DisplayMetricsKiyaUtil.getScreenHeight(activityKiya) * 4 / 5;
        behavior.setPeekHeight(mPeekHeight);
        behavior.setHideable(true); // 设置为true以让用户可以下拉BottomSheet
        sheetDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning false lets the two delete keys through; every other key, Back included, is
            // consumed, so the sheet is closed by swiping, by the close view, or by closeDialog.
            return !(keyCode == KeyEvent.KEYCODE_FORWARD_DEL || keyCode == KeyEvent.KEYCODE_DEL); // 除删除键外的按键全部拦截
        });
        if (JudeKiyaUtils.isActivityRunning(activityKiya)) {
           sheetDialog.show();
        }
        return sheetDialog;
    }

    public final void setTopBannerKiya(Activity contextKiya, View decorView, int typeKiya) {
        List<VipBannerKiyaBean> mVipBanner = getVipBannerData(contextKiya);
        BannerKiya                  mBanner = decorView.findViewById(R.id.g_);
        IndicatorView             mIndicator = new IndicatorView(contextKiya);
        // Uses the Resources.getColor overload without a theme, which takes only the color id.
        mIndicator.setIndicatorColor(contextKiya.getResources().getColor(R.color.rv));
        mIndicator.setIndicatorSelectorColor(Color.WHITE);
        mIndicator.setIndicatorStyle(1);
        mBanner.setHolderCreator(new ImageHolderBannerKiya(2));
        mBanner.setIndicator(mIndicator);
        // Pages advance every 5000 ms, starting from the index passed in.
        mBanner.setAutoTurningTime(5000);
        mBanner.setAutoPlay(true);
        mBanner.setPages(mVipBanner);
        mBanner.startPager(typeKiya);
    }

    /**
     * Skipped when no sheet is stored or the activity is not running; in that case the field is
     * left for the detach listener to clear.
     */
    public final void closeDialog(Activity contextKiya) {
        if (sheetDialog != null && JudeKiyaUtils.isActivityRunning(contextKiya)) {
            try {
                sheetDialog.dismiss();
                sheetDialog = null;
            } catch (Exception ignored) {
            }
        }
    }
}
