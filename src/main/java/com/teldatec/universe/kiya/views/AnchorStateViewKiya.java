/*
 * A ConstraintLayout that inflates a layout holding one Lottie view and plays one of two bundled
 * animations chosen by anchor status. Every constructor chains to the four-argument one, which
 * inflates the child and adds it. Status 0 selects the anchor animation and any other value
 * selects the offline one.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;

public class AnchorStateViewKiya extends ConstraintLayout {

    public LottieAnimationView lottieAnimationView;

    public AnchorStateViewKiya(@NonNull Context context) {
        this(context, null);
    }

    public AnchorStateViewKiya(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorStateViewKiya(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AnchorStateViewKiya(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflated without a parent and then added, so the layout root's own layout parameters are
        // not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ey, null);
        lottieAnimationView = view.findViewById(R.id.tb);

        addView(view);

    }

    public void setJSAnchorState(int anchorStatus) {
        // Status 0 gives the anchor animation; any other value, including negative ones, gives the
        // offline animation.
        String str = anchorStatus == 0 ? "js_state_anchor_kiya.json" : "js_state_offline_kiya.json";
        //加载动画数据
        LoadWebPKiya.loadLottieJsonYo(lottieAnimationView, str);

        //设置背景状态颜色
        lottieAnimationView.setBackgroundDrawable(AnchorInfoKiyaUtils.getAnchorStateBGRadiusYo(anchorStatus));
    }
    /**
     * Same animation choice as setJSAnchorState, but the view's current background is left
     * unchanged.
     */
    public void setJSAnchorStateNoBG(int anchorStatus) {
        String str = anchorStatus == 0 ? "js_state_anchor_kiya.json" : "js_state_offline_kiya.json";
        //加载动画数据
        LoadWebPKiya.loadLottieJsonYo(lottieAnimationView, str);

    }

}
