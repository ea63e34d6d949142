/*
 * Wires the back view and the four arrow views A to D to a ControlSetActivity26 held in mSetCB26.
 * The constructor fills a seven-slot view array, creates five click listeners numbered 1 to 5 and
 * calls invalidateAll. That call sets dirty flag 0x2, so the first executeBindings attaches the
 * listeners. Each click goes to _internalCallbackOnClick, which copies mSetCB26 at that moment:
 * number 1 calls finish, and numbers 2 to 5 all call the activity's onClick with the clicked view.
 * Replacing the activity only raises flag 0x1, which changes no view.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation routing back and the four A-D arrow clicks to the bound ControlSetActivity26.
 */
public class ActivityControlSetCb26BindingImpl extends ActivityControlSetCb26Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by its id, at slot 6. The back view at 1, the arrows at 2 to 5
        // and the root at 0 are located by mapBindings through their layout tags.
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityControlSetCb26BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6; lowering the count would make the read of bindings[6]
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityControlSetCb26BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is A, 3 is B, 1 is back, 4 is C, 5 is D and 6 is the title. The casts throw if
        // the layout's view types at those slots change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views leaves each tag free for
        // other use.
        this.ivA.setTag(null);
        this.ivB.setTag(null);
        this.ivBack.setTag(null);
        this.ivC.setTag(null);
        this.ivD.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 5);
        // The field initializer has already set every bit, so this narrows the flags to 0x2 before
        // the first pass.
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
            // Any set bit counts as pending, so after setSetCB26 the value 0x1 reports true until
            // the next executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the setCB26 id is accepted; anything else returns false and leaves the field
        // unchanged.
        if (com.raldezo.qyxpblocks.BR.setCB26 == variableId) {
            setSetCB26((com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetCB26(@Nullable com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 SetCB26) {
        this.mSetCB26 = SetCB26;
        synchronized(this) {
            // executeBindings does not test this bit. Assigning or clearing the activity still
            // takes effect, because each click reads mSetCB26 afresh; with null, every click is
            // ignored.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.setCB26);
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
            // Resetting under the lock means a flag raised while this pass runs is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 setCB26 = mSetCB26;
        // Only a full invalidate attaches the listeners. Because the listener fields are final,
        // attaching again sets the same five instances.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivA.setOnClickListener(mCallback43);
            this.ivB.setOnClickListener(mCallback44);
            this.ivBack.setOnClickListener(mCallback42);
            this.ivC.setOnClickListener(mCallback45);
            this.ivD.setOnClickListener(mCallback46);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A number other than 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // setCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 setCB26 = mSetCB26;
                // setCB26 != null
                boolean setCB26JavaLangObjectNull = false;



                // The check is on the local copy, so a concurrent setter cannot null the activity
                // between check and call.
                setCB26JavaLangObjectNull = (setCB26) != (null);
                if (setCB26JavaLangObjectNull) {




                    setCB26.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // setCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 setCB26 = mSetCB26;
                // setCB26 != null
                boolean setCB26JavaLangObjectNull = false;



                setCB26JavaLangObjectNull = (setCB26) != (null);
                if (setCB26JavaLangObjectNull) {




                    // A to D all reach the same onClick and differ only in the View passed, so the
                    // activity has to tell them apart from that argument.
                    setCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // setCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 setCB26 = mSetCB26;
                // setCB26 != null
                boolean setCB26JavaLangObjectNull = false;



                setCB26JavaLangObjectNull = (setCB26) != (null);
                if (setCB26JavaLangObjectNull) {




                    setCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // setCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 setCB26 = mSetCB26;
                // setCB26 != null
                boolean setCB26JavaLangObjectNull = false;



                setCB26JavaLangObjectNull = (setCB26) != (null);
                if (setCB26JavaLangObjectNull) {




                    setCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // setCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlSetActivity26 setCB26 = mSetCB26;
                // setCB26 != null
                boolean setCB26JavaLangObjectNull = false;



                setCB26JavaLangObjectNull = (setCB26) != (null);
                if (setCB26JavaLangObjectNull) {




                    setCB26.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setCB26
        flag 1 (0x2L): null
    flag mapping end*/
}
