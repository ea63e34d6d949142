/*
 * Links the select screen layout to a SelectActivity3. Back calls finish, and the control, program
 * and help buttons all call its onClick with the clicked view. The constructor maps seven view
 * slots, creates four callbacks numbered 1 to 4 and forces a full binding. executeBindings
 * attaches them only under bit 0x2. Clicks read mSelect3 when they fire and do nothing if it is
 * null. mDirtyFlags, guarded by synchronized(this), is the state shared by setSelect3,
 * invalidateAll and executeBindings.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implements the click Listener interface so that the four callbacks route into
 * _internalCallbackOnClick.
 */
public class ActivitySelect3BindingImpl extends ActivitySelect3Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivBg and tvTitle have no tags, so they are found by id in slots 5 and 6. The four
        // clickable views are tagged slots 1 to 4.
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivitySelect3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 7, for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelect3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in name order, so the slots are out of sequence: back 1, background 5,
        // control 2, help 4, program 3, title 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags only on the tagged views. ivBg and tvTitle were found by id and keep
        // theirs.
        this.ivBack.setTag(null);
        this.ivControl.setTag(null);
        this.ivHelp.setTag(null);
        this.ivProgram.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x2 set and schedules the pass that attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which forces a full pass.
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
        // Only BR.select3 is accepted; any other id returns false and changes nothing.
        if (com.raldezo.qyxpblocks.BR.select3 == variableId) {
            setSelect3((com.raldezo.qyxpblocks.modular.select.SelectActivity3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect3(@Nullable com.raldezo.qyxpblocks.modular.select.SelectActivity3 Select3) {
        this.mSelect3 = Select3;
        synchronized(this) {
            // Bit 0x1 is recorded but never tested by executeBindings, so a new activity rebinds
            // no view. Clicks pick it up at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the select3 property changed.
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.select3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set during this pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.select.SelectActivity3 select3 = mSelect3;
        if ((dirtyFlags & 0x2L) != 0) {

            // ivHelp gets callback 4 and ivProgram callback 3, so each view keeps the number of
            // its slot, not the order of these calls.
            this.ivBack.setOnClickListener(mCallback31);
            this.ivControl.setOnClickListener(mCallback32);
            this.ivHelp.setOnClickListener(mCallback34);
            this.ivProgram.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 2 to 4 call the same onClick with the clicked view, so only the view argument
        // tells control, program and help apart. Only case 1 calls finish. An unknown number does
        // nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // select3
                com.raldezo.qyxpblocks.modular.select.SelectActivity3 select3 = mSelect3;
                // select3 != null
                boolean select3JavaLangObjectNull = false;



                // A click before setSelect3, or after it is set to null, is ignored.
                select3JavaLangObjectNull = (select3) != (null);
                if (select3JavaLangObjectNull) {




                    select3.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // select3
                com.raldezo.qyxpblocks.modular.select.SelectActivity3 select3 = mSelect3;
                // select3 != null
                boolean select3JavaLangObjectNull = false;



                select3JavaLangObjectNull = (select3) != (null);
                if (select3JavaLangObjectNull) {




                    select3.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // select3
                com.raldezo.qyxpblocks.modular.select.SelectActivity3 select3 = mSelect3;
                // select3 != null
                boolean select3JavaLangObjectNull = false;



                select3JavaLangObjectNull = (select3) != (null);
                if (select3JavaLangObjectNull) {




                    select3.onClick(callbackArg_0);
                }
                break;
            }
            // Back button, callback number 1.
            case 1: {
                // localize variables for thread safety
                // select3
                com.raldezo.qyxpblocks.modular.select.SelectActivity3 select3 = mSelect3;
                // select3 != null
                boolean select3JavaLangObjectNull = false;



                select3JavaLangObjectNull = (select3) != (null);
                if (select3JavaLangObjectNull) {




                    select3.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select3
        flag 1 (0x2L): null
    flag mapping end*/
}
