/*
 * Typed view holder for the contact form layout: message and email inputs, back button, country
 * label, send button and title, plus the ContactEnActivity variable the layout binds. A subclass
 * supplies setContactEn, and each static inflate and bind overload resolves to ViewDataBinding
 * with R.layout.activity_contact_en, so the result comes from that layout.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity;

/**
 * Binding for R.layout.activity_contact_en, the leave-a-message form.
 */
public abstract class ActivityContactEnBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setContactEn and read by getContactEn; null until set.
   */
  @Bindable
  protected ContactEnActivity mContactEn;

  /**
   * Each view argument is stored in the final field of the same name, so the subclass must pass
   * them in this parameter order.
   */
  protected ActivityContactEnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etEmail, ImageView ivBack, TextView tvCountry, TextView tvSend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.tvCountry = tvCountry;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  public abstract void setContactEn(@Nullable ContactEnActivity contactEn);

  @Nullable
  public ContactEnActivity getContactEn() {
    return mContactEn;
  }

  /**
   * With attachToRoot true the root view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityContactEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactEnBinding>inflateInternal(inflater, R.layout.activity_contact_en, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not applied.
   */
  @NonNull
  public static ActivityContactEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactEnBinding>inflateInternal(inflater, R.layout.activity_contact_en, null, false, component);
  }

  /**
   * For a view inflated elsewhere, using the default DataBindingComponent.
   */
  public static ActivityContactEnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactEnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_contact_en.
    return (ActivityContactEnBinding)bind(component, view, R.layout.activity_contact_en);
  }
}
