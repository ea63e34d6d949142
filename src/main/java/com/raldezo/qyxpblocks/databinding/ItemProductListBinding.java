/*
 * Binding for R.layout.item_product_list that keeps no view fields, only two bindable variables: a
 * ProductListModel item and a ProductListAdapter.ItemClick. Instances come from inflate or bind
 * through ViewDataBinding with this layout id. The setters are abstract, so a concrete subclass
 * decides how the item and the click handler reach the views.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.model.ProductListModel;
import com.raldezo.qyxpblocks.modular.product.ProductListAdapter;

public abstract class ItemProductListBinding extends ViewDataBinding {
  /**
   * Null until setItem is called, and getItem returns whatever was last set.
   */
  @Bindable
  protected ProductListModel mItem;

  /**
   * Holds a ProductListAdapter.ItemClick; it is null until setOnClickListener is called.
   */
  @Bindable
  protected ProductListAdapter.ItemClick mOnClickListener;

  /**
   * No views are passed in, so no views from the layout are kept as fields here.
   */
  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProductListModel item);

  @Nullable
  public ProductListModel getItem() {
    return mItem;
  }

  public abstract void setOnClickListener(@Nullable ProductListAdapter.ItemClick onClickListener);

  @Nullable
  public ProductListAdapter.ItemClick getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned unattached, and the caller has to place it.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, null, false, component);
  }

  public static ItemProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base-class lookup which binding to build for the view, and the
    // result is cast to this type.
    return (ItemProductListBinding)bind(component, view, R.layout.item_product_list);
  }
}
