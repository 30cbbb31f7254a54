/*
 * Covers both halves of a runtime permission request. isPermissionGranted either answers at once
 * or asks the system. The activity's onRequestPermissionsResult later passes the grant array to
 * isPermissionResultGranted.
 */
package com.dravatix.pay.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dravatix.pay.ModifiedWebView.ModifiedWebViewClient;

public class PermissionUtils {
    public static final String[] SD_WRITE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when all the permissions are granted; else they are requested with requestCode.
     */
    public static boolean isPermissionGranted(Activity activity, String[] permissions, int requestCode) {
        if (ModifiedWebViewClient.hasPermissions(activity, permissions)) {
            return true;
        }
        // The answer arrives asynchronously in the activity's onRequestPermissionsResult with this
        // request code; false tells the caller to wait for it.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /**
     * An empty result means the request was cancelled.
     */
    public static boolean isPermissionResultGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // {GRANTED, DENIED} returns false at the second entry; an empty array skips the loop and
        // also gives false.
        return grantResults.length > 0;
    }
}
