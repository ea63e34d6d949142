/*
 * Implements the contact binding. mapBindings collects the inflated views into a five-slot array,
 * the constructor hands them to the superclass by slot, and the back and download images get click
 * callbacks. A click reaches _internalCallbackOnClick with source id 1 or 2 and is forwarded to
 * the current ContactZhActivity, which is asked to finish or run downLoadImg. A long of dirty
 * bits, guarded by synchronized(this), records pending work: 0x1 for the activity variable and 0x2
 * for a full rebind. executeBindings reads the bits and clears them.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

public class ActivityContactZhBindingImpl extends ActivityContactZhBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots for views found by id. tvTitle goes to slot 3 and ivCode to slot
        // 4, because slots 0 to 2 hold the root, ivBack and ivDownload, which are located through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivCode, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ActivityContactZhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must cover the highest slot used (4), or the casts in the private
        // constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContactZhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: ivBack is slot 1, ivCode slot 4,
        // ivDownload slot 2 and tvTitle slot 3. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tags that mapBindings used to find these views, leaving the tags free for
        // other uses.
        this.ivBack.setTag(null);
        this.ivDownload.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // listeners
        mCallback56 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 rather than OR-ing them in. executeBindings
                // tests only 0x2, so the 0x1 bit adds nothing to what it does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags begins with every bit set, and it stays true until
            // the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and returns false.
        if (com.raldezo.qyxpblocks.BR.contactZh == variableId) {
            setContactZh((com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactZh(@Nullable com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity ContactZh) {
        this.mContactZh = ContactZh;
        synchronized(this) {
            // No bind step reads this bit. The callbacks read mContactZh when the click happens,
            // so a new activity takes effect without attaching the listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.contactZh);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the constructor registers zero observable fields, so
        // this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setContactZh that arrives
            // mid-bind sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity contactZh = mContactZh;
        // Listeners are attached only on a full rebind. After setContactZh alone, dirtyFlags is
        // 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback55);
            this.ivDownload.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener that fired. Ids with no matching case do
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // contactZh
                com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity contactZh = mContactZh;
                // contactZh != null
                boolean contactZhJavaLangObjectNull = false;



                // A click before setContactZh, or after it was set to null, is ignored.
                contactZhJavaLangObjectNull = (contactZh) != (null);
                if (contactZhJavaLangObjectNull) {




                    contactZh.downLoadImg();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // contactZh
                com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity contactZh = mContactZh;
                // contactZh != null
                boolean contactZhJavaLangObjectNull = false;



                contactZhJavaLangObjectNull = (contactZh) != (null);
                if (contactZhJavaLangObjectNull) {




                    contactZh.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactZh
        flag 1 (0x2L): null
    flag mapping end*/
}
