/*
 * Registers the seven activity routes of group "room", keyed by path. /room/main is the screen
 * LoginActivity opens after a successful sign-in. Callers reach these screens by path string only,
 * so a path renamed here must also be renamed at each caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.room.AuditionActivity;
import com.example.room.ChangeUserInfoActivity;
import com.example.room.FeedbackActivity;
import com.example.room.MainActivity;
import com.example.room.MyInstituteActivity;
import com.example.room.MyMechanismssActivity;
import com.example.room.RequestMechanismsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "room", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$room implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the type, destination class, path, group, parameter type map (null
    // here), priority -1 and extra Integer.MIN_VALUE. Every route below passes the same last three
    // values.
    atlas.put("/room/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/room/main", "room", null, -1, -2147483648));
    atlas.put("/room/AcAudition", RouteMeta.build(RouteType.ACTIVITY, AuditionActivity.class, "/room/AcAudition", "room", null, -1, -2147483648));
    atlas.put("/room/Acfeedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/room/Acfeedback", "room", null, -1, -2147483648));
    atlas.put("/room/Acchanguser", RouteMeta.build(RouteType.ACTIVITY, ChangeUserInfoActivity.class, "/room/Acchanguser", "room", null, -1, -2147483648));
    atlas.put("/room/AcRequestMechanisms", RouteMeta.build(RouteType.ACTIVITY, RequestMechanismsActivity.class, "/room/AcRequestMechanisms", "room", null, -1, -2147483648));
    // The path /room/userhasmechanisms maps to MyInstituteActivity, not to a class of matching
    // name, so callers must use this path to reach it.
    atlas.put("/room/userhasmechanisms", RouteMeta.build(RouteType.ACTIVITY, MyInstituteActivity.class, "/room/userhasmechanisms", "room", null, -1, -2147483648));
    // /room/AcMyMechanisms opens MyMechanismssActivity, spelled as it stands.
    atlas.put("/room/AcMyMechanisms", RouteMeta.build(RouteType.ACTIVITY, MyMechanismssActivity.class, "/room/AcMyMechanisms", "room", null, -1, -2147483648));
  }
}
