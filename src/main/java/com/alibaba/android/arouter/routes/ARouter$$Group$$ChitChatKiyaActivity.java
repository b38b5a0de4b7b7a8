package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The route group that ARouter's annotation processor generates from the @Route annotations of group
 * "ChitChatKiyaActivity".
 */
public class ARouter$$Group$$ChitChatKiyaActivity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/ChitChatKiyaActivity/ActivityUrl_Chat", RouteMeta.build(RouteType.ACTIVITY,
                com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity.class, "/ChitChatKiyaActivity/ActivityUrl_Chat", "ChitChatKiyaActivity", -1, Integer.MIN_VALUE));
    }
}
