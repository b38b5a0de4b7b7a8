package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One video manager per player key, so several players (list items, the lucky card) can each hold
 * their own media at the same time instead of sharing GSYVideoManager.
 */
public class CustomManager extends GSYVideoBaseManager {

    public static final Map<String, CustomManager> sMap = new HashMap<>();

    public static synchronized Map<String, CustomManager> instance() {
        return sMap;
    }

    /**
     * Returns the key's manager, creating it on first use. The key must not be empty.
     */
    public static synchronized CustomManager getCustomManager(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        CustomManager customManager = sMap.get(key);
        if (customManager == null) {
            customManager = new CustomManager();
            sMap.put(key, customManager);
        }
        return customManager;
    }

    /**
     * Nothing in the app takes these players' windows full screen (there is no full-screen button
     * or call), so there is no full-screen view to go back from.
     */
    public static boolean backFromWindowFull(Context context, String key) {
        return false;
    }

    /**
     * Tells the key's player its media is gone, then releases the media.
     */
    public static void releaseAllVideos(String key) {
        CustomManager customManager = getCustomManager(key);
        if (customManager.listener() != null) {
            customManager.listener().onCompletion();
        }
        customManager.releaseMediaPlayer();
    }
}
