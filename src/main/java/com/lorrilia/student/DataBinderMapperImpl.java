/*
 * Maps this package's eight data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the expected layout tag and builds the matching binding. getLayoutId
 * works the other way, from tag string to resource id, and convertBrIdToString names the numeric
 * BR ids kept in InnerBrLookup. collectDependencies returns mappers from other packages so lookups
 * can reach layouts those packages define. All tables are static and filled once when their class
 * loads.
 */
package com.lorrilia.student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.databinding.ActivityFindpsw1BindingImpl;
import com.lorrilia.student.databinding.ActivityFindpsw2BindingImpl;
import com.lorrilia.student.databinding.ActivityFindpsw3BindingImpl;
import com.lorrilia.student.databinding.ActivityLoginBindingImpl;
import com.lorrilia.student.databinding.ActivityMessageInfoBindingImpl;
import com.lorrilia.student.databinding.ActivityNavpageBindingImpl;
import com.lorrilia.student.databinding.ActivityRegister2BindingImpl;
import com.lorrilia.student.databinding.ActivityRegisterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * is left free to mean "not a layout of this package".
   */
  private static final int LAYOUT_ACTIVITYFINDPSW1 = 1;

  private static final int LAYOUT_ACTIVITYFINDPSW2 = 2;

  private static final int LAYOUT_ACTIVITYFINDPSW3 = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMESSAGEINFO = 5;

  private static final int LAYOUT_ACTIVITYNAVPAGE = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYREGISTER2 = 8;

  /**
   * Keys are R.layout ids and values are the local constants above; capacity 8 matches the eight
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_findpsw1, LAYOUT_ACTIVITYFINDPSW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_findpsw2, LAYOUT_ACTIVITYFINDPSW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_findpsw3, LAYOUT_ACTIVITYFINDPSW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_message_info, LAYOUT_ACTIVITYMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_navpage, LAYOUT_ACTIVITYNAVPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrilia.student.R.layout.activity_register2, LAYOUT_ACTIVITYREGISTER2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, skips the whole branch and ends at the null return, which
    // leaves the view for another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from, so a missing tag throws
      // rather than picking a binding blindly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFINDPSW1: {
          if ("layout/activity_findpsw1_0".equals(tag)) {
            return new ActivityFindpsw1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpsw1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPSW2: {
          if ("layout/activity_findpsw2_0".equals(tag)) {
            return new ActivityFindpsw2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpsw2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPSW3: {
          if ("layout/activity_findpsw3_0".equals(tag)) {
            return new ActivityFindpsw3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpsw3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: layoutId R.layout.activity_login maps to 4, so the root tag must equal
          // "layout/activity_login_0"; any other tag throws IllegalArgumentException naming the
          // value received.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEINFO: {
          if ("layout/activity_message_info_0".equals(tag)) {
            return new ActivityMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVPAGE: {
          if ("layout/activity_navpage_0".equals(tag)) {
            return new ActivityNavpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navpage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER2: {
          if ("layout/activity_register2_0".equals(tag)) {
            return new ActivityRegister2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose tag passes the check still falls through
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of INTERNAL_LAYOUT_ID_LOOKUP: a full tag such as "layout/activity_navpage_0" gives
    // R.layout.activity_navpage, and an unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so any id outside 0 to 12 comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnonix.classroom.DataBinderMapperImpl());
    result.add(new com.valnonix.home.DataBinderMapperImpl());
    result.add(new google.architecture.common.DataBinderMapperImpl());
    result.add(new google.architecture.coremodel.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each key is the same number as the matching BR constant, so BR and this table must change
     * together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "institueData");
      sKeys.put(4, "itemclick");
      sKeys.put(5, "onNavigationItemSelectedListener");
      sKeys.put(6, "userDAta");
      sKeys.put(7, "userDAtas");
      sKeys.put(8, "userData");
      sKeys.put(9, "userDataOF");
      sKeys.put(10, "userId");
      sKeys.put(11, "userList");
      sKeys.put(12, "userName");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder exactly, including the "layout/"
     * prefix and the "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_findpsw1_0", com.lorrilia.student.R.layout.activity_findpsw1);
      sKeys.put("layout/activity_findpsw2_0", com.lorrilia.student.R.layout.activity_findpsw2);
      sKeys.put("layout/activity_findpsw3_0", com.lorrilia.student.R.layout.activity_findpsw3);
      sKeys.put("layout/activity_login_0", com.lorrilia.student.R.layout.activity_login);
      sKeys.put("layout/activity_message_info_0", com.lorrilia.student.R.layout.activity_message_info);
      sKeys.put("layout/activity_navpage_0", com.lorrilia.student.R.layout.activity_navpage);
      sKeys.put("layout/activity_register_0", com.lorrilia.student.R.layout.activity_register);
      sKeys.put("layout/activity_register2_0", com.lorrilia.student.R.layout.activity_register2);
    }
  }
}
