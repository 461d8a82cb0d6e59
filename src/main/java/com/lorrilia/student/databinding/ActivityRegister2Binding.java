/*
 * Exposes the etPsw, etRepetPsw and tvlogin views of activity_register2, along with static entry
 * points that inflate that layout or bind an already inflated view. The plain overloads supply
 * DataBindingUtil's default component and hand off to the deprecated component-taking ones, which
 * call into ViewDataBinding with the activity_register2 layout id.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;

import google.architecture.common.widget.MyEditText;

/**
 * Binding for activity_register2: the two password fields and the tvlogin button, no variables.
 */
public abstract class ActivityRegister2Binding extends ViewDataBinding {
  public final MyEditText etPsw;

  public final MyEditText etRepetPsw;

  public final TextView tvlogin;

  /**
   * The three views arrive already cast from the subclass's mapped array. With no variables, the
   * subclass passes 0 for _localFieldCount.
   */
  protected ActivityRegister2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etPsw, MyEditText etRepetPsw, TextView tvlogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPsw = etPsw;
    this.etRepetPsw = etRepetPsw;
    this.tvlogin = tvlogin;
  }

  public static ActivityRegister2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegister2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRegister2Binding>inflateInternal(inflater, R.layout.activity_register2, root, attachToRoot, component);
  }

  public static ActivityRegister2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegister2Binding inflate(LayoutInflater inflater, Object component) {
    // A null parent and attachToRoot false return a tree that the caller must attach itself.
    return ViewDataBinding.<ActivityRegister2Binding>inflateInternal(inflater, R.layout.activity_register2, null, false, component);
  }

  public static ActivityRegister2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegister2Binding bind(View view, Object component) {
    // Expects view to be the root of an activity_register2 layout.
    return (ActivityRegister2Binding)bind(component, view, R.layout.activity_register2);
  }
}
