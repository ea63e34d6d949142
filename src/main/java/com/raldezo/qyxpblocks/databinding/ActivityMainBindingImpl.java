/*
 * Creates one click listener, numbered 1, and attaches it to the contact view during the first
 * executeBindings. The constructor schedules that pass through invalidateAll by setting dirty flag
 * 0x2. The listener calls _internalCallbackOnClick, which copies mHome at click time and calls
 * contactUs when it is not null. setHome stores the activity and raises flag 0x1, but no view
 * depends on that flag.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that routes the contact button to the bound MainActivity.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // flMain is found by id at slot 2; the contact view at slot 1 and the root FrameLayout at
        // slot 0 come from layout tags.
        sViewsWithIds.put(R.id.flMain, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the container and slot 1 the contact view. The argument order follows the
        // parent constructor, which takes the container first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tvContact.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // The field initializer has set every bit by now; this narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, for example 0x1 right after setHome.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than home returns false and leaves mHome unchanged.
        if (com.raldezo.qyxpblocks.BR.home == variableId) {
            setHome((com.raldezo.qyxpblocks.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable com.raldezo.qyxpblocks.MainActivity Home) {
        this.mHome = Home;
        synchronized(this) {
            // No view reads this bit. A null home simply makes later contact clicks do nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.home);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate; they read mHome at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvContact.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // home
        com.raldezo.qyxpblocks.MainActivity home = mHome;
        // home != null
        boolean homeJavaLangObjectNull = false;



        // sourceId is not read: with one listener, every call leads to this check and, if home is
        // set, to contactUs. mHome was copied to a local, so a concurrent setHome cannot null it
        // between check and call.
        homeJavaLangObjectNull = (home) != (null);
        if (homeJavaLangObjectNull) {




            home.contactUs();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): null
    flag mapping end*/
}
