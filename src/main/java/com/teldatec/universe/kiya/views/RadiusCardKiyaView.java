/*
 * Reads the four corner radii from the RadiusCardView attributes, each defaulting to 0. Each
 * setter changes one corner and invalidates the view. Every dispatchDraw rebuilds the rounded path
 * from the current size and radii and clips the children to it.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.teldatec.universe.kiya.R;

/**
 * A frame that clips its children to a rectangle whose four corners each have their own radius
 * (in pixels).
 */
public class RadiusCardKiyaView extends FrameLayout {
    public float tlRadius, trRadius, blRadius, brRadius;
    public final Path mPath = new Path();
    public final RectF mRect = new RectF();

    public RadiusCardKiyaView(Context context) {
        this(context, null);
    }

    public RadiusCardKiyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDimension converts dp or sp values to pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        tlRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadius, 0);
        trRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadius, 0);
        blRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadius, 0);
        brRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadius, 0);
        typedArray.recycle();
    }

    public void setTlRadius(float radius) {
        tlRadius = radius;
        invalidate();
    }

    public void setTrRadius(float radius) {
        trRadius = radius;
        invalidate();
    }

    public void setBlRadius(float radius) {
        blRadius = radius;
        invalidate();
    }

    public void setBrRadius(float radius) {
        brRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // addRoundRect takes x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // then bottom-left.
        mPath.addRoundRect(mRect, new float[]{tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius}, Path.Direction.CW);
        // Only the children's drawing is clipped, and restoring afterwards keeps the clip from
        // leaking. The frame's own background is drawn before dispatchDraw, so it is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
