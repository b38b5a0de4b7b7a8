package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The route group that ARouter's annotation processor generates from the @Route annotations of group
 * "MainKiyaActivity".
 */
public class ARouter$$Group$$MainKiyaActivity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/MainKiyaActivity/ActivityUrl_Main", RouteMeta.build(RouteType.ACTIVITY,
                com.teldatec.universe.kiya.ui.MainKiyaActivity.class, "/MainKiyaActivity/ActivityUrl_Main", "MainKiyaActivity", -1, Integer.MIN_VALUE));
    }
}
