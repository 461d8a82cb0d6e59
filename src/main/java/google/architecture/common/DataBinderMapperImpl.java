/*
 * Maps this module's one bound layout, cslayoutnodata, from resource id to binding class, and from
 * root tag back to resource id. getDataBinder first turns the resource id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before it builds a
 * CslayoutnodataBindingImpl. getLayoutId and convertBrIdToString read the two inner tables.
 * collectDependencies hands back the library's base adapter mapper as this module's only
 * dependency.
 */
package google.architecture.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import google.architecture.common.databinding.CslayoutnodataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the common module; its one layout is cslayoutnodata.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * "not a layout of this module".
   */
  private static final int LAYOUT_CSLAYOUTNODATA = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(google.architecture.common.R.layout.cslayoutnodata, LAYOUT_CSLAYOUTNODATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module gives 0 here, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CSLAYOUTNODATA: {
          // The tag must be exactly "layout/cslayoutnodata_0". Any other non-null tag on this
          // layout is rejected with an exception and is never bound.
          if ("layout/cslayoutnodata_0".equals(tag)) {
            return new CslayoutnodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cslayoutnodata is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. The switch below has no cases,
    // so even a known layout returns null after the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    // The reverse of the lookup, from tag string to resource id. A null tag or an unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4, for example 5 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The lowest module: only the library's own adapters lie below it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The same names the coremodel mapper, which sits right above this module, lists.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "userDataOF");
      sKeys.put(2, "userId");
      sKeys.put(3, "userList");
      sKeys.put(4, "userName");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/cslayoutnodata_0", google.architecture.common.R.layout.cslayoutnodata);
    }
  }
}
