package com.teldatec.universe.kiya;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: on a device ARouter finds its generated route classes by scanning
 * the APK's dex files; on the JVM they are found on the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            if (!"file".equals(dir.getProtocol())) {
                continue;
            }
            File[] files = new File(toUri(dir)).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".class")) {
                    names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                }
            }
        }
        return names;
    }

    private static java.net.URI toUri(URL url) throws URISyntaxException {
        return url.toURI();
    }
}
