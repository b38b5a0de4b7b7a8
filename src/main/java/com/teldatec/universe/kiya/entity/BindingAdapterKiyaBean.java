/*
 * Static helpers that fill ImageViews. Two of them load a URL through Glide with a placeholder and
 * error image, and show that same image when the URL is null or empty. The third picks a gender
 * icon.
 */
package com.teldatec.universe.kiya.entity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;

/**
 *   设置图片、性别
 */
public class BindingAdapterKiyaBean {

    /**
     * item 首图
     */
    public static void getImageViewKiya(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.e9);
        } else {
            // The 130dp target is converted to pixels and passed to buildImageUrlKiya, so the
            // thumbnail URL is built for that size; getBigImageViewKiya loads its URL unchanged.
            int size_79 = DisplayMetricsKiyaUtil.dip2px(imageView.getContext(), 130);
            url = GlideKiyaUtils.buildImageUrlKiya(url, size_79);
            Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.e9)
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.e9).into(imageView);
        }
    }

    /**
     * 大图填充 图片
     */
    public static void getBigImageViewKiya(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.e9);
        } else {
            Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.e9).
                diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.e9).into(imageView);
        }
    }

    /**
     * 设置 性别图片
     */
    public static void setGenderRes(ImageView imageView, int gender) {
        // Only gender 1 gets the first icon; every other value, including 0, gets the second.
        imageView.setImageResource(1 == gender ? R.mipmap.fe : R.mipmap.fc);
    }

}
