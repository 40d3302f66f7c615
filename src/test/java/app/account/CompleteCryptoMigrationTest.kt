/*
 * Runs the migration through the real UI under Robolectric, against local API and migration
 * servers. It signs in an old-schema account with locally generated personal keys, opens a new
 * snippet and taps add-variable. It then builds the activity that tap started from its intent. On
 * that screen it checks the device list and submits a wrong password, then the right one. Last, it
 * starts a profile and bulk sync by hand to see the migrated flag stored. Database and service
 * singletons are reset around the test so no state carries over.
 */
package app.account

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.CryptoMigrationServer
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The crypto migration completed: an account still on the old encryption schema that adds a
 * variable to a snippet sees its devices not updated yet, proceeds and enters its password; a wrong
 * one is refused, the right one moves the account to the new crypto ("v5"), and the app's next
 * account sync stores that schema.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CompleteCryptoMigrationTest {

    /**
     * The rule launches MainActivity; the snippet screens are then reached from it by clicks.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = ApiServer()
    private val migrationServer = CryptoMigrationServer(server)

    /**
     * Runs both before and after the test. It clears the database singleton field by reflection
     * and resets the service container, so each run opens a fresh database with services built
     * over it.
     */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @After
    fun signOut() {
        TermiusStorage.getInstance().setApiKey(null)
        server.close()
    }

    /**
     * Polls every 50 ms for up to 20 seconds and idles the main looper each time, so posted UI
     * work and callbacks run. The final assertTrue fails the test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun theRightPasswordMovesTheAccountToTheNewCrypto() {
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("old@example.com")
        account.keySet = buildJsonObject {
            put("encrypted_private_key", "cHJpdmF0ZQ=="); put("encrypted_personal_key", "cGVyc29uYWw="); put("public_key", "cHVibGlj")
        }
        // The old-crypto account gets one device, id 7 named Work laptop, which must be the first
        // row shown. The returned record is kept to check its verifier later.
        val old = migrationServer.addOldCryptoAccount(account, "old password", listOf(buildJsonObject { put("id", 7); put("name", "Work laptop") }))
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        // The personal keys are generated here, and the encryption key is sealed through a crypto
        // system built from that pair. The app therefore sees a signed-in install that holds keys.
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        storage.setName("cHJpdmF0ZQ==")
        // WorkManager is set up only when it isn't yet, as it is initialized once per process.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManagerInitializer().create(compose.activity.application)

        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        // Waits for the snippet editor's script field to be attached, so the editor screen is in
        // place before the variable button is looked up.
        compose.waitUntil(20_000) { compose.activity.findViewById<EditText>(R.id.snippet_script_edit_text)?.isAttachedToWindow == true }
        compose.runOnUiThread { compose.activity.findViewById<TextView>(R.id.add_snippet_variable_button)!!.performClick() }
        // Robolectric records the started intent but doesn't launch the activity, so the test
        // builds and sets up the migration screen from that intent by hand.
        val intent = shadowOf(compose.activity).nextStartedActivity
        val migration = Robolectric.buildActivity(NewCryptoActivity::class.java, intent).setup().get()

        fun deviceShown() = migration.findViewById<RecyclerView>(R.id.devices_list)?.findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<TextView>(R.id.device_name)?.text?.toString()
        // The device list fills asynchronously from the server, so the first row's name is polled
        // for before it is compared.
        waitFor { deviceShown() != null }
        assertEquals("Work laptop", deviceShown())
        // Its back arrow shows (the screen's back_button closes it).
        assertTrue(migration.findViewById<ImageView>(R.id.back_button)!!.let { it.isShown && it.drawable != null && it.width > 0 })
        // Moves past the devices notice; the password field below is filled next.
        migration.findViewById<View>(R.id.i_will_update_button)!!.performClick()

        migration.findViewById<EditText>(R.id.enter_password_field)!!.setText("wrong password")
        migration.findViewById<View>(R.id.continue_button)!!.performClick()
        waitFor { migration.findViewById<TextView>(R.id.error_text)?.visibility == View.VISIBLE }
        assertEquals("Invalid password.", migration.findViewById<TextView>(R.id.error_text)!!.text.toString())
        // A refused password leaves the server's stored verifier unset, so nothing was migrated.
        assertNull(old.verifier)

        migration.findViewById<EditText>(R.id.enter_password_field)!!.setText("old password")
        migration.findViewById<View>(R.id.continue_button)!!.performClick()
        // Success is detected by the done button existing in the screen's view hierarchy.
        waitFor { migration.findViewById<View>(R.id.done_button) != null }
        assertEquals("v5", account.encryptionSchema)
        // The server already reports v5, but the local migrated flag stays false until a sync
        // reads the schema.
        assertFalse(storage.isNewCryptoMigrated())

        // The next account sync (as the network's return or the unlock starts it) stores the schema.
        val sync = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        // The callback writes the result code and the polling loop below reads it.
        val listener = SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        sync.addListener(listener)
        sync.startProfileAndBulkSync()
        waitFor { code != null }
        // The listener is removed so it can't fire into later work.
        sync.removeListener(listener)
        // A result of 200 and the flag now true show that the sync stored the new schema.
        assertEquals(200, code)
        assertTrue(storage.isNewCryptoMigrated())
        migration.findViewById<View>(R.id.done_button)!!.performClick()
        // Tapping done finishes the migration activity.
        assertTrue(migration.isFinishing)
    }
}
