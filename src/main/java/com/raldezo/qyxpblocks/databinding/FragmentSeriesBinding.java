/*
 * Exposes the list, the settings TextView and the title TextView of R.layout.fragment_series,
 * along with the SeriesFragment bound as the seriesFragment variable. Creation goes through
 * ViewDataBinding with this layout id, either by inflating a new view or by binding an existing
 * one. FragmentSeriesBindingImpl implements setSeriesFragment and makes a tap on tvSetting call
 * back into the fragment.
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
import com.raldezo.qyxpblocks.modular.home.series.SeriesFragment;

/**
 * Binding for R.layout.fragment_series: the series list and the settings button.
 */
public abstract class FragmentSeriesBinding extends ViewDataBinding {
  /**
   * The binding gives the list no adapter or layout manager, so whoever holds the binding has to
   * set them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setSeriesFragment runs; the settings click does nothing while it is null.
   */
  @Bindable
  protected SeriesFragment mSeriesFragment;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the
   * implementation passes 0.
   */
  protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvSetting, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  public abstract void setSeriesFragment(@Nullable SeriesFragment seriesFragment);

  @Nullable
  public SeriesFragment getSeriesFragment() {
    return mSeriesFragment;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater ignores attachToRoot when root is null; with a parent and attachToRoot false,
    // the parent only supplies layout params.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned unattached, and the caller has to place it.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, null, false, component);
  }

  public static FragmentSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from fragment_series.
    return (FragmentSeriesBinding)bind(component, view, R.layout.fragment_series);
  }
}
