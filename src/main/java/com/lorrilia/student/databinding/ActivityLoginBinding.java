/*
 * Base type of the activity_login binding. It holds the five views the layout gives ids and the
 * LoginActivity used as click handler. Its inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with the activity_login layout id. The concrete subclass
 * implements setClick.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.LoginActivity;
import com.lorrilia.student.R;

import google.architecture.common.widget.MyEditText;

/**
 * Binding for activity_login. tvlogin, tvRegister and tvForgotPsw call LoginActivity.login,
 * gotoRegister and gotoForgotPsw.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Bindable, so the subclass's setClick can notify property listeners. It is read back through
   * getClick.
   */
  @Bindable
  protected LoginActivity mClick;

  public final MyEditText etAccount;

  public final MyEditText etPsw;

  public final TextView tvForgotPsw;

  public final TextView tvRegister;

  public final TextView tvlogin;

  /**
   * The view fields are final and set once here from the views the subclass found in the layout.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etAccount, MyEditText etPsw, TextView tvForgotPsw, TextView tvRegister, TextView tvlogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPsw = etPsw;
    this.tvForgotPsw = tvForgotPsw;
    this.tvRegister = tvRegister;
    this.tvlogin = tvlogin;
  }

  public abstract void setClick(LoginActivity Click);

  public LoginActivity getClick() {
    return mClick;
  }

  /**
   * Without a component argument, DataBindingUtil's default component is used.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    // This overload inflates with no parent and never attaches, so the caller must add the root
    // view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
