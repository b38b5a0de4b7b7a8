/*
 * OkHttp interceptor that copies each outgoing request and adds device, source, platform, region,
 * role, language, version, brand, token and country headers before passing it down the chain.
 */
package com.teldatec.universe.net.network;

import android.content.Context;
import android.os.Build;

import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InterceptorKiya implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = BasicCommonKiya.getAppContext();

        String brand = Build.BRAND;
        // header() replaces any existing value with the same name, so these override headers the
        // caller set. Every value is read again on each request, so a new token or region takes
        // effect on the next call.
        Request.Builder request = chain.request().newBuilder()
                .header("X-DeviceId", AppKiyaUtils.getDeviceIdKiya()) //设备唯一号
                .header("X-Source", NetWorkApplication.sourceKiya) // 来源
                .header("X-Platform", ConstantKiya.PLATFORM_kiya) // 平台
                .header("X-Region", ConstantKiya.getUserRegion()) // 地区
                .header("X-Role", "1") //用户角色
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("X-Lang", ConstantKiya.LANG) // 语种
                .header("X-Version", AppKiyaUtils.getVersionName(context))
                .header("X-Brand", brand);
        request.header("X-Access-Token", ConstantKiya.getLoginToken());
        request.header("X-Country", ConstantKiya.getUserCountry()); //国家code
        return chain.proceed(request.build());
    }
}
