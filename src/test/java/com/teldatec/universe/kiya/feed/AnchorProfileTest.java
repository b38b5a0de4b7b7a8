/*
 * Checks an anchor's profile, opened from the feed through FeedApp.openProfile, against the
 * /detail/main data for viewed id 200005. Expected fan counts and gift walls are read from the
 * decoded detail response, not hard-coded. The first test also covers following, the posts list,
 * and the chat and call buttons. The second test covers the photo grid and the full-screen pager.
 * SignedInFeed registers a new account per test and keeps the feed fragment and the signed-in uid
 * for later state queries.
 */
package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.anchorkiya.AnchorPhotoKiyaActivity;
import com.teldatec.universe.kiya.anchorkiya.ImageKiyaActivity;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.dynamickiya.UserDynamicKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallDialKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KiyaTestRunner.class)
public class AnchorProfileTest {
    /**
     * Feed avatar → profile from /detail/main: fans, first post, her gift wall; follow counts up at the stand-in; "more" lists
     * her posts; chat opens her chat; call dials her (camera and microphone granted).
     */
    @Test
    public void profileFollowsAndShowsPostsAndChat() {
        // Each test uses its own tag so the registered accounts do not clash.
        SignedInFeed h = new SignedInFeed("prof");
        AnchorInfoKiyaActivity info = FeedApp.openProfile(h.feed, 1003);
        JsonObject detail = FeedApp.decoded("/roc/kiya/strong/detail/main?viewedId=200005");
        // Reading fansNumber from the same endpoint keeps the expected value in line with whatever
        // data is seeded.
        int fans = detail.get("fansNumber").getAsInt();
        assertEquals(String.valueOf(fans), info.binding.tvLikeAnchor.getText().toString());
        assertEquals("first post", 1, info.binding.rlDynamicAnchor.getAdapter().getItemCount());
        JsonArray walls = detail.getAsJsonArray("giftWalls");
        assertTrue("seeded gift wall", walls.size() >= 2);
        // The list is laid out first because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        FeedApp.layOut(info.binding.rlGiftAnchorKiya);
        assertEquals(walls.size(), info.binding.rlGiftAnchorKiya.getAdapter().getItemCount());
        for (int i = 0; i < walls.size(); i++) {
            // Each gift label is "x" followed by that wall entry's count, checked in giftWalls
            // order.
            TextView count = info.binding.rlGiftAnchorKiya.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.a4a);
            assertEquals("x" + walls.get(i).getAsJsonObject().get("count").getAsInt(), count.getText().toString());
        }

        info.binding.ivFollowAnchor.performClick();
        // After following, the label must show one more than before; for example, 12 fans become
        // "13".
        assertTrue(AppHost.waitFor(() -> String.valueOf(fans + 1).equals(info.binding.tvLikeAnchor.getText().toString()), 5000));
        // The follow is also confirmed on the server side by 200005 appearing in the user's
        // follows array.
        assertTrue(FeedApp.state(h.uid).getAsJsonArray("follows").toString().contains("200005"));

        info.binding.tvMoreDynamicKiya.performClick();
        UserDynamicKiyaActivity posts = (UserDynamicKiyaActivity) AppHost.nextActivity(5000);
        assertTrue(AppHost.waitFor(() -> posts.mUserDynamicData.size() == 1, 5000));
        assertEquals("My latest painting.", posts.mUserDynamicData.get(0).getContent());

        info.binding.llAnchorChatKiya.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChitChatKiyaActivity.class.getName(), chat.getComponent().getClassName());

        // Camera and microphone are granted before the click, and the main looper is idled
        // afterwards so posted work runs before the started intent is read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        info.binding.llAnchorCallKiya.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallDialKiyaActivity.class.getName(), dial.getComponent().getClassName());
        // The dial intent carries the anchor bean, whose uid is the string "200005".
        assertEquals("200005", ((AnchorwomanKiyaBean) dial.getSerializableExtra("data")).getUid());
    }

    /** Profile "more photos" → grid of avatar + album → tapping the third opens the pager at 3/3; a second visit shows the same grid. */
    @Test
    public void photoGridOpensTheFullScreenPager() {
        SignedInFeed h = new SignedInFeed("photo");
        AnchorInfoKiyaActivity info = FeedApp.openProfile(h.feed, 1003);
        // The count of 3 is the avatar plus two album photos.
        assertEquals("avatar and two album photos", 3, info.binding.rlPhotoKiya.getAdapter().getItemCount());
        info.binding.tvMorePhotoKiya.performClick();
        AnchorPhotoKiyaActivity grid = (AnchorPhotoKiyaActivity) AppHost.nextActivity(5000);
        FeedApp.layOut(grid.rlPhoto);
        assertEquals(3, grid.rlPhoto.getAdapter().getItemCount());
        // Position 2 is the third photo, so the pager must open at index 2, which shows as "3/3"
        // because the label counts from one.
        grid.rlPhoto.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.si).performClick();
        ImageKiyaActivity pager = (ImageKiyaActivity) AppHost.nextActivity(5000);
        assertEquals("3/3", pager.activityPhotoKiyaBinding.tvCountImage.getText().toString());
        assertEquals(2, pager.activityPhotoKiyaBinding.bannerPhoto.mViewPager.getCurrentItem());
        // A second click on the still-open profile starts a new grid, which must show the same 3
        // photos.
        info.binding.tvMorePhotoKiya.performClick();
        assertEquals("the second visit shows the same photos", 3,
                ((AnchorPhotoKiyaActivity) AppHost.nextActivity(5000)).rlPhoto.getAdapter().getItemCount());
    }

    /** A new account signed in on the feed tab. */
    static final class SignedInFeed {
        final com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment feed;
        final long uid;

        /**
         * The uid is read after openFeed has signed the new account in, from the current user
         * info.
         */
        SignedInFeed(String tag) {
            feed = FeedApp.openFeed(FeedApp.register(tag), "pass1234");
            uid = BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        }
    }
}
