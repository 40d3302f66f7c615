package app.melsalia.details

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import apiserver.SshIdServer
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Set up SSH ID signed in: the passkeys step finds no SSH ID on the account's cloud, so it
 * sends a new CA key pair (its private key encrypted), and binds the passkey it made to this device there,
 * even when Continue is tapped the moment it shows and the setup is finished at once (its last step
 * clears the setup's screens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetUpSshIdOnTheCloudTest {

    private val api = ApiServer()
    private val sshIds = SshIdServer(api)
    private val storage = TermiusStorage.getInstance()
    private val proxies = ProxySelector.getDefault()
    private val stepLeft = CountDownLatch(1)
    /** Set, the calls to the cloud go through this proxy in front of it instead of waiting to connect. */
    private var relay: ServerSocket? = null

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
        forgetRepositories()
        val account = api.createAccount("alice@example.com")
        storage.getPreferences().edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        // A slow network: the calls to the cloud connect only once the passkeys step is left.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                relay?.let { if (api.baseUrl.contains(":${uri.port}/")) return listOf(Proxy(Proxy.Type.HTTP, it.localSocketAddress)) }
                if (api.baseUrl.contains(":${uri.port}/")) stepLeft.await(20, TimeUnit.SECONDS)
                return listOf(Proxy.NO_PROXY)
            }

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
    }

    // The repositories keep the DAOs and the cryptor of the test that made them.
    private fun forgetRepositories() {
        MelsaLiaRepository2::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        MelsaLiaRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun signOut() {
        stepLeft.countDown()
        relay?.close()
        ProxySelector.setDefault(proxies)
        storage.setApiKey(null)
        api.close()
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

    /**
     * A proxy in front of the cloud that relays each call to it at once, but the passkeys step's fetch
     * (GET v1/ssh-id) only once the step is left: the cloud answers a call sent meanwhile first.
     */
    private fun relayHoldingTheStepsFetch() = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { relay ->
        thread(isDaemon = true) {
            while (true) {
                val client = runCatching { relay.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    runCatching {
                        val input = client.getInputStream()
                        val line = generateSequence { input.read().takeIf { it >= 0 } }.takeWhile { it != '\n'.code }.map { it.toByte() }.toList().toByteArray()
                        if (line.decodeToString().let { it.startsWith("GET ") && it.contains("/v1/ssh-id ") }) stepLeft.await(20, TimeUnit.SECONDS)
                        val cloud = Socket(InetAddress.getLoopbackAddress(), URI(api.baseUrl).port)
                        thread(isDaemon = true) { runCatching { cloud.getInputStream().transferTo(client.getOutputStream()) } }
                        cloud.getOutputStream().write(line + '\n'.code.toByte())
                        input.transferTo(cloud.getOutputStream())
                    }
                }
            }
        }
    }

    /** Sets up SSH ID as alice, each step's button tapped the moment it shows. */
    private fun setUpSshIdAsAlice() {
        ActivityScenario.launch(SshIdNavigationActivity::class.java)
        compose.waitUntil(20_000) { shows("Set up SSH ID") }
        compose.onNodeWithText("Set up SSH ID").performClick()
        "alice".forEach { compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput("$it") }
        compose.onNodeWithText("Continue").performClick()
        // Continue shows once the passkey is made, before it is sent: tapped then, the step is left.
        compose.waitUntil(30_000) { shows("Finish later") && compose.onAllNodesWithText("Continue").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Continue").performClick()
        // The next steps tapped at once too: the ready step's Continue pops the whole setup graph.
        compose.waitUntil(10_000) { shows("Not now") && !shows("Finish later") }
        compose.onNodeWithText("Not now").performClick()
        compose.waitUntil(10_000) { shows("SSH ID is ready") }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { !shows("SSH ID is ready") && shows("Passkeys") }
    }

    /** Lets the held calls to the cloud go and waits until it has the CA and the passkeys (the upload goes on from the main thread). */
    private fun letTheHeldCallsGo() {
        stepLeft.countDown()
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            sshIds.records["alice@example.com"]?.let { it.keys.isNotEmpty() && it.caPublicKey.isNotEmpty() } == true
        }
    }

    @Test
    fun setUpSshIdSendsItsCaAndPasskeysToTheCloud() {
        setUpSshIdAsAlice()
        letTheHeldCallsGo()

        val record = sshIds.records.getValue("alice@example.com")
        val passkey = MelsaLiaRepository.getInstance().getPasskeys().single()
        assertEquals(listOf(passkey.sshAuthKeyPair.publicKey), record.keys.map { it.publicKey })
        assertEquals(android.os.Build.MODEL, record.devices.single().name)
        assertTrue(record.caPublicKey.startsWith("ssh-ed25519 "))
        assertTrue(record.caEncryptedPrivateKey.isNotBlank() && !record.caEncryptedPrivateKey.contains("PRIVATE KEY"))
        assertEquals("ed25519", runBlocking { database.deviceKeyDao().getAll() }.single().type)
    }

    /** The step's fetch answered after the setup has ended: the finished setup keeps its username and stays ready. */
    @Test
    fun sshIdSetUpKeepsItsUsernameWhenTheStepsFetchIsAnsweredLast() {
        relay = relayHoldingTheStepsFetch()
        setUpSshIdAsAlice()
        // A call not held (the passkeys' POST, were it sent before the step's fetch ended) is answered first.
        repeat(30) { ShadowLooper.idleMainLooper(); if (sshIds.records["alice@example.com"]?.keys.isNullOrEmpty()) Thread.sleep(100) }
        letTheHeldCallsGo()
        assertEquals("alice", MelsaLiaRepository2.getInstance().getMelsaLiaText())
        assertEquals(SshIdStateInteractor.MelsaLiaState.ReadyToUse, runBlocking { SshIdStateInteractor().getMelsaLiaState() })
    }
}
