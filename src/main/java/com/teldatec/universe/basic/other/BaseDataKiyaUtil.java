/*
 * Process-wide singleton that takes the app config bean, writes its parts into the Room database
 * and mirrors them into static fields of ConstantKiya and the other constant classes. Most read
 * methods follow one pattern: return the static copy, else load the first database row, else build
 * an empty object, and keep the result in the static field. cacheBasicData has to run its steps in
 * order, because insertBasicKiya returns the entity that initConstantParam reads. The user and
 * product caches are written back through upUserInfo and putProductInfo.
 */
package com.teldatec.universe.basic.other;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.AppUserConfigEntity;
import com.teldatec.universe.basic.entity.BannersKiyaEntity;
import com.teldatec.universe.basic.entity.BasicKiyaEntity;
import com.teldatec.universe.basic.entity.GiftsEntityKiya;
import com.teldatec.universe.basic.entity.HeartbeatParamsKiya;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.ProductInfoKiyaBean;
import com.teldatec.universe.basic.entity.ProductKiyaEntity;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.inter.ILoginStartCallBack;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用基础数据工具类
 */
public class BaseDataKiyaUtil {
    /**
     * Shared product row: insertProductKiya replaces it, getLocalProductKiya loads it lazily, and
     * putProductInfo edits it in place.
     */
    public ProductKiyaEntity mProductKiyaEntity;

    /**
     * Holder idiom: class initialization creates INSTANCE once, on the first getInstance call,
     * with no explicit locking.
     */
    public static class SingletonHolder {
        public static final BaseDataKiyaUtil INSTANCE = new BaseDataKiyaUtil();
    }

    public static BaseDataKiyaUtil getInstance() {
        return BaseDataKiyaUtil.SingletonHolder.INSTANCE;
    }

    /**
     * 缓存基础数据
     */
    public void cacheBasicData(AppConfigBeanKiya appConfigBeanKiya, long llRecordTime, ILoginStartCallBack iLoginStartCallBack) {
        RoomDBKiya roomDb = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext());
        // Has to come before initConstantParam, which reads the chat and call keys from the entity
        // returned here.
        BasicKiyaEntity mBasicKiyaEntity = insertBasicKiya(appConfigBeanKiya, roomDb);
        initConstantParam(appConfigBeanKiya,mBasicKiyaEntity);
        insertUserKiya(appConfigBeanKiya, roomDb);
        insertGiftKiya(appConfigBeanKiya, roomDb);
        insertBannerKiya(appConfigBeanKiya, roomDb);
        insertProductKiya(appConfigBeanKiya, roomDb);
        //若没有系统配置，则添加默认值
        AppUserConfigEntity appLaConfigEntity = roomDb.AppConfigKiyaDao().queryUserConfigKiya(appConfigBeanKiya.getUserInfo().getUid());
        if (appLaConfigEntity == null) {
            roomDb.AppConfigKiyaDao().insertAppConfigKiya(new AppUserConfigEntity(appConfigBeanKiya.getUserInfo().getUid()));
        }
        // Clears every follow-anchor row on each call, so no followed-anchor rows from before this
        // login survive.
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).followAnchorKiyaDao().deleteAllFollowAnchorKiya();
        //距记录时间不足20毫秒时延迟到满20毫秒再进入首页
        long resumeTime = TimeKiyaUtils.getCurrentTimeInLong() - llRecordTime;
        if (resumeTime > 20) {
            // This branch runs on the caller's thread, but the other branch runs on the Timer's
            // own thread, so the callback has to handle both.
            iLoginStartCallBack.loginSuccessStartMain();
        } else {
            final Timer delayTimer = new Timer();
            delayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling the one-shot Timer lets its non-daemon thread end once this task
                    // returns, instead of staying alive idle.
                    delayTimer.cancel();
                    iLoginStartCallBack.loginSuccessStartMain();
                }
            }, 20 - resumeTime);
        }
    }

    /**
     *初始化常量
     */
    public final void initConstantParam(AppConfigBeanKiya appConfigBeanKiya, BasicKiyaEntity mBasicKiyaEntity) {
        // Overwrites static globals on each call; it requires countryInfo and userInfo in the
        // bean, and the basic entity, to be non-null.
        ConstantKiya.COUNTRY_KIYA = appConfigBeanKiya.getCountryInfo().getCountry();
        ConstantKiya.REGION_KIYA = appConfigBeanKiya.getCountryInfo().getRegion();
        ConstantPayKiya.PAY_COUNTRY = ConstantKiya.COUNTRY_KIYA;
        ConstantChatKiya.RONGYUN_TOKEN_KIYA = mBasicKiyaEntity.getRongCloudToken();
        ConstantChatKiya.RONGYUN_APPKEY_KIYA = mBasicKiyaEntity.getRongAppKey();
        ConstantCallKiya.AGORA_TOKEN_KIYA = mBasicKiyaEntity.getAgoraRtmToken();
        ConstantCallKiya.AGORA_ID_KIYA = mBasicKiyaEntity.getAgoraAppId();
        ConstantKiya.USER_ID_KIYA = appConfigBeanKiya.getUserInfo().getUid();
    }

    /**
     * 获取用户缓存信息  优先获取ConstantKiya.mUserKiyaEntity，其次读取数据库，若获取不到则创建新实例返回
     */
    public UserKiyaEntity getUserInfo() {
        UserKiyaEntity mainKiyaEntity = ConstantKiya.mUserKiyaEntity;
        if (mainKiyaEntity == null) {
            List<UserKiyaEntity> mLocalUserKiyaListEntity = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).UserLaDao().getAllUserKiya();
            if (mLocalUserKiyaListEntity != null && mLocalUserKiyaListEntity.size() > 0) {
                mainKiyaEntity = mLocalUserKiyaListEntity.get(0);
            } else {
                // The fallback gets balance 0L so that decreaseUserBalance can unbox it; its uid
                // stays 0 and the other boxed fields stay null.
                mainKiyaEntity = new UserKiyaEntity();
                mainKiyaEntity.setBalance(0L);
            }
            // The result is cached even when it is the empty fallback, so later calls skip the
            // database until insertUserKiya or upUserInfo replaces it.
            ConstantKiya.mUserKiyaEntity = mainKiyaEntity;
        }
        return mainKiyaEntity;
    }


    public boolean isVipMemberYo() {
        return getUserInfo().isVipMember();
    }


    /**
     * 心跳参数
     */
    public HeartbeatParamsKiya heartbeatParamsKiya;

    public HeartbeatParamsKiya getHeartbeatParamsKiya() {
        if (heartbeatParamsKiya == null) {
            heartbeatParamsKiya = new HeartbeatParamsKiya();
            // The object is built once and reused, and appInfo has the form name#version#lang, so
            // later changes to ConstantKiya.LANG are not reflected in it.
            heartbeatParamsKiya.setAppInfo(BasicCommonKiya.getAppContext().getString(R.string.app_name_kiya) + "#" + AppKiyaUtils.getVersionName(BasicCommonKiya.getAppContext()) + "#" + ConstantKiya.LANG);
            heartbeatParamsKiya.setOnline(0);
            heartbeatParamsKiya.setRole(ConstantCallKiya.CALLER_ROLE_KIYA);
        }
        return heartbeatParamsKiya;
    }

    public final BasicKiyaEntity insertBasicKiya(AppConfigBeanKiya appConfigBeanKiya, RoomDBKiya roomDb) {
        //在表上插入最新基础数据
        BasicKiyaEntity mBasicKiyaEntity = appConfigBeanKiya.getBasicData();
        ConstantKiya.mBasicKiyaEntity = mBasicKiyaEntity;
        roomDb.BasicLaDao().insert(mBasicKiyaEntity);
        return mBasicKiyaEntity;
    }

    /**
     * 更新用户表数据
     */
    public final void insertUserKiya(AppConfigBeanKiya appConfigBeanKiya, RoomDBKiya roomDb) {
        //更新用户表数据
        roomDb.UserLaDao().deleteUserKiya();
        UserKiyaEntity mUserKiyaEntity = appConfigBeanKiya.getUserInfo();
        mUserKiyaEntity.setVipMember(mUserKiyaEntity.isVipMember());
        // The VIP text is derived here, before the insert, because the text is persisted and the
        // expiry time is not.
        mUserKiyaEntity.setVipStrExpiredDate(mUserKiyaEntity.getVipExpiredDate());
        // The token is taken from ConstantKiya rather than the config bean, so it must be set
        // there before this runs.
        mUserKiyaEntity.setLoginToken(ConstantKiya.getLoginToken());
        ConstantKiya.mUserKiyaEntity = mUserKiyaEntity;
        roomDb.UserLaDao().insertUserKiya(mUserKiyaEntity);
    }

    public final void insertGiftKiya(AppConfigBeanKiya appConfigBeanKiya, RoomDBKiya roomDb) {
        //--------------------------------------礼物表数据更新--------------------------------------------
        List<GiftsEntityKiya> localGiftsEntityListKiya = roomDb.GiftsLaDao().getAllGiftsKiya();
        for (int i = 0; i < localGiftsEntityListKiya.size(); i++) {
            GiftsEntityKiya localGiftsEntityKiya = localGiftsEntityListKiya.get(i);
            for (int j = 0; j < appConfigBeanKiya.getGifts().size(); j++) {
                if (TextUtils.equals(localGiftsEntityKiya.getGiftId(), appConfigBeanKiya.getGifts().get(j).getGiftId())) {
                    appConfigBeanKiya.getGifts().get(j).setIsCache(localGiftsEntityKiya.getIsCache());
                }
            }
        }
        roomDb.GiftsLaDao().insertGiftsKiyaList(appConfigBeanKiya.getGifts());
    }

    public final void insertBannerKiya(AppConfigBeanKiya appConfigBeanKiya, RoomDBKiya roomDb) {
        List<BannersKiyaEntity> mBannerEntityList = appConfigBeanKiya.getBanners();
        // A null list leaves the old banner rows untouched, while an empty list clears them.
        if (mBannerEntityList != null) {
            //--------------------------------------广告表数据更新--------------------------------------------
            roomDb.BannerLaDao().deleteBannerKiya();
            roomDb.BannerLaDao().insertBannerListKiya(mBannerEntityList);
        }
    }

    public final void insertProductKiya(AppConfigBeanKiya appConfigBeanKiya, RoomDBKiya roomDb) {
        roomDb.ProductLaDao().deleteProductKiya();
        ProductKiyaEntity productKiyaEntity = new ProductKiyaEntity();
        // This writes productParse, not product; getProductInfo parses product, which among these
        // methods only putProductInfo sets.
        productKiyaEntity.setProductParse(new Gson().toJson(appConfigBeanKiya.getProductInfo()));
        productKiyaEntity.setCountry(new Gson().toJson(appConfigBeanKiya.getCountryInfo()));
        productKiyaEntity.setRegion(appConfigBeanKiya.getCountryInfo().getRegion());
        roomDb.ProductLaDao().insertProductKiya(productKiyaEntity);
        // Requests made before the basic data came (their region header) cached an empty row.
        mProductKiyaEntity = productKiyaEntity;
    }

    public void decreaseUserBalance(int mSpentCoin) {
        UserKiyaEntity mUserKiyaEntity = getUserInfo();
        // Clamps at zero: a balance of 30 with a cost of 50 gives 0, not -20; the stored balance
        // must be non-null to unbox.
        mUserKiyaEntity.setBalance(Math.max(mUserKiyaEntity.getBalance() - (long) mSpentCoin, 0));
        upUserInfo(mUserKiyaEntity);
    }


    public List<KiyaProductInfo> getQuickCoinKiya(){
        // Takes entries 0, 1 and 4 when they exist, then appends two blanks: 6 diamonds give d0,
        // d1, d4, blank, blank, and 3 give d0, d1, blank, blank.
        List<KiyaProductInfo> mProductInfoAll = getProductInfo().getDiamonds();
        List<KiyaProductInfo> mProductInfoCoin = new ArrayList<>();
        if (mProductInfoAll.size() > 0){
            mProductInfoCoin.add(mProductInfoAll.get(0));
        }
        if (mProductInfoAll.size() > 1){
            mProductInfoCoin.add(mProductInfoAll.get(1));
        }
        if (mProductInfoAll.size() > 4){
            mProductInfoCoin.add(mProductInfoAll.get(4));
        }
        mProductInfoCoin.add(new KiyaProductInfo());
        mProductInfoCoin.add(new KiyaProductInfo());
        return mProductInfoCoin;
    }

    public List<KiyaProductInfo> getQuickDiamondKiya(){
        // Makes the same picks as getQuickCoinKiya but adds no blanks, so an empty diamond list
        // gives an empty result.
        List<KiyaProductInfo> mProductInfoAll = getProductInfo().getDiamonds();
        List<KiyaProductInfo> mProductInfoCoin = new ArrayList<>();
        if (mProductInfoAll.size() > 0){
            mProductInfoCoin.add(mProductInfoAll.get(0));
        }
        if (mProductInfoAll.size() > 1){
            mProductInfoCoin.add(mProductInfoAll.get(1));
        }
        if (mProductInfoAll.size() > 4){
            mProductInfoCoin.add(mProductInfoAll.get(4));
        }
        return mProductInfoCoin;
    }



    /**
     * 更新用户表信息
     */
    public void upUserInfo(UserKiyaEntity mUserKiyaEntity){
        // The static cache is replaced before the database update, so readers in memory see the
        // new object right away.
        ConstantKiya.mUserKiyaEntity = mUserKiyaEntity;
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).UserLaDao().updateUserKiya(mUserKiyaEntity);
    }


    /**
     * 获取基本数据
     */
    public BasicKiyaEntity getBasicInfoKiya() {
        BasicKiyaEntity mBasicKiyaEntity = ConstantKiya.mBasicKiyaEntity;
        if (mBasicKiyaEntity == null) {
            List<BasicKiyaEntity> mBasicKiyaEntityList = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).BasicLaDao().getAll();
            if (mBasicKiyaEntityList != null && mBasicKiyaEntityList.size() > 0) {
                mBasicKiyaEntity = mBasicKiyaEntityList.get(0);
            } else {
                // The empty fallback is cached as well, so the table is not queried again until
                // insertBasicKiya replaces it.
                mBasicKiyaEntity = new BasicKiyaEntity();
            }
            ConstantKiya.mBasicKiyaEntity = mBasicKiyaEntity;
        }
        return mBasicKiyaEntity;
    }

    /**
     * 存入充值列表数据
     */
    public void putProductInfo(ProductInfoKiyaBean mProductInfo) {
        ProductKiyaEntity localProductKiyaEntity = getLocalProductKiya();
        // Only the row is updated; ConstantKiya.mProductInfo is not cleared, so getProductInfo
        // keeps returning any earlier parse.
        localProductKiyaEntity.setProduct(new Gson().toJson(mProductInfo));
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).ProductLaDao().insertProductKiya(localProductKiyaEntity);
    }

    /**
     * 获取充值列表 通过实体存储
     */
    public ProductInfoKiyaBean getProductInfo() {
        ProductInfoKiyaBean mProductInfoKiyaBean = ConstantKiya.mProductInfo;
        if (mProductInfoKiyaBean == null) {
            ProductKiyaEntity localProductLaEntity = getLocalProductKiya();
            String productInfoStr = localProductLaEntity.getProduct();
            // Removes every pair of single quotes before parsing, so a''b becomes ab.
            productInfoStr = productInfoStr.replace("''", "");
            mProductInfoKiyaBean = JsonKiyaUtil.parseJsonToBean(productInfoStr, ProductInfoKiyaBean.class);
            // The row's serviceId and whatsId columns are copied onto the parsed bean.
            mProductInfoKiyaBean.setServiceId(localProductLaEntity.getServiceId());
            mProductInfoKiyaBean.setWhatsId(localProductLaEntity.getWhatsId());
        }
        // Runs on the cached path too, so the first parse is reused for the rest of the process.
        ConstantKiya.mProductInfo = mProductInfoKiyaBean;
        return mProductInfoKiyaBean;
    }


    public ProductKiyaEntity getLocalProductKiya() {
        // Loaded once per instance; only insertProductKiya replaces it, and putProductInfo writes
        // into it.
        if (mProductKiyaEntity == null) {
            // Takes the first row; insertProductKiya deletes before it inserts, so it leaves a
            // single row.
            List<ProductKiyaEntity> productKiyaEntityList = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).ProductLaDao().getAllProductKiya();
            if (productKiyaEntityList != null && productKiyaEntityList.size() > 0) {
                mProductKiyaEntity = productKiyaEntityList.get(0);
            } else {
                mProductKiyaEntity = new ProductKiyaEntity();
            }
        }
        return mProductKiyaEntity;
    }


}
