/*
 * Connects the settings TextView of the series screen to SeriesFragment.toSetting. The constructor
 * maps the layout into four slots, keeps the root LinearLayout, creates one callback numbered 1
 * and calls invalidateAll. The first executeBindings then attaches that callback to tvSetting. On
 * a click the handler ignores the id and view it receives, reads mSeriesFragment at that moment
 * and calls toSetting if it is not null.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that routes the settings button to the bound SeriesFragment.
 */
public class FragmentSeriesBindingImpl extends FragmentSeriesBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTitle takes slot 2 and recyclerView slot 3; the root is slot 0 and tvSetting slot 1.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public FragmentSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, tvSetting, tvTitle and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on tvSetting and the root, which are the views not mapped by id.
        this.tvSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests the full pass that attaches the listener; any pending 0x1 is
                // overwritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.seriesFragment is accepted; any other id returns false.
        if (com.raldezo.qyxpblocks.BR.seriesFragment == variableId) {
            setSeriesFragment((com.raldezo.qyxpblocks.modular.home.series.SeriesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeriesFragment(@Nullable com.raldezo.qyxpblocks.modular.home.series.SeriesFragment SeriesFragment) {
        this.mSeriesFragment = SeriesFragment;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings never tests it, because the handler reads
            // the fragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.seriesFragment);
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
        // Listeners are attached only on a full invalidate; they read mSeriesFragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSetting.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // seriesFragment
        com.raldezo.qyxpblocks.modular.home.series.SeriesFragment seriesFragment = mSeriesFragment;
        // seriesFragment != null
        boolean seriesFragmentJavaLangObjectNull = false;



        // With one callback there is no switch on sourceId; a click before setSeriesFragment, or
        // after it is set to null, does nothing.
        seriesFragmentJavaLangObjectNull = (seriesFragment) != (null);
        if (seriesFragmentJavaLangObjectNull) {




            seriesFragment.toSetting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seriesFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
