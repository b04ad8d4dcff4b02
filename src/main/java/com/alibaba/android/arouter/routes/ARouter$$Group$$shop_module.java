/*
 * Registers two activity routes in the "shop_module" group. ARouter$$Root$$shop_module lists this
 * class under that name, so the ARouter runtime adds both entries only when the group is first
 * needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrivel.shop_module.ui.activity.management.SimpleStoreManagementActivity;
import com.dorrivel.shop_module.ui.activity.shop.PersonalProductActivity;

import java.util.Map;

public class ARouter$$Group$$shop_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Same layout as the other groups: the stored path is the key lowercased, and the group string
    // equals the key's first path segment.
    atlas.put("/shop_module/PersonalProductActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalProductActivity.class, "/shop_module/personalproductactivity", "shop_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop_module/SimpleStoreManagementActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleStoreManagementActivity.class, "/shop_module/simplestoremanagementactivity", "shop_module", null, -1, Integer.MIN_VALUE));
  }
}
