/*
 * Holds typed references to the views of the activity_classroom layout and to its two layout
 * variables, userData and click, and offers the static ways to get a binding for it. The inflate
 * overloads that take no component forward to the ones that take DataBindingUtil's default
 * component. Those call inflateInternal with R.layout.activity_classroom, and the bind overloads
 * do the same for a view tree that already exists. The setters are abstract, so every change to a
 * variable goes through the concrete binding, which marks it dirty and schedules a rebind. The
 * getters only return the stored field.
 */
package com.valnonix.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.classroom.R;
import com.valnonix.classroom.activities.ClassRoomActivity;
import com.valnonix.classroom.ui.VideoGridContainer;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;

/**
 * Binding for activity_classroom: the stage, the top bar, the controls and the demonstrator label
 * filled from userData.
 */
public abstract class ActivityClassroomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivExitClassRoom;

  @NonNull
  public final ImageView ivIconBattery;

  @NonNull
  public final ImageView ivIconInfoState;

  @NonNull
  public final ImageView ivRaiseHands2;

  @NonNull
  public final ImageView ivUserAvter;

  @NonNull
  public final TextView myClassState;

  @NonNull
  public final Chronometer tvClassRoomLiveTime;

  @NonNull
  public final Chronometer tvClassRoomLiveTime1;

  @NonNull
  public final TextView tvClassroomName;

  @NonNull
  public final TextView tvDemonstrator;

  @NonNull
  public final TextView tvExitClassRoom;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final VideoGridContainer vC;

  /**
   * The user on the stage; its name and avatar fill the demonstrator label.
   */
  @Bindable
  protected BaseResponse<ClassUserBean> mUserData;

  /**
   * Target of every click callback; when null, all clicks are ignored.
   */
  @Bindable
  protected ClassRoomActivity mClick;

  /**
   * Receives views already looked up from the inflated tree, in the order the concrete binding
   * passes them; _localFieldCount goes to ViewDataBinding to size its tracking of observable
   * fields.
   */
  protected ActivityClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudio, ImageView ivExitClassRoom, ImageView ivIconBattery,
      ImageView ivIconInfoState, ImageView ivRaiseHands2, ImageView ivUserAvter,
      TextView myClassState, Chronometer tvClassRoomLiveTime, Chronometer tvClassRoomLiveTime1,
      TextView tvClassroomName, TextView tvDemonstrator, TextView tvExitClassRoom,
      TextView tvSystemTime, VideoGridContainer vC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudio = ivAudio;
    this.ivExitClassRoom = ivExitClassRoom;
    this.ivIconBattery = ivIconBattery;
    this.ivIconInfoState = ivIconInfoState;
    this.ivRaiseHands2 = ivRaiseHands2;
    this.ivUserAvter = ivUserAvter;
    this.myClassState = myClassState;
    this.tvClassRoomLiveTime = tvClassRoomLiveTime;
    this.tvClassRoomLiveTime1 = tvClassRoomLiveTime1;
    this.tvClassroomName = tvClassroomName;
    this.tvDemonstrator = tvDemonstrator;
    this.tvExitClassRoom = tvExitClassRoom;
    this.tvSystemTime = tvSystemTime;
    this.vC = vC;
  }

  /**
   * Implementations set dirty bit 0x1 and request a rebind of the demonstrator label.
   */
  public abstract void setUserData(@Nullable BaseResponse<ClassUserBean> userData);

  /**
   * Returns the value last given to setUserData, which is null until one is set; reading it never
   * starts a rebind.
   */
  @Nullable
  public BaseResponse<ClassUserBean> getUserData() {
    return mUserData;
  }

  /**
   * Implementations set dirty bit 0x2; listeners read mClick at click time.
   */
  public abstract void setClick(@Nullable ClassRoomActivity click);

  @Nullable
  public ClassRoomActivity getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which creates the concrete binding
    // registered for this layout and returns it as this type.
    return ViewDataBinding.<ActivityClassroomBinding>inflateInternal(inflater, R.layout.activity_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no layout parameters from a parent yet.
    return ViewDataBinding.<ActivityClassroomBinding>inflateInternal(inflater, R.layout.activity_classroom, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_classroom; view must be the root of that
   * tree.
   */
  public static ActivityClassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.activity_classroom is of this
    // layout's binding class.
    return (ActivityClassroomBinding)bind(component, view, R.layout.activity_classroom);
  }
}
