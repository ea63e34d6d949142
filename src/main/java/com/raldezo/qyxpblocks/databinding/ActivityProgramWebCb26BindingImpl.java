/*
 * Links the web editor layout to a ProgramWebCB26Activity. Back, help, save, Bluetooth and start
 * clicks call finish, gotoHelp, getXmlData(0), onBleClick and onStartClick. The constructor maps
 * seven view slots, creates five callbacks numbered 1 to 5 and forces a full binding.
 * executeBindings attaches them only under bit 0x2. Each click switches on its callback number and
 * reads mWebCB26 at that moment, skipping the call when it is null. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by setWebCB26, invalidateAll and executeBindings.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that wires the back, help, save, Bluetooth and start buttons to the bound
 * ProgramWebCB26Activity through numbered callbacks.
 */
public class ActivityProgramWebCb26BindingImpl extends ActivityProgramWebCb26Binding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is located by id, into slot 6. The five buttons are tagged slots 1 to
        // 5, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.mWebView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ActivityProgramWebCb26BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 7, for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProgramWebCb26BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in name order, so the slots are passed out of sequence:
        // back 1, Bluetooth 4, help 2, save 3, start 5, web view 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.raldezo.qyxpblocks.modular.program.MyWebView) bindings[6]
            );
        // Clears the tags that mapBindings read; the web view was found by id and keeps its tag.
        this.ivBack.setTag(null);
        this.ivBlePeripheral.setTag(null);
        this.ivHelp.setTag(null);
        this.ivSave.setTag(null);
        this.ivStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback63 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 5);
        // Leaves only 0x2 set and schedules the pass that attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this forces a full pass whatever bits were pending.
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
        // Only BR.webCB26 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        if (com.raldezo.qyxpblocks.BR.webCB26 == variableId) {
            setWebCB26((com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebCB26(@Nullable com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity WebCB26) {
        this.mWebCB26 = WebCB26;
        synchronized(this) {
            // Bit 0x1 is recorded but never tested by executeBindings, so setting the activity
            // rebinds no view. Clicks see the new activity because they read the field at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the webCB26 property changed.
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.webCB26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields exist, so no change is reported.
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
        com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity webCB26 = mWebCB26;
        // Listeners are attached only on a full invalidate; they read mWebCB26 at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each button gets its own callback object; the order of these calls does not matter.
            this.ivBack.setOnClickListener(mCallback60);
            this.ivHelp.setOnClickListener(mCallback61);
            this.ivSave.setOnClickListener(mCallback62);
            this.ivBlePeripheral.setOnClickListener(mCallback63);
            this.ivStart.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the number fixed at construction. A number outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // webCB26
                com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity webCB26 = mWebCB26;
                // webCB26 != null
                boolean webCB26JavaLangObjectNull = false;



                // A click before setWebCB26, or after it is cleared to null, is ignored.
                webCB26JavaLangObjectNull = (webCB26) != (null);
                if (webCB26JavaLangObjectNull) {




                    webCB26.finish();
                }
                break;
            }
            // Help button, callback number 2.
            case 2: {
                // localize variables for thread safety
                // webCB26
                com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity webCB26 = mWebCB26;
                // webCB26 != null
                boolean webCB26JavaLangObjectNull = false;



                webCB26JavaLangObjectNull = (webCB26) != (null);
                if (webCB26JavaLangObjectNull) {




                    webCB26.gotoHelp();
                }
                break;
            }
            // Save button, callback number 3. It always passes the constant 0.
            case 3: {
                // localize variables for thread safety
                // webCB26
                com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity webCB26 = mWebCB26;
                // webCB26 != null
                boolean webCB26JavaLangObjectNull = false;



                webCB26JavaLangObjectNull = (webCB26) != (null);
                if (webCB26JavaLangObjectNull) {




                    webCB26.getXmlData(0);
                }
                break;
            }
            // Bluetooth button, callback number 4.
            case 4: {
                // localize variables for thread safety
                // webCB26
                com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity webCB26 = mWebCB26;
                // webCB26 != null
                boolean webCB26JavaLangObjectNull = false;



                webCB26JavaLangObjectNull = (webCB26) != (null);
                if (webCB26JavaLangObjectNull) {




                    webCB26.onBleClick();
                }
                break;
            }
            // Start button, callback number 5.
            case 5: {
                // localize variables for thread safety
                // webCB26
                com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity webCB26 = mWebCB26;
                // webCB26 != null
                boolean webCB26JavaLangObjectNull = false;



                webCB26JavaLangObjectNull = (webCB26) != (null);
                if (webCB26JavaLangObjectNull) {




                    webCB26.onStartClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webCB26
        flag 1 (0x2L): null
    flag mapping end*/
}
