/*
 * Declares the activity_main binding type: two view fields, flContent and navigation, one layout
 * variable that holds a BottomNavigationView item listener, and the static inflate and bind entry
 * points. The setter is abstract, so the concrete binding can mark the variable dirty and schedule
 * the pass that hands the listener to navigation. The getter returns what was last set without
 * touching the view.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valnonix.home.R;

/**
 * Base type for activity_main: the fragment container and the bottom navigation, whose item
 * listener is a layout variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Handed to navigation.setOnNavigationItemSelectedListener on the next binding pass.
   */
  @Bindable
  protected BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;

  /**
   * flContent and navigation come from slots 2 and 1 of the concrete binding's lookup.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.navigation = navigation;
  }

  public abstract void setOnNavigationItemSelectedListener(
      @Nullable BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener);

  /**
   * Null until set; it can differ from the listener currently on navigation until the pending pass
   * runs.
   */
  @Nullable
  public BottomNavigationView.OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
    return mOnNavigationItemSelectedListener;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.activity_main is of this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
