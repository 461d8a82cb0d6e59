/*
 * Gives typed access to the six named views of the fragment_index layout, and creates that binding
 * either by inflating the layout or by attaching to a view that is already inflated. Every inflate
 * and bind overload ends in a ViewDataBinding call for R.layout.fragment_index. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The layout declares
 * no binding variables, so the class holds only final view references that the constructor sets
 * once.
 */
package com.valnonix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;

import google.architecture.common.widget.MyToolbar;

import tkrefreshlayout.TwinklingRefreshLayout;

import xbanner.XBanner;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout billRefresh;

  @NonNull
  public final XBanner ivAdvertising;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final MyToolbar myToolBar;

  @NonNull
  public final View viewverLine;

  /**
   * Subclasses pass views already found in the inflated hierarchy. _localFieldCount goes to
   * ViewDataBinding unchanged, and FragmentIndexBindingImpl passes 0 because it observes no
   * fields.
   */
  protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout billRefresh, XBanner ivAdvertising, LinearLayout llTop,
      RecyclerView mRcy, MyToolbar myToolBar, View viewverLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billRefresh = billRefresh;
    this.ivAdvertising = ivAdvertising;
    this.llTop = llTop;
    this.mRcy = mRcy;
    this.myToolBar = myToolBar;
    this.viewverLine = viewverLine;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflated view gets layout params from root
    // but is not added to it.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params and is returned detached.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
  }

  public static FragmentIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_index.
    return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
  }
}
