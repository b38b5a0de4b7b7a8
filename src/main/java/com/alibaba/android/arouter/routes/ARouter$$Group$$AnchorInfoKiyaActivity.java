/*
 * Registers one activity route for ARouter: loadInto puts it into the shared atlas map, keyed by
 * the same path string it passes to RouteMeta. Its group, AnchorInfoKiyaActivity, is the path's
 * first segment and is the name ARouter$$Root$$kiya maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The route group that ARouter's annotation processor generates from the @Route annotations of group
 * "AnchorInfoKiyaActivity".
 */
public class ARouter$$Group$$AnchorInfoKiyaActivity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/AnchorInfoKiyaActivity/ActivityUrl_AnchorInfoKiya", RouteMeta.build(RouteType.ACTIVITY,
                com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity.class, "/AnchorInfoKiyaActivity/ActivityUrl_AnchorInfoKiya", "AnchorInfoKiyaActivity", -1, Integer.MIN_VALUE));
    }
}
