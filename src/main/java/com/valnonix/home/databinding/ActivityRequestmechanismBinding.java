/*
 * Declares the typed handle for activity_requestmechanism, a form with five MyEditText fields, the
 * top LinearLayout, the toolbar and the save text, plus one bindable
 * StudentRequestJoinMechanismsBean. The static inflate and bind methods create the layout, or
 * attach to one already created, through ViewDataBinding. The subclass implements setBean and the
 * two-way binding. Once a bean is set, its name, tel and memo fill three of the fields, and edits
 * in those fields are written back into that same bean object. Reading getBean after the user
 * types therefore gives the typed values without reading the views.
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

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;
import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;

/**
 * Base type for activity_requestmechanism; name, tel and remark are bound both ways to the bean.
 */
public abstract class ActivityRequestmechanismBinding extends ViewDataBinding {
  /**
   * No bean field is bound to etMechanism or etMechanismNum, so callers read or fill them
   * directly.
   */
  @NonNull
  public final MyEditText etMechanism;

  @NonNull
  public final MyEditText etMechanismNum;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final MyEditText etRequestAddmark;

  @NonNull
  public final MyEditText etTel;

  /**
   * In the subclass this is also the layout root, taken from slot 0.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyToolbar myToolBar;

  /**
   * The binding attaches no listener to tvSave, so any save action must be wired by the caller.
   */
  @NonNull
  public final TextView tvSave;

  /**
   * The request being filled in; typing in etName, etTel or etRequestAddmark writes its name, tel
   * or memo.
   */
  @Bindable
  protected StudentRequestJoinMechanismsBean mBean;

  /**
   * Each view arrives from the slot the subclass chose for it, and those slot numbers do not
   * follow the parameter order.
   */
  protected ActivityRequestmechanismBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText etMechanism, MyEditText etMechanismNum, MyEditText etName,
      MyEditText etRequestAddmark, MyEditText etTel, LinearLayout llTop, MyToolbar myToolBar,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMechanism = etMechanism;
    this.etMechanismNum = etMechanismNum;
    this.etName = etName;
    this.etRequestAddmark = etRequestAddmark;
    this.etTel = etTel;
    this.llTop = llTop;
    this.myToolBar = myToolBar;
    this.tvSave = tvSave;
  }

  /**
   * Implementations store the bean and schedule a rebind. That rebind overwrites the three bound
   * fields with the bean's values.
   */
  public abstract void setBean(@Nullable StudentRequestJoinMechanismsBean bean);

  @Nullable
  public StudentRequestJoinMechanismsBean getBean() {
    // Returns the same object that was set, so edits written back into it show up here.
    return mBean;
  }

  @NonNull
  public static ActivityRequestmechanismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestmechanismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_requestmechanism and returns its binding as this
    // type.
    return ViewDataBinding.<ActivityRequestmechanismBinding>inflateInternal(inflater, R.layout.activity_requestmechanism, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestmechanismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestmechanismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent, so the caller places the returned root.
    return ViewDataBinding.<ActivityRequestmechanismBinding>inflateInternal(inflater, R.layout.activity_requestmechanism, null, false, component);
  }

  public static ActivityRequestmechanismBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestmechanismBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_requestmechanism.
    return (ActivityRequestmechanismBinding)bind(component, view, R.layout.activity_requestmechanism);
  }
}
