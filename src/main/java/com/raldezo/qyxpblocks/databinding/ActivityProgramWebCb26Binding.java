/*
 * Declares the web editor binding's view fields and its ProgramWebCB26Activity variable, plus
 * static factories that inflate or bind the activity_program_web_cb26 layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). All of them end in
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass. That subclass fills
 * the six final view fields through the protected constructor and stores the variable in
 * setWebCB26.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity;
import com.raldezo.qyxpblocks.modular.program.MyWebView;

/**
 * Binding for R.layout.activity_program_web_cb26: the block editor web view under a bar of back,
 * help, save, Bluetooth and start buttons, with the ProgramWebCB26Activity as its variable.
 */
public abstract class ActivityProgramWebCb26Binding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivBlePeripheral;

  @NonNull
  public final TextView ivHelp;

  @NonNull
  public final TextView ivSave;

  @NonNull
  public final TextView ivStart;

  /**
   * Typed as MyWebView, so the layout must declare that class for the subclass's cast to succeed.
   */
  @NonNull
  public final MyWebView mWebView;

  /**
   * Null until setWebCB26 runs. The subclass's click handlers skip their action while it is null.
   */
  @Bindable
  protected ProgramWebCB26Activity mWebCB26;

  protected ActivityProgramWebCb26Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivBlePeripheral, TextView ivHelp, TextView ivSave, TextView ivStart,
      MyWebView mWebView) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBlePeripheral = ivBlePeripheral;
    this.ivHelp = ivHelp;
    this.ivSave = ivSave;
    this.ivStart = ivStart;
    this.mWebView = mWebView;
  }

  public abstract void setWebCB26(@Nullable ProgramWebCB26Activity webCB26);

  @Nullable
  public ProgramWebCB26Activity getWebCB26() {
    return mWebCB26;
  }

  @NonNull
  public static ActivityProgramWebCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramWebCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_program_web_cb26 under root. When attachToRoot is true, the view is added
    // to root.
    return ViewDataBinding.<ActivityProgramWebCb26Binding>inflateInternal(inflater, R.layout.activity_program_web_cb26, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramWebCb26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramWebCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and its
    // layout params from XML are not applied.
    return ViewDataBinding.<ActivityProgramWebCb26Binding>inflateInternal(inflater, R.layout.activity_program_web_cb26, null, false, component);
  }

  public static ActivityProgramWebCb26Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramWebCb26Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_program_web_cb26.
    return (ActivityProgramWebCb26Binding)bind(component, view, R.layout.activity_program_web_cb26);
  }
}
