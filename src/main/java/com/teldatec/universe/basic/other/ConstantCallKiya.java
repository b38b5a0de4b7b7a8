/*
 * Mutable static settings for calls: call-source codes, a ring time, the caller role and two call
 * credentials. initConstantParam sets the credentials, and the getters refill them lazily from the
 * first stored basic-data row.
 */
package com.teldatec.universe.basic.other;

import android.text.TextUtils;

public class ConstantCallKiya {
    public static String AGORA_ID_KIYA = "";
    public static String AGORA_TOKEN_KIYA = "";
    public static String AGORA_HEAD_ID_KIYA = "gl";

    public static int AIB_WAIT_COUNT = 0;

    /**
     * 呼叫来源--系统
     */
    public static int CALL_SOURCE_TYPE_SYSTEM = 1;
    /**
     * 呼叫来源--消息
     */
    public static int CALL_SOURCE_TYPE_MSG = 2;




    public static int CALL_WRING_TIME = 3000;
    public static int CALLER_ROLE_KIYA = 1;

    /**
     * Fills the token only while it is empty and ConstantKiya reports basic rows, then keeps it; a
     * value that is already non-empty is never refreshed here.
     */
    public static String getAgoraRtmToken() {
        if (TextUtils.isEmpty(AGORA_TOKEN_KIYA) && !ConstantKiya.isEmptyListKiya(ConstantKiya.getRoomBasic())) {
            AGORA_TOKEN_KIYA = ConstantKiya.getRoomBasic().get(0).getAgoraRtmToken();
        }
        return AGORA_TOKEN_KIYA;
    }
    public static String getAgoraId() {
        if (TextUtils.isEmpty(AGORA_ID_KIYA) && !ConstantKiya.isEmptyListKiya(ConstantKiya.getRoomBasic())) {
            AGORA_ID_KIYA = ConstantKiya.getRoomBasic().get(0).getAgoraAppId();
        }
        return AGORA_ID_KIYA;
    }


}
