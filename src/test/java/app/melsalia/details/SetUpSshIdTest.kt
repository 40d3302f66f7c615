package app.melsalia.details

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import app.db.model.LocalDeviceBoundKeyDbModel
import app.db.model.MelsaLiaDbModel
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Set up SSH ID: the credentials picker's SSH ID row opens the setup (SshIdNavigationActivity,
 * the first commit's MelsaLiaSetupNavigationRoot) while no SSH ID is ready; its steps take a
 * username, make this device's passkey and end on the details screen with the SSH ID ready to use.
 * Once it is ready the row sets the host or group the picker was opened for to SSH ID.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its glyphs
class SetUpSshIdTest {

    @get:Rule(order = 0)
    val savers = editors.SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
        forgetRepositories()
    }

    // The repositories (and the session manager's, for the SSH ID's username) keep the DAOs and the
    // cryptor of the test that made them.
    private fun forgetRepositories() {
        MelsaLiaRepository2::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        MelsaLiaRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SessionManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeDatabases() {
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
        forgetRepositories()
        val helper = SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (helper.get(null) as SQLiteHelper?)?.close()
        helper.set(null, null)
        ServiceContainer.reset()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun <T : View> view(id: Int): T {
        var view: T? = null
        compose.activityRule.scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

    /** Types [text] into the field [id], a character at a time. */
    private fun type(id: Int, text: String) = text.forEach { c -> compose.runOnUiThread { view<EditText>(id).append("$c") } }

    private fun save() = compose.onNode(hasClickAction() and !hasContentDescription("Back")
        and !hasContentDescription("Add host")).performClick()

    /** The editor's SSH ID row, null while it is hidden. */
    private fun sshIdRow(): String? = view<TextView>(R.id.melsalia_view_username_text).takeIf { it.isShown }?.text?.toString()

    /** A picture of the editor scrolled to its SSH ID row. */
    private fun picture(name: String) {
        compose.activityRule.scenario.onActivity {
            it.findViewById<View>(R.id.melsalia_view_username_text)!!.run { requestRectangleOnScreen(Rect(0, 0, width, height * 8), true) }
        }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { ScreenDump.png(it, File("target/$name.png")) }
    }

    /** Taps the SSH ID row, types [username] in the SSH ID parameters editor and saves it. */
    private fun editSshIdParameters(username: String) {
        compose.activityRule.scenario.onActivity { it.findViewById<View>(R.id.melsalia_view_username_text)!!.performClick() }
        compose.waitUntil(20_000) { shows("SSH ID settings") }
        username.forEach { compose.onAllNodes(hasSetTextAction())[0].performTextInput("$it") }
        // The top bar: its close, then its save.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("SSH ID settings")))[1].performClick()
        compose.waitUntil(20_000) { !shows("SSH ID settings") }
    }

    /** The host as the connection path reads it, with its groups' settings merged in. */
    private fun connectionOf(hostId: Long): Host =
        (ServiceContainer.getInstance().connectionAdapter.getConnectionById(hostId) as Host).also { TerminalConnectionManager.mergeGroupConfig(it) }

    /**
     * Set up from a new host's key button; once it is ready the picker's SSH ID row sets the host to
     * SSH ID (saved, kept when the host is edited), and the host signs in to a server that takes the
     * device's passkey. In a group set to SSH ID, a host with its own username signs in as it with the
     * passkey, and one with its own key keeps its key.
     */
    @Test
    fun setUpSshIdFromTheCredentialsPickerAndConnectWithIt() = LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server ->
        val main = compose.activityRule.scenario
        val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
        ServiceContainer.getInstance().knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        type(R.id.alias_edit_text, "ssh-id-host")
        type(R.id.host_edit_text, "127.0.0.1")
        type(R.id.port_edit_text, server.port().toString())
        main.onActivity { it.findViewById<View>(R.id.attach_key_button)!!.performClick() }
        compose.waitForIdle()
        compose.onNodeWithText("SSH ID").performClick()
        var intent: Intent? = null
        compose.waitUntil(20_000) {
            main.onActivity { intent = intent ?: shadowOf(it).nextStartedActivity }
            intent != null
        }
        assertEquals(SshIdNavigationActivity::class.java.name, intent!!.component!!.className)

        val setup = ActivityScenario.launch<SshIdNavigationActivity>(intent)
        compose.waitUntil(20_000) { shows("Set up SSH ID") }
        compose.onNodeWithText("Set up SSH ID").performClick()
        // A blank username is refused.
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Enter a username").assertExists()
        LoopbackSshServer.USER.forEach { compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput("$it") }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(30_000) { shows("Passkeys generated") }
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Not now").performClick()
        compose.waitUntil(20_000) { shows("SSH ID is ready") }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { shows("Passkeys") && compose.onAllNodesWithText(LoopbackSshServer.USER, substring = true).fetchSemanticsNodes().isNotEmpty() }

        assertEquals(SshIdStateInteractor.MelsaLiaState.ReadyToUse, runBlocking { SshIdStateInteractor().getMelsaLiaState() })
        val passkey = runBlocking { database.deviceKeyDao().getAll() }.single()
        assertEquals("ed25519", passkey.type)
        assertTrue(passkey.publicKey.startsWith("ssh-ed25519 "))
        assertTrue(compose.onAllNodesWithText(passkey.publicKey, substring = true).fetchSemanticsNodes().isNotEmpty())
        // The private key is kept encrypted with the local key.
        assertNotEquals(MelsaLiaRepository.getInstance().getPasskeys().single().sshAuthKeyPair.privateKey, passkey.privateKey)

        // Back in the picker, the SSH ID row shows the username and now sets the host to SSH ID and
        // closes the picker; the editor's SSH ID row shows it.
        setup.close()
        compose.waitUntil(10_000) { shows("ssh-id:${LoopbackSshServer.USER}") }
        compose.onNodeWithText("SSH ID").performClick()
        compose.waitUntil(10_000) { shows("New Host") && !shows("SSH ID") && sshIdRow() == "ssh-id:${LoopbackSshServer.USER}" }
        picture("ssh-id-host-picked")
        save()
        val db = ServiceContainer.getInstance()
        compose.waitUntil(20_000) { db.hostDBAdapter.itemListWhichNotDeleted.any { it.title == "ssh-id-host" } }
        val hostId = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "ssh-id-host" }.idInDatabase
        assertEquals("default", db.hostMapper2.getHostById(hostId)!!.safeSshProperties.identity?.melsaLiaMode)

        // Reopened, the host is still set to SSH ID; a username set in its SSH ID parameters is saved with it.
        compose.waitUntil(20_000) { shows("ssh-id-host") }
        compose.onNodeWithText("ssh-id-host").performClick()
        compose.waitUntil(20_000) { shows("Edit Host") && sshIdRow() == "ssh-id:${LoopbackSshServer.USER}" }
        editSshIdParameters("deploy")
        compose.waitUntil(20_000) { shows("Edit Host") && sshIdRow() == "ssh-id:deploy" }
        type(R.id.alias_edit_text, "-2")
        save()
        compose.waitUntil(20_000) { db.hostDBAdapter.getItemByLocalId(hostId).title == "ssh-id-host-2" }
        val identity = db.hostMapper2.getHostById(hostId)!!.safeSshProperties.identity!!
        assertEquals("default" to "deploy", identity.melsaLiaMode to identity.username)

        // The server takes the device's passkey alone (as the username the SSH ID parameters set).
        val deviceKey = PublicKeyEntry.parsePublicKeyEntry(passkey.publicKey).resolvePublicKey(null, emptyMap(), null)
        fun signsInWithThePasskeyAs(username: String, hostId: Long) {
            server.sshd.setPublickeyAuthenticator { user, key, _ -> user == username && KeyUtils.compareKeys(deviceKey, key) }
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            LoopbackSshServer.waitFor("a shell signed in as $username with the SSH ID's passkey") { ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected } }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
        signsInWithThePasskeyAs("deploy", hostId)

        // Reopened, it shows the username; the detach button returns the host to its own credentials.
        compose.waitUntil(20_000) { shows("ssh-id-host-2") }
        compose.onNodeWithText("ssh-id-host-2").performClick()
        compose.waitUntil(20_000) { shows("Edit Host") && sshIdRow() == "ssh-id:deploy" }
        picture("ssh-id-host-reopened")
        compose.activityRule.scenario.onActivity { it.findViewById<View>(R.id.detach_ssh_id_button)!!.performClick() }
        compose.waitUntil(10_000) { sshIdRow() == null }
        save()
        compose.waitUntil(20_000) { db.hostMapper2.getHostById(hostId)!!.safeSshProperties.identity?.melsaLiaMode == null }
        assertEquals("deploy", db.hostMapper2.getHostById(hostId)!!.safeSshProperties.identity?.username)
        compose.waitUntil(20_000) { shows("ssh-id-host-2") }
        compose.onNodeWithText("ssh-id-host-2").performClick()
        compose.waitUntil(20_000) { shows("Edit Host") }
        compose.waitForIdle()
        assertNull(sshIdRow())

        val groupConfig = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(groupConfig, db.identityDBAdapter.add(IdentityDBModel("", "", "", null, null, false, "default"))))
        val group = db.groupDBAdapter.add(GroupDBModel("ssh-id-group").apply { sshConfigId = groupConfig })
        fun hostInGroup(identity: IdentityDBModel) = server.saveHost(identity, false).also { id ->
            db.hostDBAdapter.editByLocalId(id, db.hostDBAdapter.getItemByLocalId(id).apply { groupId = group })
        }
        signsInWithThePasskeyAs("l2-otter", hostInGroup(IdentityDBModel("l2-otter", "", "", false)))
        val key = db.sshKeyDBAdapter.add(SshKeyDBModel("own", "", "private", "ssh-ed25519 AAAA", "ED25519", null))
        val keyed = connectionOf(hostInGroup(IdentityDBModel("", "", "", key, null, false, null))).safeSshProperties.identity
        assertEquals(listOf<Any?>(key, null), listOf(keyed.sshKey?.idInDatabase, keyed.melsaLiaMode))
    }

    /**
     * A group set to SSH ID in its editor (key button, the picker's SSH ID row) hands it to a host in
     * it, with the username set in its SSH ID parameters; its detach button takes it back.
     */
    @Test
    fun groupSetToSshIdPassesItToAHostInIt() {
        // The SSH ID is set up on this device: its passkey is stored with it.
        runBlocking {
            MelsaLiaRepository2.getInstance().insertMelsaLia(MelsaLiaDbModel(0, "bob", "ed25519", true, false, false))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 1, "ssh-ed25519 AAAAone", "", "", "", "ed25519"))
        }
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Group").performClick()
        compose.waitUntil(20_000) { shows("Create Group") }
        type(R.id.alias_edit_text, "ssh-id-group")
        compose.activityRule.scenario.onActivity { it.findViewById<View>(R.id.attach_key_button)!!.performClick() }
        compose.waitForIdle()
        compose.onNodeWithText("SSH ID").performClick()
        compose.waitUntil(10_000) { !shows("SSH ID") && sshIdRow() == "ssh-id:bob" }
        editSshIdParameters("carol")
        compose.waitUntil(20_000) { shows("Create Group") && sshIdRow() == "ssh-id:carol" }
        picture("ssh-id-group-parameters-set")
        save()
        val db = ServiceContainer.getInstance()
        compose.waitUntil(20_000) { db.groupDBAdapter.itemListWhichNotDeleted.any { it.title == "ssh-id-group" } }
        val group = db.groupDBAdapter.itemListWhichNotDeleted.single { it.title == "ssh-id-group" }
        val host = db.hostDBAdapter.add(HostDBModel().apply {
            title = "in-ssh-id-group"; address = "10.0.0.71"; groupId = group.idInDatabase
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        val identity = connectionOf(host).safeSshProperties.identity!!
        assertEquals("default" to "carol", identity.melsaLiaMode to identity.username)

        compose.waitUntil(20_000) { shows("ssh-id-group") }
        compose.onNodeWithText("ssh-id-group").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.waitUntil(20_000) { shows("Edit Group") && sshIdRow() == "ssh-id:carol" }
        compose.activityRule.scenario.onActivity { it.findViewById<View>(R.id.detach_ssh_id_button)!!.performClick() }
        compose.waitUntil(10_000) { sshIdRow() == null }
        save()
        compose.waitUntil(20_000) { connectionOf(host).safeSshProperties.identity?.melsaLiaMode == null }
    }

    /** The greeting's learn-more link opens the help page in the browser. */
    @Test
    fun greetingsLearnMoreOpensTheHelpPage() {
        val setup = ActivityScenario.launch(SshIdNavigationActivity::class.java)
        compose.waitUntil(20_000) { shows("Learn more about SSH ID") }
        compose.onNodeWithText("Learn more about SSH ID").performClick()
        var opened: Intent? = null
        setup.onActivity { activity -> opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.help_documentation_url), opened?.dataString)
    }

    /** On another device of an account whose SSH ID is set up, the setup makes this device's passkey first. */
    @Test
    fun sshIdSetUpOnAnotherDeviceMakesThisDevicesPasskey() {
        runBlocking { MelsaLiaRepository2.getInstance().insertMelsaLia(MelsaLiaDbModel(0, "erin", "ed25519", true, false, false)) }
        assertEquals(SshIdStateInteractor.MelsaLiaState.PasskeysRequired, runBlocking { SshIdStateInteractor().getMelsaLiaState() })

        ActivityScenario.launch(SshIdNavigationActivity::class.java)
        compose.waitUntil(30_000) { shows("Passkeys generated") }
        assertEquals("ed25519", runBlocking { database.deviceKeyDao().getAll() }.single().type)
        assertEquals(SshIdStateInteractor.MelsaLiaState.ReadyToUse, runBlocking { SshIdStateInteractor().getMelsaLiaState() })
    }

    /** A setup left before its end opens at the finish step, which lists this device ready; Done completes it. */
    @Test
    fun unfinishedSshIdSetupOpensAtItsFinishStep() {
        // This device's passkey is made before the row, as the passkeys step does.
        runBlocking {
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 1, "ssh-ed25519 AAAAone", "", "", "", "ed25519"))
            MelsaLiaRepository2.getInstance().insertMelsaLia(MelsaLiaDbModel(0, "bob", "ed25519", false, false, false))
        }
        assertEquals(SshIdStateInteractor.MelsaLiaState.FinishSetupRequired, runBlocking { SshIdStateInteractor().getMelsaLiaState() })

        ActivityScenario.launch(SshIdNavigationActivity::class.java)
        compose.waitUntil(20_000) { shows("Finish setting up SSH ID") && shows(android.os.Build.MODEL) }
        compose.onNodeWithText("Done").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("bob", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(SshIdStateInteractor.MelsaLiaState.ReadyToUse, runBlocking { SshIdStateInteractor().getMelsaLiaState() })
    }
}
