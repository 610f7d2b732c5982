/*
 * Starts MainActivity after StandInServer.logIn() and reads, through Robolectric's shadow, the
 * last permission request it made. With none granted, that request must use code 4 and list eight
 * permissions; with all eight granted, there must be no request.
 */
package com.torronix.mindricapp.activity

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torronix.mindricapp.testing.StandInServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity asks at start for the camera, storage, location and network permissions
 * it lacks.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsJobTest {

    @get:Rule
    val standIn = StandInServer()

    /**
     * Returns null when the activity made no permission request during setup.
     */
    private fun askedAtStart() =
        shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()).lastRequestedPermission

    @Test
    fun mainAsksForTheMissingPermissionsAtStart() {
        StandInServer.logIn()
        val asked = askedAtStart()
        // 4 is the request code MainActivity's start-up request must carry.
        assertEquals(4, asked.requestCode)
        // assertArrayEquals compares in order, so reordering the permissions in the request fails
        // this test.
        assertArrayEquals(
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET
            ),
            asked.requestedPermissions
        )
    }

    @Test
    fun nothingIsAskedWhenEveryPermissionIsGranted() {
        StandInServer.logIn()
        // Grants the permissions on the application's shadow, which the activity's permission
        // checks consult, so each check passes before MainActivity starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET
        )
        assertNull(askedAtStart())
    }
}
