/*
 * Declares the navpage binding's one variable, the StartPageActivity held in mClick, and its tvTag
 * view, plus static helpers that inflate activity_navpage or bind an existing view. setClick is
 * left to the subclass, which also schedules the rebind. getClick just returns the stored
 * reference, which is null until setClick runs.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;
import com.lorrilia.student.StartPageActivity;

/**
 * Binding for activity_navpage. tvTag shows on a first launch and calls StartPageActivity.gotoLogin
 * when tapped.
 */
public abstract class ActivityNavpageBinding extends ViewDataBinding {
  /**
   * ActivityNavpageBindingImpl's setClick notifies property id 2 after changing this field. Its
   * click callback reads the field at tap time.
   */
  @Bindable
  protected StartPageActivity mClick;

  public final TextView tvTag;

  protected ActivityNavpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  /**
   * A null argument makes taps on tvTag do nothing, because the callback checks for null.
   */
  public abstract void setClick(StartPageActivity Click);

  public StartPageActivity getClick() {
    return mClick;
  }

  public static ActivityNavpageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavpageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityNavpageBinding>inflateInternal(inflater, R.layout.activity_navpage, root, attachToRoot, component);
  }

  public static ActivityNavpageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavpageBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityNavpageBinding>inflateInternal(inflater, R.layout.activity_navpage, null, false, component);
  }

  public static ActivityNavpageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavpageBinding bind(View view, Object component) {
    // Expects view to be the root of an activity_navpage layout.
    return (ActivityNavpageBinding)bind(component, view, R.layout.activity_navpage);
  }
}
