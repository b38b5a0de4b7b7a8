/*
 * Draws one translucent rounded bar per ViewPager page, plus a white bar that slides between them
 * as the pager scrolls. setUpWidthViewPager reads the page count and the current page once, then
 * registers a scroll listener. That listener updates current and offset and redraws. onMeasure
 * sizes the view from contentWidth and sliderHeight. onDraw places the row inside the view's width
 * according to sliderAlign.
 */
package com.teldatec.universe.basic.viewpagerkiya;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;

/**
 * Slider indicator under the gift pages: one short bar per page, gap apart, with the selected bar
 * sliding along as the pager scrolls. slider_align places the bars: 0 left, 1 centre, 2 right.
 */
public class GIftBannerIndicatorKiya extends View {
    /**
     * Pixel sizes taken from XML attributes, or from 4, 12 and 3 passed through dip2px when an
     * attribute is absent.
     */
    public float gap, sliderWidth, sliderHeight;
    public int sliderAlign;
    /**
     * current is the page ViewPager reports as scrolled from; offset is its scroll fraction, from
     * 0 up to but not including 1.
     */
    public int count, current;
    public float offset;
    /**
     * Reused by every onDraw so that drawing allocates nothing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public GIftBannerIndicatorKiya(Context context) {
        this(context, null);
    }

    public GIftBannerIndicatorKiya(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor passes null attrs, so every value below falls back to its
        // default; the array must be recycled after use.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator_kiya);
        gap = typedArray.getDimension(R.styleable.BannerIndicator_kiya_gap, DisplayMetricsKiyaUtil.dip2px(context, 4));
        sliderAlign = typedArray.getInt(R.styleable.BannerIndicator_kiya_slider_align, 1);
        sliderHeight = typedArray.getDimension(R.styleable.BannerIndicator_kiya_slider_height, DisplayMetricsKiyaUtil.dip2px(context, 3));
        sliderWidth = typedArray.getDimension(R.styleable.BannerIndicator_kiya_slider_width, DisplayMetricsKiyaUtil.dip2px(context, 12));
        typedArray.recycle();
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        // A missing adapter gives count 0, so the view measures zero width and draws nothing.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        // A single page needs no indicator.
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                current = position;
                offset = positionOffset;
                invalidate();
            }
        });
        // The width depends on count, so the view is measured again.
        requestLayout();
    }

    public float contentWidth() {
        // With 3 pages, bars 12 wide and gaps of 4, the width is 3*12 + 2*4 = 44.
        return count <= 0 ? 0 : count * sliderWidth + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize respects an exact or at-most size from the parent; the float widths are
        // truncated to int.
        setMeasuredDimension(resolveSize((int) contentWidth(), widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        // free is negative when the view is narrower than the row, so a centred or right-aligned
        // row starts left of 0.
        float free = getWidth() - contentWidth();
        // If the width is 100 and the content is 44, free is 56: the row starts at 0 (left), 28
        // (centre) or 56 (right).
        float left = sliderAlign == 0 ? 0 : sliderAlign == 2 ? free : free / 2;
        // A radius of half the height gives each bar fully rounded ends.
        float radius = sliderHeight / 2;
        paint.setColor(0x4DFFFFFF);
        for (int i = 0; i < count; i++) {
            float x = left + i * (sliderWidth + gap);
            rect.set(x, 0, x + sliderWidth, sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // With current 1, offset 0.5, width 12 and gap 4, x = left + 1.5*16 = left + 24. That is
        // halfway between bar 1 (at 16) and bar 2 (at 32).
        float x = left + (current + offset) * (sliderWidth + gap);
        paint.setColor(Color.WHITE);
        // Drawn after the loop so that the white bar sits on top of the dim bars.
        rect.set(x, 0, x + sliderWidth, sliderHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
