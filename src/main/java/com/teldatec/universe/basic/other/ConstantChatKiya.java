/*
 * Static chat settings: fixed service and system ids, an all-read flag, and the chat app key and
 * token. initConstantParam sets the key and token, and the getters refill them lazily from the
 * first stored basic-data row when they are empty.
 */
package com.teldatec.universe.basic.other;

import android.text.TextUtils;

public class ConstantChatKiya {
    public static boolean IS_ALL_READ = false;
    public static String CHAT_HEAD_ID_KIYA = "gl--kiya--obal-ya--kiya--me";
    public static String ID_SERVICE_KIYA = "100002";
    public static String ID_SYSTEM_KIYA = "100001";


    public static String getChatHeadId() {
        // Removes each --kiya-- marker on every call; replaceAll takes a regex, but this pattern
        // holds no special characters.
        return CHAT_HEAD_ID_KIYA.replaceAll("--kiya--","");
    }
    public static String RONGYUN_TOKEN_KIYA = "";
    public static String RONGYUN_APPKEY_KIYA = "";

    public static String getRongAppKey() {
        if (TextUtils.isEmpty(RONGYUN_APPKEY_KIYA) && !ConstantKiya.isEmptyListKiya(ConstantKiya.getRoomBasic())) {
            RONGYUN_APPKEY_KIYA = ConstantKiya.getRoomBasic().get(0).getRongAppKey();
        }
        return RONGYUN_APPKEY_KIYA;
    }

    public static String getRongCloudToken() {
        // Same lazy fill as getRongAppKey: it reads the first basic row only while the token is
        // empty, and keeps any non-empty value.
        if (TextUtils.isEmpty(RONGYUN_TOKEN_KIYA) && !ConstantKiya.isEmptyListKiya(ConstantKiya.getRoomBasic())) {
            RONGYUN_TOKEN_KIYA = ConstantKiya.getRoomBasic().get(0).getRongCloudToken();
        }
        return RONGYUN_TOKEN_KIYA;
    }
}
