/*
 * Resolves layout resource ids to the concrete binding classes in this package. getDataBinder
 * turns a global R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the view's tag is the expected "layout/<name>_0" string, and builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * BR number into its variable name. All tables are static and filled once when their class is
 * initialized. collectDependencies returns mappers from four other packages to sit alongside this
 * one.
 */
package com.valnonix.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnonix.home.databinding.ActivityAuditionclassroomBindingImpl;
import com.valnonix.home.databinding.ActivityChanguserinfoBindingImpl;
import com.valnonix.home.databinding.ActivityFeedbackBindingImpl;
import com.valnonix.home.databinding.ActivityMainBindingImpl;
import com.valnonix.home.databinding.ActivityMechanismstatesBindingImpl;
import com.valnonix.home.databinding.ActivityMyinsutiteBindingImpl;
import com.valnonix.home.databinding.ActivityMymechanismBindingImpl;
import com.valnonix.home.databinding.ActivityRequestmechanismBindingImpl;
import com.valnonix.home.databinding.FragmentIndexBindingImpl;
import com.valnonix.home.databinding.FragmentMineBindingImpl;
import com.valnonix.home.databinding.ItemMyclassroom1BindingImpl;
import com.valnonix.home.databinding.ItemMyclassroomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 12, and none is 0, because SparseIntArray.get returns 0 for a
   * missing key; 0 therefore means "not a layout of this package".
   */
  private static final int LAYOUT_ACTIVITYAUDITIONCLASSROOM = 1;

  private static final int LAYOUT_ACTIVITYCHANGUSERINFO = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMECHANISMSTATES = 5;

  private static final int LAYOUT_ACTIVITYMYINSUTITE = 6;

  private static final int LAYOUT_ACTIVITYMYMECHANISM = 7;

  private static final int LAYOUT_ACTIVITYREQUESTMECHANISM = 8;

  private static final int LAYOUT_FRAGMENTINDEX = 9;

  private static final int LAYOUT_FRAGMENTMINE = 10;

  private static final int LAYOUT_ITEMMYCLASSROOM = 11;

  private static final int LAYOUT_ITEMMYCLASSROOM1 = 12;

  /**
   * Keyed by the global R.layout id, with the local constant as value; capacity 12 matches the
   * twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each layout needs four entries kept in step: this put, its constant, a case in getDataBinder
    // and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auditionclassroom, LAYOUT_ACTIVITYAUDITIONCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changuserinfo, LAYOUT_ACTIVITYCHANGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mechanismstates, LAYOUT_ACTIVITYMECHANISMSTATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myinsutite, LAYOUT_ACTIVITYMYINSUTITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mymechanism, LAYOUT_ACTIVITYMYMECHANISM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requestmechanism, LAYOUT_ACTIVITYREQUESTMECHANISM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myclassroom, LAYOUT_ITEMMYCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myclassroom1, LAYOUT_ITEMMYCLASSROOM1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another package is not a key here, so the lookup yields 0, the branch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag; a null tag throws RuntimeException before any case is
      // tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string; for example, a view tagged
      // "layout/fragment_index_0" passed with R.layout.fragment_mine reaches the fragment_mine
      // case and throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDITIONCLASSROOM: {
          if ("layout/activity_auditionclassroom_0".equals(tag)) {
            return new ActivityAuditionclassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auditionclassroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGUSERINFO: {
          if ("layout/activity_changuserinfo_0".equals(tag)) {
            return new ActivityChanguserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changuserinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMECHANISMSTATES: {
          if ("layout/activity_mechanismstates_0".equals(tag)) {
            return new ActivityMechanismstatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mechanismstates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINSUTITE: {
          if ("layout/activity_myinsutite_0".equals(tag)) {
            return new ActivityMyinsutiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myinsutite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMECHANISM: {
          if ("layout/activity_mymechanism_0".equals(tag)) {
            return new ActivityMymechanismBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mymechanism is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTMECHANISM: {
          if ("layout/activity_requestmechanism_0".equals(tag)) {
            return new ActivityRequestmechanismBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requestmechanism is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLASSROOM: {
          if ("layout/item_myclassroom_0".equals(tag)) {
            return new ItemMyclassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myclassroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLASSROOM1: {
          if ("layout/item_myclassroom1_0".equals(tag)) {
            return new ItemMyclassroom1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myclassroom1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No layout here has a multi-view case, so once that
    // check passes every path returns null; a null tag on views[0] still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing of the Integer; for example, "layout/fragment_mine_0"
    // returns R.layout.fragment_mine, and an unknown string returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for missing keys, so ids outside 0 to 12 give null; for
    // example, 3 gives "institueData".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnonix.classroom.DataBinderMapperImpl());
    result.add(new google.architecture.common.DataBinderMapperImpl());
    result.add(new google.architecture.coremodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder, so the table is filled only when convertBrIdToString first touches
   * it. The keys and names must match the BR constants exactly.
   */
  private static class InnerBrLookup {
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

  /**
   * The keys are the same tag strings that getDataBinder compares, so the two must change
   * together; the values are the package's R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_auditionclassroom_0", com.valnonix.home.R.layout.activity_auditionclassroom);
      sKeys.put("layout/activity_changuserinfo_0", com.valnonix.home.R.layout.activity_changuserinfo);
      sKeys.put("layout/activity_feedback_0", com.valnonix.home.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.valnonix.home.R.layout.activity_main);
      sKeys.put("layout/activity_mechanismstates_0", com.valnonix.home.R.layout.activity_mechanismstates);
      sKeys.put("layout/activity_myinsutite_0", com.valnonix.home.R.layout.activity_myinsutite);
      sKeys.put("layout/activity_mymechanism_0", com.valnonix.home.R.layout.activity_mymechanism);
      sKeys.put("layout/activity_requestmechanism_0", com.valnonix.home.R.layout.activity_requestmechanism);
      sKeys.put("layout/fragment_index_0", com.valnonix.home.R.layout.fragment_index);
      sKeys.put("layout/fragment_mine_0", com.valnonix.home.R.layout.fragment_mine);
      sKeys.put("layout/item_myclassroom_0", com.valnonix.home.R.layout.item_myclassroom);
      sKeys.put("layout/item_myclassroom1_0", com.valnonix.home.R.layout.item_myclassroom1);
    }
  }
}
