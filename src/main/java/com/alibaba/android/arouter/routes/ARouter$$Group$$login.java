/*
 * Registers the seven activity routes of group "login", each keyed by its own path. ARouter calls
 * loadInto when a path under /login/ is first navigated. The screens of this module reach each
 * other by these strings: LoginActivity opens /login/AcRegister and /login/AcForgotPsw, and
 * ForgotPswActivity3 goes back to /login/AcLogin.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorrilia.student.ForgotPswActivity;
import com.lorrilia.student.ForgotPswActivity2;
import com.lorrilia.student.ForgotPswActivity3;
import com.lorrilia.student.H5PageActivity;
import com.lorrilia.student.LoginActivity;
import com.lorrilia.student.RegisterActivity;
import com.lorrilia.student.RegisterActivity2;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "login", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put uses the path as its key, so a second put for the same path would replace the
    // first. Every route here passes no parameter type map, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/login/AcLogin", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/AcLogin", "login", null, -1, -2147483648));
    atlas.put("/login/AcRegister", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/AcRegister", "login", null, -1, -2147483648));
    atlas.put("/login/AcRegister2", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity2.class, "/login/AcRegister2", "login", null, -1, -2147483648));
    atlas.put("/login/AcForgotPsw", RouteMeta.build(RouteType.ACTIVITY, ForgotPswActivity.class, "/login/AcForgotPsw", "login", null, -1, -2147483648));
    atlas.put("/login/AcForgotPsw2", RouteMeta.build(RouteType.ACTIVITY, ForgotPswActivity2.class, "/login/AcForgotPsw2", "login", null, -1, -2147483648));
    atlas.put("/login/AcForgotPsw3", RouteMeta.build(RouteType.ACTIVITY, ForgotPswActivity3.class, "/login/AcForgotPsw3", "login", null, -1, -2147483648));
    // H5PageActivity also sits in this group, under /login/H5Page. It reads its "url" and "title"
    // extras through its Autowired helper.
    atlas.put("/login/H5Page", RouteMeta.build(RouteType.ACTIVITY, H5PageActivity.class, "/login/H5Page", "login", null, -1, -2147483648));
  }
}
