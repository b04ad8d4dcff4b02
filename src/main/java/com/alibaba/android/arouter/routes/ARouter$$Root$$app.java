/*
 * Maps the group name "iacu" to the ARouter$$Group$$iacu class, so that group's routes load only
 * on demand.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("iacu", ARouter$$Group$$iacu.class);
  }
}
