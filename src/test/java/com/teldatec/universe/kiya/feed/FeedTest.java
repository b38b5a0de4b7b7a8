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
        assertEquals("banner pages from basic-data", 2, feed.recommendHeadKiyaBinding.bannerOneHome.mPages.size());
        int at = -1;
        for (int i = 0; i < feed.mDynamicData.size(); i++) if (feed.mDynamicData.get(i).getId() == 1003) at = i;
        DynamicKiyaBean.FeedsDTO post = feed.mDynamicData.get(at);
        ItemDynamicAllKiyaBinding row = FeedApp.row(feed.dynamicKiyaBinding.rlDynamicKiya, at + 1);
        assertEquals("My latest painting.", row.tvContentDynamicKiya.getText().toString());
        assertEquals("Chloe", row.tvNameAnchorDynamicKiya.getText().toString());
        row.ivLikeDynamicKiya.performClick();
        assertEquals(8, post.getLikedTimes());
        assertNotNull("like kept in Room", RoomDBKiya.getInstance(RuntimeEnvironment.getApplication()).DynamicKiyaDao().queryDynamic(1003));
        assertTrue("like reached the stand-in", AppHost.waitFor(() -> FeedApp.decoded("/roc/kiya/strong/feed-personal?viewedId=200005&pageId=0&pageSize=5")
                .getAsJsonArray("feeds").get(0).getAsJsonObject().get("likedTimes").getAsInt() == 8, 5000));
    }
}
