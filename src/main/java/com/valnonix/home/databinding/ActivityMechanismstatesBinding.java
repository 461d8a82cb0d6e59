/*
 * Declares the typed handle for the activity_mechanismstates layout. It exposes the save button,
 * the top bar and the toolbar as final fields, and it holds the userDAtas response that the view
 * texts are drawn from. The static inflate and bind methods create the layout, or attach to one
 * already created, through ViewDataBinding and return this type. The subclass supplies
 * setUserDAtas and the binding work. Callers inflate or bind first and then call setUserDAtas,
 * which schedules a rebind that copies the values into the views.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.home.R;

import google.architecture.common.widget.MyToolbar;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;

/**
 * Base type for activity_mechanismstates: the application to an institute and its audit state.
 */
public abstract class ActivityMechanismstatesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyToolbar myToolBar;

  /**
   * The application shown; institute title and status text are read from its data.
   */
  @Bindable
  protected BaseResponse<MyInstituteBean> mUserDAtas;

  /**
   * The three view references come from the slots the subclass mapped. _localFieldCount is the
   * number of observable fields watched, and the subclass passes zero.
   */
  protected ActivityMechanismstatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, LinearLayout llTop, MyToolbar myToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.llTop = llTop;
    this.myToolBar = myToolBar;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind instead of writing the
   * views at once.
   */
  public abstract void setUserDAtas(@Nullable BaseResponse<MyInstituteBean> userDAtas);

  @Nullable
  public BaseResponse<MyInstituteBean> getUserDAtas() {
    // Returns the last value passed to setUserDAtas, or null before any call.
    return mUserDAtas;
  }

  @NonNull
  public static ActivityMechanismstatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMechanismstatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mechanismstates and returns the binding for it as
    // this type.
    return ViewDataBinding.<ActivityMechanismstatesBinding>inflateInternal(inflater, R.layout.activity_mechanismstates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMechanismstatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMechanismstatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityMechanismstatesBinding>inflateInternal(inflater, R.layout.activity_mechanismstates, null, false, component);
  }

  public static ActivityMechanismstatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMechanismstatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_mechanismstates. The cast holds only for views
    // from that layout.
    return (ActivityMechanismstatesBinding)bind(component, view, R.layout.activity_mechanismstates);
  }
}
