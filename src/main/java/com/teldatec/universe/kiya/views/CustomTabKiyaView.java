/*
 * Tabs are added one at a time. Each gets a frame holding its icon and a hidden badge, and the
 * frames share the bar's width equally. mTabs, mIcons and mBadges are parallel lists whose indexes
 * match the order the tabs were added. setCurrentItem is the single selection path, and tab clicks
 * call it with the index captured in addTab.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Each tab is an icon; the selected tab shows its pressed icon. While the
 * lucky-card tab (dark bar) is selected the other tabs show their special icons, otherwise their
 * normal icons. The messages tab carries the unread badge.
 */
public class CustomTabKiyaView extends LinearLayout {
    /**
     * This is a position, so it only means the lucky-card tab if that tab is added second.
     */
    public static final int SPECIAL_TAB_KIYA = 1;
    /**
     * getMesCountView reads mBadges at this index, so at least four tabs must have been added.
     */
    public static final int MESSAGE_TAB_KIYA = 3;

    public final List<Tab> mTabs = new ArrayList<>();
    public final List<ImageView> mIcons = new ArrayList<>();
    public final List<TextView> mBadges = new ArrayList<>();
    public OnTabCheckListener mOnTabCheckListener;
    /**
     * Stays -1, and getPosition returns -1, until setCurrentItem is called with a valid index.
     */
    public int mPosition = -1;

    public CustomTabKiyaView(Context context) {
        this(context, null);
    }

    public CustomTabKiyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addTab(Tab tab) {
        Context context = getContext();
        // Captured before the lists grow, so it equals this tab's index in all three lists.
        int index = mTabs.size();
        FrameLayout item = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(tab.normalIcon);
        // No tab looks selected until setCurrentItem is called.
        item.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        int pad = DisplayMetricsKiyaUtil.dip2px(context, 4);
        badge.setPadding(pad, 0, pad, 0);
        // With a 16 dp height and an 8 dp corner radius, a single digit gives a round badge.
        // Longer counts widen it into a pill.
        badge.setMinWidth(DisplayMetricsKiyaUtil.dip2px(context, 16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(DisplayMetricsKiyaUtil.dip2px(context, 8));
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DisplayMetricsKiyaUtil.dip2px(context, 16), Gravity.CENTER);
        // Under centre gravity the margins shift the child from the centre. leftMargin 22 moves it
        // 22 dp right and bottomMargin 18 moves it 18 dp up, toward the icon's upper-right corner.
        badgeParams.leftMargin = DisplayMetricsKiyaUtil.dip2px(context, 22);
        badgeParams.bottomMargin = DisplayMetricsKiyaUtil.dip2px(context, 18);
        item.addView(badge, badgeParams);

        item.setOnClickListener(v -> setCurrentItem(index));
        // A width of 0 with weight 1 gives each tab an equal share. For example, four tabs on 1080
        // px get 270 px each.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        mIcons.add(icon);
        mBadges.add(badge);
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        mOnTabCheckListener = listener;
    }

    /**
     * Selects the tab, refreshes every icon and tells the listener, even when the tab was already
     * selected.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, which includes any call made before tabs exist.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mPosition = position;
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            // For example, selecting 1 shows tab 1 pressed and every other tab special. Selecting
            // 3 shows tab 3 pressed and the others normal.
            mIcons.get(i).setImageResource(i == position ? tab.pressedIcon : position == SPECIAL_TAB_KIYA ? tab.specialIcon : tab.normalIcon);
        }
        if (mOnTabCheckListener != null) {
            // The child at this index is the tab's frame, as long as no other child sits before
            // the tabs.
            mOnTabCheckListener.onTabSelected(getChildAt(position), position);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The unread badge of the messages tab; call after the tabs are added.
     */
    public TextView getMesCountView() {
        // Throws IndexOutOfBoundsException when fewer than four tabs exist.
        return mBadges.get(MESSAGE_TAB_KIYA);
    }

    public static class Tab {
        public int normalIcon, specialIcon, pressedIcon;

        public Tab setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Tab setSpecialIcon(int specialIcon) {
            this.specialIcon = specialIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
            return this;
        }
    }

    public interface OnTabCheckListener {
        void onTabSelected(View v, int position);
    }
}
