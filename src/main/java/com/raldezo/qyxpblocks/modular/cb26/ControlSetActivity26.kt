/*
 * Lets the user mark each of the four motors A to D as reversed, and shows the setting as the
 * angle of that motor's icon: 180 degrees means reversed and 0 means normal. onCreate reads the
 * four flags from UserInfoUtils and sets the angles. Each click animates the clicked icon to the
 * other angle and stores the matching flag, so the icon and the stored value change together.
 */
package com.raldezo.qyxpblocks.modular.cb26

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.databinding.ActivityControlSetCb26Binding
import com.raldezo.qyxpblocks.utils.UserInfoUtils

class ControlSetActivity26 : BaseActivity(), View.OnClickListener {

    /**
     * Lazy, so the layout is inflated and set as content the first time binding is touched, which
     * happens in onCreate after super.onCreate.
     */
    private val binding: ActivityControlSetCb26Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_control_set_cb26)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setCB26 = this
        binding.ivA.rotation = if (UserInfoUtils.getReverseCB26("A")) 180F else 0F
        binding.ivB.rotation = if (UserInfoUtils.getReverseCB26("B")) 180F else 0F
        binding.ivC.rotation = if (UserInfoUtils.getReverseCB26("C")) 180F else 0F
        binding.ivD.rotation = if (UserInfoUtils.getReverseCB26("D")) 180F else 0F
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivA -> {
                // The check reads the icon's current angle. A click while an earlier animation is
                // still moving (say at 90) therefore counts as not reversed, turns the icon to 180
                // and stores true.
                if (v.rotation == 180F) {
                    v.animate().rotation(0F)
                    UserInfoUtils.setReverseCB26("A", false)
                } else {
                    v.animate().rotation(180F)
                    UserInfoUtils.setReverseCB26("A", true)
                }
            }
            binding.ivB -> {
                if (v.rotation == 180F) {
                    v.animate().rotation(0F)
                    UserInfoUtils.setReverseCB26("B", false)
                } else {
                    v.animate().rotation(180F)
                    UserInfoUtils.setReverseCB26("B", true)
                }
            }
            binding.ivC -> {
                if (v.rotation == 180F) {
                    v.animate().rotation(0F)
                    UserInfoUtils.setReverseCB26("C", false)
                } else {
                    v.animate().rotation(180F)
                    UserInfoUtils.setReverseCB26("C", true)
                }
            }
            binding.ivD -> {
                if (v.rotation == 180F) {
                    v.animate().rotation(0F)
                    UserInfoUtils.setReverseCB26("D", false)
                } else {
                    v.animate().rotation(180F)
                    UserInfoUtils.setReverseCB26("D", true)
                }
            }
        }
    }
}
