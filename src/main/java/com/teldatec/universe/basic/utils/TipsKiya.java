/*
 * Shows centered toasts using a static application Context, and init must set it before any other
 * call because every method reads it. show builds a rounded light-grey box with black text
 * entirely in code. Both showLoginFailToast variants inflate a layout and put either a fixed
 * string resource or the given message into it in red. dp2px converts density-independent sizes
 * for the radius, padding and line spacing of the built view.
 */
package com.teldatec.universe.basic.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatec.universe.basic.R;

public class TipsKiya {

    public static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static void show(String message) {
        // Uses LENGTH_SHORT as the default duration.
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(String message, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // Centers the toast on screen with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createTextToastView(message));
        toast.show();
    }

    public static void showLoginFailToast(){
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_login_fail_toast_kiya,null);
        TextView tvToast = (TextView) contentView.findViewById(R.id.tv_toast);
        tvToast.setText(context.getString(R.string.s_kiya_user_login_error));
        tvToast.setTextColor(Color.parseColor("#FF1E38"));
        toast.setView(contentView);
        toast.show();
    }

    public static void showLoginFailToast(String msg){
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_login_fail_toast_kiya,null);
        TextView tvToast = (TextView) contentView.findViewById(R.id.tv_toast);
        tvToast.setText(msg);
        tvToast.setTextColor(Color.parseColor("#FF1E38"));
        toast.setView(contentView);
        toast.show();
    }

    public static View createTextToastView(String message) {
        float outerRadius = dp2px(6);
        // The eight values give one x/y radius pair per corner. The null inner rectangle makes the
        // shape fully filled with no hole.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // An alpha of 225 out of 255 leaves the box slightly see-through.
        shapeDrawable.getPaint().setColor(Color.argb(225, 240, 240, 240));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
        rootLayout.setBackground(shapeDrawable);
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        textView.setTextSize(15f);
        textView.setText(message);
        // Adds 4 dp between lines, and the multiplier of 1 keeps the normal line height.
        textView.setLineSpacing(dp2px(4), 1);
        textView.setTextColor(Color.BLACK);
        rootLayout.addView(textView);
        return rootLayout;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes. At density
        // 1.5, 5 dp gives 7.5 + 0.5 = 8, where plain truncation would give 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
