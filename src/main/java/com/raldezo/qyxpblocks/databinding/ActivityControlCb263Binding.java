/*
 * Binds the activity_control_cb26_3 layout to typed fields for a reset button, four FrameLayouts,
 * four images, three icon images, four KnobRockerView3 instances, four plain Views and a title,
 * plus a bindable ControlCB26Activity3 variable. Every inflate overload hands
 * R.layout.activity_control_cb26_3 to ViewDataBinding.inflateInternal, adding DataBindingUtil's
 * default component when the caller gives none. bind wraps an existing tree of that layout. The
 * class is abstract, so a subclass must implement setControlCB263 and whatever rebinding and
 * listeners read mControlCB263.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3;
import com.raldezo.qyxpblocks.modular.cb26.KnobRockerView3;

public abstract class ActivityControlCb263Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final FrameLayout flA;

  @NonNull
  public final FrameLayout flB;

  @NonNull
  public final FrameLayout flC;

  @NonNull
  public final FrameLayout flD;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final KnobRockerView3 knobA;

  @NonNull
  public final KnobRockerView3 knobB;

  @NonNull
  public final KnobRockerView3 knobC;

  @NonNull
  public final KnobRockerView3 knobD;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View resetA;

  @NonNull
  public final View resetB;

  @NonNull
  public final View resetC;

  @NonNull
  public final View resetD;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ControlCB26Activity3 mControlCB263;

  /**
   * A subclass must supply all 21 views in exactly this parameter order. _localFieldCount is the
   * number of observable fields it tracks.
   */
  protected ActivityControlCb263Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnReset, FrameLayout flA, FrameLayout flB, FrameLayout flC, FrameLayout flD,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView ivBack, ImageView ivBlue, ImageView ivMode, KnobRockerView3 knobA,
      KnobRockerView3 knobB, KnobRockerView3 knobC, KnobRockerView3 knobD, View resetA,
      View resetB, View resetC, View resetD, TextView tvTitle) {
    // The base class receives the root and the field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.flA = flA;
    this.flB = flB;
    this.flC = flC;
    this.flD = flD;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.ivBlue = ivBlue;
    this.ivMode = ivMode;
    this.knobA = knobA;
    this.knobB = knobB;
    this.knobC = knobC;
    this.knobD = knobD;
    this.resetA = resetA;
    this.resetB = resetB;
    this.resetC = resetC;
    this.resetD = resetD;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the value in mControlCB263 so that getControlCB263
   * returns it.
   */
  public abstract void setControlCB263(@Nullable ControlCB26Activity3 controlCB263);

  @Nullable
  public ControlCB26Activity3 getControlCB263() {
    return mControlCB263;
  }

  @NonNull
  public static ActivityControlCb263Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb263Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added under root. With false, root only informs the
    // layout parameters.
    return ViewDataBinding.<ActivityControlCb263Binding>inflateInternal(inflater, R.layout.activity_control_cb26_3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlCb263Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCb263Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view must be placed by the caller.
    return ViewDataBinding.<ActivityControlCb263Binding>inflateInternal(inflater, R.layout.activity_control_cb26_3, null, false, component);
  }

  public static ActivityControlCb263Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlCb263Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to create for this view before it is cast.
    return (ActivityControlCb263Binding)bind(component, view, R.layout.activity_control_cb26_3);
  }
}
