/*
 * Static holder for the application context, the token-invalid listener and a few shared values.
 * initCommonKiya must run before getAppContext or iStartLogin is used, or they see null.
 */
package com.teldatec.universe.basic.other;

import android.content.Context;

import com.teldatec.universe.basic.inter.ILoginTokenInvalid;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共数据存放类
 */
public class BasicCommonKiya {
    public static long startTimePushKiya;//记录上次推送的时间
    public static long recordTime;//打点检测
    public static Map<Long, Boolean> anchorPushMessage = new HashMap<>();
    public static String ROOM_DB_NAME = "db_kiya";
    public static Context mAppContext;
    public static ILoginTokenInvalid iLoginTokenInvalid;

    public static Context getAppContext() {
        return mAppContext;
    }

    public static void initCommonKiya(Context mContext, ILoginTokenInvalid mILoginTokenInvalid){
        // Keeps the application context rather than the context passed in, so an Activity passed
        // here is not held by this static field.
        mAppContext = mContext.getApplicationContext();
        iLoginTokenInvalid = mILoginTokenInvalid;
    }

    public static void iStartLogin(){
        iLoginTokenInvalid.loginTokenInvalid();
    }
}
