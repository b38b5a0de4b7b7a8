/*
 * Covers publishing a post with pictures from the feed tab's publish button. A non-VIP user is
 * first refused with the quick-buy VIP sheet. VIP is then granted at the test backend and the
 * app's user info is refreshed, so the same screen goes on to check the empty-picture toast and
 * the photo picker's limit. Two picked photos are expected to be scaled and uploaded, with their
 * sizes in the posted URLs. A feed refresh must then put the new post first with both images.
 */
package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog;
import com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment;
import com.teldatec.universe.kiya.dynamickiya.PublishDynamicActivity;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(KiyaTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command and the screenshots run
public class PublishTest {
    /** Publishing: refused with the VIP offer until the user is VIP, then two picked photos are compressed, uploaded to OSS and posted. */
    @Test
    public void vipPublishesPicturesThatShowInTheFeed() throws IOException {
        AllDynamicKiyaFragment feed = FeedApp.openFeed(FeedApp.register("pub"), "pass1234");
        long uid = BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        feed.dynamicKiyaBinding.ivPublishDynamic.performClick();
        PublishDynamicActivity pub = (PublishDynamicActivity) AppHost.nextActivity(5000);
        // The surrounding spaces are kept in the input; the content later read from the backend
        // must be trimmed.
        pub.publishDynamicBinding.etDynamic.setText("  Hello from the test  ");
        pub.publishDynamicBinding.tvPublishDynamicKiya.performClick();
        // QuickBuyVipKiyaDialog is a singleton, so its sheetDialog is read through getInstance
        // rather than through the activity.
        assertTrue("not VIP: the VIP offer", QuickBuyVipKiyaDialog.getInstance().sheetDialog.isShowing());
        QuickBuyVipKiyaDialog.getInstance().sheetDialog.dismiss();

        // The backend credits 30 VIP days, but the app only learns of it once it fetches the user
        // info again.
        AppHost.backend("GET", "/stub/credit?uid=" + uid + "&vipDays=30", null);
        NetRequestKiyaUtils.getInstance().upNetDateUserInfoKiya(null); // as the main screen does on its timer
        assertTrue(AppHost.waitFor(() -> BaseDataKiyaUtil.getInstance().getUserInfo().isVipMember(), 5000));

        pub.publishDynamicBinding.tvPublishDynamicKiya.performClick();
        assertEquals("VIP without pictures: asked to pick one", pub.getString(R.string.ii), ShadowToast.getTextOfLatestToast());
        // Image permissions are granted before the add tile is tapped, so the picker is started
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppKiyaUtils.getImagePermissions().toArray(new String[0]));
        FeedApp.layOut(pub.publishDynamicBinding.rlImgPublishKiya);
        // Child 0 of the image list is the add tile; its R.id.rw view starts the picker.
        pub.publishDynamicBinding.rlImgPublishKiya.getChildAt(0).findViewById(R.id.rw).performClick();
        // A short pause lets the picker launch before the started intent is read.
        AppHost.waitFor(() -> false, 300);
        ShadowActivity.IntentForResult picker = shadowOf(pub).getNextStartedActivityForResult();
        // The picker is asked for at most nine images.
        assertEquals(9, picker.intent.getIntExtra(android.provider.MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
        // One 2160x3840 photo and one 400x300 photo are returned; the list then holds them plus
        // the add tile.
        shadowOf(pub).receiveResult(picker.intent, Activity.RESULT_OK, AppHost.pickedPhotos(2160, 3840, 400, 300));
        assertEquals("two photos and the add tile", 3, pub.mDynamicDatumBeans.size());

        pub.publishDynamicBinding.tvPublishDynamicKiya.performClick();
        assertTrue("posted", AppHost.waitFor(() -> FeedApp.state(uid).getAsJsonArray("feeds").size() == 1, 20000));
        String resUrl = FeedApp.state(uid).getAsJsonArray("feeds").get(0).getAsJsonObject().get("resUrl").getAsString();
        assertEquals("Hello from the test", FeedApp.state(uid).getAsJsonArray("feeds").get(0).getAsJsonObject().get("content").getAsString());
        // resUrl joins the uploaded image URLs with '#'.
        String[] urls = resUrl.split("#");
        assertEquals(2, urls.length);
        // The large photo is halved to 1080x1920 while the 400x300 one is kept as is, and each URL
        // carries its size and the feed_image folder.
        assertTrue("large photo scaled to 1080x1920: " + resUrl, resUrl.contains("_1080_1920.") && resUrl.contains("_400_300.") && resUrl.contains("/feed_image/"));
        assertTrue(AppHost.waitFor(pub::isFinishing, 5000));

        // The feed only shows the new post after a refresh.
        feed.dynamicKiyaBinding.reRefreshLayout.autoRefresh();
        assertTrue("the post heads the feed", AppHost.waitFor(() -> "Hello from the test".equals(feed.mDynamicData.get(0).getContent()), 10000));
        assertEquals(2, feed.mDynamicData.get(0).getImgs().size());
    }
}
