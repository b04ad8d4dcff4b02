/*
 * Maps the name "friend" to ARouter$$Group$$friend. That name matches the group string and path
 * prefix of every entry in that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$friend_module implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("friend", ARouter$$Group$$friend.class);
  }
}
