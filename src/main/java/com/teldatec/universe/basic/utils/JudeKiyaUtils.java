/*
 * Yes/no checks that gate screen launches, clicks and notifications, built from global flags in
 * ConstantKiya and BasicCommonKiya, the activity stack and the current time. Launch checks refuse
 * while do-not-disturb is on or a call is running. Click checks debounce at 500 ms. Push checks
 * cap the stored anchor pushes at three and skip anchors already stored.
 */
package com.teldatec.universe.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.other.ConstantKiya;

public class JudeKiyaUtils {

    public static boolean isActivityRunning(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Returns true only when do-not-disturb is off, no call is active, and more than 1000 ms have
     * passed since time_start.
     */
    public static boolean isStartLaunchVirtualKiya(long time_start) {
        if (ConstantKiya.doNotDisturb) {
            return false;
        } else if(AppActivityStackKiyaUtil.create().isCallingKiya()) {
            return false;
        } else if(!JudeKiyaUtils.isStartPageKiya(time_start)){
            return false;
        }
        return true;
    }

    /**
     * Uses the same do-not-disturb and call checks as the virtual launch, but requires
     * judgeAnchorCallDiamondKiya60 to hold instead of the page-age check.
     */
    public static boolean isStartLaunchAIBKiya(){
        if (ConstantKiya.doNotDisturb) {
            return false;
        } else if(!AnchorInfoKiyaUtils.judgeAnchorCallDiamondKiya60()) {
            return false;
        } else if(AppActivityStackKiyaUtil.create().isCallingKiya()) {
            return false;
        }
        return true;
    }

    /**
     * Shared by every enableClick caller, so one accepted click blocks all of them for 500 ms.
     * Because it starts at 0, the first click always passes.
     */
    public static volatile long lastClickTime = 0;

    public static boolean enableClick() {
        boolean isClick = false;
        long nowTime = System.currentTimeMillis();
        long intervalTime = nowTime - lastClickTime;
        // A rejected click leaves lastClickTime unchanged, so the window counts from the last
        // accepted click: accepted at 1000, rejected at 1300, accepted at 1600.
        if (intervalTime < 500) {
        }
        else {
            isClick = true;
            lastClickTime = nowTime;
        }
        return isClick;
    }


    /**
     * Reads no shared state and records nothing, so the caller must store its own accepted time.
     * Times exactly 500 ms apart still return false.
     */
    public static boolean enabledClickKiya(long lastClickTime){
        long currentTime = TimeKiyaUtils.getCurrentTimeInLong();
        long timeInterval = currentTime - lastClickTime; //间隔时间
        if (timeInterval > 500) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isStartPageKiya(long startTime) {
        long currentTime = TimeKiyaUtils.getCurrentTimeInLong();
        long timeInterval = currentTime - startTime; //间隔时间
        // The interval must be strictly greater than 1000, so a start time exactly 1000 ms ago
        // returns false.
        if (timeInterval > 1000) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isServiceOrSystemMessage(String userId){
        if(TextUtils.equals(ConstantChatKiya.ID_SYSTEM_KIYA, userId)){
            return true;
        }
        return false;
    }

    /**
     * True means notifications should be suppressed: the app is in the foreground, notifications
     * are disabled for the app, or the basic-info flag is set.
     */
    public static boolean isOffNotificationKiya(){
        if(ConstantKiya.appOnForeground){
            return true;
        } else if (!JudeKiyaUtils.enabledNotifications(BasicCommonKiya.getAppContext())) {
            return true;
        } else if(BaseDataKiyaUtil.getInstance().getBasicInfoKiya().isHelpInfoGo888()){
            return  true;
        }
        return false;
    }

    public static boolean enabledNotifications(Context context) {
        boolean enableNotification = true;

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        enableNotification = notificationManagerCompat.areNotificationsEnabled();

        return enableNotification;
    }

    /**
     * Only decides and never adds anchor_id to anchorPushMessage. The caller must record it there
     * for the cap and duplicate checks to take effect.
     */
    public static boolean isPushMessageKiya(long anchor_id){
        //系统通知与客服通知
        if(0 == anchor_id || JudeKiyaUtils.isServiceOrSystemMessage(String.valueOf(anchor_id))){
            return false;
        }
        //主播消息
        if(JudeKiyaUtils.isOffNotificationKiya()){
            return false;
        }
        //主播消息
        if(BasicCommonKiya.anchorPushMessage.size() >= 3){
            return false;
        }
        //主播消息
        if(BasicCommonKiya.anchorPushMessage.containsKey(anchor_id)){
            return false;
        }
        return true;
    }

    public static boolean isDiscardSystemMessage(){
        long currentTime = TimeKiyaUtils.getCurrentTimeInLong();
        long timeInterval = currentTime - BasicCommonKiya.recordTime;
        // True within 30 seconds of recordTime. For example, recordTime 100000 and now 120000
        // gives 20000 ms, so the message is discarded.
        if (timeInterval < 30*1000) {
            return true;
        } else {
            return false;
        }
    }
}
