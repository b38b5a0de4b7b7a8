/*
 * A pull-to-refresh header for SmartRefreshLayout that shows layout fg as static content. It moves
 * with the content while pulled (Translate style), rejects horizontal drag, and ignores all drag
 * and state callbacks. onFinish tells the refresh layout to wait 600 ms before retracting. Each
 * constructor calls initView, so the content is added once per instance.
 */
package com.teldatec.universe.kiya.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldatec.universe.kiya.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshHeadKiya extends ConstraintLayout implements RefreshHeader {
    public View headView;

    public RefreshHeadKiya(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeadKiya(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeadKiya(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Inflates with no root, so the layout is not attached yet and its root layout params are
        // not applied. addView then attaches it with MATCH_PARENT width (-1) and WRAP_CONTENT
        // height (-2).
        headView = mLayoutInflater.inflate(R.layout.fg, null, false);
        ImageView img = headView.findViewById(R.id.pj);
        this.addView(headView, -1, -2);
    }

    @Override
    public View getView() {
        // Hands the whole container to the refresh layout as the header view.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * Left empty, so the header does not animate or change while being pulled.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // SmartRefreshLayout treats this value as milliseconds to wait after refresh finishes
        // before it retracts the header.
        return 600;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
