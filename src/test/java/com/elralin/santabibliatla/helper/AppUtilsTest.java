/*
 * Checks AppUtils.hasPermissions under Robolectric. It returns true only when every named
 * permission is granted, and the test observes when it shows a toast. A permission's preference
 * flag and the grant state are set in turn, and the result and toast count are checked after each
 * step.
 */
package com.elralin.santabibliatla.helper;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.elralin.santabibliatla.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void hasPermissionsIsTrueOnlyWhenAllAreGranted() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no permissions named, the result is true.
        assertTrue(AppUtils.hasPermissions(activity));

        // Sets a preference flag keyed by the permission name before checking the ungranted CAMERA
        // permission, which returns false with a toast.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(CAMERA, true).commit();
        assertFalse(AppUtils.hasPermissions(activity, CAMERA));
        assertEquals("Please Enable Permissioin", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(AppUtils.hasPermissions(activity, CAMERA));
        // One ungranted permission is enough to make the result false.
        assertFalse(AppUtils.hasPermissions(activity, CAMERA, RECORD_AUDIO));
        // Only one toast was shown in all. The refusal over RECORD_AUDIO, whose preference was
        // never set, added none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
