/*
 * Scans for nearby BLE devices, shows them in a four-column grid the user can filter by name,
 * connects to a device the user confirms, and manages which device name is stored as the default
 * binding. onCreate registers a callback on the shared BleSendUtil instance; that callback fills
 * both device lists during a scan and reacts to scan and connect results. If Bluetooth is off, a
 * state receiver is registered and Bluetooth is enabled, and its STATE_ON broadcast leads into the
 * same permission check that starts the scan. When a scanned device's name equals the adapter's
 * bindName, scanning stops and that device is connected automatically. The "number" extra picks
 * which of three BleSendUtil connect calls and stored devices are used.
 */
package com.raldezo.qyxpblocks.modular.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.raldezo.blelibrary.BleManager;
import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseActivity;
import com.raldezo.qyxpblocks.blueutils.BleSendUtil;
import com.raldezo.qyxpblocks.blueutils.BleStatusCallback;
import com.raldezo.qyxpblocks.utils.StringUtils;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class BlueConnectActivity extends BaseActivity {
    EditText etSearch;
    RecyclerView recyclerView;

    /**
     * list keeps every device reported by the scan, and searchData is the filtered subset on
     * screen. The adapter holds this same searchData instance, so it must be cleared and refilled
     * in place, never reassigned.
     */
    private final List<BleDevice> list = new ArrayList<>();
    private final List<BleDevice> searchData = new ArrayList<>();
    private BlueDeviceListAdapter deviceListAdapter;
    /**
     * type comes from getTypeByPid and is only handed to the adapter; number selects the slot used
     * by connectDevice and getDevice.
     */
    private int type = 0;
    private int number = 0;

    /**
     * Maps the current product's pid to an adapter type: "6", "9", "12", "13" and "14" give 0, and
     * any other pid gives 1.
     */
    private int getTypeByPid() {
        String pid = AppConfig.productListModel.getPid();
        switch (pid) {
            case "6":
            case "9":
            case "12":
            case "13":
            case "14":
                return 0;
            default:
                return 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getTypeByPid();
        // When the extra is absent, number is 0, which takes the default branch in both
        // connectDevice and getDevice.
        number = getIntent().getIntExtra("number", 0);
        setContentView(R.layout.activity_blue_connect2);
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Registered before any scan starts so that scan results are added to list and searchData.
        BleSendUtil.getInstance().setListener(new BleStatusCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                hideLoading();
            }

            @Override
            public void onScanFail() {
                hideLoading();
                toastMessage(R.string.sssb);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Each result goes into both lists whatever the current search text is, so a
                // filtered grid also shows new devices until searchData is next rebuilt.
                list.add(bleDevice);
                searchData.add(bleDevice);
                deviceListAdapter.notifyDataSetChanged();
                // This is the auto-connect path. When a binding name is stored, the first scanned
                // device with exactly that name stops the scan and is connected 500 ms later on
                // the main thread.
                if (StringUtils.isNotBlank(deviceListAdapter.bindName)) {
                    if (bleDevice.getName().equals(deviceListAdapter.bindName)) {
                        BleManager.getInstance().cancelScan();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> connectDevice(bleDevice), 500);
                    }
                }
            }

            @Override
            public void onConnectFail() {
                hideLoading();
                toastMessage(R.string.ljsb);
            }

            @Override
            public void onConnectSuccess() {
                hideLoading();
                toastMessage(R.string.ljcg);
                // With no binding stored, the user is asked whether to make the newly connected
                // device the default. Otherwise the activity closes at once.
                if (StringUtils.isBlank(deviceListAdapter.bindName)) {
                    bindDefault();
                } else {
                    finish();
                }
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The Done or Send action, or an Enter key-down, re-filters the list. Returning false
        // leaves the editor's default action handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                searchData(etSearch.getText().toString());
            }
            return false;
        });
        initList();
        // With Bluetooth already on, this goes straight to the permission check. Otherwise, on
        // Android 12 and above, BLUETOOTH_CONNECT is requested first and requestOpenBlue runs from
        // the grant callback; on older versions requestOpenBlue runs directly.
        if (BleManager.getInstance().isBlueEnable()) {
            checkPermission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                XXPermissions.with(this).permission(Permission.BLUETOOTH_CONNECT).request((grantedList, all) -> requestOpenBlue());
            else
                requestOpenBlue();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bluetooth may never have turned on, so the receiver can still be registered here.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Not registered, or already unregistered at STATE_ON.
        }
    }

    /**
     * The receiver is registered before enabling Bluetooth so the STATE_ON broadcast cannot arrive
     * unheard; that broadcast then runs checkPermission.
     */
    private void requestOpenBlue() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
        BleManager.getInstance().enableBluetooth();
    }

    /**
     * Android 12 and above also need BLUETOOTH_CONNECT and BLUETOOTH_SCAN on top of the two
     * location permissions. The scan starts at once if everything is already granted, otherwise
     * from onGranted, which does not check the all flag. On denial the user only sees a toast.
     */
    private void checkPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permissions = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN};
        else
            permissions = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        if (XXPermissions.isGranted(this, permissions)) {
            showLoading();
            BleSendUtil.getInstance().scanDevice();
        } else {
            XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    showLoading();
                    BleSendUtil.getInstance().scanDevice();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    toastMessage(R.string.wzqxbjj);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // The wait dialog is cancelable, and any dismissal cancels a running BLE scan, so backing
        // out of the dialog stops scanning.
        WaitDialog.show(this, null).setCancelable(true).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
            @Override
            public void onDismiss(WaitDialog dialog) {
                super.onDismiss(dialog);
                BleManager.getInstance().cancelScan();
            }
        });
    }

    /**
     * Rebuilds searchData from list. A blank key restores every device; any other key keeps names
     * containing it, case-sensitive, so "CB" keeps "CB26" but drops "cb26".
     */
    private void searchData(String key) {
        searchData.clear();
        if (StringUtils.isBlank(key)) {
            searchData.addAll(list);
        } else {
            for (BleDevice device : list) {
                if (device.getName().contains(key))
                    searchData.add(device);
            }
        }

        deviceListAdapter.notifyDataSetChanged();
    }


    private void initList() {
        // Because the adapter is given searchData itself, notifyDataSetChanged after a rebuild is
        // enough to refresh the grid.
        deviceListAdapter = new BlueDeviceListAdapter(searchData, type);
        recyclerView.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener(new BlueDeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BleDevice bleDevice) {
                showTips(bleDevice);
            }

            @Override
            public void onBindClick(BleDevice bleDevice, boolean isBinding) {
                if (isBinding) {
                    unBindDevice();
                } else {
                    if (StringUtils.isNotBlank(deviceListAdapter.bindName)) {
                        changeBind(bleDevice);
                    } else {
                        bindDevice(bleDevice);
                    }
                }
            }
        });
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // EXTRA_STATE falls back to 0, which matches none of the adapter states, so
                    // such a broadcast changes nothing.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            LogUtils.i("STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LogUtils.i("STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtils.i("STATE_ON");
                            // The receiver is unregistered once Bluetooth is on, so the scan
                            // starts only once. If Bluetooth never turns on, onDestroy
                            // unregisters it.
                            unregisterReceiver(receiver);
                            //开始扫描
                            checkPermission();
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LogUtils.i("STATE_TURNING_ON");
                            break;
                    }
                }
            }
        }
    };

    /**
     * 是否连接
     */
    private void showTips(BleDevice bleDevice) {
        // The device name is formatted into the prompt. Returning false from the OK handler lets
        // the dialog close after the connect begins.
        MessageDialog.build()
                .setTitle(R.string.tips)
                .setMessage(String.format(getString(R.string.qrljsb), bleDevice.getName()))
                .setOkButton(getString(R.string.yes), (dialog, v) -> {
                    connectDevice(bleDevice);
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .show();
    }

    //直接连接
    private void connectDevice(BleDevice bleDevice) {
        // number 1 and 2 use the second and third connect routines, and any other value uses the
        // default. getDevice must keep the same mapping so that bindDefault reads the device that
        // was just connected.
        showLoading(getString(R.string.sbljz));
        switch (number) {
            case 1:
                BleSendUtil.getInstance().connectCB26_2(bleDevice);
                break;
            case 2:
                BleSendUtil.getInstance().connectCB26_3(bleDevice);
                break;
            default:
                BleSendUtil.getInstance().connectDevice(bleDevice);
                break;
        }
    }

    /**
     * Returns the device BleSendUtil stores for the slot chosen by number, mirroring the switch in
     * connectDevice.
     */
    private BleDevice getDevice() {
        switch (number) {
            case 1:
                return BleSendUtil.getInstance().myBleDevice2;
            case 2:
                return BleSendUtil.getInstance().myBleDevice3;
            default:
                return BleSendUtil.getInstance().myBleDevice;
        }
    }

    /**
     * 连接成功后提示是否设为默认
     */
    private void bindDefault() {
        // The dialog is not cancelable, so the activity closes only through one of its two
        // buttons. Yes stores the connected device's name as the binding before closing.
        MessageDialog.show(R.string.tips, R.string.binding1)
                .setOkButton(R.string.yes, (dialog, v) -> {
                    UserInfoUtils.setBindingDevice(getDevice().getName());
                    finish();
                    return false;
                })
                .setCancelButton(R.string.cancel, (dialog, v) -> {
                    finish();
                    return false;
                })
                .setCancelable(false);
    }

    /**
     * 绑定该设备，提示是否绑定当前设备为默认绑定设备
     */
    private void bindDevice(BleDevice bleDevice) {
        // Binding only stores the name and redraws the rows so the bind buttons reflect it; no
        // connection is made here.
        MessageDialog.show(R.string.tips, R.string.binding3)
                .setOkButton(R.string.yes, (dialog, v) -> {
                    UserInfoUtils.setBindingDevice(bleDevice.getName());
                    deviceListAdapter.bindName = bleDevice.getName();
                    deviceListAdapter.notifyDataSetChanged();
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .setCancelable(false);
    }

    /**
     * 取消绑定当前设备，提示是否执行此操作？
     */
    private void unBindDevice() {
        MessageDialog.show(R.string.tips, R.string.binding2)
                .setOkButton(R.string.yes, (dialog, v) -> {
                    // Storing an empty name clears the binding. A blank bindName means the next
                    // scan will not auto-connect, and a later connect success asks about binding
                    // again.
                    UserInfoUtils.setBindingDevice("");
                    deviceListAdapter.bindName = "";
                    deviceListAdapter.notifyDataSetChanged();
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .setCancelable(false);
    }

    /**
     * 更改绑定设备，提示是否从当前被控设备切换到新设备
     */
    private void changeBind(BleDevice bleDevice) {
        // Behaves the same as bindDevice, replacing the stored name; only the prompt text differs.
        MessageDialog.show(R.string.tips, R.string.binding4)
                .setOkButton(R.string.yes, (dialog, v) -> {
                    UserInfoUtils.setBindingDevice(bleDevice.getName());
                    deviceListAdapter.bindName = bleDevice.getName();
                    deviceListAdapter.notifyDataSetChanged();
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .setCancelable(false);
    }
}
