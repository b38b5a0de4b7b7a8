/*
 * Tracks the diamond balance during a call. Creating the instance snapshots the stored balance.
 * Call and gift spending are then added up, and the remaining balance is start plus top-ups minus
 * call spend minus gift spend. upDateLocalBalance writes that figure back to the stored user and
 * resets. Because resetDiamond also clears the singleton, the next getInstance takes a fresh
 * snapshot. All counters are static and shared.
 */
package com.teldatec.universe.basic.utils;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;

public class CallLineCalculateDiamondKiya {
    public static CallLineCalculateDiamondKiya utils;
    public static long callConsumptionDiamond = 0;
    public static long giftConsumptionDiamond = 0;
    public static long userCallLineTopUpDiamond = 0;
    public static long userBeforeDiamond = 0;

    public CallLineCalculateDiamondKiya() {
        // Resetting must come before the snapshot; in the other order it would zero the balance
        // just read. The reset nulls utils, but getInstance assigns it once this constructor
        // returns.
        resetDiamond();
        userBeforeDiamond = BaseDataKiyaUtil.getInstance().getUserInfo().getBalance();
    }

    public static CallLineCalculateDiamondKiya getInstance() {
        if (utils == null) {
            utils = new CallLineCalculateDiamondKiya();
        }
        return utils;
    }

    public String getGiftListShowDiamondStr() {
        // Clamped at zero: start 100, call spend 80 and gifts 50 give -30, which is shown as "0".
        return String.valueOf(Math.max(0, getGiftListShowDiamondLong()));
    }

    public long getGiftListShowDiamondLong() {
        // Not clamped; for example 100 + 20 - 60 - 10 = 50.
        return userBeforeDiamond + userCallLineTopUpDiamond - callConsumptionDiamond - giftConsumptionDiamond;
    }

    public void upDateCallConsumption(int diamond) {
        callConsumptionDiamond += diamond;
    }

    public void upDateGiftConsumption(long diamond) {
        giftConsumptionDiamond += diamond;
    }

    // 写回本地余额并清空本次统计
    public void upDateLocalBalance() {
        UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
        // The unclamped figure is stored, so a negative result is saved as it is.
        userInfo.setBalance(getGiftListShowDiamondLong());
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).UserLaDao().updateUserKiya(userInfo);
        resetDiamond();
    }

    public void resetDiamond() {
        callConsumptionDiamond = 0;
        giftConsumptionDiamond = 0;
        userCallLineTopUpDiamond = 0;
        userBeforeDiamond = 0;
        utils = null;
    }
}
