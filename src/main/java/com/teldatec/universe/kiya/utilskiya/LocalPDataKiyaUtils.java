/*
 * Keeps a daily count of card matches, capped at PAPER_COUNT_MAX_KIYA for non-VIP users, and
 * stores it with SPKiyaUtils. The count is saved under PAPER_COUNT_KIYA and the day stamp under
 * PAPER_COUNT_DAY_KIYA. getLuckCardCountKiya loads or resets the in-memory count, so it should run
 * before getCardMatchEnabledKiya reads it.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.app.Activity;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog;

public class LocalPDataKiyaUtils {

    /**
     * In-memory count; it is 0 in a new process until getLuckCardCountKiya loads the stored value.
     */
    public static int cardMatchCountKiya = 0;
    public static String PAPER_COUNT_KIYA = "PAPER_COUNT_KIYA";
    public static String PAPER_COUNT_DAY_KIYA = "PAPER_COUNT_DAY_KIYA";
    public static int PAPER_COUNT_MAX_KIYA = 10;

    public static void addCardMatchCountKiya(){
        cardMatchCountKiya = cardMatchCountKiya + 1;
        // Only the count is saved here; the day stamp is written only when a reset happens.
        SPKiyaUtils.put(ApplicationKiya.contextKiya,PAPER_COUNT_KIYA,cardMatchCountKiya);
    }

    public static boolean getSlideGuiViewVisibility(){
        // Reads the guide flag from the Room user config for the current uid.
        boolean isShowSlideViewKiyaLab = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).AppConfigKiyaDao().queryUserConfigKiya(BaseDataKiyaUtil.getInstance().getUserInfo().getUid()).isShowMatchGui();
        return isShowSlideViewKiyaLab;
    }

    public static int getLuckCardCountKiya() {
        long dayTimeLa = (long) SPKiyaUtils.get(ApplicationKiya.contextKiya,PAPER_COUNT_DAY_KIYA,0L);
        // A stored stamp that is not today, including the default 0, resets the count and stamps
        // the current time.
        if (TimeKiyaUtils.isToday(dayTimeLa)){
//            使用当天次数
            cardMatchCountKiya = (int)SPKiyaUtils.get(ApplicationKiya.contextKiya,PAPER_COUNT_KIYA,0);
        }else {
//            不是当天则重置次数
            cardMatchCountKiya = 0 ;
            SPKiyaUtils.remove(ApplicationKiya.contextKiya,PAPER_COUNT_KIYA );
            SPKiyaUtils.put(ApplicationKiya.contextKiya,PAPER_COUNT_DAY_KIYA,TimeKiyaUtils.getCurrentTimeInLong());
        }
        // Example: 7 used gives 3 left; 12 used gives max(0, -2) = 0.
        return  Math.max(0, PAPER_COUNT_MAX_KIYA - cardMatchCountKiya);
    }

    public static boolean getCardMatchEnabledKiya(Activity activity) {
        // VIP members are never limited; others at the cap get the purchase dialog and false.
        if (cardMatchCountKiya >= PAPER_COUNT_MAX_KIYA && !BaseDataKiyaUtil.getInstance().getUserInfo().isVipMember()) {
            QuickBuyVipKiyaDialog.getInstance().quickBuyVipKiya(activity,"",3);
            return  false;
        }
        return true;
    }

}
