/*
 * Holds network setup shared by the request helpers: the channel name, URL building, a
 * debuggable-build check and the OkHttp client configuration.
 */
package com.teldatec.universe.net;

import android.content.pm.ApplicationInfo;

import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.net.network.InterceptorKiya;
import com.teldatec.universe.net.network.UrlKiyaUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetWorkApplication {
    /**
     * 渠道
     */
    public static volatile String sourceKiya = "unknown";


    /**
     * Plain concatenation with no separator, so each path passed in starts with a slash.
     */
    public static String getFullUrlKiya(String url) {
        return UrlKiyaUtils.getInstance().getHost() + url;
    }

    public static boolean isApkInDebugKiya() {
        try {
            ApplicationInfo info = BasicCommonKiya.getAppContext().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any exception while reading the flags counts as a non-debug build.
            return false;
        }

    }

    public static void initOkHttpKiya() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new InterceptorKiya());
        // Connect, read and write time out after 25, 40 and 60 seconds.
        builder.connectTimeout(25000L, TimeUnit.MILLISECONDS).readTimeout(40000L, TimeUnit.MILLISECONDS).writeTimeout(60000L, TimeUnit.MILLISECONDS);
        OkHttpUtils.initClient(builder.build());

    }


}
