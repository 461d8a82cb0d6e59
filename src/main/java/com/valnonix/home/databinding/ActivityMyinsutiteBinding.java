/*
 * Declares the typed handle for activity_myinsutite. It exposes the toolbar view and two bindable
 * variables: the institute response shown in the texts, and the MyInstituteActivity that receives
 * the unbind tap. The static inflate and bind methods create the layout, or attach to one already
 * created, through ViewDataBinding. The subclass implements both setters, and each one records its
 * value and schedules a rebind. The setters can be called in either order, but text appears only
 * once institueData is set.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.room.MyInstituteActivity;
import com.valnonix.home.R;

import google.architecture.common.widget.MyToolbar;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;

/**
 * Base type for activity_myinsutite: the bound institute and the unbind button's handler.
 */
public abstract class ActivityMyinsutiteBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar myToolBar;

  /**
   * Target of the unbind button; a tap before setClick does nothing.
   */
  @Bindable
  protected MyInstituteActivity mClick;

  /**
   * The subclass reads this for the title, code, phone and address texts. When it is null, all
   * four get null.
   */
  @Bindable
  protected BaseResponse<MyInstituteBean> mInstitueData;

  /**
   * The toolbar comes from the slot mapped by id. The subclass passes zero for _localFieldCount,
   * so no observable fields are tracked.
   */
  protected ActivityMyinsutiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar myToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolBar = myToolBar;
  }

  /**
   * Implementations store the activity and request a rebind. The tap handler reads the stored
   * value when the tap happens.
   */
  public abstract void setClick(@Nullable MyInstituteActivity click);

  @Nullable
  public MyInstituteActivity getClick() {
    // Returns the last activity set, or null before setClick.
    return mClick;
  }

  /**
   * Implementations store the response and schedule a rebind that rewrites the four institute
   * texts.
   */
  public abstract void setInstitueData(@Nullable BaseResponse<MyInstituteBean> institueData);

  @Nullable
  public BaseResponse<MyInstituteBean> getInstitueData() {
    return mInstitueData;
  }

  @NonNull
  public static ActivityMyinsutiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyinsutiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_myinsutite and returns its binding as this type.
    return ViewDataBinding.<ActivityMyinsutiteBinding>inflateInternal(inflater, R.layout.activity_myinsutite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyinsutiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyinsutiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent, so the caller must place the returned root.
    return ViewDataBinding.<ActivityMyinsutiteBinding>inflateInternal(inflater, R.layout.activity_myinsutite, null, false, component);
  }

  public static ActivityMyinsutiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyinsutiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_myinsutite.
    return (ActivityMyinsutiteBinding)bind(component, view, R.layout.activity_myinsutite);
  }
}
