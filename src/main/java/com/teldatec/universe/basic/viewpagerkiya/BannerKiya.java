/*
 * Builds an auto-turning page banner on a ViewPager held inside a RelativeLayout. setPages copies
 * the data, sets the indicator count and installs a new BannerPagerAdapter, whose instantiateItem
 * asks the HolderCreator for each page view and wires its click to the OnPageClickListener.
 * Auto-play is a self-reposting Runnable on a main-thread Handler. startTurningKiya cancels any
 * pending post first, so attaching, lifting a finger or reloading pages never stacks two timers.
 * setHolderCreator has to come before pages are shown, since the adapter calls it for every page.
 */
package com.teldatec.universe.basic.viewpagerkiya;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager banner. Pages are built by the holder creator, the indicator sits at the bottom
 * centre, and auto-play turns to the next page every turning time, wrapping from the last page to
 * the first. Touching the banner pauses auto-play until the finger is lifted.
 */
public class BannerKiya extends RelativeLayout {
    public ViewPager mViewPager;
    public IndicatorView mIndicator;
    public HolderCreator mHolderCreator;
    /**
     * Replaced with a fresh copy by setPages, so later changes to the caller's list do not reach
     * the adapter.
     */
    public List<Object> mPages = new ArrayList<>();
    public boolean mAutoPlay;
    /**
     * Milliseconds between turns, and also the delay before the first turn after any restart.
     */
    public long mTurningTime = 3000;
    public OnPageClickListener mPageClickListener;
    public ViewPager.OnPageChangeListener mOuterPageChangeListener;
    /**
     * Bound to the main looper, so the turning task moves the ViewPager on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            // Read on each run, so pages replaced by setPages are counted without restarting the
            // task.
            int count = mPages.size();
            if (count > 1) {
                // The last page goes back to the first without the scroll animation.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // With 3 pages on page 2, next is (2 + 1) % 3 = 0, so smooth scrolling is off and
                // the pager jumps; from page 0, next is 1 and the move animates.
                mViewPager.setCurrentItem(next, next != 0);
            }
            // Reposts itself on every run, even when the count has dropped to one page, until
            // stopTurningKiya removes it.
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public BannerKiya(Context context) {
        this(context, null);
    }

    public BannerKiya(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The only pager listener added here: it drives the indicator from position and offset,
        // then hands each event to mOuterPageChangeListener if one is set.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null) mIndicator.setCurrentKiya(position, positionOffset);
                if (mOuterPageChangeListener != null) mOuterPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) mIndicator.setCurrentKiya(position, 0f);
                if (mOuterPageChangeListener != null) mOuterPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterPageChangeListener != null) mOuterPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setHolderCreator(HolderCreator holderCreator) {
        mHolderCreator = holderCreator;
    }

    public void setIndicator(IndicatorView indicator) {
        // The previous indicator is removed first, so calling this twice leaves a single indicator
        // view.
        if (mIndicator != null) removeView(mIndicator);
        mIndicator = indicator;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // Places the indicator 10dp above the bottom edge, converted to pixels for the current
        // density.
        params.bottomMargin = DisplayMetricsKiyaUtil.dip2px(getContext(), 10);
        addView(indicator, params);
    }

    /**
     * Takes effect from the next post; a turn already scheduled keeps its old delay.
     */
    public void setAutoTurningTime(long turningTime) {
        mTurningTime = turningTime;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Turning auto-play on does not post anything here; the next startTurningKiya, from
        // setPages, attach or a finger lift, schedules the first turn.
        if (!autoPlay) stopTurningKiya();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
    }

    public void setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }

    /**
     * Clips the banner and its pages to a rounded rectangle of the given radius in pixels.
     */
    public void setRoundCorners(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's width and height at the time the outline is built.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping to the outline cuts the children, including page content, to the rounded shape
        // instead of only shaping the shadow.
        setClipToOutline(true);
    }

    public void setPages(List<?> pages) {
        setPages(pages, 0);
    }

    /**
     * Replaces the pages and opens the banner at startIndex (clamped to the pages).
     */
    public void setPages(List<?> pages, int startIndex) {
        // A new list each call; null pages give an empty banner and an indicator count of 0.
        mPages = new ArrayList<>();
        if (pages != null) mPages.addAll(pages);
        if (mIndicator != null) mIndicator.setCountKiya(mPages.size());
        // A fresh adapter rather than a data-change notification, so the pager rebuilds its pages
        // from the new list.
        mViewPager.setAdapter(new BannerPagerAdapter());
        startPager(startIndex);
    }

    /**
     * Moves to the given page and, with auto-play on, starts turning from there.
     */
    public void startPager(int index) {
        if (!mPages.isEmpty()) {
            // Clamps to 0..size-1: with 3 pages, index 5 becomes 2 and index -1 becomes 0.
            int position = Math.max(0, Math.min(index, mPages.size() - 1));
            // false jumps to the page without the scroll animation.
            mViewPager.setCurrentItem(position, false);
            if (mIndicator != null) mIndicator.setCurrentKiya(position, 0f);
        }
        // Runs even with no pages; startTurningKiya then only cancels, since it posts only for
        // more than one page.
        startTurningKiya();
    }

    public void startTurningKiya() {
        // Cancelling first keeps at most one pending turn, however often this is called.
        stopTurningKiya();
        // With one page, or with auto-play off, nothing is posted and the banner stays still.
        if (mAutoPlay && mPages.size() > 1) mHandler.postDelayed(mTurningTask, mTurningTime);
    }

    public void stopTurningKiya() {
        mHandler.removeCallbacks(mTurningTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // This runs before any child sees the event, so the pause applies even when a page handles
        // the touch itself.
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurningKiya();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Restarts the full delay, so the first turn after a lift comes one mTurningTime
            // later, not on the old schedule.
            startTurningKiya();
        }
        // The event is still passed on, so swipes and page clicks work as normal.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-play whenever the view is attached again after a detach stopped it.
        startTurningKiya();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the main-thread Handler keeps no pending task, and with it
        // no reference to this view, once it leaves the window.
        stopTurningKiya();
        super.onDetachedFromWindow();
    }

    public class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are their own keys, because instantiateItem returns the view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view comes from mHolderCreator, given the data at the same index in mPages.
            View page = mHolderCreator.createView(container.getContext(), position, mPages.get(position));
            // The lambda captures this page's position, so a click reports the index the page was
            // built for.
            page.setOnClickListener(v -> {
                if (mPageClickListener != null) mPageClickListener.onPageClick(v, position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes only the view; the page's data stays in mPages.
            container.removeView((View) object);
        }
    }

    /**
     * Builds the view of one page from its data.
     */
    public interface HolderCreator {
        View createView(Context context, int position, Object data);
    }

    public interface OnPageClickListener {
        void onPageClick(View view, int position);
    }
}
