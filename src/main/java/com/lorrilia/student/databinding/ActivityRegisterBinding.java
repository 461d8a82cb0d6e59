/*
 * Declares the register layout's binding: the RegisterActivity held in mClick, the two input
 * fields, the toolbar, and the tvCountDown and tvNext views. It also provides static helpers that
 * inflate activity_register or bind an existing view. setClick is implemented by the subclass,
 * which also schedules the rebind, while getClick returns whatever was last stored, or null before
 * any setClick. The plain inflate and bind overloads use DataBindingUtil's default component and
 * hand off to the deprecated ones.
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
import com.lorrilia.student.RegisterActivity;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

/**
 * Binding for activity_register. tvCountDown asks RegisterActivity.count for a code, tvNext calls
 * RegisterActivity.next.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * The subclass's click callback reads this field at tap time, so a new value affects the next
   * tap without re-attaching any listener.
   */
  @Bindable
  protected RegisterActivity mClick;

  public final MyEditText etAccount;

  public final MyEditText etCode;

  public final MyToolbar myToolBar;

  public final TextView tvCountDown;

  public final TextView tvNext;

  /**
   * Each view arrives already cast from the subclass's 6-slot mapped array. _localFieldCount is 0
   * there because no observable fields are tracked.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etAccount, MyEditText etCode, MyToolbar myToolBar, TextView tvCountDown, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.myToolBar = myToolBar;
    this.tvCountDown = tvCountDown;
    this.tvNext = tvNext;
  }

  /**
   * In ActivityRegisterBindingImpl this also notifies property 2 and requests a rebind. Passing
   * null makes taps on tvCountDown and tvNext do nothing.
   */
  public abstract void setClick(RegisterActivity Click);

  public RegisterActivity getClick() {
    return mClick;
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(View view, Object component) {
    // The cast assumes view is the root of an activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
