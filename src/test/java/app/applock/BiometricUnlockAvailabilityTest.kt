/*
 * Builds the biometric unlock availability check from three inputs: the permission repository for
 * the current SDK level, the preference repository over the app's key-value storage, and the
 * AndroidX biometric manager. The test then flips each input in turn. Robolectric's shadow of the
 * platform biometric manager decides whether the device can authenticate. The user's choice is
 * written directly into the key-value storage in the form built by buildHashInput.
 */
package app.applock

import android.Manifest
import android.hardware.biometrics.BiometricManager as PlatformBiometricManager
import android.os.Build
import androidx.biometric.BiometricManager
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The biometric unlock is offered only when a biometric permission is granted, the device can
 * authenticate and the user turned it on.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricUnlockAvailabilityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun availability(): Boolean {
        val storage = TermiusStorage.getInstance().getKeyValueStorage()
        // Each call builds a new checker, so every assertion sees the current permission, hardware
        // and stored choice.
        return BiometricUnlockAvailability(
            BiometricPermissionsRepository(Build.VERSION.SDK_INT),
            BiometricUnlockPreferenceRepository(storage),
            BiometricManager.from(context),
        ).isAvailable()
    }

    private fun biometricHardware(): ShadowBiometricManager =
        Shadow.extract(context.getSystemService(PlatformBiometricManager::class.java))

    private fun setUserChoice(enabled: Boolean) {
        // Stores, under this key, the bytes of the hash input built from the choice and that same
        // key string.
        TermiusStorage.getInstance().getKeyValueStorage()
            .put("7573655F746F7563685F6964", HashUtilsKt.buildHashInput(enabled, "7573655F746F7563685F6964").toByteArray())
    }

    @Test
    fun offeredOnlyWithPermissionHardwareAndTheUsersChoice() {
        biometricHardware().setCanAuthenticate(true)
        setUserChoice(true)
        // Hardware and choice are both set, but no biometric permission has been granted yet, so
        // the unlock is not offered.
        assertFalse(availability())

        shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        // Granting USE_BIOMETRIC completes all three conditions.
        assertTrue(availability())

        setUserChoice(false)
        assertFalse(availability())

        setUserChoice(true)
        biometricHardware().setCanAuthenticate(false)
        // The choice is back on but the hardware can no longer authenticate, so the unlock is not
        // offered.
        assertFalse(availability())
    }
}
