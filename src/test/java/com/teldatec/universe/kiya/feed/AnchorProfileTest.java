package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.anchorkiya.AnchorPhotoKiyaActivity;
import com.teldatec.universe.kiya.anchorkiya.ImageKiyaActivity;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.dynamickiya.UserDynamicKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KiyaTestRunner.class)
public class AnchorProfileTest {
    /** Feed avatar → profile from /detail/main: fans, first post; follow counts up at the stand-in; "more" lists her posts; chat opens her chat. */
    @Test
    public void profileFollowsAndShowsPostsAndChat() {
        SignedInFeed h = new SignedInFeed("prof");
        AnchorInfoKiyaActivity info = FeedApp.openProfile(h.feed, 1003);
        int fans = FeedApp.decoded("/roc/kiya/strong/detail/main?viewedId=200005").get("fansNumber").getAsInt();
        assertEquals(String.valueOf(fans), info.binding.tvLikeAnchor.getText().toString());
        assertEquals("first post", 1, info.binding.rlDynamicAnchor.getAdapter().getItemCount());

        info.binding.ivFollowAnchor.performClick();
        assertTrue(AppHost.waitFor(() -> String.valueOf(fans + 1).equals(info.binding.tvLikeAnchor.getText().toString()), 5000));
        assertTrue(FeedApp.state(h.uid).getAsJsonArray("follows").toString().contains("200005"));

        info.binding.tvMoreDynamicKiya.performClick();
        UserDynamicKiyaActivity posts = (UserDynamicKiyaActivity) AppHost.nextActivity(5000);
        assertTrue(AppHost.waitFor(() -> posts.mUserDynamicData.size() == 1, 5000));
        assertEquals("My latest painting.", posts.mUserDynamicData.get(0).getContent());

        info.binding.llAnchorChatKiya.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChitChatKiyaActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** Profile "more photos" → grid of avatar + album → tapping the third opens the pager at 3/3. */
    @Test
    public void photoGridOpensTheFullScreenPager() {
        SignedInFeed h = new SignedInFeed("photo");
        AnchorInfoKiyaActivity info = FeedApp.openProfile(h.feed, 1003);
        assertEquals("avatar and two album photos", 3, info.binding.rlPhotoKiya.getAdapter().getItemCount());
        info.binding.tvMorePhotoKiya.performClick();
        AnchorPhotoKiyaActivity grid = (AnchorPhotoKiyaActivity) AppHost.nextActivity(5000);
        FeedApp.layOut(grid.rlPhoto);
        assertEquals(3, grid.rlPhoto.getAdapter().getItemCount());
        grid.rlPhoto.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.si).performClick();
        ImageKiyaActivity pager = (ImageKiyaActivity) AppHost.nextActivity(5000);
        assertEquals("3/3", pager.activityPhotoKiyaBinding.tvCountImage.getText().toString());
        assertEquals(2, pager.activityPhotoKiyaBinding.bannerPhoto.mViewPager.getCurrentItem());
    }

    /** A new account signed in on the feed tab. */
    static final class SignedInFeed {
        final com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment feed;
        final long uid;

        SignedInFeed(String tag) {
            feed = FeedApp.openFeed(FeedApp.register(tag), "pass1234");
            uid = BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        }
    }
}
