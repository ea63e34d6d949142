/*
 * Links the program list layout to a ProgramListActivity: back calls finish, download calls
 * downLoadList and upload calls upLoadData. Construction maps five view slots, creates three click
 * callbacks numbered 1 to 3 and forces a full binding. executeBindings attaches the callbacks only
 * under bit 0x2. Each click dispatches on its callback number and reads mProgramList at that
 * moment, doing nothing if it is null. mDirtyFlags, read and written under synchronized(this), is
 * shared by setProgramList, invalidateAll and executeBindings.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that wires the back, download and upload buttons to the bound
 * ProgramListActivity through numbered callbacks.
 */
public class ActivityProgramListBindingImpl extends ActivityProgramListBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView has no tag, so it is found by id and placed in slot 4. Slots 1 to 3 are the
        // tagged buttons and slot 0 is the root.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public ActivityProgramListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 to 4. Each slot is cast to the type that the base
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProgramListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags that mapBindings read to place these views; recyclerView was found by id
        // and keeps its tag.
        this.ivBack.setTag(null);
        this.ivDownLoad.setTag(null);
        this.ivUpLoad.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // The numbers 1, 2 and 3 are the sourceId values that select back, download and upload in
        // _internalCallbackOnClick.
        mCallback58 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        // Starts with only 0x2 set, so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: a full pass covers every change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before invalidateAll runs, the all-ones start value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.programList is recognised. Other ids return false, so a caller can tell whether
        // this binding took the variable.
        if (com.raldezo.qyxpblocks.BR.programList == variableId) {
            setProgramList((com.raldezo.qyxpblocks.modular.program.ProgramListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramList(@Nullable com.raldezo.qyxpblocks.modular.program.ProgramListActivity ProgramList) {
        this.mProgramList = ProgramList;
        synchronized(this) {
            // Bit 0x1 marks the change, but executeBindings never tests it. Clicks still use the
            // new activity because they read the field when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the programList property changed.
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.programList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because field count 0 means no observed fields exist.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock. A setter running during this pass sets bits for
            // the next one.
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.program.ProgramListActivity programList = mProgramList;
        // Listeners are attached only on a full invalidate; they read mProgramList at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback57);
            this.ivDownLoad.setOnClickListener(mCallback58);
            this.ivUpLoad.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. A number outside 1 to
        // 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // programList
                com.raldezo.qyxpblocks.modular.program.ProgramListActivity programList = mProgramList;
                // programList != null
                boolean programListJavaLangObjectNull = false;



                // A click before setProgramList, or after it is set to null, is ignored.
                programListJavaLangObjectNull = (programList) != (null);
                if (programListJavaLangObjectNull) {




                    programList.finish();
                }
                break;
            }
            // Download button, callback number 2.
            case 2: {
                // localize variables for thread safety
                // programList
                com.raldezo.qyxpblocks.modular.program.ProgramListActivity programList = mProgramList;
                // programList != null
                boolean programListJavaLangObjectNull = false;



                programListJavaLangObjectNull = (programList) != (null);
                if (programListJavaLangObjectNull) {




                    programList.downLoadList();
                }
                break;
            }
            // Upload button, callback number 3.
            case 3: {
                // localize variables for thread safety
                // programList
                com.raldezo.qyxpblocks.modular.program.ProgramListActivity programList = mProgramList;
                // programList != null
                boolean programListJavaLangObjectNull = false;



                programListJavaLangObjectNull = (programList) != (null);
                if (programListJavaLangObjectNull) {




                    programList.upLoadData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programList
        flag 1 (0x2L): null
    flag mapping end*/
}
