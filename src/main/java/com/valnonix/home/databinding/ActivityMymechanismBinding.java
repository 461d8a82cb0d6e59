/*
 * Declares the typed handle for activity_mymechanism, a layout with no variables and no exposed
 * views, so this type only offers ways to create or attach to that layout. The inflate overloads
 * call ViewDataBinding.inflateInternal with the layout id and return the result as this type. bind
 * wraps an existing view from the same layout. The subclass supplies the binding work, which has
 * nothing to write.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.home.R;

/**
 * Base type for activity_mymechanism; the layout binds nothing beyond its root.
 */
public abstract class ActivityMymechanismBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight through, and the subclass gives zero.
   */
  protected ActivityMymechanismBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMymechanismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMymechanismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityMymechanismBinding>inflateInternal(inflater, R.layout.activity_mymechanism, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMymechanismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMymechanismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent, so the caller places the returned root.
    return ViewDataBinding.<ActivityMymechanismBinding>inflateInternal(inflater, R.layout.activity_mymechanism, null, false, component);
  }

  public static ActivityMymechanismBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMymechanismBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mymechanism.
    return (ActivityMymechanismBinding)bind(component, view, R.layout.activity_mymechanism);
  }
}
