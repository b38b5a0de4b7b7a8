/*
 * Loads remote images into ImageViews through Glide with a 10-second timeout, using one resource
 * as both placeholder and error image. Each load first checks that the activity is neither
 * finishing nor destroyed, because Glide rejects requests bound to a destroyed activity.
 */
package com.teldatec.universe.basic.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldatec.universe.basic.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideKiyaUtils {

    public static void loadImageKiya(Activity activity, ImageView imageView, String result_url){
        // Uses the default image resource as both placeholder and error fallback.
        loadImageKiyaRes(activity,imageView,result_url,R.mipmap.img_default_kiya);
    }
    public static void loadImageBlurKiya(Activity activity, ImageView imageView, String result_url){

        if(!activity.isFinishing() && !activity.isDestroyed()){
            // The blur transformation uses radius 5 after downsampling by 10. Unlike
            // loadImageKiyaRes, this load keeps Glide's default disk caching.
            Glide
                    .with(activity).load(result_url).timeout(10000).error(R.mipmap.img_default_kiya)
                    .placeholder(R.mipmap.img_default_kiya).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 10))).into(imageView);

        }
    }

    public static String buildImageUrlKiya(String path, int size){
        // Null or empty paths become "", and any other path passes through unchanged.
        return TextUtils.isEmpty(path) ? "" : path;
    }

    public static void loadImageKiyaRes(Activity activity, ImageView imageView, String result_url,int resid){

        if(!activity.isFinishing() && !activity.isDestroyed()){
            // DiskCacheStrategy.ALL caches both the source data and the transformed result.
            Glide
                    .with(activity).load(result_url).timeout(10000)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).error(resid).placeholder(resid).into(imageView);
        }
    }
}
