/*
 * Shows the contact page and, on request, hands the bundled QR code bitmap to SaveBitmapUtil.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.BaseActivity;
import com.raldezo.qyxpblocks.databinding.ActivityContactZhBinding;
import com.raldezo.qyxpblocks.utils.SaveBitmapUtil;

public class ContactZhActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContactZhBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_zh);
        binding.setLifecycleOwner(this);
        // Hands this activity to the layout binding's contactZh variable.
        binding.setContactZh(this);
    }

    /**
     * 保存二维码到相册
     */
    public void downLoadImg() {
        // The bitmap is decoded from the resource afresh on each call.
        SaveBitmapUtil.INSTANCE.saveBitmap(this, BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code));
    }
}
