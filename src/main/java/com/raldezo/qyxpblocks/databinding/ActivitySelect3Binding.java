/*
 * Declares the select screen binding's view fields and its SelectActivity3 variable, plus static
 * factories that inflate or bind the activity_select3 layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal or
 * bind, which return the concrete subclass. That subclass fills the final fields and implements
 * setSelect3.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.select.SelectActivity3;

/**
 * ivBg is the only ImageView; the other five views are TextViews.
 */
public abstract class ActivitySelect3Binding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView ivControl;

  @NonNull
  public final TextView ivHelp;

  @NonNull
  public final TextView ivProgram;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setSelect3 runs. The subclass ignores clicks while it is null.
   */
  @Bindable
  protected SelectActivity3 mSelect3;

  protected ActivitySelect3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, ImageView ivBg, TextView ivControl, TextView ivHelp, TextView ivProgram, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivControl = ivControl;
    this.ivHelp = ivHelp;
    this.ivProgram = ivProgram;
    this.tvTitle = tvTitle;
  }

  public abstract void setSelect3(@Nullable SelectActivity3 select3);

  @Nullable
  public SelectActivity3 getSelect3() {
    return mSelect3;
  }

  @NonNull
  public static ActivitySelect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_select3 under root. When attachToRoot is true, the view is added to root.
    return ViewDataBinding.<ActivitySelect3Binding>inflateInternal(inflater, R.layout.activity_select3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelect3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and its
    // layout params from XML are not applied.
    return ViewDataBinding.<ActivitySelect3Binding>inflateInternal(inflater, R.layout.activity_select3, null, false, component);
  }

  public static ActivitySelect3Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelect3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_select3.
    return (ActivitySelect3Binding)bind(component, view, R.layout.activity_select3);
  }
}
