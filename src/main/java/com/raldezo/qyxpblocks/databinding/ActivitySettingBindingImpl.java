/*
 * Connects five views of the settings screen to the bound SettingActivity. Construction maps the
 * layout into a ten-slot array, passes the views to the superclass and builds five callbacks
 * numbered 1 to 5. It then calls invalidateAll so the first executeBindings attaches them. A click
 * reaches _internalCallbackOnClick with its number, and every case reads mSetting at that moment
 * and, if it is set, passes the clicked view to onClick, so the activity must tell the views apart
 * itself. invalidateAll and setSetting set the dirty bits in mDirtyFlags, and executeBindings
 * consumes them under a lock on this.
 */
package com.raldezo.qyxpblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldezo.qyxpblocks.R;

/**
 * Implementation that passes each click, with its view, to the bound SettingActivity.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.raldezo.qyxpblocks.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views take slots 6 to 9; the root LinearLayout is slot 0 and the five
        // clickable views are slots 1 to 5.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvZh, 7);
        sViewsWithIds.put(R.id.tvEn, 8);
        sViewsWithIds.put(R.id.tvVersion, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Callback numbers as attached: mCallback59 is 1 (ivBack), 60 is 2 (flZh), 61 is 3 (flEn), 62
     * is 4 (tvAgreement) and 63 is 5 (tvContact).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root, five clickable views and four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, flEn is
        // slot 3 and flZh slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared on the root and the five clickable views, but not on the four views
        // mapped by id; setRootTag then ties the root view to this binding.
        this.flEn.setTag(null);
        this.flZh.setTag(null);
        this.ivBack.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvContact.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 5);
        mCallback62 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.raldezo.qyxpblocks.generated.callback.OnClickListener(this, 1);
        // Makes sure bit 0x2 is set so the first rebind attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full pass; a pending 0x1 is overwritten, and that changes nothing
                // because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, including the all-ones starting value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.setting is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.raldezo.qyxpblocks.BR.setting == variableId) {
            setSetting((com.raldezo.qyxpblocks.modular.home.setting.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.raldezo.qyxpblocks.modular.home.setting.SettingActivity Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings never tests it, because the handlers read
            // mSetting at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the setting property, then schedules a rebind.
        notifyPropertyChanged(com.raldezo.qyxpblocks.BR.setting);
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
        // Listeners are attached only on a full invalidate; they read mSetting at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback59);
            this.flZh.setOnClickListener(mCallback60);
            this.flEn.setOnClickListener(mCallback61);
            this.tvAgreement.setOnClickListener(mCallback62);
            this.tvContact.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same work, and sourceId only says which callback fired; for example,
        // tapping tvContact fires callback 5, which calls setting.onClick with tvContact.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // setting
                com.raldezo.qyxpblocks.modular.home.setting.SettingActivity setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;



                // A click while mSetting is null is dropped without any effect.
                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {




                    setting.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // setting
                com.raldezo.qyxpblocks.modular.home.setting.SettingActivity setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;



                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {




                    setting.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // setting
                com.raldezo.qyxpblocks.modular.home.setting.SettingActivity setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;



                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {




                    setting.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // setting
                com.raldezo.qyxpblocks.modular.home.setting.SettingActivity setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;



                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {




                    setting.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // setting
                com.raldezo.qyxpblocks.modular.home.setting.SettingActivity setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;



                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {




                    setting.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
}
