/*
 * Drives four motors from two eight-direction rockers: rocker A feeds dataUtil.setMotorAB and
 * rocker B feeds setMotorCD, each with a signed pair whose size comes from the gear chosen on the
 * seek bar. onResume registers the Bluetooth status callback, attaches both rocker listeners and
 * starts sending only when a connection exists. onPause undoes these steps, and onDestroy releases
 * dataUtil after a delay. The disconnect callback clears the Bluetooth icon and stops sending, so
 * the icon's selected state follows the connection.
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
import com.raldezo.qyxpblocks.databinding.ActivityControlCb262Binding
import com.raldezo.qyxpblocks.modular.connect.BlueConnectActivity

class ControlCB26Activity2 : BaseActivity(), View.OnClickListener {

    /**
     * Lazy: the first access, at binding.lifecycleOwner in onCreate, inflates the layout and sets
     * it as the content view.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityControlCb262Binding>(this, R.layout.activity_control_cb26_2) }
    private val dataUtil = ControlUtil26()

    /**
     * Maps the seek bar gear to a motor magnitude: gear 1 gives 30, gear 2 gives 50 and any other
     * gear 100. It is read again on each rocker event, so a gear change applies to the next
     * direction reported.
     */
    private val speed: Int
        get() {
            return when (binding.seekBar.getGear()) {
                1 -> 30
                2 -> 50
                else -> 100
            }
        }
    /**
     * Turns each of rocker A's eight directions into a signed pair for setMotorAB. Up and down set
     * only the first value, left and right only the second, and diagonals set both; for example,
     * at gear 2 up-right sends (50, -50). Any other direction sends nothing.
     */
    private val rockAListener = object : OnShakeListener() {
        override fun direction(direction: Direction) {
            when (direction) {
                Direction.DIRECTION_UP -> dataUtil.setMotorAB(speed, 0)
                Direction.DIRECTION_DOWN -> dataUtil.setMotorAB(-speed, 0)
                Direction.DIRECTION_LEFT -> dataUtil.setMotorAB(0, speed)
                Direction.DIRECTION_RIGHT -> dataUtil.setMotorAB(0, -speed)
                Direction.DIRECTION_UP_LEFT -> dataUtil.setMotorAB(speed,speed)
                Direction.DIRECTION_UP_RIGHT -> dataUtil.setMotorAB(speed,-speed)
                Direction.DIRECTION_DOWN_LEFT -> dataUtil.setMotorAB(-speed,speed)
                Direction.DIRECTION_DOWN_RIGHT -> dataUtil.setMotorAB(-speed,-speed)
                else -> {}
            }
        }

        // Releasing the rocker stops both motors with (0, 0).
        override fun onFinish() {
            dataUtil.setMotorAB(0,0)
        }
    }

    /**
     * Same mapping as rocker A, but routed to setMotorCD.
     */
    private val rockBListener = object : OnShakeListener() {
        override fun direction(direction: Direction?) {
            when (direction) {
                Direction.DIRECTION_UP -> dataUtil.setMotorCD(speed, 0)
                Direction.DIRECTION_DOWN -> dataUtil.setMotorCD(-speed, 0)
                Direction.DIRECTION_LEFT -> dataUtil.setMotorCD(0, speed)
                Direction.DIRECTION_RIGHT -> dataUtil.setMotorCD(0, -speed)
                Direction.DIRECTION_UP_LEFT -> dataUtil.setMotorCD(speed,speed)
                Direction.DIRECTION_UP_RIGHT -> dataUtil.setMotorCD(speed,-speed)
                Direction.DIRECTION_DOWN_LEFT -> dataUtil.setMotorCD(-speed,speed)
                Direction.DIRECTION_DOWN_RIGHT -> dataUtil.setMotorCD(-speed,-speed)
                else -> {}
            }
        }

        override fun onFinish() {
            dataUtil.setMotorCD(0,0)
        }
    }

    private val bleStatusCallback = object : BleStatusCallback() {
        override fun onDisConnected() {
            toastMessage(R.string.disconnect)
            binding.ivBlue.isSelected = false
            dataUtil.stopSend()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.controlCB26 = this
        binding.tvTitle.text = AppConfig.productListModel.productName
    }

    /**
     * ivMode opens the knob screen. The Bluetooth icon disconnects when a connection exists and
     * otherwise opens the connection screen.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.ivMode -> startActivity(Intent(this, ControlCB26Activity3::class.java))
            binding.ivBlue ->
                if (BleSendUtil.getInstance().isConnecting)
                    BleSendUtil.getInstance().disconnect()
                else
                    startActivity(Intent(this, BlueConnectActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        binding.ivBlue.isSelected = BleSendUtil.getInstance().isConnecting
        BleSendUtil.getInstance().setListener(bleStatusCallback)
        // Both rockers are attached again on every resume, since onPause calls onPause on both
        // views.
        binding.rockA.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, rockAListener)
        binding.rockB.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, rockBListener)
        // updateReverse runs on every resume. Sending starts only with a live connection, so a
        // connection made on BlueConnectActivity takes effect when this screen resumes.
        dataUtil.updateReverse()
        if (BleSendUtil.getInstance().isConnecting)
            dataUtil.startSend()
    }


    override fun onPause() {
        super.onPause()
        binding.rockA.onPause()
        binding.rockB.onPause()
        // resetData runs at once and stopSend is posted 300 ms later on the main looper, so the
        // reset always comes before sending stops.
        dataUtil.resetData()
        Handler(Looper.getMainLooper()).postDelayed({ dataUtil.stopSend() }, 300)
        BleSendUtil.getInstance().setListener(null)
    }

    override fun onDestroy() {
        // Posted 600 ms ahead, which is later than the 300 ms stopSend queued by the onPause that
        // precedes this call, so dataUtil is released only after sending has stopped.
        Handler(Looper.getMainLooper()).postDelayed({ dataUtil.onDestroy() }, 600)
        super.onDestroy()
    }

}
