/*
 * Names cache files for the video cache library. When the last dot comes after index 18, the name
 * is the URL from 18 characters before that dot onward. Otherwise it is the URL's MD5 plus any
 * short extension.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class FileNameKiyaGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {

        String extension = getExtension(url);

        int index = url.lastIndexOf('.');

        if(url.length()>18 && index>18){
            url = url.substring(index -18 );
        }else {

            url = ProxyCacheUtils.computeMD5(url);

            if (!TextUtils.isEmpty(extension)) {
                return url + "." + extension;
            }
        }
        return url;
    }



    public final String getExtension(String url) {
        String extension = "";

        int dotIndex = url.lastIndexOf('.');
        int separatorIndex = url.lastIndexOf('/');
        // The extension is taken only if the dot comes after the last slash and at most four
        // characters follow it; "a.mp4" gives "mp4" and "a.json5" gives "".
        if (dotIndex != -1 && dotIndex > separatorIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }

        return extension;
    }
}
