/*
 * Registers the two diamond-store activity routes for ARouter. ARouter$$Root$$userKiya maps group
 * DiamondStoreKiyaActivity to this class, and loadInto fills the caller's atlas map with both
 * entries, each keyed by its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The route group that ARouter's annotation processor generates from the @Route annotations of group
 * "DiamondStoreKiyaActivity".
 */
public class ARouter$$Group$$DiamondStoreKiyaActivity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/DiamondStoreKiyaActivity/ActivityUrl_DiamondStoreKiya", RouteMeta.build(RouteType.ACTIVITY,
                com.teldatec.universe.userKiya.DiamondStoreKiyaActivity.class, "/DiamondStoreKiyaActivity/ActivityUrl_DiamondStoreKiya", "DiamondStoreKiyaActivity", -1, Integer.MIN_VALUE));
        // The group name equals each path's first segment, and that ties both routes, store and
        // detail, to this one group class.
        atlas.put("/DiamondStoreKiyaActivity/ActivityUrl_DiamondDetailKiya", RouteMeta.build(RouteType.ACTIVITY,
                com.teldatec.universe.userKiya.DiamondDetailKiyaActivity.class, "/DiamondStoreKiyaActivity/ActivityUrl_DiamondDetailKiya", "DiamondStoreKiyaActivity", -1, Integer.MIN_VALUE));
    }
}
