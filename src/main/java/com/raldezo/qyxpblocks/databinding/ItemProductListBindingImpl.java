/*
 * Binds one product row: a LinearLayout root holding an ImageView and a TextView, fed by an item
 * and a click listener. Each setter ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then updates only the
 * views those bits touch. A click on the root goes through mCallback42 to
 * _internalCallbackOnClick, which reads the listener and item current at click time and passes the
 * item on. Bits: 0x1 item, 0x2 listener, 0x4 everything.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProductListBindingImpl extends ItemProductListBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback42;

    public ItemProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views into an array, indexed 0 to 2, for
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which agrees with onFieldChange never having
        // one to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener and
        // fills the image and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 already falls inside both masks in executeBindings,
                // so earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller passing an unknown id learns that
        // nothing was set.
        if (com.raldezo.qyxpblocks.BR.item == variableId) {
            setItem((com.raldezo.qyxpblocks.model.ProductListModel) variable);
        }
        else if (com.raldezo.qyxpblocks.BR.onClickListener == variableId) {
            setOnClickListener((com.raldezo.qyxpblocks.modular.product.ProductListAdapter.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raldezo.qyxpblocks.model.ProductListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings reloads image and text but leaves the click
            // listener as attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.item);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.raldezo.qyxpblocks.modular.product.ProductListAdapter.ItemClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, because the click path reads
            // mOnClickListener itself when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and zeroed in one locked step, so a setter running during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProductName = null;
        com.raldezo.qyxpblocks.model.ProductListModel item = mItem;

        // Mask 0x5 means item or full rebind. After setItem alone the bits are 0x1: 0x1 & 0x5 is
        // 1, so the name is read, while 0x1 & 0x4 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.raldezo.qyxpblocks.utils.ImgHelper.loadImage(this.mboundView1, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener
        com.raldezo.qyxpblocks.modular.product.ProductListAdapter.ItemClick onClickListener = mOnClickListener;
        // item
        com.raldezo.qyxpblocks.model.ProductListModel item = mItem;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing; the item passed on may itself be null.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
