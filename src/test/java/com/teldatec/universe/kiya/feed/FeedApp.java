package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.net.network.DecodeKiyaUtils;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.databinding.ItemDynamicAllKiyaBinding;
import com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;

import java.time.Duration;


/** Steps shared by the feed-area tests: reaching the feed tab and finding bound list rows. */
final class FeedApp {
    private FeedApp() {
    }

    /** Signs in, taps the feed tab (position 2) of the main screen and waits for the first page. */
    static AllDynamicKiyaFragment openFeed(String email, String password) {
        MainKiyaActivity main = (MainKiyaActivity) AppHost.startSignedIn(email, password);
        ((ViewGroup) main.findViewById(R.id.l5)).getChildAt(2).performClick();
        assertTrue("feed loaded", AppHost.waitFor(() -> main.allDynamicKiyaFragment != null
                && main.allDynamicKiyaFragment.mDynamicData != null && !main.allDynamicKiyaFragment.mDynamicData.isEmpty(), 10000));
        return main.allDynamicKiyaFragment;
    }

    /** Returns the data binding of the row bound at that adapter position. */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        B binding = holder == null ? null : ((BaseDataBindingHolder<B>) holder).getDataBinding();
        if (binding != null) {
            binding.executePendingBindings(); // what the next frame would do
        }
        return binding;
    }

    /** Position in the feed list (after the banner header) of the post with that id, loading more pages as scrolling would. */
    static int position(AllDynamicKiyaFragment feed, int feedId) {
        for (int page = 0; page < 5; page++) {
            for (int i = 0; i < feed.mDynamicData.size(); i++) {
                if (feed.mDynamicData.get(i).getId() == feedId) {
                    return i + 1;
                }
            }
            int size = feed.mDynamicData.size();
            feed.mAdapter.getLoadMoreModule().loadMoreToLoading();
            AppHost.waitFor(() -> feed.mDynamicData.size() > size, 5000);
        }
        throw new AssertionError("post " + feedId + " not in the feed");
    }

    /** Taps the avatar on a post of the feed and brings up the anchor profile it opens, loaded. */
    static AnchorInfoKiyaActivity openProfile(AllDynamicKiyaFragment feed, int feedId) {
        ItemDynamicAllKiyaBinding row = row(feed.dynamicKiyaBinding.rlDynamicKiya, position(feed, feedId));
        row.ivHeadPortraitDynamicKiya.performClick();
        AnchorInfoKiyaActivity info = (AnchorInfoKiyaActivity) AppHost.nextActivity(5000);
        assertTrue("profile loaded", AppHost.waitFor(() -> info.anchorInfo.getFansNumber() > 0 && info.anchorImageKiyaBean != null, 10000));
        return info;
    }

    /** A finger pulling down on the view (a list's refresh layout) from its upper part, then letting go. */
    static void pull(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the header springs back to refreshing
    }

    /** Lays every row of the list out (unbounded height), as scrolling through it would. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The stand-in's own view of a user (follows, blacklist, posts, VIP), decoded. */
    static JsonObject state(long uid) {
        return JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid, null)).getAsJsonObject();
    }

    /** An app endpoint of the stand-in called with the stored token, its encrypted data decoded as the app does. */
    static JsonObject decoded(String pathAndQuery) {
        String data = JsonParser.parseString(AppHost.backend("GET", pathAndQuery, null)).getAsJsonObject().get("data").getAsString();
        return JsonParser.parseString(DecodeKiyaUtils.doAESDecrypt(data)).getAsJsonObject();
    }

    /** Registers a new e-mail account at the stand-in, as the app's register screen does, for tests that change state. */
    static String register(String tag) {
        String email = tag + System.nanoTime() + "@kiya.test";
        AppHost.startBackend();
        AppHost.register(email, "pass1234");
        return email;
    }
}
