/*
 * Binds the CB26 control screen's layout to a ControlCB26Activity host. It collects the views by
 * id or tag into a 19-slot array, passes them to the parent binding, and gives eight image views
 * click listeners on the first full binding pass. Each listener carries a source id from 1 to 8
 * and calls _internalCallbackOnClick, which reads mControlCB26 when the click happens. The back
 * image finishes the host; the other seven pass the clicked View to its onClick. mDirtyFlags,
 * locked on this, and the host field are the state shared between the setter, the binding pass and
 * clicks.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

public class ActivityControlCb26BindingImpl extends ActivityControlCb26Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by layout id, from tvTitle in slot 9 to
        // seekBar in slot 18. Slots 0 to 8 hold the root and the eight clickable images, found by
        // tag. That makes 19 slots, the count passed to mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.imageView17, 10);
        sViewsWithIds.put(R.id.imageView19, 11);
        sViewsWithIds.put(R.id.tvSpeedA, 12);
        sViewsWithIds.put(R.id.imageView18, 13);
        sViewsWithIds.put(R.id.imageView20, 14);
        sViewsWithIds.put(R.id.tvSpeedB, 15);
        sViewsWithIds.put(R.id.rockA, 16);
        sViewsWithIds.put(R.id.rockB, 17);
        sViewsWithIds.put(R.id.seekBar, 18);
    }
    // dirty flags: 0x1 = ControlCB26 changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Field numbers do not match source ids: mCallback47 carries id 1 and ends up on ivBack, while
     * mCallback54 carries id 8 and ends up on ivLock.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Scans root once to fill the slot array, then hands it to the private constructor.
     */
    public ActivityControlCb26BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityControlCb26BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, imageView17
        // is slot 10 but imageView18 is slot 13. A wrong index puts the wrong view in a field or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.raldezo.qyxpblocks.modular.cb26.RockerView26) bindings[16]
            , (com.raldezo.qyxpblocks.modular.cb26.RockerView26) bindings[17]
            , (com.raldezo.qyxpblocks.modular.cb26.ControlSeekBar3) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the lookup tags from the bound views once the array holds them.
        this.ivBack.setTag(null);
        this.ivBlue1.setTag(null);
        this.ivBlue2.setTag(null);
        this.ivBlue3.setTag(null);
        this.ivLock.setTag(null);
        this.ivModeAB.setTag(null);
        this.ivModeAC.setTag(null);
        this.ivSet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        // Ids 1 to 8 pick the case in _internalCallbackOnClick; executeBindings decides which view
        // gets each one.
        mCallback47 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 6);
        mCallback50 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 8);
        mCallback53 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 7);
        mCallback51 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 5);
        // Raises 0x2 and schedules the pass that attaches every listener; clicks before that pass
        // are not handled here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 and any pending 0x1 are replaced;
                // executeBindings reads only 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass zeroes the flags, and again after
            // each setControlCB26.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.raldezo.qyxpblocks.BR.controlCB26 == variableId) {
            // Another type throws ClassCastException instead of returning false; null passes the
            // cast.
            setControlCB26((com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setControlCB26(@Nullable com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26) {
        // Written outside the lock. Each click reads this field anew, so a replaced host takes
        // effect on the next click with no rewiring.
        this.mControlCB26 = ControlCB26;
        synchronized(this) {
            // Sets 0x1, which executeBindings does not test, so the pass this causes changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the controlCB26 property before the rebind is scheduled.
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.controlCB26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so a change arriving mid-pass raises them
            // again and is bound in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;
        // Listeners are attached only on full invalidation. For example, after construction the
        // flags are 0x2 and all eight are wired; setControlCB26 alone leaves 0x1 and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairing: ivBack gets id 1, ivBlue1 to ivBlue3 get 2 to 4, ivModeAB gets 5, ivModeAC
            // 6, ivSet 7 and ivLock 8.
            this.ivBack.setOnClickListener(mCallback47);
            this.ivBlue1.setOnClickListener(mCallback48);
            this.ivBlue2.setOnClickListener(mCallback49);
            this.ivBlue3.setOnClickListener(mCallback50);
            this.ivLock.setOnClickListener(mCallback54);
            this.ivModeAB.setOnClickListener(mCallback51);
            this.ivModeAC.setOnClickListener(mCallback52);
            this.ivSet.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener's constructor; any value outside 1 to 8 falls through
        // with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                // The host is read once into a local, so clearing the field from another thread
                // after this check cannot cause a NullPointerException; with no host the click is
                // dropped.
                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    // Id 1, the back image, closes the host instead of calling its onClick.
                    ControlCB26.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    // Ids 2 to 8 share one host onClick, so the passed View is what tells the
                    // seven images apart.
                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // ControlCB26 != null
                boolean ControlCB26JavaLangObjectNull = false;
                // ControlCB26
                com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity ControlCB26 = mControlCB26;



                ControlCB26JavaLangObjectNull = (ControlCB26) != (null);
                if (ControlCB26JavaLangObjectNull) {




                    // Id 8 is ivLock and follows the same route as ids 2 to 7.
                    ControlCB26.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false to report no change: no fields are observed, matching the 0 local field
        // count passed to the parent.
        return false;
    }
}
