/*
 * Registers the one route of group "classroom": the path /classroom/Acclassroom opens
 * ClassRoomActivity. ARouter calls loadInto when a path of this group is first navigated.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnonix.classroom.activities.ClassRoomActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "classroom", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$classroom implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key equals the path, and the group is the path's first segment. There is no parameter
    // type map, the priority is -1 and the extra is Integer.MIN_VALUE.
    atlas.put("/classroom/Acclassroom", RouteMeta.build(RouteType.ACTIVITY, ClassRoomActivity.class, "/classroom/Acclassroom", "classroom", null, -1, -2147483648));
  }
}
