/*
 * Binds the agreement layout so its back button closes the bound AgreementActivity. Views come
 * from mapBindings as a four-slot array, and a dirty-flag mask then tracks pending work, with
 * setActivity setting 0x1 and invalidateAll setting 0x2. executeBindings takes and clears the mask
 * and attaches the click listener only when 0x2 was set. Each click goes through mCallback64 to
 * _internalCallbackOnClick, which reads mActivity at that moment.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that closes the bound AgreementActivity on back.
 */
public class ActivityAgreementBindingImpl extends ActivityAgreementBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views found by id: the title in slot 2 and the web view in slot 3; the root fills
        // slot 0 and the back button slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: a full rebind covers every pending change.
                mDirtyFlags = 0x2L;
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
        // False for any other variable id, telling the caller the layout has no such variable.
        if (com.raldezo.qyxpblocks.BR.activity == variableId) {
            setActivity((com.raldezo.qyxpblocks.modular.home.setting.AgreementActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.raldezo.qyxpblocks.modular.home.setting.AgreementActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings has no work tied to 0x1, because the click handler reads mActivity
            // itself when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.activity);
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
            // Taking and clearing the mask inside the lock lets changes made during binding set
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate; they read mActivity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.raldezo.qyxpblocks.modular.home.setting.AgreementActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click before setActivity, or after setActivity(null), does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
