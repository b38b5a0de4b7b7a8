/*
 * Puts the app into the background by reporting its process as cached to the shadow
 * ActivityManager, then checks the notifications posted from that state. One test swaps RxJava's
 * computation scheduler for a TestScheduler to jump 70 s ahead. It expects three notifications,
 * ids 289 and 728 plus one more, each opening a different screen. The other test delivers a
 * message from anchor 200004 and expects a notification with her name and text whose intent opens
 * the chat with her. The target helper reads which activity class a notification's content intent
 * would launch.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KiyaTestRunner.class)
public class MessageNotificationTest {
    @Test
    public void inTheBackgroundARoundOfRechargeGuideAndAnchorNotificationsIsPosted() {
        ChatHost.newUser("chat-rounds@kiya.test", 0);
        ChatHost.start("chat-rounds@kiya.test");
        // The app first runs 2.5 s in the foreground on the real schedulers before the clock is
        // replaced.
        ChatHost.run(2500);
        TestScheduler clock = new TestScheduler();
        // Only computation-scheduler work created after this point runs on the test clock;
        // RxJavaPlugins.reset in finally restores the default handlers for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            toBackground();
            // Advancing 70 s fires at once every timer due within that span, with no real waiting.
            clock.advanceTimeBy(70, TimeUnit.SECONDS);
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // The wait needs exactly three; if more or fewer are posted, it times out.
            assertTrue(ChatHost.until(() -> shadowOf(manager).size() == 3, 10000));
            assertEquals(DiamondStoreKiyaActivity.class.getName(), target(shadowOf(manager).getNotification(289)));
            assertEquals(MainKiyaActivity.class.getName(), target(shadowOf(manager).getNotification(728)));
            // The anchor notification has no fixed id, so it is picked as the one that is the same
            // object as neither id 289 nor id 728.
            Notification anchor = shadowOf(manager).getAllNotifications().stream().filter(n -> n != shadowOf(manager).getNotification(289)
                    && n != shadowOf(manager).getNotification(728)).findFirst().get();
            assertEquals(AnchorInfoKiyaActivity.class.getName(), target(anchor));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static String target(Notification notification) {
        // getSavedIntent returns the Intent wrapped in the PendingIntent, and its component class
        // names the screen a tap opens.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static void toBackground() {
        // A single process entry with the app's package and IMPORTANCE_CACHED makes the app look
        // like it is not in front to anything reading the running processes.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // The run lets pending main-thread work happen with the new process state in place.
        ChatHost.run(2500);
    }

    @Test
    public void aMessageWhileInTheBackgroundIsNotifiedAndOpensTheChat() {
        long uid = ChatHost.newUser("chat-notify@kiya.test", 0);
        // a first (robot) message from Aria puts her in the app's anchor cache
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200004&userId=" + uid + "&text=Hi&extra="
                + URLEncoder.encode("{\"answerNeeded\":0,\"sid\":200004,\"msgId\":\"n1\"}", StandardCharsets.UTF_8), null);
        // The robot message is sent before start, so Aria's details are known by the time the
        // later message arrives; the notification title below depends on that name.
        ChatHost.start("chat-notify@kiya.test");
        ChatHost.run(2500);

        toBackground();

        AppHost.backend("GET", "/stub/anchor/message?anchorId=200004&userId=" + uid + "&text=Miss%20you", null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id equals the anchor id, 200004.
        assertTrue(ChatHost.until(() -> shadowOf(manager).getNotification(200004) != null, 10000));
        Notification notification = shadowOf(manager).getNotification(200004);
        assertEquals("Aria", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Miss you", notification.extras.getString(Notification.EXTRA_TEXT));

        // tapping it opens the chat with Aria, routed through ARouter
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChitChatKiyaActivity.class.getName(), intent.getComponent().getClassName());
        // The chat target id is passed through CommonKiyaUtil.getUIdKiya, which must give back the
        // numeric id 200004.
        assertEquals(200004, CommonKiyaUtil.getUIdKiya(((ChatMessageBeanKiya) intent.getSerializableExtra("msgBean")).getTargetId()));
    }
}
