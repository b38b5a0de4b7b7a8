package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by this package's tests: a fresh account, the Me tab, dialogs and the stand-in's state. */
final class StoreSteps {
    private StoreSteps() {
    }

    /** Registers a new e-mail account at the stand-in (optionally credited) and starts the app signed in. */
    static MainKiyaActivity newUser(String tag, long diamonds) {
        AppHost.startBackend();
        String email = tag + System.nanoTime() + "@kiya.test";
        AppHost.register(email, "pass1234");
        MainKiyaActivity main = (MainKiyaActivity) AppHost.startSignedIn(email, "pass1234");
        if (diamonds != 0) {
            AppHost.backend("GET", "/stub/credit?uid=" + uid() + "&diamonds=" + diamonds, null);
        }
        return main;
    }

    static long uid() {
        return BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
    }

    static JsonObject state() {
        return JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid(), null)).getAsJsonObject();
    }

    /** The user's first order at the stand-in. */
    static JsonObject firstOrder() {
        return state().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** Taps the bottom tab at position and returns the Me fragment once it is up (position 4). */
    static UserKiyaFragment tab(MainKiyaActivity main, int position) {
        ((android.view.ViewGroup) main.findViewById(R.id.l5)).getChildAt(position).performClick();
        AppHost.waitFor(() -> position != 4 || (main.userKiyaFragment != null && main.userKiyaFragment.userBinding != null), 3000);
        return main.userKiyaFragment;
    }

    /** The latest showing dialog that holds the view viewId (loading dialogs come and go in between). */
    static Dialog dialog(int viewId) {
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        }, 5000);
        assertTrue("a dialog with view " + viewId, found[0] != null);
        return found[0];
    }

    static void click(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        assertTrue("dialog view " + id, v != null);
        v.performClick();
        AppHost.waitFor(() -> true, 50);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static com.teldatec.universe.userKiya.DiamondStoreKiyaActivity store;

    static com.teldatec.universe.userKiya.DiamondStoreKiyaActivity openStore(MainKiyaActivity main) {
        tab(main, 4).userBinding.clDiamondUser.performClick();
        return store = (com.teldatec.universe.userKiya.DiamondStoreKiyaActivity) AppHost.nextActivity(5000);
    }

    /**
     * Ends the test's store as leaving it would. Robolectric keeps a finished test's activities resumed, and the
     * store's kiya_buy_diamond observer (LiveEventBus lives as long as the sandbox) would answer a later test's event.
     */
    static void closeStore() {
        if (store != null && !store.isDestroyed()) {
            android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            host.callActivityOnPause(store);
            host.callActivityOnStop(store);
            host.callActivityOnDestroy(store);
        }
        store = null;
    }

    /** The row at position of a list, once laid out. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 8000);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the product at position in a store grid (the item binding's root carries the tap) and returns the pay sheet. */
    static Dialog buy(androidx.recyclerview.widget.RecyclerView grid, int position) {
        afterTapGap();
        row(grid, position).performClick();
        return dialog(R.id.rl_pay_channel);
    }

    /** Taps the channel called name once the stand-in's channel list has arrived. */
    static void channel(Dialog sheet, String name) {
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.rl_pay_channel);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 8000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            com.teldatec.universe.net.databinding.ItemChannelPayKiyaBinding b = androidx.databinding.DataBindingUtil.getBinding(row(list, i));
            if (name.equals(b.tvNamePay.getText().toString())) {
                b.clParent.performClick();
                return;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    static android.content.Intent nextIntent() {
        android.content.Intent[] next = new android.content.Intent[1];
        AppHost.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000);
        return next[0];
    }

    /**
     * A user's pause before the next tap: the app's 500 ms double-tap guard (JudeKiyaUtils.enableClick) keeps the last
     * tap's time in a static, which outlives Robolectric's clock reset between tests, so it is cleared as time passes.
     */
    static void afterTapGap() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        com.teldatec.universe.basic.utils.JudeKiyaUtils.lastClickTime = 0;
    }
}
