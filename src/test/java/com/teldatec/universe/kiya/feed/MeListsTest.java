/*
 * Checks three lists reached from the Me tab: the user's own posts, the followed anchors and the
 * call history. Each list's data is first created through backend calls made on the user's behalf:
 * a follow, a post, and a call that is started and cancelled. The test then opens each screen from
 * its row on the user fragment, checks the bound row and changes the backend again. Pulling the
 * list with FeedApp.pull must then show the new entry, which proves the list reloads on a pull.
 * The same signed-in main activity stays underneath, so every screen is opened from its
 * userBinding.
 */
package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.chatkiya.CallRecordKiyaFragment;
import com.teldatec.universe.kiya.databinding.ItemCallRecordsKiyaBinding;
import com.teldatec.universe.kiya.databinding.ItemDynamicTimeKiyaBinding;
import com.teldatec.universe.kiya.databinding.ItemFollowKiyaBinding;
import com.teldatec.universe.kiya.dynamickiya.UserDynamicKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.CallRecordsKiyaActivity;
import com.teldatec.universe.kiya.user.FollowAnchorKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class MeListsTest {
    /** Me tab rows: my posts (own post deletable), following list from /strong/user-follow, call history from /strong/call-records; pulling either list reloads it. */
    @Test
    public void myPostsFollowingAndCallHistory() {
        MainKiyaActivity main = (MainKiyaActivity) AppHost.startSignedIn(FeedApp.register("me"), "pass1234");
        long uid = BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        // The follow is made directly at the backend, so the following list already holds Luna
        // when it first opens.
        AppHost.backend("GET", "/roc/kiya/user-show/detail/follow?followUid=200001&type=0", null);
        AppHost.backend("POST", "/roc/kiya/discover/feed-pub", "{\"content\":\"My own post\",\"resUrl\":\"\",\"role\":1,\"type\":0}");
        // Starting a call and then cancelling it by the channelId from the reply leaves one call
        // record with anchor 200004.
        JsonObject call = JsonParser.parseString(AppHost.backend("GET", "/stub/anchor/call?anchorId=200004&userId=" + uid, null)).getAsJsonObject();
        AppHost.backend("GET", "/stub/anchor/cancel?channelId=" + call.get("channelId").getAsString(), null);

        ((ViewGroup) main.findViewById(R.id.l5)).getChildAt(4).performClick();
        AppHost.waitFor(() -> main.userKiyaFragment != null && main.userKiyaFragment.userBinding != null, 3000);
        main.userKiyaFragment.userBinding.llDynamicUser.performClick();
        UserDynamicKiyaActivity mine = (UserDynamicKiyaActivity) AppHost.nextActivity(5000);
        // Exactly one post is expected because the account is new and published only this one.
        assertTrue(AppHost.waitFor(() -> mine.mUserDynamicData.size() == 1, 5000));
        // This list has no header, so the first post is at adapter position 0.
        ItemDynamicTimeKiyaBinding post = FeedApp.row(mine.userDynamicKiyaBinding.rlDynamicUserKiya, 0);
        assertEquals("My own post", post.tvContentDynamicKiya.getText().toString());
        post.ivDeleteDynamicKiya.performClick();
        assertTrue("deleted at the stand-in", AppHost.waitFor(() -> FeedApp.state(uid).getAsJsonArray("feeds").size() == 0, 5000));
        // The local list is checked after the backend confirms, so by then the row must be gone
        // too.
        assertEquals(0, mine.mUserDynamicData.size());

        main.userKiyaFragment.userBinding.llFollowUser.performClick();
        FollowAnchorKiyaActivity follows = (FollowAnchorKiyaActivity) AppHost.nextActivity(5000);
        assertTrue(AppHost.waitFor(() -> follows.mData.size() == 1, 5000));
        ItemFollowKiyaBinding anchor = FeedApp.row(follows.binding.attRl, 0);
        assertEquals("Luna", anchor.tvNameMsg.getText().toString());
        // This second follow is added after the list has loaded, so only a reload can make it
        // appear.
        AppHost.backend("GET", "/roc/kiya/user-show/detail/follow?followUid=200002&type=0", null);
        FeedApp.pull(follows, follows.binding.attRefreshLayout);
        assertTrue("pulling the list reloads it", AppHost.waitFor(() -> follows.mData.size() == 2, 5000));

        main.userKiyaFragment.userBinding.llCallRecordsUser.performClick();
        CallRecordsKiyaActivity records = (CallRecordsKiyaActivity) AppHost.nextActivity(5000);
        // The records screen hosts its list in its first fragment, whose data and binding are read
        // through getters.
        CallRecordKiyaFragment fragment = (CallRecordKiyaFragment) records.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppHost.waitFor(() -> fragment.getMData().size() == 1, 5000));
        ItemCallRecordsKiyaBinding record = FeedApp.row(fragment.getBinding().rlRecords, 0);
        assertEquals("Aria", record.textView2.getText().toString());
        // A second call and cancel with anchor 200001 gives the record list a new entry for the
        // pull to reveal.
        call = JsonParser.parseString(AppHost.backend("GET", "/stub/anchor/call?anchorId=200001&userId=" + uid, null)).getAsJsonObject();
        AppHost.backend("GET", "/stub/anchor/cancel?channelId=" + call.get("channelId").getAsString(), null);
        FeedApp.pull(records, fragment.getBinding().attRefreshLayout);
        assertTrue("pulling the list reloads it", AppHost.waitFor(() -> fragment.getMData().size() == 2, 5000));
    }
}
