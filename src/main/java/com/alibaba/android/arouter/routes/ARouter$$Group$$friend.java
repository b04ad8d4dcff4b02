/*
 * Registers five activity screens under the "friend" route group by filling the path-to-metadata
 * map the ARouter runtime reads when navigating. ARouter$$Root$$friend_module lists this class
 * under the name "friend", so its loadInto runs only once a path in that group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatelio.friend_module.ui.activity.contact.GroupChatMembersActivity;
import com.quatelio.friend_module.ui.activity.contact.GroupQRCodeActivity;
import com.quatelio.friend_module.ui.activity.contact.PhoneListActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchAddFriendsActivity;

import java.util.Map;

public class ARouter$$Group$$friend implements IRouteGroup {
  /**
   * Each key is distinct and put replaces an entry with an equal key, so a call leaves exactly
   * these five entries in the map, whatever it held for them before.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The build arguments, in order, are route type, target class, stored path (the key in lower
    // case), group, null for no declared parameter types, -1 as priority and Integer.MIN_VALUE as
    // extra; every entry here repeats the last four.
    atlas.put("/friend/FriendParticularsActivity", RouteMeta.build(RouteType.ACTIVITY, FriendParticularsActivity.class, "/friend/friendparticularsactivity", "friend", null, -1, Integer.MIN_VALUE));
    atlas.put("/friend/GroupChatMembersActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChatMembersActivity.class, "/friend/groupchatmembersactivity", "friend", null, -1, Integer.MIN_VALUE));
    atlas.put("/friend/GroupQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, GroupQRCodeActivity.class, "/friend/groupqrcodeactivity", "friend", null, -1, Integer.MIN_VALUE));
    atlas.put("/friend/PhoneListActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneListActivity.class, "/friend/phonelistactivity", "friend", null, -1, Integer.MIN_VALUE));
    atlas.put("/friend/SearchAddFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchAddFriendsActivity.class, "/friend/searchaddfriendsactivity", "friend", null, -1, Integer.MIN_VALUE));
  }
}
