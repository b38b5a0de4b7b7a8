/*
 * Sends a picture from a VIP user's chat. A 1200×1600 blue JPEG is written to the app's external
 * files directory, the image button must launch the system photo picker, and the file is fed back
 * as the picker result. The test then checks that a type-3 row holding the uploaded URL is
 * appended and that the IM log records an image message. It also checks that the URL serves
 * non-empty content from the test backend.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KiyaTestRunner.class)
public class ChatPictureTest {
    @Test
    public void vipUserPicksAPictureWhichIsUploadedAndSentAsAnImage() throws IOException {
        long uid = ChatHost.newUser("chat-picture@kiya.test", 30);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Show%20me", null);
        ChitChatKiyaActivity chat = ChatHost.openChat(ChatHost.start("chat-picture@kiya.test"), "Show me");
        // Permissions are granted before the click because the picker start is read right after
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppKiyaUtils.getImagePermissions().toArray(new String[0]));
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "beach_1200_1600.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The JPEG is written at quality 90; the assertions only need a non-empty file whose
            // URL ends in .jpg.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        chat.binding.imgChat.performClick();
        ChatHost.run(300);
        // Robolectric records the picker intent, and receiveResult then delivers RESULT_OK with
        // the photo's file Uri as if the user had chosen it.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The list must end with two items, the anchor's "Show me" row and the new image row; the
        // 10 s wait allows for compressing and uploading.
        assertTrue("the image row is added", ChatHost.until(() -> chat.mChatKiyaAdapter.getItemCount() == 2, 10000));
        String url = chat.mChatKiyaAdapter.getData().get(1).msg;
        // Type 3 is the adapter's image row type.
        assertEquals(3, chat.mChatKiyaAdapter.getData().get(1).getType());
        // The uploaded URL starts with the backend base, so removing that prefix turns it into a
        // path that AppHost.backend can fetch back.
        assertTrue(url, url.startsWith(AppHost.startBackend()) && url.endsWith(".jpg"));
        assertTrue(ChatHost.until(() -> AppHost.backend("GET", "/stub/im/log?uid=" + uid, null).contains("\"msgType\":\"image\""), 5000));
        // the stand-in's OSS holds the uploaded picture
        assertTrue(AppHost.backend("GET", url.substring(AppHost.startBackend().length()), null).length() > 0);
    }
}
