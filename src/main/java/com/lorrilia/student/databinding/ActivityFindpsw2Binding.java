/*
 * Data binding class for the activity_findpsw2 layout. It exposes four views (etAccount,
 * tvCountDown, tvName and tvNext) and a bindable click variable typed as ForgotPswActivity2. The
 * static inflate and bind factories hand work to ViewDataBinding for that layout, and the
 * overloads without a component use DataBindingUtil's default. A concrete subclass provides
 * setClick and connects the clickable views to the stored activity.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.ForgotPswActivity2;
import com.lorrilia.student.R;

import google.architecture.common.widget.MyEditText;

public abstract class ActivityFindpsw2Binding extends ViewDataBinding {
  /**
   * Written by the subclass's setClick and read by getClick. It is null until set.
   */
  @Bindable
  protected ForgotPswActivity2 mClick;

  public final MyEditText etAccount;

  public final TextView tvCountDown;

  public final TextView tvName;

  public final TextView tvNext;

  /**
   * Views arrive in a fixed order from the subclass constructor, which takes them out of the
   * bindings array by index.
   */
  protected ActivityFindpsw2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etAccount, TextView tvCountDown, TextView tvName, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  /**
   * Implementations store the activity and request a rebind.
   */
  public abstract void setClick(ForgotPswActivity2 Click);

  public ForgotPswActivity2 getClick() {
    return mClick;
  }

  public static ActivityFindpsw2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFindpsw2Binding>inflateInternal(inflater, R.layout.activity_findpsw2, root, attachToRoot, component);
  }

  public static ActivityFindpsw2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw2Binding inflate(LayoutInflater inflater, Object component) {
    // Uses no parent and does not attach, so the caller adds the root to a view tree.
    return ViewDataBinding.<ActivityFindpsw2Binding>inflateInternal(inflater, R.layout.activity_findpsw2, null, false, component);
  }

  public static ActivityFindpsw2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindpsw2Binding bind(View view, Object component) {
    // Binds an already inflated view, cast to this type, for layout activity_findpsw2.
    return (ActivityFindpsw2Binding)bind(component, view, R.layout.activity_findpsw2);
  }
}
