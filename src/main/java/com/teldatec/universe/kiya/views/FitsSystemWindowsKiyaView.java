/*
 * Keeps only the bottom system-window inset, such as a soft keyboard or navigation bar, and zeroes
 * the left, top and right insets before the ConstraintLayout applies them. It does this on both
 * inset paths: the legacy fitSystemWindows(Rect) callback and the WindowInsets-based
 * onApplyWindowInsets callback.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * [自定义view]适配窗口改变大小viewGroup ( 比如键盘弹出 或者有虚拟按键等 )
 * 只保留底部的系统窗口 inset, 左/上/右清零
 */
public class FitsSystemWindowsKiyaView extends ConstraintLayout {

    public FitsSystemWindowsKiyaView(Context context) {
        super(context);
    }

    public FitsSystemWindowsKiyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowsKiyaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Below KitKat the Rect goes to the superclass unchanged. From KitKat on, it is edited in
        // place, so the superclass only sees the bottom value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Below KitKat the insets are returned untouched, without going through the superclass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return insets;

        // replaceSystemWindowInsets returns a new object rather than editing this one. For
        // example, insets of (0, 63, 0, 126) become (0, 0, 0, 126) before the superclass applies
        // them.
        insets = insets.replaceSystemWindowInsets(
                0,
                0,
                0,
                insets.getSystemWindowInsetBottom()
        );

        return super.onApplyWindowInsets(insets);
    }
}
