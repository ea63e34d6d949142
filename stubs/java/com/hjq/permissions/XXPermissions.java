// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): checks runtime permissions
// with ContextCompat and asks the system for the missing ones through a headless fragment; the answer
// reaches the OnPermissionCallback.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions)) {
            answer(activity, permissions, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // From Android 10 on, saving to MediaStore needs no storage permission and the system no longer grants it.
            boolean moot = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
            if (!moot && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void answer(Activity activity, String[] permissions, OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(Arrays.asList(permissions), true);
        } else {
            // Unlike XXPermissions, which also passes the granted part of a partial grant to
            // onGranted with all set to false, this stub sends a partial grant only to onDenied.
            callback.onDenied(denied, never);
        }
    }

    /**
     * Asks once and removes itself; one recreated by the system has no callback and just goes.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    answer(requireActivity(), permissions, callback);
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }
    }
}
