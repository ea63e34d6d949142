/*
 * Binds the activity_control_cb26_2 layout to typed fields for four images, two RockerView
 * instances, a ControlSeekBar2 and a title TextView, plus a bindable ControlCB26Activity2
 * variable. The inflate overloads pass R.layout.activity_control_cb26_2 to
 * ViewDataBinding.inflateInternal. When no component is given, they fill in DataBindingUtil's
 * default component. bind wraps a tree that is already inflated. Because the class is abstract, a
 * subclass must provide setControlCB26 and any listener wiring that reads mControlCB26.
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
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2;
import com.raldezo.qyxpblocks.modular.cb26.ControlSeekBar2;
import com.raldezo.qyxpblocks.modular.cb26.RockerView;

public abstract class ActivityControlCb262Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final RockerView rockA;

  @NonNull
  public final RockerView rockB;

  @NonNull
  public final ControlSeekBar2 seekBar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ControlCB26Activity2 mControlCB26;

  /**
   * The subclass passes each view in this parameter order, already cast from its bindings array.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityControlCb262Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ImageView ivBack, ImageView ivBlue, ImageView ivMode, RockerView rockA,
      RockerView rockB, ControlSeekBar2 seekBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.ivBack = ivBack;
    this.ivBlue = ivBlue;
    this.ivMode = ivMode;
    this.rockA = rockA;
    this.rockB = rockB;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setControlCB26(@Nullable ControlCB26Activity2 controlCB26);

  @Nullable
  public ControlCB26Activity2 getControlCB26() {
    return mControlCB26;
  }

  @NonNull
  public static ActivityControlCb262Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb262Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added under root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityControlCb262Binding>inflateInternal(inflater, R.layout.activity_control_cb26_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlCb262Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb262Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ActivityControlCb262Binding>inflateInternal(inflater, R.layout.activity_control_cb26_2, null, false, component);
  }

  public static ActivityControlCb262Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlCb262Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding class DataBindingUtil builds for the given view
    // before the cast.
    return (ActivityControlCb262Binding)bind(component, view, R.layout.activity_control_cb26_2);
  }
}
