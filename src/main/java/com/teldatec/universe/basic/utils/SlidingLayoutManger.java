/*
 * A LinearLayoutManager whose smooth scrolls run at a speed set by the public
 * MILLISECONDS_PER_INCH field and which never allows vertical scrolling.
 */
package com.teldatec.universe.basic.utils;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlidingLayoutManger extends LinearLayoutManager {
    // 这个值越大，滑动速度越慢
    public float MILLISECONDS_PER_INCH;

    protected SlidingLayoutManger() {
        super(null);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Follows the orientation and is true only when it is HORIZONTAL; LinearLayoutManager
        // starts out VERTICAL unless setOrientation changes it.
        return super.canScrollHorizontally();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // 返回滑动一个pixel需要多少毫秒
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Dividing by density gives the time per pixel: 50 at density 2.0 gives 25
                        // ms, so larger values scroll slower.
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Takes the direction toward the target from this layout manager, so the
                        // scroller honors its orientation and reverse layout.
                        return SlidingLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
