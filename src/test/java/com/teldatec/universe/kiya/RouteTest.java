package com.teldatec.universe.kiya;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class RouteTest {
    @Test
    public void routesNamedByTheAppResolveAfterTheAppStarts() {
        Postcard postcard = ARouter.getInstance().build("/DiamondStoreKiyaActivity/ActivityUrl_DiamondStoreKiya");
        LogisticsCenter.completion(postcard);
        assertEquals(DiamondStoreKiyaActivity.class, postcard.getDestination());
    }
}
