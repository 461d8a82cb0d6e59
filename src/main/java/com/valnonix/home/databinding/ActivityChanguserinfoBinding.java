/*
 * Abstract binding for the activity_changuserinfo layout. It holds nine final view references: two
 * MyEditText fields, the top LinearLayout, the toolbar, a RadioGroup with two RadioButtons, and
 * two TextViews. It declares no bindable variables, so it serves only as typed access to views by
 * id. The inflate overloads route to inflateInternal with R.layout.activity_changuserinfo, using
 * the default component when none is given, and bind wraps a view that is already inflated.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.home.R;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

public abstract class ActivityChanguserinfoBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etIdCard;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyToolbar myToolBar;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbbFeMale;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvSave;

  /**
   * The subclass fills these parameters from its bindings array by slot; if a parameter is added
   * or reordered here, the casts in ActivityChanguserinfoBindingImpl must change to match.
   */
  protected ActivityChanguserinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText etIdCard, MyEditText etName, LinearLayout llTop,
      MyToolbar myToolBar, RadioButton rbMale, RadioButton rbbFeMale, RadioGroup rg,
      TextView tvBirthDay, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.llTop = llTop;
    this.myToolBar = myToolBar;
    this.rbMale = rbMale;
    this.rbbFeMale = rbbFeMale;
    this.rg = rg;
    this.tvBirthDay = tvBirthDay;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityChanguserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChanguserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityChanguserinfoBinding>inflateInternal(inflater, R.layout.activity_changuserinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChanguserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChanguserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the view to a parent.
    return ViewDataBinding.<ActivityChanguserinfoBinding>inflateInternal(inflater, R.layout.activity_changuserinfo, null, false, component);
  }

  public static ActivityChanguserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChanguserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning ActivityChanguserinfoBindingImpl for this layout; a
    // mismatched tag throws in the mapper.
    return (ActivityChanguserinfoBinding)bind(component, view, R.layout.activity_changuserinfo);
  }
}
