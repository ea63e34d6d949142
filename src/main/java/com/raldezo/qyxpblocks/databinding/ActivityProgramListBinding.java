/*
 * Declares the program list binding's view fields and its ProgramListActivity variable, plus
 * static factories that inflate or bind the activity_program_list layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). All of them end in
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass. That subclass fills
 * the final fields through the protected constructor and implements setProgramList.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.program.ProgramListActivity;

/**
 * Binding for R.layout.activity_program_list: back, download and upload buttons over the program
 * grid, with the ProgramListActivity as its variable.
 */
public abstract class ActivityProgramListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivDownLoad;

  @NonNull
  public final TextView ivUpLoad;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by setProgramList in the subclass. It stays null until set, and the subclass's click
   * handlers do nothing while it is null.
   */
  @Bindable
  protected ProgramListActivity mProgramList;

  protected ActivityProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivDownLoad, TextView ivUpLoad, RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDownLoad = ivDownLoad;
    this.ivUpLoad = ivUpLoad;
    this.recyclerView = recyclerView;
  }

  public abstract void setProgramList(@Nullable ProgramListActivity programList);

  @Nullable
  public ProgramListActivity getProgramList() {
    return mProgramList;
  }

  @NonNull
  public static ActivityProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_program_list under root. When attachToRoot is true, the view is added to
    // root.
    return ViewDataBinding.<ActivityProgramListBinding>inflateInternal(inflater, R.layout.activity_program_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is unattached and its
    // layout params from XML are not applied.
    return ViewDataBinding.<ActivityProgramListBinding>inflateInternal(inflater, R.layout.activity_program_list, null, false, component);
  }

  public static ActivityProgramListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_program_list; the lookup is keyed
    // by that layout id.
    return (ActivityProgramListBinding)bind(component, view, R.layout.activity_program_list);
  }
}
