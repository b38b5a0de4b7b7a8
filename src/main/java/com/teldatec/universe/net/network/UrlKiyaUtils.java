/*
 * Picks the API host and keeps a process-wide switch for an alternate plain-HTTP host.
 */
package com.teldatec.universe.net.network;

import com.teldatec.universe.net.NetWorkApplication;

public class UrlKiyaUtils {
    /**
     * This flag is static and unsynchronized, so setRequestHeadKiya affects every later getHost
     * call from any instance.
     */
    public static boolean CHANGE_REQUEST_HEAD_KIYA = false;

    public static void setRequestHeadKiya(boolean kiya_head) {
        CHANGE_REQUEST_HEAD_KIYA = kiya_head;
    }

    public static boolean getRequestHeadKiya() {
        return CHANGE_REQUEST_HEAD_KIYA;
    }

    public static UrlKiyaUtils utils = new UrlKiyaUtils();

    public static UrlKiyaUtils getInstance(){
        return utils;
    }

    // http
    public static String HTTP_KIYA = "http";

    /**
     * 获取Host
     */
    public String getHost() {
        // A setting (-Dkiya.host=http://127.0.0.1:8098) points the app at another server, e.g. the stand-in.
        if (System.getProperty("kiya.host") != null) {
            return System.getProperty("kiya.host");
        }
        // Reached only when the system property is absent. When the switch is on, the debug check
        // below is skipped, so the order of checks decides the host.
        if (CHANGE_REQUEST_HEAD_KIYA) {
            return HTTP_KIYA + "://203.0.113.10:8098";
        }
        if (NetWorkApplication.isApkInDebugKiya()) {
            return "https://test.service.example";
        }
        return "https://hi.service.example";
    }
}
