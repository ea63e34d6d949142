/*
 * Builds a four-motor command packet and streams it over Bluetooth LE to one of three connections.
 * The setMotor methods write speeds into bytes 3 to 6 of the shared array data, turning each
 * signed speed into one byte with getSpeed and applying the reverse flags, then pass the array to
 * BlueDataUtils.dataCRC4. startSend runs sendData on a Timer thread every 100 ms, so the latest
 * packet keeps going out until stopSend, and onDestroy ends the Timer for good. updateReverse has
 * to run before the setters for the saved directions to take effect.
 */
package com.raldezo.qyxpblocks.modular.cb26

import com.raldezo.qyxpblocks.blueutils.BleSendUtil
import com.raldezo.qyxpblocks.blueutils.BlueDataUtils
import com.raldezo.qyxpblocks.utils.UserInfoUtils
import java.util.Timer
import java.util.TimerTask

class ControlUtil26 {

    companion object {
        /**
         * Held in the companion, so every instance writes and sends the same array, and the Timer
         * thread reads it while the setters change it.
         */
        val data: ByteArray = BlueDataUtils.getDefault4()
    }

    private var timerTask: TimerTask? = null
    /**
     * Once onDestroy has cancelled this Timer, a later startSend that schedules a new task makes
     * schedule throw IllegalStateException.
     */
    private val timer = Timer()

    //0：一号蓝牙连接，1：二号蓝牙连接，2：三号蓝牙连接
    var number = 0
        set(value) {
            // Stores the choice first, then sends a fresh default packet to the two other
            // connections. A value outside 0 to 2 sends no stops, and sendData treats such a value
            // like 0.
            field = value
            // 向其余的蓝牙发送停止指令
            when (value) {
                0 -> {
                    sendStop2()
                    sendStop3()
                }
                1 -> {
                    sendStop1()
                    sendStop3()
                }
                2 -> {
                    sendStop1()
                    sendStop2()
                }
            }
        }

    fun startSend() {
        // The null check keeps repeated calls from scheduling a second task. The first send comes
        // 500 ms after the call, then one every 100 ms.
        if (timerTask == null) {
            val task = object : TimerTask() {
                override fun run() {
                    sendData()
                }
            }
            timerTask = task
            timer.schedule(task, 500, 100)
        }
    }

    fun stopSend() {
        //要停止发送数据
        timerTask?.run {
            cancel()
        }
        // Clearing the reference lets the next startSend schedule a new task on the same Timer.
        timerTask = null
    }

    fun onDestroy() {
        timer.cancel()
    }

    var aReverse = false
    var bReverse = false
    var cReverse = false
    var dReverse = false

    fun updateReverse() {
        aReverse = UserInfoUtils.getReverseCB26("A")
        bReverse = UserInfoUtils.getReverseCB26("B")
        cReverse = UserInfoUtils.getReverseCB26("C")
        dReverse = UserInfoUtils.getReverseCB26("D")
    }

    private fun setA(speed: Int) {
        data[3] = getSpeed(if (aReverse) -speed else speed)
    }

    private fun setB(speed: Int) {
        data[6] = getSpeed(if (bReverse) -speed else speed)
    }

    private fun setC(speed: Int) {
        // C and D are negated when not reversed, the opposite of A and B: setC(10) with cReverse
        // false writes getSpeed(-10).
        data[4] = getSpeed(if (cReverse) speed else -speed)
    }

    private fun setD(speed: Int) {
        data[5] = getSpeed(if (dReverse) speed else -speed)
    }

    fun resetData() {
        // Zeroes all four speed bytes, so every motor reads as stopped.
        for (i in 3..6) {
            data[i] = 0
        }
        BlueDataUtils.dataCRC4(data)
    }

    fun sendData() {
        when (number) {
            1 -> {
                if (BleSendUtil.getInstance().isConnecting2) {
                    BleSendUtil.getInstance()
                        .writeData(BleSendUtil.getInstance().myBleDevice2, data)
                }
            }
            2 -> {
                if (BleSendUtil.getInstance().isConnecting3) {
                    BleSendUtil.getInstance()
                        .writeData(BleSendUtil.getInstance().myBleDevice3, data)
                }
            }
            else -> {
                if (BleSendUtil.getInstance().isConnecting) {
                    BleSendUtil.getInstance()
                        .writeData(BleSendUtil.getInstance().myBleDevice, data)
                }
            }
        }
    }

    fun sendStop1() {
        if (BleSendUtil.getInstance().isConnecting) {
            BleSendUtil.getInstance()
                .writeData(
                    BleSendUtil.getInstance().myBleDevice,
                    BlueDataUtils.getDefault4()
                )
        }
    }

    fun sendStop2() {
        if (BleSendUtil.getInstance().isConnecting2) {
            BleSendUtil.getInstance()
                .writeData(
                    BleSendUtil.getInstance().myBleDevice2,
                    BlueDataUtils.getDefault4()
                )
        }
    }

    fun sendStop3() {
        if (BleSendUtil.getInstance().isConnecting3) {
            BleSendUtil.getInstance()
                .writeData(
                    BleSendUtil.getInstance().myBleDevice3,
                    BlueDataUtils.getDefault4()
                )
        }
    }

    fun setMotorA(speed: Int) {
        setA(speed)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorB(speed: Int) {
        setB(speed)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorC(speed: Int) {
        setC(speed)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorD(speed: Int) {
        setD(speed)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorAB(speed1: Int, speed2: Int) {
        setA(speed1)
        setB(speed2)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorAC(speed1: Int, speed3: Int) {
        setA(speed1)
        setC(speed3)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorABC(speed1: Int, speed2: Int, speed3: Int) {
        setA(speed1)
        setB(speed2)
        setC(speed3)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorCD(speed3: Int, speed4: Int) {
        setC(speed3)
        setD(speed4)
        BlueDataUtils.dataCRC4(data)
    }

    fun setMotorABCD(speed1: Int, speed2: Int, speed3: Int, speed4: Int) {
        setA(speed1)
        setB(speed2)
        setC(speed3)
        setD(speed4)
        BlueDataUtils.dataCRC4(data)
    }

    /**
     * Negative speeds map to speed+246, positive ones to speed+21, and zero stays 0, each cut to
     * one byte. For example, -10 gives 236, stored as byte -20, and 10 gives 31. Values past the
     * byte range wrap, so 300 gives 321 and stores 65.
     */
    private fun getSpeed(speed: Int): Byte {
        return if (speed < 0) {
            (speed + 246).toByte()
        } else if (speed > 0) {
            (speed + 21).toByte()
        } else {
            0
        }
    }
}
