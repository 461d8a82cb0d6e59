/*
 * Declares the view fields of the activity_feedback layout and the static ways to get a binding
 * for it. inflate builds a new tree through inflateInternal with R.layout.activity_feedback, and
 * bind attaches to a tree that already exists. The overloads without a component pass
 * DataBindingUtil's default one. The binding gives typed access to etSugestion, tvTextLength,
 * mRcy, myToolBar, tvCommit and llTop.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

/**
 * Base type for activity_feedback; it declares no variables, so the fields are only view
 * references.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etSugestion;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final MyToolbar myToolBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Called by the concrete binding with views already looked up from the inflated tree; there,
   * llTop is the layout root in slot 0.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etSugestion, LinearLayout llTop, RecyclerView mRcy, MyToolbar myToolBar,
      TextView tvCommit, TextView tvTextLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSugestion = etSugestion;
    this.llTop = llTop;
    this.mRcy = mRcy;
    this.myToolBar = myToolBar;
    this.tvCommit = tvCommit;
    this.tvTextLength = tvTextLength;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * root itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_feedback.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.activity_feedback is of this class.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
