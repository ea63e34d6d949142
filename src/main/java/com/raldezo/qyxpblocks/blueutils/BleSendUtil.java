/*
 * Keeps up to three Bluetooth Low Energy connections made through BleManager, along with the
 * latest sensor readings decoded from device notifications. It works as one process-wide object. A
 * scan picks a device-name filter from the current product pid and sets the service, notify and
 * write UUIDs to match. A successful connect stores the device. On the main and clock paths it
 * also subscribes to notifications 500 ms later on the main thread. Incoming frames are decoded
 * per pid into public fields, or passed to the single registered BleStatusCallback. All reads and
 * writes use the same three UUID fields, so the last scan, or a service found at connect time,
 * decides which characteristics every device uses.
 */
package com.raldezo.qyxpblocks.blueutils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.raldezo.blelibrary.BleManager;
import com.raldezo.blelibrary.callback.BleGattCallback;
import com.raldezo.blelibrary.callback.BleNotifyCallback;
import com.raldezo.blelibrary.callback.BleScanCallback;
import com.raldezo.blelibrary.callback.BleWriteCallback;
import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.blelibrary.exception.BleException;
import com.raldezo.blelibrary.scan.BleScanRuleConfig;
import com.raldezo.blelibrary.utils.HexUtil;
import com.raldezo.qyxpblocks.base.AppConfig;

import java.util.List;

public class BleSendUtil {
    /**
     * Primary device. connect, connectClock and connectCB26 set it on success and null it on
     * disconnect. writeData(byte[]), notifyData and notifyClock all target it.
     */
    public BleDevice myBleDevice;
    /**
     * Set only by connectCB26_2 and cleared on its disconnect. Reach it through
     * writeData(BleDevice, byte[]).
     */
    public BleDevice myBleDevice2;
    /**
     * Set only by connectCB26_3 and cleared on its disconnect.
     */
    public BleDevice myBleDevice3;
    /**
     * Defaults match the "RALDEZO_" and "H04D18A" set, so writes before any scan use these UUIDs.
     */
    private String uuid_service = "0000fee0-0000-1000-8000-00805f9b34fb";
    /**
     * setUuid changes these fields. Every later notify and write reads them at call time, not when
     * the device was connected.
     */
    private String uuid_notify = "0000fee1-0000-1000-8000-00805f9b34fb";
    private String uuid_write = "0000fee2-0000-1000-8000-00805f9b34fb";
    private String uuid_read = "0000ae01-0000-1000-8000-00805f9b34fb";

    //数据
    public int ultrasonic = 0;
    /**
     * Both hold a notification byte read as unsigned, so the range is 0 to 255.
     */
    public int infrared, infrared2;
    public int light = 0;
    public float humidity = 0;
    public int temperature = 0;
    public int knob = 0;
    public float[] values = new float[6];
    public int colorR = 0, colorG = 0, colorB = 0;
    public int gesture = 0;
    /**
     * The timestamp fields start at the time the single instance is built, not at any connection.
     */
    public long gestureTime = System.currentTimeMillis();
    /**
     * Raw signed bytes copied from frames. check is only written for the air-management pids 6, 9,
     * 12 and 13.
     */
    public byte touchSensor, touchSensor2, check;
    public int switchButton = 0;
    public int applause = 0;
    public long applauseTime = System.currentTimeMillis();
    public int[] hallData = {0, 0, 0, 0};
    public int[] touchData = {0, 0, 0, 0};
    public int speech = 0;
    public long speechTime = System.currentTimeMillis();
    /**
     * Set from data[3] as an unsigned byte, only for pids 6, 9, 12 and 13.
     */
    public int quantity;

    //设置uuid_service、uuid_notify、uuid_write
    private void setUuid(String type) {
        // A key not listed here leaves the UUIDs unchanged, so the previous selection stays.
        // "ae3b" is not a device name: connect passes it when it finds service 0000ae3a, and it
        // maps notify and write to the same characteristic.
        switch (type) {
            case "QY_CB26_":
                uuid_service = "0000ae3a-0000-1000-8000-00805f9b34fb";
                uuid_notify = "0000ae3c-0000-1000-8000-00805f9b34fb";
                uuid_write = "0000ae3b-0000-1000-8000-00805f9b34fb";
                break;
            case "QYMA":
            case "QYMB_":
            case "QYMZ_":
                uuid_service = "0000ae00-0000-1000-8000-00805f9b34fb";
                uuid_notify = "0000ae02-0000-1000-8000-00805f9b34fb";
                uuid_write = "0000ae01-0000-1000-8000-00805f9b34fb";
                break;
            case "QYSP":
            case "ae3b":
                uuid_service = "0000ae3a-0000-1000-8000-00805f9b34fb";
                uuid_notify = "0000ae3b-0000-1000-8000-00805f9b34fb";
                uuid_write = "0000ae3b-0000-1000-8000-00805f9b34fb";
                break;
            case "QY_CB42_":
                uuid_service = "0000ae30-0000-1000-8000-00805f9b34fb";
                uuid_notify = "0000ae02-0000-1000-8000-00805f9b34fb";
                uuid_write = "0000ae01-0000-1000-8000-00805f9b34fb";
                break;
            case "JIMUEDU":
            case "QYMC":
            case "XQYQ":
            case "QYEDU":
            case "BLE_JITA_000000":
            case "BLE_UART_000000":
                uuid_service = "0000fee7-0000-1000-8000-00805f9b34fb";
                uuid_notify = "0000fec7-0000-1000-8000-00805f9b34fb";
                uuid_write = "0000fec7-0000-1000-8000-00805f9b34fb";
                break;
            case "RALDEZO_":
            case "H04D18A":
                uuid_service = "0000fee0-0000-1000-8000-00805f9b34fb";
                uuid_notify = "0000fee1-0000-1000-8000-00805f9b34fb";
                uuid_write = "0000fee2-0000-1000-8000-00805f9b34fb";
                break;
            default:
                break;
        }
    }

    /**
     * Turns the product pid into the advertised device-name prefix that scanDevice filters on. Any
     * pid not listed, such as "6" or "9", falls to the default "JIMUEDU". For example, pid "8"
     * gives "QYMC", which setUuid maps to the fee7/fec7 UUID set.
     */
    private String getNameByPid() {
        String pid = AppConfig.productListModel.getPid();
        String name;
        switch (pid) {
            default://JIMUEDU
                name = "JIMUEDU";
                break;
            case "5"://晴雨管家
            case "11"://晴雨小蜜
            case "23"://新晴雨管家
                name = "RALDEZO_";
                break;
            case "7"://感光小球
                name = "QYMB_";
                break;
            case "16"://智能浇花
                name = "QYMZ_";
                break;
            case "15"://气象站2.0
                name = "QYSP";
                break;
            case "4"://智能传送门
                name = "QYMA";
                break;
            case "8"://qymc
            case "14"://qymc质检版
                name = "QYMC";
                break;
            case "32"://斜针行吟cb26
            case "33"://斜针行吟cb26测试
                name = "QY_CB26_";
                break;
        }
        return name;
    }

    /**
     * The instance is built only when getInstance first touches this class. The JVM's class
     * initialisation makes that single creation safe across threads.
     */
    private static class DataHolder {
        private static final BleSendUtil holder = new BleSendUtil();
    }

    public static BleSendUtil getInstance() {
        return DataHolder.holder;
    }

    /**
     * Asks BleManager for the live link state of the primary device.
     */
    public boolean isConnecting() {
        return BleManager.getInstance().isConnected(myBleDevice);
    }

    /**
     * Only compares MAC addresses with the stored primary device and does not query the link. A
     * false result means no device is stored or its MAC differs.
     */
    public boolean isConnecting(BleDevice device) {
        return myBleDevice != null && myBleDevice.getMac().equals(device.getMac());
    }

    public boolean isConnecting2() {
        return BleManager.getInstance().isConnected(myBleDevice2);
    }

    public boolean isConnecting3() {
        return BleManager.getInstance().isConnected(myBleDevice3);
    }

    /**
     * Resets only touchSensor, ultrasonic and infrared. All other readings keep their last values
     * after disconnecting.
     */
    public void disconnect() {
        BleManager.getInstance().disconnect(myBleDevice);
        touchSensor = 0;
        ultrasonic = 0;
        infrared = 0;
    }

    public void disconnect2() {
        BleManager.getInstance().disconnect(myBleDevice2);
    }

    public void disconnect3() {
        BleManager.getInstance().disconnect(myBleDevice3);
    }

    /**
     * No device field is cleared here. They are only nulled inside the onDisConnected callbacks
     * registered by the connect methods.
     */
    public void disConnectAll() {
        BleManager.getInstance().disconnectAllDevice();
    }

    public BleDevice getMyBleDevice() {
        return myBleDevice;
    }

    /**
     * Only one listener is held, and setListener replaces the previous one. Null is allowed
     * because every call site checks for it.
     */
    private BleStatusCallback listener;

    public void setListener(BleStatusCallback listener) {
        this.listener = listener;
    }

    //搜索设备
    public void scanDevice() {
        String nameByPid = getNameByPid();
        // The UUIDs are set before scanning, so they already match the expected product when a
        // connect follows.
        setUuid(nameByPid);
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();
        builder.setScanTimeOut(5000);
        // For the default name the filter accepts either "JIMUEDU" or "QYEDU". Every other pid
        // filters on its single name.
        if (nameByPid.equals("JIMUEDU")) {
            builder.setDeviceName(true, "JIMUEDU", "QYEDU");
        } else {
            builder.setDeviceName(true, nameByPid);
        }
        BleScanRuleConfig config = builder.build();
        BleManager.getInstance().initScanRule(config);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("onScanStarted");
                // Only a failed start reaches the listener, as onScanFail. A successful start is
                // just logged.
                if (!success && listener != null) {
                    listener.onScanFail();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (listener != null) {
                    listener.onScanning(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.i("onScanFinished");
                if (listener != null) {
                    listener.onScanFinished(scanResultList);
                }
            }
        });
    }

    //搜索设备
    public void scanClockDevice() {
        // Always switches to the QY_CB42_ UUID set, whatever the current pid, so a later
        // connectDevice also writes with these UUIDs.
        setUuid("QY_CB42_");
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();
        builder.setScanTimeOut(5000);
        builder.setDeviceName(true, "QY_CB42_");
        BleScanRuleConfig config = builder.build();
        BleManager.getInstance().initScanRule(config);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("onScanStarted");
                if (!success && listener != null) {
                    listener.onScanFail();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (listener != null) {
                    listener.onScanning(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.i("onScanFinished");
                if (listener != null) {
                    listener.onScanFinished(scanResultList);
                }
            }
        });
    }

    //连接设备
    public void connectDevice(BleDevice device) {
        String pid = AppConfig.productListModel.getPid();
        // Pids "32" and "33" go to connectCB26, which never subscribes to notifications. Every
        // other pid goes to connect, which does.
        switch (pid) {
            case "32"://斜针行吟cb26
            case "33"://斜针行吟cb26测试
                connectCB26(device);
                break;
            default:
                connect(device);
                break;
        }
    }

    //连接设备
    public void connectClock(BleDevice device) {
        // Saves the device as primary before telling the listener, then subscribes with
        // notifyClock instead of notifyData.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.i("onConnectFail");
                if (listener != null) {
                    listener.onConnectFail();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.i("onConnectSuccess");
                myBleDevice = bleDevice;
                if (listener != null) {
                    listener.onConnectSuccess();
                }
                // The 500 ms delay on the main looper runs notifyClock after the connect callback
                // has returned.
                new Handler(Looper.getMainLooper()).postDelayed(() -> notifyClock(), 500);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
                myBleDevice = null;
                if (listener != null) {
                    listener.onDisConnected();
                }
            }
        });
    }

    //连接设备
    private void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.i("onConnectFail");
                if (listener != null) {
                    listener.onConnectFail();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.i("onConnectSuccess");
                // The listener runs before myBleDevice is assigned. Inside its onConnectSuccess,
                // getMyBleDevice and isConnecting still see the previous value.
                if (listener != null) {
                    listener.onConnectSuccess();
                }
                myBleDevice = bleDevice;
                // If any discovered service UUID contains "0000ae3a", the UUIDs switch to the
                // "ae3b" set. Otherwise the set chosen at scan time is kept.
                for (BluetoothGattService service : gatt.getServices()) {
                    LogUtils.i(service.getUuid().toString());
                    if (service.getUuid().toString().contains("0000ae3a")) {
                        setUuid("ae3b");
                    }
                }
                // notifyData reads myBleDevice and the UUID fields when it runs, 500 ms later, not
                // at this point.
                new Handler(Looper.getMainLooper()).postDelayed(() -> notifyData(), 500);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
                myBleDevice = null;
                if (listener != null) {
                    listener.onDisConnected();
                }
            }
        });
    }

    //连接设备
    private void connectCB26(BleDevice device) {
        // Only stores the device. There is no notification subscription, so readings are not
        // updated for this connection.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect2");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.i("onConnectFail2");
                if (listener != null) {
                    listener.onConnectFail();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.i("onConnectSuccess2");
                if (listener != null) {
                    listener.onConnectSuccess();
                }
                myBleDevice = bleDevice;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected2");
                if (listener != null) {
                    listener.onDisConnected();
                }
                myBleDevice = null;
            }
        });
    }

    //连接设备2
    public void connectCB26_2(BleDevice device) {
        // Stores a second device. Success and failure reuse the shared onConnectSuccess and
        // onConnectFail, so only the disconnect, through onDisConnected2, tells this link apart.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect3");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.i("onConnectFail3");
                if (listener != null) {
                    listener.onConnectFail();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.i("onConnectSuccess3");
                if (listener != null) {
                    listener.onConnectSuccess();
                }
                myBleDevice2 = bleDevice;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected3");
                if (listener != null) {
                    listener.onDisConnected2();
                }
                myBleDevice2 = null;
            }
        });
    }

    //连接设备3
    public void connectCB26_3(BleDevice device) {
        // Same as connectCB26_2, for the third slot. Disconnect is reported through
        // onDisConnected3.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect4");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.i("onConnectFail4");
                if (listener != null) {
                    listener.onConnectFail();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.i("onConnectSuccess4");
                if (listener != null) {
                    listener.onConnectSuccess();
                }
                myBleDevice3 = bleDevice;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected4");
                if (listener != null) {
                    listener.onDisConnected3();
                }
                myBleDevice3 = null;
            }
        });
    }

    //数据通知
    public void notifyData() {
        // Subscribes on the primary device. Each frame is decoded by the pid read when the frame
        // arrives, not when the subscription was made.
        BleManager.getInstance().notify(myBleDevice, uuid_service, uuid_notify, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                LogUtils.i("onNotifySuccess");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtils.i("onNotifyFailure:" + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                String pid = AppConfig.productListModel.getPid();
                byte[] bytes;
                switch (pid) {
                    case "4"://智能传送门
                        // Masking with 0xFF reads the signed byte as unsigned. For example, byte
                        // -56 becomes 200.
                        ultrasonic = data[4] & 0xFF;
                        if (touchSensor != data[5]) {
                            touchSensor = data[5];
                        }
                        break;
                    case "5"://晴雨管家
                    case "7"://感光小球
                    case "11"://晴雨小蜜
                    case "23"://新晴雨管家
                        ultrasonic = data[4] & 0xFF;
                        // For these pids a frame needs at least 9 bytes, because index 8 is read.
                        infrared = data[8] & 0xFF;
                        infrared2 = data[7] & 0xFF;
                        break;
                    case "6"://空气管家
                    case "9"://pm2.5净化版
                    case "12"://空气管家
                    case "13"://空气管家质检版
                        // Only the first three bytes of this array are set. They form the header a
                        // frame must start with, and frames with any other start are ignored.
                        bytes = new byte[10];
                        bytes[0] = (byte) 0xf1;
                        bytes[1] = (byte) 0xfa;
                        bytes[2] = (byte) 0xa1;
                        if (data[0] == bytes[0] && data[1] == bytes[1] && data[2] == bytes[2]) {
                            ultrasonic = data[6] & 0xFF;//空气
                            touchSensor = data[7];//触摸
                            check = data[5];//校验码
                            // check and touchSensor stay signed, while quantity and ultrasonic are
                            // masked to 0 to 255.
                            quantity = data[3] & 0xFF;//微粒
                        }
                        break;
                    case "8"://qymc
                    case "14"://qymc质检版
                        bytes = new byte[10];
                        bytes[0] = (byte) 0xf1;
                        bytes[1] = (byte) 0xfa;
                        bytes[2] = (byte) 0xa1;
                        // Same header test as the air-management pids, but this branch reads
                        // infrared from data[8] and touch from data[7].
                        if (data[0] == bytes[0] && data[1] == bytes[1] && data[2] == bytes[2]) {
                            infrared = data[8] & 0xFF;
                            if (touchSensor != data[7]) {
                                touchSensor = data[7];
                            }
                        }
                        break;
                    // Pids "32", "33" and "15" are received but ignored. A pid with no case here
                    // also changes nothing, since the switch has no default.
                    case "32"://斜针行吟cb26
                    case "33"://斜针行吟cb26测试
                        break;
                    case "15"://气象站2.0
                        break;
                    case "16"://智能浇花
                        // Only 20-byte frames whose first byte is 105 count. From them, infrared
                        // comes from data[16], and the whole frame goes to the listener.
                        if (data.length == 20 && data[0] == 105) {
                            infrared = data[16] & 0xFF;
                            if (listener != null) {
                                listener.onCharacteristicChanged(data);
                            }
                        }
                        break;
                }
            }
        });
    }

    //时钟1次数据通知
    private void notifyClock() {
        // Logs each frame as hex and updates no field. Only frames starting with 0xF4 0xFA reach
        // the listener, and only when one is set.
        BleManager.getInstance().notify(myBleDevice, uuid_service, uuid_notify, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                LogUtils.i("onNotifySuccess");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtils.i("onNotifyFailure:" + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                LogUtils.i(HexUtil.formatHexString(data, true));
                if (listener != null) {
                    if (data[0] == (byte) 0xF4 && data[1] == (byte) 0xfa) {
                        listener.onCharacteristicChanged(data);
                    }
                }
            }
        });
    }

    //写数据
    public void writeData(byte[] data) {
        // Writes to the primary device with the current shared UUIDs.
        BleManager.getInstance().write(myBleDevice, uuid_service, uuid_write, data, bleWriteCallback);
    }

    //写数据2
    public void writeData(BleDevice device, byte[] data) {
        // Uses the same shared UUIDs for any device, so the second and third devices are written
        // through whatever set was selected last.
        BleManager.getInstance().write(device, uuid_service, uuid_write, data, bleWriteCallback);
    }

    //写回调
    private final BleWriteCallback bleWriteCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {

        }

        @Override
        public void onWriteFailure(BleException exception) {
            LogUtils.i("onWriteFailure:" + exception.toString());
        }
    };

}
