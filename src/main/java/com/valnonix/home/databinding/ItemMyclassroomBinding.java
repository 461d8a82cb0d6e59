/*
 * Declares the views and the two bindable variables for the item_myclassroom layout: two
 * ConstraintLayouts, a FrameLayout and twelve TextViews, with most texts paired with a second view
 * ending in 1. A subclass supplies the setters that store the variables and trigger refreshes. The
 * static inflate and bind methods all end in inflateInternal or bind with
 * R.layout.item_myclassroom, using the default component when none is given.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.adapter.MyclassroomlistAdapter2;
import com.valnonix.home.R;

import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

public abstract class ItemMyclassroomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslayout;

  @NonNull
  public final ConstraintLayout cslayout1;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView tvClassRoomType;

  @NonNull
  public final TextView tvClassRoomType1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherName1;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimes1;

  @Bindable
  protected MyclassroomlistAdapter2 mItemclick;

  /**
   * This holds the lesson shown in the row. It is written only through the subclass setter, so
   * that the dirty flags and the rebind request stay in step with the value.
   */
  @Bindable
  protected MyClassRoomListBean.CurrentLessonBean mBean;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored as given and none are checked here, so the caller's slot order
   * determines which view each field names.
   */
  protected ItemMyclassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslayout, ConstraintLayout cslayout1, FrameLayout flLayout,
      TextView tvClassRoomType, TextView tvClassRoomType1, TextView tvDate, TextView tvDate1,
      TextView tvGoTo, TextView tvLastTime, TextView tvNum, TextView tvNum1, TextView tvTeacherName,
      TextView tvTeacherName1, TextView tvTimes, TextView tvTimes1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslayout = cslayout;
    this.cslayout1 = cslayout1;
    this.flLayout = flLayout;
    this.tvClassRoomType = tvClassRoomType;
    this.tvClassRoomType1 = tvClassRoomType1;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvGoTo = tvGoTo;
    this.tvLastTime = tvLastTime;
    this.tvNum = tvNum;
    this.tvNum1 = tvNum1;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherName1 = tvTeacherName1;
    this.tvTimes = tvTimes;
    this.tvTimes1 = tvTimes1;
  }

  /**
   * Implementations have to mark the variable dirty and request a rebind; assigning mItemclick
   * directly would leave the views stale.
   */
  public abstract void setItemclick(@Nullable MyclassroomlistAdapter2 itemclick);

  @Nullable
  public MyclassroomlistAdapter2 getItemclick() {
    return mItemclick;
  }

  public abstract void setBean(@Nullable MyClassRoomListBean.CurrentLessonBean bean);

  @Nullable
  public MyClassRoomListBean.CurrentLessonBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyclassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, so the three-argument form behaves like the deprecated
    // four-argument one called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyclassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyclassroomBinding>inflateInternal(inflater, R.layout.item_myclassroom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyclassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyclassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root view has no parent yet,
    // and the caller has to add it.
    return ViewDataBinding.<ItemMyclassroomBinding>inflateInternal(inflater, R.layout.item_myclassroom, null, false, component);
  }

  public static ItemMyclassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyclassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base-class bind is cast to this type. This links a view inflated from
    // item_myclassroom to its binding.
    return (ItemMyclassroomBinding)bind(component, view, R.layout.item_myclassroom);
  }
}
