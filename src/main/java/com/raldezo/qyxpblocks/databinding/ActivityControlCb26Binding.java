/*
 * Declares the CB26 control screen binding, with public handles to its eighteen views and a
 * bindable ControlCB26Activity host. Static factories inflate R.layout.activity_control_cb26 or
 * bind an existing view through ViewDataBinding.inflateInternal or bind. Setting the host is
 * abstract and done by the implementing binding, which stores it, marks it changed and schedules a
 * rebind.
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
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity;
import com.raldezo.qyxpblocks.modular.cb26.ControlSeekBar3;
import com.raldezo.qyxpblocks.modular.cb26.RockerView26;

/**
 * CB26控制界面的布局绑定
 */
public abstract class ActivityControlCb26Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBlue1;

  @NonNull
  public final ImageView ivBlue2;

  @NonNull
  public final ImageView ivBlue3;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final ImageView ivModeAB;

  @NonNull
  public final ImageView ivModeAC;

  @NonNull
  public final AppCompatImageView ivSet;

  @NonNull
  public final RockerView26 rockA;

  @NonNull
  public final RockerView26 rockB;

  @NonNull
  public final ControlSeekBar3 seekBar;

  @NonNull
  public final TextView tvSpeedA;

  @NonNull
  public final TextView tvSpeedB;

  @NonNull
  public final TextView tvTitle;

  /**
   * The host whose finish and onClick the implementation's listeners call; it is tied to the
   * controlCB26 property id.
   */
  @Bindable
  protected ControlCB26Activity mControlCB26;

  /**
   * Receives views already located in the layout, in this fixed parameter order; the
   * implementation's casts must follow the same order.
   */
  protected ActivityControlCb26Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20,
      AppCompatImageView ivBack, ImageView ivBlue1, ImageView ivBlue2, ImageView ivBlue3,
      AppCompatImageView ivLock, ImageView ivModeAB, ImageView ivModeAC, AppCompatImageView ivSet,
      RockerView26 rockA, RockerView26 rockB, ControlSeekBar3 seekBar, TextView tvSpeedA,
      TextView tvSpeedB, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.ivBack = ivBack;
    this.ivBlue1 = ivBlue1;
    this.ivBlue2 = ivBlue2;
    this.ivBlue3 = ivBlue3;
    this.ivLock = ivLock;
    this.ivModeAB = ivModeAB;
    this.ivModeAC = ivModeAC;
    this.ivSet = ivSet;
    this.rockA = rockA;
    this.rockB = rockB;
    this.seekBar = seekBar;
    this.tvSpeedA = tvSpeedA;
    this.tvSpeedB = tvSpeedB;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the host, raises a change flag, notifies the controlCB26 property
   * and requests a rebind.
   */
  public abstract void setControlCB26(@Nullable ControlCB26Activity ControlCB26);

  @Nullable
  public ControlCB26Activity getControlCB26() {
    // Null until a host is set.
    return mControlCB26;
  }

  @NonNull
  public static ActivityControlCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return ViewDataBinding.<ActivityControlCb26Binding>inflateInternal(inflater, R.layout.activity_control_cb26, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlCb26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityControlCb26Binding>inflateInternal(inflater, R.layout.activity_control_cb26, null, false, component);
  }

  @NonNull
  public static ActivityControlCb26Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb26Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_control_cb26 layout, so the library returns a
    // binding that this cast accepts.
    return (ActivityControlCb26Binding)bind(component, view, R.layout.activity_control_cb26);
  }
}
