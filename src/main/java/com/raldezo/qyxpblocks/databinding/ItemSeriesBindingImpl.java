/*
 * Binds a SeriesModel to one row: the ImageView gets whatever ImgHelper loads for the item, the
 * TextView gets the series name, and the root FrameLayout gets a click listener. Setters record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the same lock and updates only the views those bits cover. Clicks pass through
 * one callback object to _internalCallbackOnClick, which reads the listener and item when the
 * click happens, not at bind time.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSeriesBindingImpl extends ItemSeriesBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all three views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public ItemSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views: index 0 is the root FrameLayout, 1 the ImageView and 2 the
        // TextView, and the casts below rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Each tag is cleared once its view is found; setRootTag then stores this binding on the
        // root so a later bind can find it.
        this.flMain.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags initializer has already run by this point, so this replaces its all-ones
        // value with 0x4, and the first executeBindings then sets the listener, image and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x4 on its own already covers every view.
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
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (com.raldezo.qyxpblocks.BR.item == variableId) {
            setItem((com.raldezo.qyxpblocks.model.SeriesModel) variable);
        }
        else if (com.raldezo.qyxpblocks.BR.onClickListener == variableId) {
            setOnClickListener((com.raldezo.qyxpblocks.modular.home.series.SeriesAdapter.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raldezo.qyxpblocks.model.SeriesModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock keeps this OR from interleaving with executeBindings reading and clearing
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.item);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.raldezo.qyxpblocks.modular.home.series.SeriesAdapter.ItemClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // executeBindings tests only 0x5 and 0x4, so a new listener alone redraws nothing;
            // clicks read mOnClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist, and only the setters and
        // invalidateAll mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs while the views update keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSeriesName = null;
        com.raldezo.qyxpblocks.model.SeriesModel item = mItem;
        com.raldezo.qyxpblocks.modular.home.series.SeriesAdapter.ItemClick onClickListener = mOnClickListener;

        // 0x5 means item (0x1) or full invalidate (0x4). After setItem alone the flags are 0x1, so
        // 0x1 & 0x5 is nonzero and the image and text refresh, while 0x1 & 0x4 is zero and the
        // click listener is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.seriesName
                    itemSeriesName = item.getSeriesName();
                }
        }
        // The callback object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.flMain.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item still reaches loadImage, and the text is then set to null.
            com.raldezo.qyxpblocks.utils.ImgHelper.loadImage(this.mboundView1, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSeriesName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener
        com.raldezo.qyxpblocks.modular.home.series.SeriesAdapter.ItemClick onClickListener = mOnClickListener;
        // item
        com.raldezo.qyxpblocks.model.SeriesModel item = mItem;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // With no listener the click is dropped; with no item, onClick still runs and gets null.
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
