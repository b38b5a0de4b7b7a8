package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root that ARouter's annotation processor generates for the userKiya module: its route groups.
 */
public class ARouter$$Root$$userKiya implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("DiamondStoreKiyaActivity", ARouter$$Group$$DiamondStoreKiyaActivity.class);
    }
}
