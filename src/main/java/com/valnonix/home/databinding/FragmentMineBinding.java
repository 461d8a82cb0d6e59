/*
 * Declares typed access to the views of fragment_mine, along with two binding variables and the
 * inflate and bind entry points for that layout. One variable is the user response shown in the
 * header and the other is the MineFragment that receives clicks. The view fields are final and are
 * set once by the subclass constructor. The variable fields are protected and are written only
 * through the abstract setters, which a subclass implements to schedule a rebind. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and each overload
 * ends in a ViewDataBinding call for R.layout.fragment_mine.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.room.MineFragment;
import com.valnonix.home.R;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.UserDataBean;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCallTel;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvHasNewVersion;

  @NonNull
  public final TextView tvSno;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stays null until setUserDAta is called; getUserDAta returns it as stored.
   */
  @Bindable
  protected BaseResponse<UserDataBean> mUserDAta;

  /**
   * Target of the layout's click handlers; null until setClick is called, and getClick returns it
   * as stored.
   */
  @Bindable
  protected MineFragment mClick;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCamera, ImageView ivHeader, LinearLayout llCallTel, LinearLayout llFeedBack,
      LinearLayout llTop, LinearLayout llUsername, TextView tvHasNewVersion, TextView tvSno,
      TextView tvTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivHeader = ivHeader;
    this.llCallTel = llCallTel;
    this.llFeedBack = llFeedBack;
    this.llTop = llTop;
    this.llUsername = llUsername;
    this.tvHasNewVersion = tvHasNewVersion;
    this.tvSno = tvSno;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Passing null is allowed: the subclass then binds null name, phone, institute and avatar.
   */
  public abstract void setUserDAta(@Nullable BaseResponse<UserDataBean> userDAta);

  @Nullable
  public BaseResponse<UserDataBean> getUserDAta() {
    return mUserDAta;
  }

  public abstract void setClick(@Nullable MineFragment click);

  @Nullable
  public MineFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
