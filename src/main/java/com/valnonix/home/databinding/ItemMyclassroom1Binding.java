/*
 * Declares typed access to the seven views of the item_myclassroom1 layout and to two binding
 * variables: a CurrentLessonBean and the MyclassroomlistAdapter stored as itemclick. The view
 * fields are final and are supplied once by a subclass constructor. The variables stay null until
 * the abstract setters, which a subclass implements, store them. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), and each overload ends in a
 * ViewDataBinding call for R.layout.item_myclassroom1.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.adapter.MyclassroomlistAdapter;
import com.valnonix.home.R;

import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

public abstract class ItemMyclassroom1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslayout1;

  @NonNull
  public final TextView tvClassRoomType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTimes;

  /**
   * Protected so the subclass can read it while binding; getBean returns it unchanged and may
   * return null.
   */
  @Bindable
  protected MyClassRoomListBean.CurrentLessonBean mBean;

  /**
   * Null until setItemclick is called; getItemclick returns it as stored.
   */
  @Bindable
  protected MyclassroomlistAdapter mItemclick;

  protected ItemMyclassroom1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslayout1, TextView tvClassRoomType, TextView tvDate, TextView tvGoTo,
      TextView tvNum, TextView tvTeacherName, TextView tvTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslayout1 = cslayout1;
    this.tvClassRoomType = tvClassRoomType;
    this.tvDate = tvDate;
    this.tvGoTo = tvGoTo;
    this.tvNum = tvNum;
    this.tvTeacherName = tvTeacherName;
    this.tvTimes = tvTimes;
  }

  /**
   * This class only stores nothing itself here; the subclass decides how a new bean is stored and
   * what it triggers.
   */
  public abstract void setBean(@Nullable MyClassRoomListBean.CurrentLessonBean bean);

  @Nullable
  public MyClassRoomListBean.CurrentLessonBean getBean() {
    return mBean;
  }

  public abstract void setItemclick(@Nullable MyclassroomlistAdapter itemclick);

  @Nullable
  public MyclassroomlistAdapter getItemclick() {
    return mItemclick;
  }

  @NonNull
  public static ItemMyclassroom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the item gets layout params from the parent without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyclassroom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyclassroom1Binding>inflateInternal(inflater, R.layout.item_myclassroom1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyclassroom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyclassroom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view comes back detached and without container layout params.
    return ViewDataBinding.<ItemMyclassroom1Binding>inflateInternal(inflater, R.layout.item_myclassroom1, null, false, component);
  }

  public static ItemMyclassroom1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyclassroom1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_myclassroom1.
    return (ItemMyclassroom1Binding)bind(component, view, R.layout.item_myclassroom1);
  }
}
