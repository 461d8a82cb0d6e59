/*
 * Abstract binding for the activity_auditionclassroom layout. It exposes the save TextView, the
 * MyEditText and the toolbar as final fields, and holds a bindable AuditionActivity in mClick that
 * only the subclass's setClick assigns. Every inflate overload ends in inflateInternal with
 * R.layout.activity_auditionclassroom; the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that is already inflated and casts the
 * result.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.room.AuditionActivity;
import com.valnonix.home.R;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

public abstract class ActivityAuditionclassroomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final MyEditText etMechanismNum;

  @NonNull
  public final MyToolbar myToolBar;

  /**
   * Null until setClick runs, so getClick can return null.
   */
  @Bindable
  protected AuditionActivity mClick;

  /**
   * The subclass passes the view references in from its bindings array; the order of the
   * parameters here must match the casts it makes.
   */
  protected ActivityAuditionclassroomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, MyEditText etMechanismNum, MyToolbar myToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etMechanismNum = etMechanismNum;
    this.myToolBar = myToolBar;
  }

  public abstract void setClick(@Nullable AuditionActivity click);

  @Nullable
  public AuditionActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAuditionclassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditionclassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; the layout id fixes which binding
    // class comes back.
    return ViewDataBinding.<ActivityAuditionclassroomBinding>inflateInternal(inflater, R.layout.activity_auditionclassroom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditionclassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditionclassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view stays detached.
    return ViewDataBinding.<ActivityAuditionclassroomBinding>inflateInternal(inflater, R.layout.activity_auditionclassroom, null, false, component);
  }

  public static ActivityAuditionclassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditionclassroomBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast holds because DataBinderMapperImpl builds an ActivityAuditionclassroomBindingImpl
    // for this layout id; a view whose tag does not match makes the mapper throw
    // IllegalArgumentException.
    return (ActivityAuditionclassroomBinding)bind(component, view, R.layout.activity_auditionclassroom);
  }
}
