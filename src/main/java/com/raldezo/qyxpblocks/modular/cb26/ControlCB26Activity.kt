/*
 * Drives up to four motor outputs from two on-screen joysticks and sends them through
 * ControlUtil26 while at least one of three Bluetooth links is connected. The left stick feeds
 * motor A and the motors chosen by the AB/AC mode toggles, and the right stick feeds C and D or
 * only D. Stick events write speeds into dataUtil. onResume and onPause start and stop sending.
 * The BLE status callback, registered only while resumed, keeps the three link icons in step and
 * stops sending once every link is down.
 */
package com.raldezo.qyxpblocks.modular.cb26

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil

import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.blueutils.BleSendUtil
import com.raldezo.qyxpblocks.blueutils.BleStatusCallback
import com.raldezo.qyxpblocks.databinding.ActivityControlCb26Binding
import com.raldezo.qyxpblocks.modular.connect.BlueConnectActivity

class ControlCB26Activity : BaseActivity(), View.OnClickListener {

    private var mode = 0//ab的模式，0无，1ab，2ac，3abc

    /**
     * setContentView runs on first access, which is the binding.controlCB26 assignment in
     * onCreate, so no view may be touched before that line.
     */
    private val binding: ActivityControlCb26Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_control_cb26)
    }
    /**
     * Holds the motor values and the gear number, and its start and stop calls decide whether
     * anything reaches the connected devices.
     */
    private val dataUtil = ControlUtil26()

    /**
     * True while the matching stick is held; isOnControl reads these to block mode changes
     * mid-drive.
     */
    private var leftPress = false
    private var rightPress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.controlCB26 = this@ControlCB26Activity
        binding.lifecycleOwner = this@ControlCB26Activity
        binding.tvTitle.text = AppConfig.productListModel.productName
        // Seeds the gear from the seek bar so the first values sent use the bar's initial
        // position.
        dataUtil.number = binding.seekBar.gear
        initRock()
    }

    private fun initRock() {
        binding.rockA.setOnShakeListener(object : OnShakeListener() {
            override fun onStart() {
                leftPress = true
            }

            // Every branch scales the stick level with getSpeed; a negative speed means the
            // opposite direction, so DOWN mirrors UP.
            override fun direction(direction: Direction, level: Int) {
                when (direction) {
                    // UP drives A, plus B in mode 1, C in mode 2, and both B and C in mode 3, all
                    // at the same speed.
                    Direction.DIRECTION_UP -> when (mode) {
                        0 -> dataUtil.setMotorAB(getSpeed(level), 0)
                        1 -> dataUtil.setMotorAB(getSpeed(level), getSpeed(level))
                        2 -> dataUtil.setMotorABC(getSpeed(level), 0, getSpeed(level))
                        3 -> dataUtil.setMotorABC(
                            getSpeed(level), getSpeed(level), getSpeed(
                                level
                            )
                        )
                    }
                    Direction.DIRECTION_DOWN -> when (mode) {
                        0 -> dataUtil.setMotorAB(-getSpeed(level), 0)
                        1 -> dataUtil.setMotorAB(-getSpeed(level), -getSpeed(level))
                        2 -> dataUtil.setMotorABC(-getSpeed(level), 0, -getSpeed(level))
                        3 -> dataUtil.setMotorABC(-getSpeed(level), -getSpeed(level), -getSpeed(level))
                    }
                    // Sideways input moves only the motor the mode leaves free. In mode 1 it sets
                    // A and B to zero. Mode 3 has no case here, so left or right leaves the last
                    // values in place.
                    Direction.DIRECTION_LEFT -> when (mode) {
                        0 -> dataUtil.setMotorAB(0, getSpeed(level))
                        1 -> dataUtil.setMotorAB(0, 0)
                        2 -> dataUtil.setMotorABC(0, getSpeed(level), 0)
                    }
                    Direction.DIRECTION_RIGHT -> when (mode) {
                        0 -> dataUtil.setMotorAB(0, -getSpeed(level))
                        1 -> dataUtil.setMotorAB(0, 0)
                        2 -> dataUtil.setMotorABC(0, -getSpeed(level), 0)
                    }
                    else -> {
                    }
                }
            }

            override fun onFinish() {
                leftPress = false
                binding.tvSpeedA.text = "0"
                // Zeroes the same motor set that direction() writes for the current mode. This
                // relies on mode not changing while a stick is held.
                when (mode) {
                    0,1 -> dataUtil.setMotorAB(0, 0)
                    2,3 -> dataUtil.setMotorABC(0,0,0)
                }
            }

            // Shows the stick travel on a 0 to 180 scale; for example, a percent of 0.5 displays
            // 90.
            override fun onDistanceChange(percent: Float) {
                binding.tvSpeedA.text = "${(180 * percent).toInt()}"
            }
        })

        binding.rockB.setOnShakeListener(object : OnShakeListener() {
            override fun onStart() {
                rightPress = true
            }

            override fun direction(direction: Direction, level: Int) {
                when (direction) {
                    // In modes 2 and 3, C is owned by the left stick, so vertical input here only
                    // sets D to zero.
                    Direction.DIRECTION_UP -> when (mode) {
                        0,1 -> dataUtil.setMotorCD(getSpeed(level), 0)
                        2,3 -> dataUtil.setMotorD(0)
                    }
                    Direction.DIRECTION_DOWN -> when (mode) {
                        0,1 -> dataUtil.setMotorCD(-getSpeed(level), 0)
                        2,3 -> dataUtil.setMotorD(0)
                    }
                    // Horizontal input drives D, in both the CD setter and the D-only setter.
                    Direction.DIRECTION_LEFT -> when (mode) {
                        0,1 -> dataUtil.setMotorCD(0, getSpeed(level))
                        2,3 -> dataUtil.setMotorD(getSpeed(level))
                    }
                    Direction.DIRECTION_RIGHT -> when (mode) {
                        0,1 -> dataUtil.setMotorCD(0, -getSpeed(level))
                        2,3 -> dataUtil.setMotorD(-getSpeed(level))
                    }
                    else -> {
                    }
                }
            }

            override fun onFinish() {
                rightPress = false
                binding.tvSpeedB.text = "0"
                when (mode) {
                    0,1 -> dataUtil.setMotorCD(0, 0)
                    2,3 -> dataUtil.setMotorD(0)
                }
            }

            override fun onDistanceChange(percent: Float) {
                binding.tvSpeedB.text = "${(180 * percent).toInt()}"
            }
        })

        // Copies the new gear into dataUtil only when it differs, so repeated callbacks at the
        // same position cause no writes.
        binding.seekBar.setChangerListener {
            if (dataUtil.number !=binding.seekBar.gear){
                dataUtil.number = binding.seekBar.gear
            }
        }
    }

    /**
     * Kept as a guard so a mode toggle cannot happen while either stick is held, which would let
     * onFinish zero the wrong motors.
     */
    private fun isOnControl()=leftPress||rightPress

    override fun onClick(v: View) {
        when (v) {
            binding.ivSet -> {
                startActivity(Intent(this, ControlSetActivity26::class.java))
            }
            binding.ivLock -> {
                // Both sticks take the same lock state as the toggled icon.
                v.isSelected = !v.isSelected
                binding.rockA.setLock(v.isSelected)
                binding.rockB.setLock(v.isSelected)
            }
            binding.ivModeAB -> {
                if (isOnControl()){
                    return
                }
                v.isSelected = !v.isSelected
                // The mode comes from both toggles together. For example, turning AB on while AC
                // is already selected gives 3, and turning it off gives 2.
                mode = if (v.isSelected){
                    if (binding.ivModeAC.isSelected){
                        3
                    }else{
                        1
                    }
                }else{
                    if (binding.ivModeAC.isSelected){
                        2
                    }else{
                        0
                    }
                }
            }
            binding.ivModeAC -> {
                if (isOnControl()){
                    return
                }
                v.isSelected = !v.isSelected
                mode = if (v.isSelected){
                    if (binding.ivModeAB.isSelected){
                        3
                    }else{
                        2
                    }
                }else{
                    if (binding.ivModeAB.isSelected){
                        1
                    }else{
                        0
                    }
                }
            }
            // A tap disconnects link 1 if it is connected; otherwise it opens the connect screen
            // with number 0. The other two buttons use 1 and 2.
            binding.ivBlue1 -> {
                if (BleSendUtil.getInstance().isConnecting) {
                    BleSendUtil.getInstance().disconnect()
                } else {
                    startActivity(Intent(this, BlueConnectActivity::class.java).putExtra("number",0))
                }
            }
            binding.ivBlue2 -> {
                if (BleSendUtil.getInstance().isConnecting2) {
                    BleSendUtil.getInstance().disconnect2()
                } else {
                    startActivity(Intent(this, BlueConnectActivity::class.java).putExtra("number",1))
                }
            }
            binding.ivBlue3 -> {
                if (BleSendUtil.getInstance().isConnecting3) {
                    BleSendUtil.getInstance().disconnect3()
                } else {
                    startActivity(Intent(this, BlueConnectActivity::class.java).putExtra("number",2))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delay is longer than the 300 ms stopSend posted in onPause, so dataUtil is torn down
        // after sending has been stopped.
        Handler(Looper.getMainLooper()).postDelayed({
            dataUtil.onDestroy()
        },600)
    }

    /**
     * The icons are refreshed here because links may have been changed on the connect screen while
     * this one was paused.
     */
    override fun onResume() {
        super.onResume()
        binding.ivBlue1.isSelected = BleSendUtil.getInstance().isConnecting
        binding.ivBlue2.isSelected = BleSendUtil.getInstance().isConnecting2
        binding.ivBlue3.isSelected = BleSendUtil.getInstance().isConnecting3
        // The callback is attached only between onResume and onPause, where onPause sets it back
        // to null.
        BleSendUtil.getInstance().setListener(bleStatusCallback)

        // Reloads the direction settings, which the settings screen opened from ivSet may have
        // changed.
        dataUtil.updateReverse()
        // Sending starts only when at least one link is up; otherwise the callbacks below would
        // have nothing to stop.
        if (hasAnyConnect()) {
            dataUtil.startSend()
        }
    }

    private fun hasAnyConnect(): Boolean {
        return BleSendUtil.getInstance().isConnecting
                || BleSendUtil.getInstance().isConnecting2
                || BleSendUtil.getInstance().isConnecting3
    }

    private fun isAllDisconnect(): Boolean {
        return !BleSendUtil.getInstance().isConnecting
                && !BleSendUtil.getInstance().isConnecting2
                && !BleSendUtil.getInstance().isConnecting3
    }

    override fun onPause() {
        super.onPause()
        // Clear motor output and the held sticks before the callback is detached, because a stick
        // could be held when the screen is paused and no onFinish would follow.
        dataUtil.resetData()
        leftPress = false
        rightPress = false
        BleSendUtil.getInstance().setListener(null)
        Handler(Looper.getMainLooper()).postDelayed({
            dataUtil.stopSend()
        }, 300)
    }

    /**
     * Each handler clears only its own link icon and stops sending only when all three links are
     * down, so the remaining links keep receiving data.
     */
    private val bleStatusCallback = object : BleStatusCallback() {
        override fun onDisConnected() {
            toastMessage(R.string.disconnect)
            binding.ivBlue1.isSelected = false
            if (isAllDisconnect()) {
                dataUtil.stopSend()
            }
        }

        override fun onDisConnected2() {
            toastMessage(R.string.disconnect)
            binding.ivBlue2.isSelected = false
            if (isAllDisconnect()) {
                dataUtil.stopSend()
            }
        }

        override fun onDisConnected3() {
            toastMessage(R.string.disconnect)
            binding.ivBlue3.isSelected = false
            if (isAllDisconnect()) {
                dataUtil.stopSend()
            }
        }
    }

    /**
     * Converts a stick level to a motor speed; for example, level 3 gives 30, which is negated for
     * the reverse directions.
     */
    private fun getSpeed(level: Int) = level * 10
}
