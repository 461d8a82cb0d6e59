/*
 * Exposes the toolbar and WebView of activity_message_info as final fields, along with static ways
 * to get the binding: inflate a new view tree or bind one that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which do
 * the work through ViewDataBinding.
 */
package com.lorrilia.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;

import google.architecture.common.widget.MyToolbar;

/**
 * Binding for activity_message_info (the H5 page): the toolbar and the WebView, no variables.
 */
public abstract class ActivityMessageInfoBinding extends ViewDataBinding {
  public final MyToolbar myToolBar;

  public final WebView webView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityMessageInfoBindingImpl passes 0.
   */
  protected ActivityMessageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar myToolBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolBar = myToolBar;
    this.webView = webView;
  }

  public static ActivityMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMessageInfoBinding>inflateInternal(inflater, R.layout.activity_message_info, root, attachToRoot, component);
  }

  public static ActivityMessageInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageInfoBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the new tree is attached nowhere, and the caller
    // adds binding.getRoot() itself.
    return ViewDataBinding.<ActivityMessageInfoBinding>inflateInternal(inflater, R.layout.activity_message_info, null, false, component);
  }

  public static ActivityMessageInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageInfoBinding bind(View view, Object component) {
    // The cast assumes view is the root of an activity_message_info layout.
    return (ActivityMessageInfoBinding)bind(component, view, R.layout.activity_message_info);
  }
}
