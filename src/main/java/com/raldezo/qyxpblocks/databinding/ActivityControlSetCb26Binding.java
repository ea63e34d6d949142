/*
 * Declares the binding for the CB26 settings layout, with handles to six views and a bindable
 * ControlSetActivity26 host. Static factories inflate R.layout.activity_control_set_cb26 or bind
 * an existing root view through ViewDataBinding. Setting the host is abstract and left to the
 * implementing binding.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26;

public abstract class ActivityControlSetCb26Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivA;

  @NonNull
  public final AppCompatImageView ivB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivC;

  @NonNull
  public final AppCompatImageView ivD;

  @NonNull
  public final TextView tvTitle;

  /**
   * The host returned by getSetCB26; it stays null until setSetCB26 runs.
   */
  @Bindable
  protected ControlSetActivity26 mSetCB26;

  /**
   * Receives views already located in the layout, in this fixed parameter order.
   */
  protected ActivityControlSetCb26Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivA, AppCompatImageView ivB, ImageView ivBack, AppCompatImageView ivC,
      AppCompatImageView ivD, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivBack = ivBack;
    this.ivC = ivC;
    this.ivD = ivD;
    this.tvTitle = tvTitle;
  }

  public abstract void setSetCB26(@Nullable ControlSetActivity26 SetCB26);

  @Nullable
  public ControlSetActivity26 getSetCB26() {
    return mSetCB26;
  }

  @NonNull
  public static ActivityControlSetCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlSetCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return ViewDataBinding.<ActivityControlSetCb26Binding>inflateInternal(inflater, R.layout.activity_control_set_cb26, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlSetCb26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlSetCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<ActivityControlSetCb26Binding>inflateInternal(inflater, R.layout.activity_control_set_cb26, null, false, component);
  }

  @NonNull
  public static ActivityControlSetCb26Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlSetCb26Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_control_set_cb26 layout, so the returned
    // binding passes this cast.
    return (ActivityControlSetCb26Binding)bind(component, view, R.layout.activity_control_set_cb26);
  }
}
