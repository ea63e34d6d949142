/*
 * Connects the contact screen's back, country and send views to a ContactEnActivity held in
 * mContactEn. The constructor maps the inflated views into a seven-slot array and builds three
 * click listeners numbered 1 to 3. It then calls invalidateAll, which sets dirty flag 0x2 and
 * schedules executeBindings, and that pass attaches the listeners. Each click enters
 * _internalCallbackOnClick, which reads mContactEn at that moment and calls finish, selectCountry
 * or send. Setting the activity only raises flag 0x1, which executeBindings does not act on.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that wires back, country and send clicks to the bound ContactEnActivity.
 */
public class ActivityContactEnBindingImpl extends ActivityContactEnBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so mapBindings places them by id at
        // these slots: title at 4, email at 5 and content at 6. The clickable views at 1 to 3 and
        // the root at 0 are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etContent, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public ActivityContactEnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6; a smaller count would make the read of bindings[6] in
        // the private constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactEnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, so onFieldChange never receives a change. Each cast
        // must match the view type at that slot in the layout, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves each tag free for
        // other use.
        this.ivBack.setTag(null);
        this.tvCountry.setTag(null);
        this.tvSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of that view return this instance.
        setRootTag(root);
        // listeners
        mCallback67 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback65 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every bit by this point, so this call narrows
        // mDirtyFlags to 0x2.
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
            // Any set bit counts as pending. For example, after setContactEn the value 0x1 stays
            // until the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves mContactEn unchanged; a matching id with an object
        // of another type fails at the cast.
        if (com.raldezo.qyxpblocks.BR.contactEn == variableId) {
            setContactEn((com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactEn(@Nullable com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity ContactEn) {
        this.mContactEn = ContactEn;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit updates no view. A null activity simply
            // makes later clicks do nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.contactEn);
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
        // Reading and resetting the flags under the lock means a flag raised during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate; they read mContactEn at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback65);
            this.tvCountry.setOnClickListener(mCallback66);
            this.tvSend.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 3 falls through and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // contactEn
                com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity contactEn = mContactEn;
                // contactEn != null
                boolean contactEnJavaLangObjectNull = false;



                // The check is on the local copy, so a setter on another thread cannot null the
                // activity between this check and the call.
                contactEnJavaLangObjectNull = (contactEn) != (null);
                if (contactEnJavaLangObjectNull) {




                    contactEn.send();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // contactEn
                com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity contactEn = mContactEn;
                // contactEn != null
                boolean contactEnJavaLangObjectNull = false;



                contactEnJavaLangObjectNull = (contactEn) != (null);
                if (contactEnJavaLangObjectNull) {




                    contactEn.selectCountry();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // contactEn
                com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity contactEn = mContactEn;
                // contactEn != null
                boolean contactEnJavaLangObjectNull = false;



                contactEnJavaLangObjectNull = (contactEn) != (null);
                if (contactEnJavaLangObjectNull) {




                    contactEn.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactEn
        flag 1 (0x2L): null
    flag mapping end*/
}
