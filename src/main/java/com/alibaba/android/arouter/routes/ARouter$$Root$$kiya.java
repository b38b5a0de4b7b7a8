package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root that ARouter's annotation processor generates for the kiya module: its route groups.
 */
public class ARouter$$Root$$kiya implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("AnchorInfoKiyaActivity", ARouter$$Group$$AnchorInfoKiyaActivity.class);
        routes.put("ChitChatKiyaActivity", ARouter$$Group$$ChitChatKiyaActivity.class);
        routes.put("MainKiyaActivity", ARouter$$Group$$MainKiyaActivity.class);
    }
}
