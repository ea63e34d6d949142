/*
 * Implements the cb26_2 binding. mapBindings fills a nine-slot array from the inflated tree, the
 * constructor passes slots to the superclass in parameter order, and three click callbacks are
 * created. ivBack (id 1) makes the activity finish. ivBlue (id 2) and ivMode (id 3) both call the
 * activity's onClick with the clicked view, so that method can tell them apart by the view it
 * receives. Dirty bits in mDirtyFlags, guarded by synchronized(this), are 0x1 for the activity and
 * 0x2 for a full rebind. executeBindings takes and clears them, attaching the listeners only when
 * 0x2 was set.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

public class ActivityControlCb262BindingImpl extends ActivityControlCb262Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 8. Slot 0 is the root, and slots 1 to 3 are ivBack,
        // ivBlue and ivMode, which are located through their tags.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imageView10, 5);
        sViewsWithIds.put(R.id.rockA, 6);
        sViewsWithIds.put(R.id.rockB, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityControlCb262BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 covers slots 0 to 8. Adding a view with a higher slot requires raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityControlCb262BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order: imageView10 is slot 5, ivBack 1, ivBlue 2, ivMode 3, rockA 6,
        // rockB 7, seekBar 8 and tvTitle 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.raldezo.qyxpblocks.modular.cb26.RockerView) bindings[6]
            , (com.raldezo.qyxpblocks.modular.cb26.RockerView) bindings[7]
            , (com.raldezo.qyxpblocks.modular.cb26.ControlSeekBar2) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags used to locate the three clickable images during mapping.
        this.ivBack.setTag(null);
        this.ivBlue.setTag(null);
        this.ivMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Any pending 0x1 bit is overwritten, and
                // executeBindings never tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result tells the caller whether this binding recognised the BR id.
        boolean variableSet = true;
        // Other ids return false.
        if (com.raldezo.qyxpblocks.BR.controlCB26 == variableId) {
            setControlCB26((com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControlCB26(@Nullable com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2 ControlCB26) {
        this.mControlCB26 = ControlCB26;
        synchronized(this) {
            // executeBindings has no branch for this bit. The click callbacks read mControlCB26
            // when a click happens, so a new value applies to the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.controlCB26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to super), so no field change is
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so bits set during the bind are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2 controlCB26 = mControlCB26;
        // Example: invalidateAll makes dirtyFlags 0x2 and the three listeners are set. After only
        // setControlCB26, dirtyFlags is 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.ivBlue.setOnClickListener(mCallback2);
            this.ivMode.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current activity once and does nothing when it is null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // controlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2 controlCB26 = mControlCB26;
                // controlCB26 != null
                boolean controlCB26JavaLangObjectNull = false;



                controlCB26JavaLangObjectNull = (controlCB26) != (null);
                if (controlCB26JavaLangObjectNull) {




                    // Forwards the clicked view itself, ivMode in this case, rather than an id.
                    controlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // controlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2 controlCB26 = mControlCB26;
                // controlCB26 != null
                boolean controlCB26JavaLangObjectNull = false;



                controlCB26JavaLangObjectNull = (controlCB26) != (null);
                if (controlCB26JavaLangObjectNull) {




                    controlCB26.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // controlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2 controlCB26 = mControlCB26;
                // controlCB26 != null
                boolean controlCB26JavaLangObjectNull = false;



                controlCB26JavaLangObjectNull = (controlCB26) != (null);
                if (controlCB26JavaLangObjectNull) {




                    controlCB26.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlCB26
        flag 1 (0x2L): null
    flag mapping end*/
}
