/*
 * Data binding class for the activity_findpsw3 layout. It exposes two MyEditText fields (etPwd and
 * etRepetPsw) and two text views (tvBackHome and tvlogin), plus a bindable click variable typed as
 * ForgotPswActivity3. The static inflate and bind factories hand work to ViewDataBinding for that
 * layout, and the overloads without a component use DataBindingUtil's default. A concrete subclass
 * provides setClick and connects views to the stored activity.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.ForgotPswActivity3;
import com.lorrilia.student.R;

import google.architecture.common.widget.MyEditText;

public abstract class ActivityFindpsw3Binding extends ViewDataBinding {
  /**
   * Written by the subclass's setClick and returned by getClick. It is null until set.
   */
  @Bindable
  protected ForgotPswActivity3 mClick;

  public final MyEditText etPwd;

  public final MyEditText etRepetPsw;

  public final TextView tvBackHome;

  public final TextView tvlogin;

  /**
   * The subclass constructor passes the views in this fixed order after taking them from its
   * bindings array.
   */
  protected ActivityFindpsw3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etPwd, MyEditText etRepetPsw, TextView tvBackHome, TextView tvlogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etRepetPsw = etRepetPsw;
    this.tvBackHome = tvBackHome;
    this.tvlogin = tvlogin;
  }

  /**
   * Implementations store the activity so that view callbacks can reach it.
   */
  public abstract void setClick(ForgotPswActivity3 Click);

  public ForgotPswActivity3 getClick() {
    return mClick;
  }

  public static ActivityFindpsw3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates activity_findpsw3 under the given parent, and attaches to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityFindpsw3Binding>inflateInternal(inflater, R.layout.activity_findpsw3, root, attachToRoot, component);
  }

  public static ActivityFindpsw3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw3Binding inflate(LayoutInflater inflater, Object component) {
    // Uses a null parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityFindpsw3Binding>inflateInternal(inflater, R.layout.activity_findpsw3, null, false, component);
  }

  public static ActivityFindpsw3Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw3Binding bind(View view, Object component) {
    // Binds an already inflated view, cast to this type, for layout activity_findpsw3.
    return (ActivityFindpsw3Binding)bind(component, view, R.layout.activity_findpsw3);
  }
}
