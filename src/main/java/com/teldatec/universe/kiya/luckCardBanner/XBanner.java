/*
 * Builds one ViewPager inside this frame, padded on both sides with clipping turned off so the
 * neighbouring cards stay visible. setBannerData copies the caller's list into mData and installs
 * a new adapter, which builds each page from mData only when the pager asks for it. Clicks go
 * through mOnItemClickListener, which is read when the click happens, so the listener can be set
 * before or after the data.
 */
package com.teldatec.universe.kiya.luckCardBanner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.kiya.luckCardBanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A card carousel: a ViewPager whose side pages peek in from both edges. Each page shows the
 * item's picture with its title at the bottom (when it has one).
 */
public class XBanner extends FrameLayout {
    public ViewPager mViewPager;
    public final List<BaseBannerInfo> mData = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is off here and on the pager, and the pager's clipToPadding is off, so pages
        // drawn inside the padding still show; with any of these on, only the centre card would be
        // visible.
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        mViewPager.setClipToPadding(false);
        // Each neighbour shows 60 dp, so the current card is the pager width minus 120 dp.
        int side = DisplayMetricsKiyaUtil.dip2px(context, 60);
        mViewPager.setPadding(side, 0, side, 0);
        mViewPager.setPageMargin(DisplayMetricsKiyaUtil.dip2px(context, 10));
        // Keeps up to two pages on each side attached, so the cards peeking in at the edges are
        // already built.
        mViewPager.setOffscreenPageLimit(2);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        // Clearing first means null input gives an empty banner with a count of 0. A new adapter
        // on each call makes every page rebuild from the new list.
        mData.clear();
        if (data != null) mData.addAll(data);
        mViewPager.setAdapter(new XBannerPageAdapter());
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(false, transformer);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public int getBannerCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public class XBannerPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            // position is always within 0..size-1 because getCount is mData.size().
            BaseBannerInfo info = mData.get(position);
            FrameLayout page = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide takes the Object as given, so a URL or a resource id both load.
            Glide.with(context).load(info.getXBannerUrl()).into(imageView);
            page.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(info.getXBannerTitle())) {
                TextView title = new TextView(context);
                title.setText(info.getXBannerTitle());
                title.setTextColor(Color.WHITE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                params.bottomMargin = DisplayMetricsKiyaUtil.dip2px(context, 20);
                page.addView(title, params);
            }
            // info and position are captured when the page is built.
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(XBanner.this, info, v, position);
            });
            // The pager expects the page to be added here; destroyItem removes the same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
