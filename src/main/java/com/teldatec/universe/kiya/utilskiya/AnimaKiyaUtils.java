/*
 * Swaps the picture in an ImageView with two circular reveal animations centered on the view, each
 * lasting 200 ms. The first hides the view by shrinking a circle to nothing. When it ends, the new
 * picture is set and a second animation grows the circle back to show it.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.animation.Animator;
import android.app.Activity;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.teldatec.universe.basic.utils.GlideKiyaUtils;

/**
 * 工具类
 *
 */
public class AnimaKiyaUtils {

    /**
     * 图片切换动画
     *
     * @param imgUrl 图片链接（imgInRes 为 0 时使用）
     */
    public static void imgTransitionAnimator(ImageView view, int imgInRes, String imgUrl) {
        // Delegates straight to the exit animation, which then chains the entry animation.
        revealExitAnimImg(view, imgInRes, imgUrl);
    }

    public static void revealExitAnimImg(ImageView view, int imgInRes, String imgUrl) {
        // 圆形收缩动画
        int cx = view.getWidth() / 2; // 圆心的 x 坐标，即 ImageView 的中心点
        int cy = view.getHeight() / 2; // 圆心的 y 坐标，即 ImageView 的中心点
        // The circle starts at the view height and shrinks to 0. For a 100 x 100 view it is
        // centered at (50, 50) and starts with radius 100.
        int radius = view.getHeight(); // 圆的半径
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0);

        animator.setDuration(200);
        animator.start();
        // 监听动画状态
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A non-zero imgInRes takes priority over imgUrl. A zero value loads imgUrl
                // through Glide, which needs the view's context to be an Activity, or the cast
                // throws ClassCastException.
                if (imgInRes != 0) {
                    view.setImageResource(imgInRes);
                    revealInAnimImg2(view);
                } else {
                    GlideKiyaUtils.loadImageKiya((Activity) (view.getContext()), view, imgUrl);
                    revealInAnimImg2(view);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public static void revealInAnimImg2(ImageView view) {
        // 圆形展开动画
        int cx = view.getWidth() / 2; // 圆心的 x 坐标，即 ImageView 的中心点
        int cy = view.getHeight() / 2; // 圆心的 y 坐标，即 ImageView 的中心点
        // The circle grows from 0 to the view width, so for a 200 px wide view it ends with radius
        // 200.
        int radius = view.getWidth(); // 圆的半径
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
        // 监听动画状态
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
