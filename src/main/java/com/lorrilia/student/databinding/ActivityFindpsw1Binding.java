/*
 * Data binding class for the activity_findpsw1 layout. It exposes the etAccount field and tvlogin
 * button, plus a bindable click variable typed as ForgotPswActivity. The static inflate and bind
 * factories hand work to ViewDataBinding for that layout, and the plain overloads supply
 * DataBindingUtil's default component. A concrete subclass provides setClick and decides how
 * clicks reach the activity.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.ForgotPswActivity;
import com.lorrilia.student.R;

import google.architecture.common.widget.MyEditText;

public abstract class ActivityFindpsw1Binding extends ViewDataBinding {
  /**
   * Written by the subclass's setClick and returned by getClick. It is null until setClick is
   * called.
   */
  @Bindable
  protected ForgotPswActivity mClick;

  public final MyEditText etAccount;

  public final TextView tvlogin;

  protected ActivityFindpsw1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etAccount, TextView tvlogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.tvlogin = tvlogin;
  }

  /**
   * Implementations store the activity and schedule a rebind, so view callbacks can reach it.
   */
  public abstract void setClick(ForgotPswActivity Click);

  public ForgotPswActivity getClick() {
    return mClick;
  }

  public static ActivityFindpsw1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFindpsw1Binding>inflateInternal(inflater, R.layout.activity_findpsw1, root, attachToRoot, component);
  }

  public static ActivityFindpsw1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw1Binding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityFindpsw1Binding>inflateInternal(inflater, R.layout.activity_findpsw1, null, false, component);
  }

  public static ActivityFindpsw1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw1Binding bind(View view, Object component) {
    // Binds an already inflated view, cast to this type, for layout activity_findpsw1.
    return (ActivityFindpsw1Binding)bind(component, view, R.layout.activity_findpsw1);
  }
}
