package com.teldatec.universe.basic.viewpagerkiya;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;

/**
 * Page dots for BannerKiya. Style 0 draws round dots; style 1 draws the selected page as a bar
 * twice as wide as a dot. The selected mark follows the scroll offset.
 */
public class IndicatorView extends View {
    public int indicatorColor = 0x88FFFFFF;
    public int indicatorSelectorColor = Color.WHITE;
    public int indicatorStyle;
    public int count;
    public int current;
    public float offset;
    public final float radius;
    public final float spacing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
        radius = DisplayMetricsKiyaUtil.dip2px(context, 3);
        spacing = DisplayMetricsKiyaUtil.dip2px(context, 6);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSelectorColor(int color) {
        indicatorSelectorColor = color;
        invalidate();
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
        requestLayout();
    }

    public void setCountKiya(int count) {
        this.count = count;
        // A single page needs no indicator.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    public void setCurrentKiya(int position, float positionOffset) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    public float selectedWidth() {
        return indicatorStyle == 1 ? radius * 4 : radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 0 ? 0 : (int) (radius * 2 * (count - 1) + selectedWidth() + spacing * (count - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (radius * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float extra = selectedWidth() - radius * 2;
        float left = 0;
        for (int i = 0; i < count; i++) {
            // The selected page's mark is wider in style 1, pushing the dots after it along.
            float width = radius * 2 + (i == current ? extra : 0);
            paint.setColor(indicatorColor);
            rect.set(left, 0, left + width, radius * 2);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing;
        }
        // The selected mark slides toward the next page by the scroll offset.
        float start = current * (radius * 2 + spacing) + offset * (radius * 2 + spacing);
        paint.setColor(indicatorSelectorColor);
        rect.set(start, 0, start + selectedWidth(), radius * 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
