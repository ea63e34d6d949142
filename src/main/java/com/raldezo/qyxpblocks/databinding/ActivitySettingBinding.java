/*
 * Holds typed references to the nine views of R.layout.activity_setting and the SettingActivity
 * bound as its setting variable. inflate and bind create a binding or attach one to an existing
 * view through ViewDataBinding with this layout id. ActivitySettingBindingImpl implements
 * setSetting and attaches the click callbacks to flZh, flEn, ivBack, tvAgreement and tvContact.
 * tvTitle, tvVersion, tvZh and tvEn are only exposed as fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.home.setting.SettingActivity;

/**
 * Binding for R.layout.activity_setting; every clickable view reports to SettingActivity.onClick.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEn;

  @NonNull
  public final FrameLayout flZh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvZh;

  /**
   * Null until setSetting runs; the click handlers check it on every click and skip the call while
   * it is null.
   */
  @Bindable
  protected SettingActivity mSetting;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the
   * implementation passes 0.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEn, FrameLayout flZh, ImageView ivBack, TextView tvAgreement, TextView tvContact, TextView tvEn, TextView tvTitle, TextView tvVersion, TextView tvZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEn = flEn;
    this.flZh = flZh;
    this.ivBack = ivBack;
    this.tvAgreement = tvAgreement;
    this.tvContact = tvContact;
    this.tvEn = tvEn;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvZh = tvZh;
  }

  public abstract void setSetting(@Nullable SettingActivity setting);

  @Nullable
  public SettingActivity getSetting() {
    return mSetting;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater ignores attachToRoot when root is null.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned unattached, and the caller
    // has to add it to a hierarchy or pass it to setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
