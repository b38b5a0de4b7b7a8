package com.teldatec.universe.kiya.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.message.MessageKiyaFragment;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.net.network.DecodeKiyaUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers of the chat tests: fresh accounts at the backend stand-in, a clock that runs, views by text. */
final class ChatHost {
    private ChatHost() {
    }

    /** Registers a new e-mail account (VIP for vipDays days when > 0) and returns its uid; the app is not started. */
    static long newUser(String email, int vipDays) {
        AppHost.startBackend();
        String token = JsonParser.parseString(AppHost.register(email, "pw123456")).getAsJsonObject()
                .getAsJsonObject("data").get("accessToken").getAsString();
        String saved = ConstantKiya.LOGIN_TOKEN_KIYA;
        ConstantKiya.LOGIN_TOKEN_KIYA = token;
        String data = JsonParser.parseString(AppHost.backend("GET", "/roc/kiya/strong/user-basic", null)).getAsJsonObject().get("data").getAsString();
        ConstantKiya.LOGIN_TOKEN_KIYA = saved;
        long uid = JsonParser.parseString(DecodeKiyaUtils.doAESDecrypt(data)).getAsJsonObject().get("uid").getAsLong();
        if (vipDays > 0) {
            AppHost.backend("GET", "/stub/credit?uid=" + uid + "&vipDays=" + vipDays, null);
        }
        return uid;
    }

    /** Starts the app signed in as a user made by newUser and returns the main screen. */
    static Activity start(String email) {
        return AppHost.startSignedIn(email, "pw123456");
    }

    static JsonObject state(long uid) {
        return JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid, null)).getAsJsonObject();
    }

    /** Runs the main looper with its clock moving in step with real time until the condition holds. */
    static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the clock run for ms (timers and delayed posts fire). */
    static void run(long ms) {
        until(() -> false, ms);
    }

    /** Opens a tab of the main screen as a tap on it does. */
    static void tab(Activity main, int position) {
        ((ViewGroup) main.findViewById(R.id.l5)).getChildAt(position).performClick();
        run(300);
    }

    /** Opens the message tab and taps the conversation whose last text is lastText; returns the chat screen. */
    static ChitChatKiyaActivity openChat(Activity main, String lastText) {
        tab(main, 3);
        MessageKiyaFragment list = ((MainKiyaActivity) main).messageKiyaFragment;
        if (!until(() -> text(list.getView(), lastText) != null, 8000)) {
            throw new AssertionError("no conversation shows " + lastText + "\n" + AppHost.describe(list.getView()));
        }
        for (int i = 0; i < list.msgAdapter.getItemCount(); i++) {
            if (lastText.equals(list.msgAdapter.getData().get(i).getLatestMessage())) {
                list.binding.rlMsg.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.jd).performClick();
            }
        }
        ChitChatKiyaActivity chat = (ChitChatKiyaActivity) AppHost.nextActivity(3000);
        until(() -> text(root(chat), lastText) != null, 5000);
        return chat;
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
