/*
 * Declares the product list screen's back and title text views and its RecyclerView, plus a
 * ProductListActivity variable named list. It provides static factories that inflate or bind
 * R.layout.activity_product_list. The overloads without a component supply DataBindingUtil's
 * default and delegate to the deprecated overloads. setList is abstract, so how the activity is
 * stored and used depends on a subclass.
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
import com.raldezo.qyxpblocks.modular.product.ProductListActivity;

public abstract class ActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setList runs; getList returns the field as it is.
   */
  @Bindable
  protected ProductListActivity mList;

  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, RecyclerView recyclerView, TextView tvTitle) {
    // The field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setList(@Nullable ProductListActivity list);

  @Nullable
  public ProductListActivity getList() {
    return mList;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root element's XML layout parameters are not
    // applied.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
  }

  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_product_list layout for the result to have this
    // type.
    return (ActivityProductListBinding)bind(component, view, R.layout.activity_product_list);
  }
}
