/*
 * Runs the app's UI and sync service against ApiServer to follow team-vault records to the cloud.
 * signInToTeam sets up an account for team vault 7, and a host is created through MainActivity's
 * Hosts screen in a group bound to that vault. A full sync uploads the host, and the stored JSON
 * is checked for key id 7 and for the absence of the plain address. Local hosts and the last-sync
 * mark are then cleared, and a second sync brings the host back decrypted. A second test swaps in
 * a vault key sealed to another key pair and checks that the team host is not uploaded.
 */
package app.crypto2

import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import apiserver.ApiServer
import app.connections.VaultRepository
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.SyncIntentService
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * End to end: in a team, a host made with the host editor in a group of the team vault goes up
 * to the cloud encrypted with that vault's key (fetched from the cloud and opened with the
 * personal key pair), and comes back decrypted once the local data is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EncryptTeamVaultHostEndToEndTest {

    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()
    /**
     * This is not a rule of its own. The chain below runs it inside the reset resource, so
     * singletons are fresh before MainActivity starts, and the server closes only after the
     * activity is done.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = fresh()
        override fun after() {
            signOutOfTeam()
            server.close()
            fresh()
        }
    }).around(compose)

    private fun fresh() {
        // Drops the cached singletons, namely the SQLite helper, the service container and the
        // host interaction repository, and resets the session log database. Each test then starts
        // from new instances.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    /** Runs a full sync through the program's sync service and returns its result code. */
    private fun sync(): Int? {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        // Stores the result code when the sync service reports back.
        val listener = SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        helper.addListener(listener)
        helper.startFullSync()
        val deadline = System.currentTimeMillis() + 20_000
        // Callbacks posted to the main looper run here only when it is idled. The loop idles it
        // every 20 ms for up to 20 seconds, and null is returned if no result came in time.
        while (code == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        helper.removeListener(listener)
        return code
    }

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun teamVaultHostGoesUpUnderTheTeamKeyAndComesBack() {
        val account = signInToTeam(server, 7L)
        runBlocking {
            VaultRepository.createRepository().saveVault(VaultRepository.createPersonalVault())
            // Stores the personal vault and a team vault record named Ops with key id 7, matching
            // the account signed in above.
            VaultRepository.createRepository().saveVault(VaultKeyDbModel(5, "Ops", 5, 7L, "Owner", true, true))
        }
        val db = ServiceContainer.getInstance()
        // The group is bound to vault 7 directly in the database. A host added inside it gets
        // vault 7 too, as asserted below.
        db.groupDBAdapter.add(GroupDBModel("Ops rack").apply { vaultKeyId = VaultKeyId(7L); isShared = true })

        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) {
            // The host list fills in asynchronously, so the scroll is retried until the group's
            // row exists.
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Ops rack")) }.isSuccess
        }
        compose.onNodeWithText("Ops rack").performClick()
        waitFor("This group is empty")
        // The empty group's screen offers a text field for the address, and Continue leads to the
        // New Host editor.
        compose.onNode(hasSetTextAction()).performTextInput("10.0.7.7")
        compose.onNodeWithText("Continue").performClick()
        waitFor("New Host")
        // The alias field is a classic EditText, not a Compose node, so its text is set on the
        // view itself.
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(R.id.alias_edit_text)!!.setText("ops-web") }
        // Clicks the one clickable node left once Back and Add host are excluded; onNode fails if
        // more than one node matches. After that click the alias "ops-web" shows in the list.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        waitFor("ops-web")
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.7.7" }
        assertEquals(VaultKeyId(7L), host.vaultKeyId)

        assertEquals(200, sync())
        // The account's host_set holds exactly one record. Its encrypted_with must be 7, and no
        // part of it may contain the address in clear.
        val stored = account.objects["host_set"].orEmpty().values.single().json
        assertEquals(7L, stored["encrypted_with"]!!.jsonPrimitive.content.toLong())
        assertFalse(stored.toString().contains("10.0.7.7"))
        val remoteId = db.hostDBAdapter.getItemByLocalId(host.idInDatabase).idOnServer

        db.hostDBAdapter.remove(null)
        // Without the last-sync mark, the second sync is not limited to changes since the first,
        // so the host held by the server is downloaded again.
        storage.insensitiveKeyValueRepository.edit().remove(SyncIntentService.LAST_SYNC_KEY).commit()
        assertEquals(200, sync())
        // The host is found by its server id, with the address decrypted and still bound to vault
        // 7.
        val restored = db.hostDBAdapter.getItemByRemoteId(remoteId)
        assertEquals("10.0.7.7", restored.address)
        assertEquals(VaultKeyId(7L), restored.vaultKeyId)
    }

    /** A vault key that does not open with the personal key pair: the team vault's records are not sent at all. */
    @Test
    fun teamVaultRecordsStayHereWhenTheirKeyDoesNotOpen() {
        val account = signInToTeam(server, 7L)
        val other = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(Utils.generateKeyPair())
        // Replaces the first vault key's encrypted_key with a fresh key sealed to a key pair the
        // account does not hold, so the personal key pair cannot open it.
        account.vaultKeys[0] = JsonObject(account.vaultKeys[0] +
            ("encrypted_key" to JsonPrimitive(TeamKeyManager.encodeHex(other.encrypt(Utils.generateEncryptionKey())))))
        val db = ServiceContainer.getInstance()
        db.hostDBAdapter.add(HostDBModel().apply { address = "10.0.7.8"; vaultKeyId = VaultKeyId(7L); isShared = true })
        // A personal host is synced alongside the team host. It is expected to be the one record
        // sent.
        db.hostDBAdapter.add(HostDBModel().apply { address = "10.0.0.8" })

        assertEquals(200, sync())
        val sent = account.objects["host_set"].orEmpty().values.map { it.json }
        assertEquals(1, sent.size)
        assertFalse(sent.single().toString().contains("10.0.7.8"))
        // The single record sent has no numeric encrypted_with, so it is the personal host and not
        // the team one.
        assertEquals(null, sent.single()["encrypted_with"]?.jsonPrimitive?.content?.toLongOrNull())
    }
}
