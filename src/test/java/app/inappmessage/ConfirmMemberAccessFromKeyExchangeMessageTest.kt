package app.inappmessage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import apiserver.ApiServer
import apiserver.InAppMessageServer
import app.crypto2.TeamKeyManager
import app.crypto2.signInToTeam
import app.crypto2.signOutOfTeam
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.fragments.GrantAccessBottomSheetDialogFragment
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.crypto.Utils
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * In-app messages and member access, from the program's start: a team owner who has
 * connected to a host gets a member's key exchange request from the cloud on the home screen; it
 * shows the grant-access sheet, and its confirm seals the team key for the member's public key in
 * the cloud (the member can open it), after which the sheet closes and the message is read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ConfirmMemberAccessFromKeyExchangeMessageTest {

    private val server = ApiServer()
    private val inApp = InAppMessageServer(server)

    @After
    fun tearDown() {
        SessionManager.getInstance().disconnectAllSessions()
        runBlocking {
            app.connections.SessionLogRepository.getInstance().clearAll()
            app.connections.LastConnectionRepository.getInstance().clearAll()
        }
        ServiceLocator.recentConnectionsStore.resetStatus()
        ServiceLocator.showBellRepository.setShowBell(null)
        ServiceLocator.instance.notificationsInteractor.clear()
        shadowOf(Looper.getMainLooper()).idle()
        signOutOfTeam()
        server.close()
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    private fun <T> pollFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.buttons(): List<Button> = texts().filterIsInstance<Button>()

    private val teamKey = Utils.generateEncryptionKey()
    private val member = Utils.generateKeyPair()
    private lateinit var home: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    /** A signed-in team owner who has connected to a host gets the member's request on the home: its sheet. */
    private fun keyExchangeSheetOnTheHome(): View {
        val account = signInToTeam(server, 7L)
        account.authorizedFeatures = buildJsonObject { put("show_bell", true) }
        val storage = TermiusStorage.getInstance()
        val ownerPublic = storage.getPublicKey()!!
        inApp.teamKeys[account.username] = buildJsonObject {
            put("encrypted_key", TeamKeyManager.encodeHex(KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeys(ownerPublic, storage.getPrivateKey()!!).encrypt(teamKey)))
            putJsonObject("encrypted_with") { put("public_key", TeamKeyManager.encodeHex(ownerPublic)) }
        }
        inApp.memberKeys[77] = TeamKeyManager.encodeHex(member.publicKey)
        inApp.addKeyExchangeRequest(account.username, 501, 77, "Ann Member", "ann@example.com")

        // The owner has connected to a host before (the sheet waits for a recent connection).
        LoopbackSshServer(null).use { ssh ->
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(ssh.saveHost(LoopbackSshServer.PASSWORD, true))!!
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
            pollFor("a connected session") { ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected } }
        }

        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = home.get()
        // The home comes online: the profile and bulk sync runs, and with the bell on the
        // notifications are fetched again.
        ServiceContainer.getInstance().syncServiceHelper.startProfileAndBulkSync()
        return pollFor("the grant-access sheet") {
            (main.supportFragmentManager.findFragmentByTag("GrantAccessBottomSheetDialogFragment") as? GrantAccessBottomSheetDialogFragment)?.view
        }
    }

    private fun message() = ServiceLocator.instance.notificationsInteractor.getNotificationsLiveData().value!!.items.single { it.id == 501 }

    @Test
    fun keyExchangeRequestOnTheHomeConfirmsTheMembersAccess() {
        val sheet = keyExchangeSheetOnTheHome()
        sheet.buttons().single { it.text == "Confirm access" }.performClick()

        val confirmed = pollFor("the member's confirmed access") { inApp.confirmedAccess[77] }
        val sealed = TeamKeyManager.decodeHexString(confirmed["encrypted_key"]!!.jsonPrimitive.content)
        val ownerPublic = TermiusStorage.getInstance().getPublicKey()!!
        assertArrayEquals(teamKey, KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeys(ownerPublic, member.privateKey).decrypt(sealed))
        pollFor("the sheet closed") { main.supportFragmentManager.findFragmentByTag("GrantAccessBottomSheetDialogFragment") == null }
        assertTrue(message().isRead)

        // The owner leaves the home and comes back: the answered request's sheet stays closed.
        home.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("GrantAccessBottomSheetDialogFragment"))
    }

    /** The cloud refuses a confirmation whose request is no longer pending: the sheet says so and stays. */
    @Test
    fun refusedConfirmationKeepsTheSheetOpen() {
        val sheet = keyExchangeSheetOnTheHome()
        // Another owner answered the request meanwhile.
        inApp.messages.values.forEach { it.clear() }
        sheet.buttons().single { it.text == "Confirm access" }.performClick()

        pollFor("the failure message") { sheet.texts().firstOrNull { it.text == "The access could not be confirmed. Try again." && it.visibility == View.VISIBLE } }
        assertTrue(main.supportFragmentManager.findFragmentByTag("GrantAccessBottomSheetDialogFragment") != null)
        assertTrue(inApp.confirmedAccess.isEmpty())
        assertFalse(message().isRead)
    }
}
