/*
 * Connects the product list layout to a ProductListActivity so that its back button closes that
 * activity. The constructor locates the views, builds one click callback and forces a full binding
 * pass. setList stores the activity and sets a dirty bit. executeBindings, run after
 * requestRebind, attaches the callback only when the full-invalidate bit 0x2 is set. The callback
 * reads mList at click time, so swapping the activity needs no rebind. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by the setter, invalidateAll and executeBindings.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implements the click Listener interface so that callback objects can route clicks back into
 * _internalCallbackOnClick.
 */
public class ActivityProductListBindingImpl extends ActivityProductListBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no tag are found by id: tvTitle goes to slot 2 and recyclerView to
        // slot 3 of the bindings array. Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ActivityProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 4, for slots 0 to 3. The private constructor casts each slot to a
        // view type, so a layout whose views differ fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set and schedules the first executeBindings, which attaches the
        // back-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setList is overwritten;
                // executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the list id; any other id returns false and changes nothing. A non-null
        // value of another type throws ClassCastException in the cast.
        if (com.raldezo.qyxpblocks.BR.list == variableId) {
            setList((com.raldezo.qyxpblocks.modular.product.ProductListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setList(@Nullable com.raldezo.qyxpblocks.modular.product.ProductListActivity List) {
        this.mList = List;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x2, so no view is
            // rebound for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.list);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked (field count 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.product.ProductListActivity list = mList;
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once per full invalidate; a later setList does not reattach it.
            this.ivBack.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // list
        com.raldezo.qyxpblocks.modular.product.ProductListActivity list = mList;
        // list != null
        boolean listJavaLangObjectNull = false;



        // A click before any activity is set, or after it is set to null, does nothing.
        listJavaLangObjectNull = (list) != (null);
        if (listJavaLangObjectNull) {




            list.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    flag mapping end*/
}
