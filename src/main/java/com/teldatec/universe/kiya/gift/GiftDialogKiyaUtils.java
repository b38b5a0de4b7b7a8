/*
 * Runs the bottom-sheet gift picker and the gift send flow through one shared instance.
 * showGiftKiya reads all gifts from the local Room database and starts downloads of the animation
 * files the user can afford. It then splits the gifts into pages of eight, with one RecyclerView
 * adapter per page. The selected gift is held in mGiftsEntity, which defaults to the first gift
 * and changes through clickGiftInfo. Sending checks the balance, the spending total and the
 * download state, then posts a signed request. On success it sends a chat message, plays the
 * animation and deducts the diamonds from the balance that matches the source type.
 */
package com.teldatec.universe.kiya.gift;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.GiftKiyaParams;
import com.teldatec.universe.basic.entity.GiftsEntityKiya;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.viewpagerkiya.GIftBannerIndicatorKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.adapter.ViewPageKiyaAdapter;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.FileDownLoadKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.bean.ResultKiyaBean;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 *      礼物工具
 */

public class GiftDialogKiyaUtils implements IClickGiftKiya {

    /**
     * Created lazily by getInstance and reused; its fields hold the state of the most recently
     * shown dialog.
     */
    public static GiftDialogKiyaUtils giftDialogKiyaUtils;

    public BottomSheetDialog giftDialog;

    public Activity mActivity;

    public GiftsEntityKiya mGiftsEntity;

    public View viewGift;

    /**
     * One adapter per page in page order, so gift index i lives in adapters.get(i / 8) at position
     * i % 8; the download callbacks rely on this layout.
     */
    public List<GiftKiyaAdapter> adapters = new ArrayList<>();

    public String targetId;

    public UserKiyaEntity userEntity;

    public static GiftDialogKiyaUtils getInstance() {
        if (giftDialogKiyaUtils == null) {
            giftDialogKiyaUtils = new GiftDialogKiyaUtils();
        }
        return giftDialogKiyaUtils;
    }

    public void showGiftKiya(Activity activity, UserKiyaEntity userInfo, String targetUId, final String userId, int sourceType) {
        this.targetId = targetUId;
        this.mActivity = activity;
        this.userEntity = userInfo;
        // Earlier page adapters are dropped and a new dialog is built on every call.
        adapters.clear();
        giftDialog = null;
        giftDialog = new BottomSheetDialog(activity, R.style.gm);
        viewGift = activity.getLayoutInflater().inflate(R.layout.fe, null);

        TextView tvBalance = viewGift.findViewById(R.id.a50);
        tvBalance.setText(getShowBalance(sourceType));

        // Both steps below work from this list: cacheGiftResKiya starts downloads whose callbacks
        // index into adapters, and initGifBannerKiya fills adapters right after.
        List<GiftsEntityKiya> gifts = RoomDBKiya.getInstance(activity).GiftsLaDao().getAllGiftsKiya();

        // 处理礼物资源问题
        cacheGiftResKiya(gifts);

        initGifBannerKiya(gifts);

        viewGift.findViewById(R.id.a8d).setOnClickListener(view -> BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(activity, 0, false));
        // mGiftsEntity is read when the button is clicked, so the current selection is sent.
        viewGift.findViewById(R.id.a6p).setOnClickListener(view -> sendNetGift(userId, mGiftsEntity, sourceType));

        // Each showGiftKiya call adds an observer, bound to the activity's lifecycle and removed
        // when this dialog is dismissed.
        // adapters is cleared before the pages are rebuilt, so page indices start at 0 again.
        Observer<Object> userInfoObserver = o -> {
            userEntity = BaseDataKiyaUtil.getInstance().getUserInfo();
            tvBalance.setText(getShowBalance(sourceType));
            adapters.clear();
            // 刷新礼物资源状态
            cacheGiftResKiya(gifts);
            initGifBannerKiya(gifts);
        };
        LiveEventBus.get("kiya_user_info_changes").observe((LifecycleOwner) activity, userInfoObserver);
        giftDialog.setOnDismissListener(d -> LiveEventBus.get("kiya_user_info_changes").removeObserver(userInfoObserver));

        giftDialog.setContentView(viewGift);
        // The content view has a parent only after setContentView, so the behaviour is looked up
        // here and forced to expanded before the dialog shows.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) viewGift.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        giftDialog.show();
    }

    public void sendNetGift(String userId, GiftsEntityKiya giftEntity, int sourceType) {
        if (giftEntity == null) return;

        // A gift that costs more than the shown balance closes the dialog and opens the diamond
        // purchase dialog instead.
        if(CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondLong() < giftEntity.getDiamond()){
            if (giftDialog != null) {
                giftDialog.cancel();
            }
            BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(mActivity, 0, false);
            return;
        }

        // A user whose total cost is 0 gets a hint dialog, and the gift dialog stays open.
        if (userEntity.getTotalCost() == 0) {
            HintDialogKiyaUtils.getInstance().textHintDialogKiya(mActivity, mActivity.getString(R.string.ll));
            return;
        }

        // 未缓存完毕
        if (giftEntity.getIsCache() == 0) return;

        // The dialog closes only after every earlier check has passed; a gift that is not yet
        // downloaded returned above without closing it.
        if (giftDialog != null) {
            giftDialog.cancel();
        }


        // Balance minus price above -1 means the balance covers the price: 100 - 100 = 0 passes,
        // while 100 - 101 = -1 goes to the purchase dialog.
        if((CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondLong() - giftEntity.getDiamond()) > -1) {
            // The target id is converted through CommonKiyaUtil before it goes into the request
            // body and its signature.
            String userToken = String.valueOf(CommonKiyaUtil.getUIdKiya(targetId));
            OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/gift/send"))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(JsonKiyaUtil.parseBeanToJson(getGiftParamsKiya(userId, userToken)))
                    .build().execute(new NetCallBackKiya() {
                @Override
                public void onSuccessKiya(String response, int id) {
                    ResultKiyaBean resultEntity = JsonKiyaUtil.parseJsonToBean(response, ResultKiyaBean.class);
                    // Only result code 0 counts as sent; other codes and network failures leave
                    // the balances untouched.
                    if (resultEntity.getCode() == 0) {
                        // 发送消息
                        sendGiftImgKiya(giftEntity.getGiftId(), giftEntity.getName(), giftEntity.getIconUrl(), giftEntity.getDiamond());
                        // 播放动画
                        playGiftVideo();

                        // Matches getShowBalance: types 0 and 2 spend from the profile balance and
                        // copy the new value to userBeforeDiamond, and other types record the cost
                        // in CallLineCalculateDiamondKiya.
                        if (2 != sourceType && sourceType != 0) {
                            //更新礼物金额消耗
                            CallLineCalculateDiamondKiya.getInstance().upDateGiftConsumption(giftEntity.getDiamond());
                        } else {
                            BaseDataKiyaUtil.getInstance().decreaseUserBalance(giftEntity.getDiamond());
                            CallLineCalculateDiamondKiya.userBeforeDiamond = (BaseDataKiyaUtil.getInstance().getUserInfo().getBalance());
                        }

                    }
                }

                @Override
                public void onFailureKiya(Call call, Exception e, int id) {
                }
            });
        }else{
            BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(mActivity, 0, false);
        }
    }

    /**
     * 展示余额 不同情况下 余额展示不一致
     *
     * @param sourceType 0 1 2
     * @return 展示余额
     */
    public final String getShowBalance(int sourceType) {
        // Types 0 and 2 show the profile balance; every other type shows the figure kept by
        // CallLineCalculateDiamondKiya.
        if (2 == sourceType || sourceType == 0) {
            return String.valueOf(BaseDataKiyaUtil.getInstance().getUserInfo().getBalance());
        }
        return CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondStr();
    }

    public final void setGiftAdapterKiya(List<View> viewPagers) {
        // Every page adapter receives the full list, which gives each one a reference to all
        // pages.
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).setAdapters(adapters);
        }
        ViewPager viewPager = viewGift.findViewById(R.id.a8w);
        ViewPageKiyaAdapter adapter = new ViewPageKiyaAdapter(viewPagers);
        viewPager.setAdapter(adapter);

        GIftBannerIndicatorKiya bannerIndicator = viewGift.findViewById(R.id.p7);
        bannerIndicator.setUpWidthViewPager(viewPager);
    }

    public final void initGifBannerKiya(List<GiftsEntityKiya> datas) {
        setGiftAdapterKiya(initGiftDataKiya(datas));
    }

    public final void playGiftVideo() {
        // Uses the same directory and gift name as the download in cacheGiftResKiya, so it plays
        // the file saved for the selected gift.
        FileDownLoadKiyaUtils downUtils = new FileDownLoadKiyaUtils(mActivity.getApplicationContext(), "vapGiftYo", mGiftsEntity.getName());
        VapAnimKiyaDialog.getInstance().showGiftView(mActivity, downUtils.getFilePathKiya());
    }

    public final void sendGiftImgKiya(String giftId, String giftName, String imgUrl, int giftDiamond) {
        ChatMessageBeanKiya chatMessage = RongYunClientKiyaUtils.getInstance(mActivity).sendGiftImgMsg(giftId, giftName, CommonKiyaUtil.addHeadIdChatKiya(targetId), imgUrl, giftDiamond);
        EventBus.getDefault().post(chatMessage);
    }

    public final GiftKiyaParams getGiftParamsKiya(String userId, String targetId) {
        // The signature is the MD5 of the target id, the value from ConstantKiya.getSignMixCk()
        // and the gift id, concatenated in that order.
        GiftKiyaParams giftParamsKiya = new GiftKiyaParams(userId, mGiftsEntity.getGiftId(), targetId, AppKiyaUtils.md5(targetId + ConstantKiya.getSignMixCk() + mGiftsEntity.getGiftId()));
        return giftParamsKiya;
    }

    /**
     * 缓存 判断 礼物资源
     */
    public final void cacheGiftResKiya(List<GiftsEntityKiya> gifts) {
        for (int i = 0; i < gifts.size(); i++) {
            GiftsEntityKiya entityResult = gifts.get(i);

            // Resets the selection to the first gift on every pass, including refreshes from the
            // user-info observer.
            if (i == 0) mGiftsEntity = entityResult;

            // 判断是否 缓存 || 正在缓存
            if (entityResult.getIsCache() == 0 && entityResult.getIsShowLoading() == 0) {
                // 判断当前金额是否购买钻币
                UserKiyaEntity userInfoEntity = BaseDataKiyaUtil.getInstance().getUserInfo();
                // Downloads start only for gifts that are neither cached nor loading, and only for
                // a user with a nonzero total cost whose balance covers the price.
                if (userInfoEntity.getTotalCost() != 0) {
                    // 判断当前余额 充足
                    if (entityResult.getDiamond() <= userInfoEntity.getBalance()) {
                        // 正在缓存
                        entityResult.setIsShowLoading(1);
                        // The loading flag is saved before the download starts, so a later pass
                        // such as a balance refresh skips this gift.
                        RoomDBKiya.getInstance(mActivity).GiftsLaDao().updateGifts(entityResult);
                        int finalI = i;
                        new FileDownLoadKiyaUtils(mActivity, "vapGiftYo", entityResult.getName()).downGiftFileKiya(entityResult.getResUrl(), entityResult.getGiftId(), i, (fPosition, filePath, isCache) -> {
                            // Maps the flat gift index to its page; index 11, for example, is page
                            // 1, position 3.
                            GiftKiyaAdapter adapter = adapters.get(finalI / 8);
                            GiftsEntityKiya entityCache = adapter.getData().get(finalI % 8);
                            // 缓存完毕
                            entityCache.setIsCache(isCache);
                            entityCache.setIsShowLoading(0);
                            adapter.notifyItemChanged(finalI % 8);

                            // Saving the entity keeps the cached state for the next time the gift
                            // list is read from the database.
                            RoomDBKiya.getInstance(mActivity).GiftsLaDao().updateGifts(entityCache);
                        });
                    }
                }
            }
        }
    }

    @Override
    public void clickGiftInfo(GiftsEntityKiya entityResult, int position) {
        // Called by the page adapters, which receive this object through setIClickGiftKiya.
        this.mGiftsEntity = entityResult;
    }

    /**
     * 加载礼物资源
     */
    public final List<View> initGiftDataKiya(List<GiftsEntityKiya> datas) {
        int page = getGiftPageKiya(datas.size());
        List<View> viewList = new ArrayList<>();
        for (int i = 1; i < page + 1; i++) {
            RecyclerView gridView = new RecyclerView(mActivity);
            // Page i covers gifts (i-1)*8 up to i*8, clipped to the list size; with 17 gifts, page
            // 3 holds only index 16.
            int fromIndex = (i - 1) * 8;
            int toIndex = i * 8;
            List<GiftsEntityKiya> giftSubList;

            if (toIndex > datas.size()) {
                giftSubList = datas.subList(fromIndex, datas.size());
            } else {
                giftSubList = datas.subList(fromIndex, toIndex);
            }


            GiftKiyaAdapter giftAdapter = new GiftKiyaAdapter(giftSubList);
            giftAdapter.setIClickGiftKiya(this);
            giftAdapter.setIndex(i - 1);
            gridView.setAdapter(giftAdapter);
            gridView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            viewList.add(gridView);
            adapters.add(giftAdapter);
        }
        return viewList;
    }

    public final int getGiftPageKiya(int giftNumber) {
        // Ceiling division by 8: 16 gifts give 2 pages, 17 give 3, and 0 give none.
        int page = giftNumber / 8;
        if (giftNumber % 8 > 0) {
            page++;
        }
        return page;
    }
}
