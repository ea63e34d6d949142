/*
 * Binds the activity_contact_zh layout to typed fields for its back, code and download images and
 * its title, plus one bindable ContactZhActivity variable. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. When the caller passes no component,
 * DataBindingUtil's default component is filled in. bind wraps a view tree that already exists.
 * The class is abstract, so a subclass must supply setContactZh, along with any rebinding and
 * click wiring that reads mContactZh.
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
import com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity;

public abstract class ActivityContactZhBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ContactZhActivity mContactZh;

  /**
   * The view arguments arrive already cast from the subclass's mapped bindings array.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityContactZhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCode, ImageView ivDownload, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivDownload = ivDownload;
    this.tvTitle = tvTitle;
  }

  public abstract void setContactZh(@Nullable ContactZhActivity contactZh);

  @Nullable
  public ContactZhActivity getContactZh() {
    return mContactZh;
  }

  @NonNull
  public static ActivityContactZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil.getDefaultComponent(). With attachToRoot
    // true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactZhBinding>inflateInternal(inflater, R.layout.activity_contact_zh, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityContactZhBinding>inflateInternal(inflater, R.layout.activity_contact_zh, null, false, component);
  }

  public static ActivityContactZhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactZhBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets DataBindingUtil choose the binding class for this view tree
    // before the cast.
    return (ActivityContactZhBinding)bind(component, view, R.layout.activity_contact_zh);
  }
}
