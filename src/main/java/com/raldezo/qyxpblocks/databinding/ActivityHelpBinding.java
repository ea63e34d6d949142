/*
 * Declares the views of the help layout (back, next and previous text views and a ViewPager2)
 * together with a HelpActivity variable, and provides the static ways to obtain a binding. The
 * inflate overloads without a component fill in DataBindingUtil's default and delegate to the
 * deprecated overloads, which inflate R.layout.activity_help. bind wraps a view that is already
 * inflated. The setter is abstract, so storing the activity and scheduling a rebind are left to
 * the subclass.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.help.HelpActivity;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final TextView ivPrevious;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setHelpActivity runs. Only subclasses write it, and getHelpActivity returns it as
   * is.
   */
  @Bindable
  protected HelpActivity mHelpActivity;

  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivNext, TextView ivPrevious, ViewPager2 viewPager) {
    // The field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.viewPager = viewPager;
  }

  public abstract void setHelpActivity(@Nullable HelpActivity helpActivity);

  @Nullable
  public HelpActivity getHelpActivity() {
    return mHelpActivity;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root, the root
    // element's XML layout parameters are not applied.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_help layout for the result to be this type.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
