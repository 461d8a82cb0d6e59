/*
 * Typed binding for the cslayoutnodata layout, exposing its TextView as tvDATA. The inflate
 * overloads pass the default component, or the given one, on to ViewDataBinding.inflateInternal
 * with this layout's id. bind goes through the same mapper lookup, which yields a
 * CslayoutnodataBindingImpl when the view's tag matches.
 */
package google.architecture.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import google.architecture.common.R;

/**
 * Binding for cslayoutnodata: the root itself is the TextView tvDATA, no variables.
 */
public abstract class CslayoutnodataBinding extends ViewDataBinding {
  public final TextView tvDATA;

  protected CslayoutnodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDATA) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once. The subclass passes in the view it found at binding slot 0.
    this.tvDATA = tvDATA;
  }

  public static CslayoutnodataBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CslayoutnodataBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate. With a root given but not attached,
    // the root only supplies layout params.
    return ViewDataBinding.<CslayoutnodataBinding>inflateInternal(inflater, R.layout.cslayoutnodata, root, attachToRoot, component);
  }

  public static CslayoutnodataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CslayoutnodataBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given here, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<CslayoutnodataBinding>inflateInternal(inflater, R.layout.cslayoutnodata, null, false, component);
  }

  public static CslayoutnodataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CslayoutnodataBinding bind(View view, Object component) {
    // A view whose tag is not this layout's makes DataBinderMapperImpl throw
    // IllegalArgumentException before the cast is reached.
    return (CslayoutnodataBinding)bind(component, view, R.layout.cslayoutnodata);
  }
}
