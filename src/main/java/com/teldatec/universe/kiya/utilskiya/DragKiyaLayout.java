/*
 * Lets the user drag this FrameLayout with a finger while keeping it fully inside its parent. It
 * takes every touch from its children and records the parent's size and window top on ACTION_DOWN.
 * On each ACTION_MOVE it moves the view by the raw finger delta and adds the step to a running
 * total. On ACTION_UP a short, nearly still touch is posted as a click on the LiveEventBus key set
 * through setClickKiya. Otherwise, when isAttach is set, the view slides to the nearer left or
 * right edge. isAttach and isDrag come from XML attributes and default to true.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.R;

public class DragKiyaLayout extends FrameLayout {
    //按下时的xy
    public float mLastRawX;
    /**
     * Raw screen coordinates of the last handled event; each move step is measured from here.
     */
    public float mLastRawY;
    // 移动总距离
    public float mMoveDist;
    // 父布局在窗口中的顶部坐标
    public int mRootTopY;
    // 最外层父布局的宽高
    public int mRootMeasuredWidth, mRootMeasuredHeight;

    public boolean isClickKiya = false;
    public String eventKey;

    /**
     * Click reporting stays off until this is called. eventKey must be non-null when isClickKiya
     * is true, since it is used as the bus key on ACTION_UP.
     */
    public void setClickKiya(boolean isClickKiya, String eventKey) {
        this.isClickKiya = isClickKiya;
        this.eventKey = eventKey;
    }

    //是否在滑动边缘处吸附
    public boolean isAttach = true;
    //	是否可拖拽
    public boolean isDrag = true;

    public long moveTime;
    /**
     * Time of ACTION_DOWN in milliseconds, used to measure how long the touch lasted.
     */
    public long currentMS;

    public DragKiyaLayout(Context context) {
        // This constructor reads no attributes, so isAttach and isDrag keep their true defaults.
        super(context);
    }

    public DragKiyaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's onTouchEvent, so children never receive
        // touch events.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrag) {
            final float rawX = event.getRawX();
            final float rawY = event.getRawY();
            //每次要处理的滑动距离
            final float dx, dy;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    if (getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) getParent();
                        // 确定父布局在窗口中的位置
                        final int[] location = new int[2];
                        parent.getLocationInWindow(location);
                        // 确定父布局宽高
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootTopY = location[1];
                    }
                    currentMS = System.currentTimeMillis();
                    mMoveDist = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw X is checked against 0 and the parent width, and raw Y against the
                    // parent's window top and bottom. A finger outside these bounds skips the
                    // step, and the last raw position is not updated.
                    if (rawX < 0 || rawX > mRootMeasuredWidth || rawY < mRootTopY
                            || rawY > mRootTopY + mRootMeasuredHeight) {
                        // 超出父布局即不处理
                        break;
                    }
                    // 获取滑动距离
                    dx = rawX - mLastRawX;
                    dy = rawY - mLastRawY;
                    float tranX = getX();
                    float tranY = getY();
                    // 处理移动距离
                    float desX = tranX + dx;
                    float desY = tranY + dy;
                    // 不能越过屏幕边沿
                    final float widthDistance = mRootMeasuredWidth - getWidth();
                    final float heightDistance = mRootMeasuredHeight - getHeight();

                    if (desX < 0) {
                        desX = 0;
                    } else if (desX > widthDistance) {
                        desX = Math.min(desX, widthDistance);
                    }
                    if (desY < 0) {
                        desY = 0;
                    } else if (desY > heightDistance) {
                        desY = Math.min(desY, heightDistance);
                    }
                    setX(desX);
                    setY(desY);
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    // This keeps the total distance of all steps. Steps of 1, 1
                    // and 1 px leave 3.
                    mMoveDist += Math.abs(dx) + Math.abs(dy);
                    break;
                case MotionEvent.ACTION_UP:
                    //移动到屏幕边缘
                    moveTime = System.currentTimeMillis() - currentMS;
                    // A tap is under 1000 ms with a total move under 2 px. eventKey must be set
                    // through setClickKiya first.
                    if (moveTime < 1000 && isClickKiya && mMoveDist < 2) {
                        LiveEventBus.get(eventKey).post(0);
                        mMoveDist = 0;
                        // Returning false ends handling of this up event after 0 is posted on the
                        // key.
                        return false;
                    }
                    if (isAttach) {
                        // The integer half width decides the side: with a width of 1080, a last x
                        // of 540 snaps left to 0 and 541 snaps right to 1080 minus the view width.
                        // The 500 ms AnticipateInterpolator first pulls slightly back before it
                        // slides.
                        if (mLastRawX <= mRootMeasuredWidth / 2) {
                            animate().setInterpolator(new AnticipateInterpolator())
                                    .setDuration(500)
                                    .x(0)
                                    .start();
                        } else {
                            animate().setInterpolator(new AnticipateInterpolator())
                                    .setDuration(500)
                                    .x(mRootMeasuredWidth - getWidth())
                                    .start();
                        }
                    }
                    mMoveDist = 0;
                    break;
            }
            return true;
        }
        if (!isDrag) {
            // With dragging off, the view handles touches like a plain FrameLayout, though
            // onInterceptTouchEvent still keeps touches from its children.
            return super.onTouchEvent(event);
        }
        return isDrag;
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array =
                    context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
            // Indexes 0 and 1 follow the attribute order in the DragFrameLayout styleable, and
            // both default to true when absent.
            isAttach = array.getBoolean(0, true);
            isDrag = array.getBoolean(1, true);
            array.recycle();
        }
    }
}
