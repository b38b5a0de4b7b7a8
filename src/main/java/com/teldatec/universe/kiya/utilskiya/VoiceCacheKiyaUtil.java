package com.teldatec.universe.kiya.utilskiya;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * The shared local caching proxy for voice messages: a voice URL is played through the proxy,
 * which keeps the file in cache/voice-cache under the name FileNameKiyaGenerator gives it.
 */
public class VoiceCacheKiyaUtil {
    public static HttpProxyCacheServer proxy;

    public HttpProxyCacheServer getProxy(Context context) {
        synchronized (VoiceCacheKiyaUtil.class) {
            if (proxy == null) {
                Context appContext = context.getApplicationContext();
                proxy = new HttpProxyCacheServer.Builder(appContext)
                        .cacheDirectory(new File(appContext.getCacheDir(), "voice-cache"))
                        .fileNameGenerator(new FileNameKiyaGenerator())
                        .build();
            }
            return proxy;
        }
    }
}
