/*
 * Connects the four clickable TextViews of the select screen to the bound SelectActivityCB26. The
 * constructor maps the layout's views into an array, passes them to the superclass and creates
 * four click callbacks numbered 1 to 4. It then calls invalidateAll, which sets dirty bit 0x2 and
 * requests a rebind, and executeBindings attaches the callbacks only while that bit is set. Each
 * click reaches _internalCallbackOnClick with its number, which reads mSelectCB26 at that moment
 * and calls finish for the back view and onClick for the other three. The setters and
 * executeBindings share mDirtyFlags and guard it by synchronizing on this.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

public class ActivitySelectCb26BindingImpl extends ActivitySelectCb26Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle is mapped to slot 5 of the bindings array; the root takes slot 0 and the four
        // clickable views take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Callback numbers as attached in executeBindings: mCallback35 is 1 (ivBack), 36 is 2
     * (ivControl), 37 is 3 (ivProgram) and 38 is 4 (ivHelp).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ActivitySelectCb26BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: root, four clickable TextViews and tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCb26BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, ivHelp
        // comes from slot 4 and ivProgram from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the root and the four clickable views, not on tvTitle; setRootTag
        // then ties the root view to this binding.
        this.ivBack.setTag(null);
        this.ivControl.setTag(null);
        this.ivHelp.setTag(null);
        this.ivProgram.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 alone means a full pass; a pending 0x1 is
                // dropped, and executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (com.raldezo.qyxpblocks.BR.selectCB26 == variableId) {
            setSelectCB26((com.raldezo.qyxpblocks.modular.select.SelectActivityCB26) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectCB26(@Nullable com.raldezo.qyxpblocks.modular.select.SelectActivityCB26 SelectCB26) {
        this.mSelectCB26 = SelectCB26;
        synchronized(this) {
            // Bit 0x1 is recorded but causes no work in executeBindings, because the handlers read
            // mSelectCB26 at click time instead of caching it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.selectCB26);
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.select.SelectActivityCB26 selectCB26 = mSelectCB26;
        // Example: after construction dirtyFlags is 0x2, so the listeners are set; after a later
        // setSelectCB26 alone it is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback35);
            this.ivControl.setOnClickListener(mCallback36);
            this.ivHelp.setOnClickListener(mCallback38);
            this.ivProgram.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 4 (ivHelp), 3
        // (ivProgram) and 2 (ivControl) pass the clicked view to onClick, and 1 (ivBack) calls
        // finish.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // selectCB26
                com.raldezo.qyxpblocks.modular.select.SelectActivityCB26 selectCB26 = mSelectCB26;
                // selectCB26 != null
                boolean selectCB26JavaLangObjectNull = false;



                // A click before setSelectCB26, or after it has been set to null, is ignored.
                selectCB26JavaLangObjectNull = (selectCB26) != (null);
                if (selectCB26JavaLangObjectNull) {




                    selectCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // selectCB26
                com.raldezo.qyxpblocks.modular.select.SelectActivityCB26 selectCB26 = mSelectCB26;
                // selectCB26 != null
                boolean selectCB26JavaLangObjectNull = false;



                selectCB26JavaLangObjectNull = (selectCB26) != (null);
                if (selectCB26JavaLangObjectNull) {




                    selectCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // selectCB26
                com.raldezo.qyxpblocks.modular.select.SelectActivityCB26 selectCB26 = mSelectCB26;
                // selectCB26 != null
                boolean selectCB26JavaLangObjectNull = false;



                selectCB26JavaLangObjectNull = (selectCB26) != (null);
                if (selectCB26JavaLangObjectNull) {




                    selectCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // selectCB26
                com.raldezo.qyxpblocks.modular.select.SelectActivityCB26 selectCB26 = mSelectCB26;
                // selectCB26 != null
                boolean selectCB26JavaLangObjectNull = false;



                selectCB26JavaLangObjectNull = (selectCB26) != (null);
                if (selectCB26JavaLangObjectNull) {




                    // The back view closes the activity directly instead of going through onClick.
                    selectCB26.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectCB26
        flag 1 (0x2L): null
    flag mapping end*/
}
