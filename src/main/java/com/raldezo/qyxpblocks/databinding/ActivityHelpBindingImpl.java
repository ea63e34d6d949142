/*
 * Connects the help screen's back, previous and next views to a HelpActivity held in
 * mHelpActivity. The constructor maps five slots, builds listeners numbered 1 to 3 and calls
 * invalidateAll, which sets flag 0x2 so the first executeBindings attaches them. At click time,
 * _internalCallbackOnClick copies mHelpActivity: 1 calls finish, while 2 and 3 both call onClick
 * with the clicked view, leaving the activity to tell previous from next. Setting the activity
 * raises flag 0x1, which executeBindings does not test.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager has an id but no expression, so mapBindings places it at slot 4 by id. Slots 1
        // to 3 are the three text views and slot 0 is the root.
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4; a smaller count would make the read of bindings[4]
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is back, 3 is next and 2 is previous. The casts fail if the layout's view types
        // at these slots change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.ivBack.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback39 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer has set every bit, narrowing the flags to 0x2.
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
            // Any set bit counts as pending; after setHelpActivity, 0x1 keeps this true until the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves mHelpActivity unchanged.
        if (com.raldezo.qyxpblocks.BR.helpActivity == variableId) {
            setHelpActivity((com.raldezo.qyxpblocks.modular.help.HelpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpActivity(@Nullable com.raldezo.qyxpblocks.modular.help.HelpActivity HelpActivity) {
        this.mHelpActivity = HelpActivity;
        synchronized(this) {
            // No view depends on this bit. Because clicks read mHelpActivity when they happen, a
            // new or null activity takes effect on the next click, and null makes clicks do
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.helpActivity);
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
        // Reading and resetting under the lock means a flag raised during the pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.help.HelpActivity helpActivity = mHelpActivity;
        // Only a full invalidate attaches listeners, and attaching again sets the same final
        // instances.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback39);
            this.ivNext.setOnClickListener(mCallback41);
            this.ivPrevious.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Numbers outside 1 to 3 fall through without effect.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // helpActivity
                com.raldezo.qyxpblocks.modular.help.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                // The check is on the local copy rather than the field, so a concurrent setter
                // cannot null it between the check and the call.
                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {




                    helpActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // helpActivity
                com.raldezo.qyxpblocks.modular.help.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {




                    helpActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // helpActivity
                com.raldezo.qyxpblocks.modular.help.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {




                    helpActivity.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
