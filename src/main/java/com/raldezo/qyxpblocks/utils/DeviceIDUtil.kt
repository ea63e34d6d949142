/*
 * Produces an identifier that stays the same across calls. The first call joins the Android ID,
 * the build serial and a UUID derived from that serial, hashes the result with SHA-1, turns it
 * into uppercase hex and saves it under "randomID". Later calls return the saved value. If there
 * is nothing to hash, or hashing yields nothing, a random dash-free UUID is saved instead, so the
 * value is still stable after it is first made.
 */
package com.raldezo.qyxpblocks.utils

import android.annotation.SuppressLint
import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

object DeviceIDUtil {

    private fun getDeviceID(): String {
        return SPUtils.getInstance().getString("randomID")
    }

    private fun setDeviceID(id:String) {
        SPUtils.getInstance().put("randomID", id)
    }

    fun getUserID(): String {
        var strID = getDeviceID()
        // A blank stored value means no ID has been saved yet.
        if (strID.isBlank()) {
            val sbDeviceId = StringBuilder()
            //androidID
            val id = DeviceUtils.getAndroidID()
            LogUtils.i("androidID:$id")
            //SERIAL
            val serial = getSERIAL()
            LogUtils.i("serial:$serial")
            //uuid
            val uuid = getDeviceUUID().replace("-", "")
            LogUtils.i("uuid:$uuid")

            //拼接所有ID，做SHA1哈希
            if (id.isNotBlank()) {
                // Parts are joined with "|"; Android ID "a1", serial "s2" and uuid "u3" give
                // "a1|s2|u3". Blank parts are skipped along with their separator.
                sbDeviceId.append(id).append("|")
            }
            if (serial.isNotBlank()) {
                sbDeviceId.append(serial).append("|")
            }
            // getDeviceUUID returns "" only when it throws, so normally this part is present and
            // the builder is non-empty.
            if (uuid.isNotEmpty()) {
                sbDeviceId.append(uuid)
            }

            if (sbDeviceId.isNotEmpty()) {
                try {
                    LogUtils.i("sbDeviceId:$sbDeviceId")
                    // SHA-1 gives 20 bytes, which become 40 hex characters. A failed hash returns
                    // no bytes, so strID is empty and control falls through to the random UUID.
                    strID = bytesToHex(getHashByString(sbDeviceId.toString()))
                    if (strID.isNotEmpty()) {
                        LogUtils.i(strID)
                        setDeviceID(strID)
                        return strID
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //拼接的信息都为空，就生产随机的唯一ID
            strID = UUID.randomUUID().toString().replace("-", "")
            // The random ID is saved so it is not replaced on the next call.
            setDeviceID(strID)
        }
        return strID
    }

    //SERIAL
    @SuppressLint("HardwareIds")
    private fun getSERIAL(): String {
        var serial = ""
        try {
            // If reading the serial throws, "" is returned and the serial is left out of the
            // joined ID.
            serial = Build.SERIAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return serial
    }

    //uuid
    private fun getDeviceUUID(): String {
        var uuid = ""
        try {
            //获取硬件信息（不参与UUID计算，高位固定）
            val devIdShort = "35" +
                    Build.BOARD.length % 10 +
                    Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 +
                    Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 +
                    Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 +
                    getSERIAL().length % 10
            // High bits are fixed and low bits are the serial's hashCode, so the same serial
            // always gives the same UUID. An empty serial hashes to 0.
            uuid = UUID(613315445L, getSERIAL().hashCode().toLong()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uuid
    }

    //sha1哈希
    private fun getHashByString(data: String): ByteArray {
        return try {
            // Any failure returns an empty array, which bytesToHex turns into "".
            val messageDigest = MessageDigest.getInstance("SHA1")
            messageDigest.reset()
            messageDigest.update(data.toByteArray(StandardCharsets.UTF_8))
            messageDigest.digest()
        } catch (e: Exception) {
            "".toByteArray()
        }
    }

    //字节转换
    private fun bytesToHex(data: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (aData in data) {
            // Masking keeps the value in 0..255, so byte -1 becomes "ff" rather than a
            // sign-extended string. One-digit results are padded: byte 10 becomes "0a".
            val temp: String = Integer.toHexString(aData.toInt() and 0xFF)
            if (temp.length == 1) stringBuilder.append("0")
            stringBuilder.append(temp)
        }
        // Uppercase, so the example bytes end up as "FF" and "0A".
        return stringBuilder.toString().uppercase(Locale.getDefault())
    }
}
