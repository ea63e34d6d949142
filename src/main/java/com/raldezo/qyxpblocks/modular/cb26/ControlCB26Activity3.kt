/*
 * Controls four motors, A to D, with one knob each: a knob's angle rotates its matching frame
 * view, and its speed level, signed by direction, goes to dataUtil.setMotorA to setMotorD.
 * Per-motor reset buttons and a reset-all button return knobs to their start point and animate
 * frames back to 90°; the per-motor buttons also send 0 to their motor. Sending follows the same
 * lifecycle as the rocker screen: start on resume if connected, reset and then a delayed stop on
 * pause, and a delayed release on destroy. The mode button simply finishes this screen.
 */
package com.raldezo.qyxpblocks.modular.cb26

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.databinding.DataBindingUtil

import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.blueutils.BleSendUtil
import com.raldezo.qyxpblocks.blueutils.BleStatusCallback
import com.raldezo.qyxpblocks.databinding.ActivityControlCb263Binding
import com.raldezo.qyxpblocks.modular.connect.BlueConnectActivity

class ControlCB26Activity3 : BaseActivity(), View.OnClickListener {

    /**
     * Lazy: the first read, in onCreate, inflates the layout and sets it as the content view.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityControlCb263Binding>(this, R.layout.activity_control_cb26_3) }
    /**
     * This screen has its own ControlUtil26 instance, separate from the one on the rocker screen.
     */
    private val dataUtil = ControlUtil26()

    /**
     * Active only between onResume and onPause. On disconnect it clears the icon and stops
     * sending.
     */
    private val bleStatusCallback = object : BleStatusCallback() {
        override fun onDisConnected() {
            toastMessage(R.string.disconnect)
            binding.ivBlue.isSelected = false
            dataUtil.stopSend()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.controlCB263 = this
        binding.lifecycleOwner = this
        binding.tvTitle.text = AppConfig.productListModel.productName
        initRock()
    }

    /**
     * Wires the four knobs the same way; they differ only in which frame rotates and which
     * setMotor call receives the speed.
     */
    private fun initRock() {
        binding.knobA.setOnAngleListener(object : KnobRockerView3.OnAngleListener {
            override fun angle(angle: Float) {
                binding.flA.rotation = angle
            }

            // Type 0 sends a positive value and any other type a negative one, scaled by 20 per
            // level. For example, level 3 gives 60 for type 0 and -60 for any other type.
            override fun onSpeedLevel(type: Int, level: Int) {
                if (type == 0)
                    dataUtil.setMotorA(level * 20)
                else
                    dataUtil.setMotorA(-level * 20)
            }

        })
        binding.knobB.setOnAngleListener(object : KnobRockerView3.OnAngleListener {
            override fun angle(angle: Float) {
                binding.flB.rotation = angle
            }

            override fun onSpeedLevel(type: Int, level: Int) {
                if (type == 0)
                    dataUtil.setMotorB(level * 20)
                else
                    dataUtil.setMotorB(-level * 20)
            }

        })
        binding.knobC.setOnAngleListener(object : KnobRockerView3.OnAngleListener {
            override fun angle(angle: Float) {
                binding.flC.rotation = angle
            }

            override fun onSpeedLevel(type: Int, level: Int) {
                if (type == 0)
                    dataUtil.setMotorC(level * 20)
                else
                    dataUtil.setMotorC(-level * 20)
            }

        })
        binding.knobD.setOnAngleListener(object : KnobRockerView3.OnAngleListener {
            override fun angle(angle: Float) {
                binding.flD.rotation = angle
            }

            override fun onSpeedLevel(type: Int, level: Int) {
                if (type == 0)
                    dataUtil.setMotorD(level * 20)
                else
                    dataUtil.setMotorD(-level * 20)
            }

        })
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnReset -> resetKnob()
            // Finishes this screen rather than starting a new one.
            binding.ivMode -> finish()
            binding.ivBlue ->
                if (BleSendUtil.getInstance().isConnecting)
                    BleSendUtil.getInstance().disconnect()
                else
                    startActivity(Intent(this, BlueConnectActivity::class.java))

            // Per-motor reset: restores the knob's point, animates its frame back to 90° and sends
            // 0 to that motor only, leaving the other three running.
            binding.resetA -> {
                binding.knobA.resetPoint()
                binding.flA.animate().rotation(90f)
                dataUtil.setMotorA(0)
            }
            binding.resetB -> {
                binding.knobB.resetPoint()
                binding.flB.animate().rotation(90f)
                dataUtil.setMotorB(0)
            }
            binding.resetC -> {
                binding.knobC.resetPoint()
                binding.flC.animate().rotation(90f)
                dataUtil.setMotorC(0)
            }
            binding.resetD -> {
                binding.knobD.resetPoint()
                binding.flD.animate().rotation(90f)
                dataUtil.setMotorD(0)
            }
        }
    }

    /**
     * Zeroes the outputs through resetData first, then resets all four knobs and frames. Unlike
     * the per-motor buttons, it makes no setMotor calls.
     */
    private fun resetKnob() {
        dataUtil.resetData()
        binding.knobA.resetPoint()
        binding.knobB.resetPoint()
        binding.knobC.resetPoint()
        binding.knobD.resetPoint()
        binding.flA.animate().rotation(90f)
        binding.flB.animate().rotation(90f)
        binding.flC.animate().rotation(90f)
        binding.flD.animate().rotation(90f)
    }

    override fun onDestroy() {
        // Posted 600 ms ahead, so it fires after the 300 ms stopSend queued in onPause.
        Handler(Looper.getMainLooper()).postDelayed({ dataUtil.onDestroy() }, 600)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.ivBlue.isSelected = BleSendUtil.getInstance().isConnecting
        BleSendUtil.getInstance().setListener(bleStatusCallback)
        // updateReverse is called on every resume, before sending starts. Sending starts only when
        // a connection exists.
        dataUtil.updateReverse()
        if (BleSendUtil.getInstance().isConnecting)
            dataUtil.startSend()
    }


    override fun onPause() {
        super.onPause()
        // Resets before the deferred stop, as on the rocker screen. The knob views are left
        // unchanged here.
        dataUtil.resetData()
        Handler(Looper.getMainLooper()).postDelayed({ dataUtil.stopSend() }, 300)
        BleSendUtil.getInstance().setListener(null)
    }

}
