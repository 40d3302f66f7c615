package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J59: a signed-in account whose personal keys are gone (the sync answers 401 without them) is
 * asked for its master password when the home screen comes to the front: MainActivity's
 * MasterPasswordLauncher opens MasterPasswordNavActivity on the email step, with the account's
 * email filled in.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockWithMasterPasswordTest {

    private val storage = TermiusStorage.getInstance()

    @After
    fun signOut() {
        storage.setApiKey(null)
        storage.setPersonalKeys(null, null, null)
    }

    private fun signedInWithoutKeys(email: String) {
        storage.setApiKey(ApiKey(email, "token", "salt", "hmac-salt"))
        storage.setPersonalKeys(null, null, null)
    }

    /** Starts the program's home screen and returns the intent it started for the master password. */
    private fun startHome(): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivityForResult?.intent
    }

    private fun openEmailStep(intent: Intent): MasterPasswordNavActivity {
        val activity = Robolectric.buildActivity(MasterPasswordNavActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun homeAsksForTheMasterPasswordWithTheAccountsEmail() {
        signedInWithoutKeys("unlock@example.com")
        val intent = startHome()!!
        assertEquals(MasterPasswordNavActivity::class.java.name, intent.component!!.className)

        val activity = openEmailStep(intent)
        val email = activity.findViewById<EditText>(R.id.email_edit_text)!!
        val continueButton = activity.findViewById<View>(R.id.continue_button)!!
        assertEquals("unlock@example.com", email.text.toString())
        assertTrue(continueButton.isEnabled)

        email.setText("not an email")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(continueButton.isEnabled)

        // Back leaves the flow with the result that clears the launcher's request.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(1001, shadowOf(activity).resultCode)
    }

    @Test
    fun noMasterPasswordWhileTheKeysAreStoredOrNobodyIsSignedIn() {
        assertNull(startHome())

        signedInWithoutKeys("keys@example.com")
        storage.setPersonalKeys(byteArrayOf(1), byteArrayOf(2), byteArrayOf(3))
        assertNull(startHome())
    }
}
