/*
 * Turns anchor state codes into a background drawable and a localized label. It also stores anchor
 * profiles in Room and checks the current user's diamond balance before a call. Codes 0 and 1 have
 * their own resources. Code 2 and any unknown code share the offline resources, so a new code
 * shows as offline.
 */
package com.teldatec.universe.basic.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;

public class AnchorInfoKiyaUtils {

    public static void cacheUpAnchorInfoKiya(String nickName, String avatar, String uid, int state) {
        // The entity constructor takes avatar before nickName, which is the reverse of this
        // method's parameter order.
        AnchorKiyaEntity laData = new AnchorKiyaEntity(avatar, nickName, uid, state);
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).AnchorLaDao().insertAnchorKiyaInfo(laData);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getAnchorStateBGRadiusYo(int state) {
        Drawable drawable;

        switch (state) {
            //在线
            case 0:
                drawable = BasicCommonKiya.getAppContext().getResources().getDrawable(R.drawable.bg_state_online_kiya);
                break;
            //忙线中
            case 1:
                drawable = BasicCommonKiya.getAppContext().getResources().getDrawable(R.drawable.bg_state_busy_radius_kiya);
                break;
            //离线
            case 2:
            default:
                drawable = BasicCommonKiya.getAppContext().getResources().getDrawable(R.drawable.bg_state_offline_radius_kiya);
                break;
        }
        return drawable;
    }

    public static String getAnchorStateTextKiya(int state) {
        String stateStr;
        switch (state) {
            //在线
            case 0:
                stateStr = BasicCommonKiya.getAppContext().getString(R.string.s_kiya_chat_online);
                break;
            //忙线中
            case 1:
                stateStr = BasicCommonKiya.getAppContext().getString(R.string.s_kiya_chat_busy);
                break;
            //离线
            case 2:
            default:
                stateStr = BasicCommonKiya.getAppContext().getString(R.string.s_kiya_chat_offline);
                break;
        }
        return stateStr;
    }


    /**
     * "Above 59" means at least 60 diamonds: a balance of 60 passes and 59 fails.
     */
    public static boolean judgeAnchorCallDiamondKiya60() {
        UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
        return userInfo.getBalance() > 59;
    }


    /**
     * A price of 0 falls back to the 60-diamond threshold. Otherwise the balance must at least
     * equal the price: a balance of 30 with a price of 30 passes.
     */
    public static boolean judgeAnchorCallDiamondKiya(int diamond) {
        if (diamond == 0) return judgeAnchorCallDiamondKiya60();
        UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
        return (userInfo.getBalance() >= diamond);
    }

    /**
     * Only status 0 or 1 counts as callable; every other value, including negatives, does not.
     */
    public static boolean judgeAnchorCallStatusKiya(int callStatus) {
        return callStatus == 0 || 1 == callStatus;
    }

}
