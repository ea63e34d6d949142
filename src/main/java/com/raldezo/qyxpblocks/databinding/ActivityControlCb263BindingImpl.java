/*
 * Binds the CB26-3 control screen's layout to a ControlCB26Activity3 host. It collects the views
 * by id or tag into a 22-slot array, hands them to the parent binding, and attaches eight click
 * listeners on its first full binding pass. Each listener carries a source id from 1 to 8 and
 * calls back into _internalCallbackOnClick. That method reads the current host at click time: the
 * back image (id 1) finishes the host, and the other seven forward the clicked View to its
 * onClick. mDirtyFlags, guarded by synchronized(this), and mControlCB263 are the state shared
 * between the setter, the binding pass and the click path.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

public class ActivityControlCb263BindingImpl extends ActivityControlCb263Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views with no binding expression to their slot, 9 to 21. Slots 0 to 8
        // hold the root and the eight clickable views, which are found by tag. The size 22 passed
        // to mapBindings is one past the highest slot, 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.imageView1, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.flA, 14);
        sViewsWithIds.put(R.id.flB, 15);
        sViewsWithIds.put(R.id.flC, 16);
        sViewsWithIds.put(R.id.flD, 17);
        sViewsWithIds.put(R.id.knobA, 18);
        sViewsWithIds.put(R.id.knobB, 19);
        sViewsWithIds.put(R.id.knobC, 20);
        sViewsWithIds.put(R.id.knobD, 21);
    }
    // dirty flags: 0x1 = ControlCB263 changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Field numbers do not match source ids. For example, mCallback8 is built with id 5 and ends
     * up on resetB, so match listeners by the id in the constructor, not by the field name.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Scans root once to fill the slot array, then delegates to the private constructor that
     * unpacks it.
     */
    public ActivityControlCb263BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityControlCb263BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable field is tracked (see onFieldChange), then
        // the views in the parent constructor's parameter order. Each cast must match the view
        // type at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.raldezo.qyxpblocks.modular.cb26.KnobRockerView3) bindings[18]
            , (com.raldezo.qyxpblocks.modular.cb26.KnobRockerView3) bindings[19]
            , (com.raldezo.qyxpblocks.modular.cb26.KnobRockerView3) bindings[20]
            , (com.raldezo.qyxpblocks.modular.cb26.KnobRockerView3) bindings[21]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the lookup tags from the bound views now that the slot array holds them.
        this.btnReset.setTag(null);
        this.ivBack.setTag(null);
        this.ivBlue.setTag(null);
        this.ivMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetA.setTag(null);
        this.resetB.setTag(null);
        this.resetC.setTag(null);
        this.resetD.setTag(null);
        // Attaches this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 8);
        // These ids are what _internalCallbackOnClick switches on. Which view each listener
        // reaches is fixed only in executeBindings.
        mCallback8 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        // Raises 0x2 and schedules the first pass, which is the only place listeners are attached.
        // Until that pass runs, clicks on these views are not handled here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 and any pending 0x1 are replaced.
                // Nothing is lost, because executeBindings acts on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings copies and zeroes the flags; a later
            // setControlCB263 makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected with false, not an exception.
        if (com.raldezo.qyxpblocks.BR.controlCB26_3 == variableId) {
            // A value of another type throws ClassCastException here instead of returning false;
            // null is accepted.
            setControlCB263((com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setControlCB263(@Nullable com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263) {
        // Written outside the lock. The click handler reads this field fresh on every click, so a
        // new host is used from the next click on without any listener being rebound.
        this.mControlCB263 = ControlCB263;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so the pass this triggers changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the controlCB26_3 property changed, before the
        // rebind is requested.
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.controlCB26_3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a set that arrives during the pass
            // raises them again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;
        // Only a full invalidation attaches listeners. For example, the constructor leaves the
        // flags at 0x2, so the first pass wires all eight; a later setControlCB263 alone gives 0x1
        // and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairing: btnReset gets id 8, ivBack 1, ivBlue 2, ivMode 3, and resetA to resetD get
            // 4 to 7. Changing a pair changes which case that view reaches.
            this.btnReset.setOnClickListener(mCallback11);
            this.ivBack.setOnClickListener(mCallback4);
            this.ivBlue.setOnClickListener(mCallback5);
            this.ivMode.setOnClickListener(mCallback6);
            this.resetA.setOnClickListener(mCallback7);
            this.resetB.setOnClickListener(mCallback8);
            this.resetC.setOnClickListener(mCallback9);
            this.resetD.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id a listener was built with. An id outside 1 to 8 matches no case, and
        // the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                // The host was read once into a local, so a concurrent setControlCB263(null) after
                // this check cannot cause a NullPointerException below. A null host makes the
                // click do nothing.
                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    // Only the back image (id 1) closes the host instead of reaching its onClick.
                    ControlCB263.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    // Ids 2 to 8 all pass the clicked View to the same host onClick, so that
                    // argument is the only clue to which of the seven was pressed.
                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // ControlCB263 != null
                boolean ControlCB263JavaLangObjectNull = false;
                // ControlCB263
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity3 ControlCB263 = mControlCB263;



                ControlCB263JavaLangObjectNull = (ControlCB263) != (null);
                if (ControlCB263JavaLangObjectNull) {




                    // Id 8 is btnReset and takes the same path as ids 2 to 7.
                    ControlCB263.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false to report no change: this binding observes no fields, which matches the 0
        // local field count given to the parent.
        return false;
    }
}
