/*
 * Maps "shop_module" to ARouter$$Group$$shop_module. The ARouter runtime uses this entry to find
 * the class holding that group's two routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$shop_module implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("shop_module", ARouter$$Group$$shop_module.class);
  }
}
