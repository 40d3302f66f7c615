/*
 * Runs the main activity under Robolectric with Compose against a local API server. It signs in an
 * account whose server-side key set holds short fixed values, opens a new snippet's editor and
 * taps add-variable. It then builds the migration activity from the intent that tap started and
 * polls until it finishes. The database helper singleton and the service container are cleared
 * before and after each test so no state carries over between runs. Afterwards the stored API key
 * is removed and the server closed. The checks cover the key set request, the error toast, the
 * unchanged migration flag and the editor still being attached.
 */
package app.account

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.ApiServer
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The crypto migration: a signed-in account not on the new crypto's schema ("v5") that adds a
 * variable to a snippet is sent to the migration, which checks the cloud's personal key set and
 * runs a full sync; the sync needs the personal keys, which this account lacks, so the checks end
 * with the setup error and the editor goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MigrateToNewCryptoTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = ApiServer()

    @Before
    @After
    fun freshDatabase() {
        // Clears the database helper's static instance field by reflection so the next access
        // opens a fresh database. A static field is set with a null receiver.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Resets the service container too, so services built over the old database are not
        // reused.
        ServiceContainer.reset()
    }

    @After
    fun signOut() {
        TermiusStorage.getInstance().setApiKey(null)
        server.close()
    }

    @Test
    fun addingAVariableUnmigratedRunsTheMigrationChecks() {
        val storage = TermiusStorage.getInstance()
        // Points the sync client at the local server. commit writes synchronously, so the setting
        // is in place before the first request.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("old@example.com")
        // Gives the account a key set on the server, so the migration's key set request gets an
        // answer to check.
        account.keySet = buildJsonObject {
            put("encrypted_private_key", "cHJpdmF0ZQ=="); put("encrypted_personal_key", "cGVyc29uYWw="); put("public_key", "cHVibGlj")
        }
        // Storing the API key signs the app in as this account, with its username, token and both
        // salts.
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        // WorkManager is initialized once per process, so this skips the step when an earlier test
        // already did it.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManagerInitializer().create(compose.activity.application)

        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        // Waits up to 20 seconds for the editor's script field to be attached, which shows the
        // editor screen is up.
        compose.waitUntil(20_000) { compose.activity.findViewById<EditText>(R.id.snippet_script_edit_text)?.isAttachedToWindow == true }
        // The add-variable button is a classic view, so it is clicked directly on the UI thread
        // rather than through a Compose node.
        compose.runOnUiThread { compose.activity.findViewById<TextView>(R.id.add_snippet_variable_button)!!.performClick() }
        // Robolectric records started activities instead of launching them. The next one recorded
        // is expected to be the migration activity.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(NewCryptoActivity::class.java.name, intent.component!!.className)

        // setup drives the migration activity through create, start and resume with the captured
        // intent.
        val migration = Robolectric.buildActivity(NewCryptoActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 seconds. Each pass idles the main looper so results
        // posted from background work get delivered. If the deadline passes first, the isFinishing
        // check below fails.
        while (!migration.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(migration.isFinishing)
        // The server records each request per account, which shows the migration asked for the
        // cloud key set.
        assertTrue(account.requests.contains("GET /v1/crypto/keyset"))
        // The checks end on the unexpected-error toast, and the migrated flag stays false.
        assertEquals(migration.getString(R.string.new_crypto_migration_unexpected_error), ShadowToast.getTextOfLatestToast())
        assertFalse(storage.isNewCryptoMigrated())
        assertTrue(compose.activity.findViewById<EditText>(R.id.snippet_script_edit_text)!!.isAttachedToWindow)
    }
}
