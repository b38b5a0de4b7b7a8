/*
 * Exercises the feed tab against the test backend: banner and post rendering plus the like
 * button's add-only behaviour, then paging, refresh and deletion of the user's own post. Every
 * test registers a fresh account through FeedApp.register, so published posts and likes from one
 * run do not change another run's counts. Backend effects are read either through FeedApp.decoded,
 * which decrypts an app endpoint's data as the app does, or through FeedApp.state, and
 * asynchronous results are awaited with AppHost.waitFor.
 */
package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.databinding.ItemDynamicAllKiyaBinding;
import com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KiyaTestRunner.class)
public class FeedTest {
    /** Feed tab: banners from Room in the header, posts newest first from /strong/feed-all, a like is sent and stored. */
    @Test
    public void feedShowsBannersAndPostsAndLikes() {
        String email = FeedApp.register("feed");
        AllDynamicKiyaFragment feed = FeedApp.openFeed(email, "pass1234");
        // The banner in the header must hold exactly two pages built from the basic data.
        assertEquals("banner pages from basic-data", 2, feed.recommendHeadKiyaBinding.bannerOneHome.mPages.size());
        int at = -1;
        // With no break, the last match wins; if post 1003 is not on the first page, at stays -1
        // and the get below throws IndexOutOfBoundsException.
        for (int i = 0; i < feed.mDynamicData.size(); i++) if (feed.mDynamicData.get(i).getId() == 1003) at = i;
        DynamicKiyaBean.FeedsDTO post = feed.mDynamicData.get(at);
        // Adapter positions are one ahead of mDynamicData indexes because the banner header takes
        // position 0.
        ItemDynamicAllKiyaBinding row = FeedApp.row(feed.dynamicKiyaBinding.rlDynamicKiya, at + 1);
        assertEquals("My latest painting.", row.tvContentDynamicKiya.getText().toString());
        assertEquals("Chloe", row.tvNameAnchorDynamicKiya.getText().toString());
        row.ivLikeDynamicKiya.performClick();
        // The bean taken from mDynamicData before the tap is updated in place, so this reference
        // sees the new count.
        assertEquals(8, post.getLikedTimes());
        assertNotNull("like kept in Room", RoomDBKiya.getInstance(RuntimeEnvironment.getApplication()).DynamicKiyaDao().queryDynamic(1003));
        // The like is confirmed through author 200005's personal feed, whose first entry the check
        // expects to be post 1003.
        assertTrue("like reached the stand-in", AppHost.waitFor(() -> FeedApp.decoded("/roc/kiya/strong/feed-personal?viewedId=200005&pageId=0&pageSize=5")
                .getAsJsonArray("feeds").get(0).getAsJsonObject().get("likedTimes").getAsInt() == 8, 5000));
        row.ivLikeDynamicKiya.performClick(); // likes are add-only: a second tap sends nothing (the stand-in would toggle it off)
        // A condition that is always false turns waitFor into a 500 ms pause, giving any request
        // from the second tap time to arrive.
        AppHost.waitFor(() -> false, 500);
        assertEquals(8, FeedApp.decoded("/roc/kiya/strong/feed-personal?viewedId=200005&pageId=0&pageSize=5")
                .getAsJsonArray("feeds").get(0).getAsJsonObject().get("likedTimes").getAsInt());
        assertEquals(8, post.getLikedTimes());
    }

    /** Paging: pages of 30, the next one asked after the last id shown, appended without repeats; a refresh starts over; an own post has no chat and can be deleted. */
    @Test
    public void loadMoreContinuesAfterTheLastPostAndOwnPostDeletes() {
        String email = FeedApp.register("page");
        AppHost.startSignedIn(email, "pass1234");
        // Thirty-one posts guarantee more than one page of 30, so load-more has something to
        // append.
        for (int i = 0; i < 31; i++) {
            AppHost.backend("POST", "/roc/kiya/discover/feed-pub", "{\"content\":\"post " + i + "\",\"resUrl\":\"\",\"role\":1,\"type\":0}");
        }
        // This test reads the pageSize=0 answer as every feed at once and uses its size as the
        // expected length after paging.
        int total = FeedApp.decoded("/roc/kiya/strong/feed-all?pageId=0&pageSize=0").getAsJsonArray("feeds").size();
        AllDynamicKiyaFragment feed = FeedApp.openFeed(email, "pass1234");
        assertEquals(30, feed.mDynamicData.size());
        // The next page is requested with pageId set to the last shown post's id, here index 29.
        assertEquals(feed.mDynamicData.get(29).getId(), feed.pageId);
        feed.mAdapter.getLoadMoreModule().loadMoreToLoading();
        assertTrue(AppHost.waitFor(() -> feed.mDynamicData.size() == total, 5000));
        // If the distinct id count equals total, no post was appended twice across the page
        // boundary.
        assertEquals(total, feed.mDynamicData.stream().mapToInt(DynamicKiyaBean.FeedsDTO::getId).distinct().count());
        feed.dynamicKiyaBinding.reRefreshLayout.autoRefresh();
        // Refreshing drops the appended page and reloads only the first 30.
        assertTrue("refresh replaces the list", AppHost.waitFor(() -> feed.mDynamicData.size() == 30, 5000));
        assertEquals(View.GONE, feed.dynamicKiyaBinding.flNoData.getVisibility());

        // Position 1 is the newest post, which is this user's last one published, "post 30".
        ItemDynamicAllKiyaBinding own = FeedApp.row(feed.dynamicKiyaBinding.rlDynamicKiya, 1);
        assertEquals("post 30", own.tvContentDynamicKiya.getText().toString());
        assertEquals("no chat with oneself", View.GONE, own.clChatKiya.getVisibility());
        own.ivDeleteDynamicKiya.performClick();
        // The post is removed from mDynamicData at once, before any backend reply is awaited.
        assertEquals("post 29", feed.mDynamicData.get(0).getContent());
        long uid = com.teldatec.universe.basic.other.BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        // Thirty-one posts were published and one was deleted, leaving 30 on the backend.
        assertTrue("deleted at the stand-in", AppHost.waitFor(() -> FeedApp.state(uid).getAsJsonArray("feeds").size() == 30, 5000));    }
}
