/*
 * Registers three activity routes in the "tribes_module" group. Each is keyed by its mixed-case
 * path and carries the group name, a lowercase copy of the path, and the same parameter, priority
 * and extra values as every other entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity;

import java.util.Map;

public class ARouter$$Group$$tribes_module implements IRouteGroup {
  /**
   * Writes only into the caller's map. Because put replaces equal keys, loading this group again
   * replaces these three entries rather than adding duplicates.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tribes_module/EnterpriseShowActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseShowActivity.class, "/tribes_module/enterpriseshowactivity", "tribes_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/tribes_module/OwnCharismaToActivity", RouteMeta.build(RouteType.ACTIVITY, OwnCharismaToActivity.class, "/tribes_module/owncharismatoactivity", "tribes_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/tribes_module/ReleaseDynamicsActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseDynamicsActivity.class, "/tribes_module/releasedynamicsactivity", "tribes_module", null, -1, Integer.MIN_VALUE));
  }
}
