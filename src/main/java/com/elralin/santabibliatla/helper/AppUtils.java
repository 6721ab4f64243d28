/*
 * Checks runtime permissions for an activity, and shows a toast for a denied permission whose
 * stored preference flag is set and no rationale should be shown.
 */
package com.elralin.santabibliatla.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class AppUtils {

    /**
     * Returns true for a null activity or a null or empty list, and returns false at the first
     * denied permission; the toast never changes the result.
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        if (activity != null && permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (!activity.shouldShowRequestPermissionRationale(permission)
                            && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(permission, false)) {
                        Toast.makeText(activity, "Please Enable Permissioin", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }
        }
        return true;
    }

}
