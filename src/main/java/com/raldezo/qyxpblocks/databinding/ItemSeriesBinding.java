/*
 * Gives typed access to the item_series layout: a root FrameLayout plus two bound variables, a
 * SeriesModel and a SeriesAdapter.ItemClick. Every inflate and bind overload ends in the base
 * ViewDataBinding with R.layout.item_series, and the shorter overloads fill in DataBindingUtil's
 * default component. The setters are abstract, so a subclass decides how a new value reaches the
 * views. The getters return the stored fields.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.model.SeriesModel;
import com.raldezo.qyxpblocks.modular.home.series.SeriesAdapter;

public abstract class ItemSeriesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @Bindable
  protected SeriesModel mItem;

  @Bindable
  protected SeriesAdapter.ItemClick mOnClickListener;

  protected ItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
  }

  /**
   * Implementations store the value in mItem and ask for a rebind; getItem returns whatever was
   * last stored, null before any call.
   */
  public abstract void setItem(SeriesModel item);

  public SeriesModel getItem() {
    return mItem;
  }

  public abstract void setOnClickListener(SeriesAdapter.ItemClick onClickListener);

  public SeriesAdapter.ItemClick getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; a non-null root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemSeriesBinding>inflateInternal(inflater, R.layout.item_series, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false creates the view detached, with no parent layout params applied.
    return ViewDataBinding.<ItemSeriesBinding>inflateInternal(inflater, R.layout.item_series, null, false, component);
  }

  public static ItemSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_series.
    return (ItemSeriesBinding)bind(component, view, R.layout.item_series);
  }
}
