/*
 * Gives typed access to the views of R.layout.activity_select_cb26 and holds the
 * SelectActivityCB26 that receives their clicks. Callers get an instance from inflate or bind, and
 * both go through ViewDataBinding with this layout id. They then call setSelectCB26 so that clicks
 * have a target. ActivitySelectCb26BindingImpl supplies the setter and attaches the listeners;
 * this class keeps the view references and the bindable field.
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
import com.raldezo.qyxpblocks.modular.select.SelectActivityCB26;

/**
 * Abstract, so the layout id and view fields are fixed here while dirty tracking and listener
 * wiring live in ActivitySelectCb26BindingImpl.
 */
public abstract class ActivitySelectCb26Binding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivControl;

  @NonNull
  public final TextView ivHelp;

  @NonNull
  public final TextView ivProgram;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setSelectCB26 is called; the click handlers read it when a click happens and do
   * nothing while it is null.
   */
  @Bindable
  protected SelectActivityCB26 mSelectCB26;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the
   * implementation passes 0.
   */
  protected ActivitySelectCb26Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivControl, TextView ivHelp, TextView ivProgram, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivControl = ivControl;
    this.ivHelp = ivHelp;
    this.ivProgram = ivProgram;
    this.tvTitle = tvTitle;
  }

  public abstract void setSelectCB26(@Nullable SelectActivityCB26 selectCB26);

  @Nullable
  public SelectActivityCB26 getSelectCB26() {
    return mSelectCB26;
  }

  @NonNull
  public static ActivitySelectCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater ignores attachToRoot when root is null, so the root view then comes back
    // unattached.
    return ViewDataBinding.<ActivitySelectCb26Binding>inflateInternal(inflater, R.layout.activity_select_cb26, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCb26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCb26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCb26Binding>inflateInternal(inflater, R.layout.activity_select_cb26, null, false, component);
  }

  public static ActivitySelectCb26Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCb26Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base-class lookup which binding to build for the view, and the
    // result is cast to this type.
    return (ActivitySelectCb26Binding)bind(component, view, R.layout.activity_select_cb26);
  }
}
