/*
 * Runs SignInPresenter end to end against the account service fixture, with a team sync manager,
 * the sync helper and the fixture's storage alongside the login parts. The signIn helper starts
 * the presenter on MainScope and pumps the main looper itself, taking the first callback name the
 * presenter calls. A wrong password must end at onDetailsError with nothing signed in. The right
 * password must end at setSharingEnabled, with the API key, the public key and the cloud key set
 * all stored.
 */
package app.auth.detect

import android.os.Looper
import apiserver.AccountServiceFixture
import app.crypto3.KeyCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.login.grpc.GrpcLoginFlow
import app.state.TeamPendingActionStore
import app.sync2.ApiKeyStorage
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign in through the sign-in presenter: SRP over gRPC, then the account's personal key set is
 * made, sent to the cloud and kept with the API key, and the account counts as signed in; a wrong
 * password is refused and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SignInWithKeysTest {

    private val service = AccountServiceFixture()

    @After
    fun stop() = service.close()

    private fun signIn(email: String, password: String): String {
        val outcomes = LinkedBlockingQueue<String>()
        // The proxy records only method names and drops arguments; the test checks storage
        // instead.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SignInPresenter.SignInCallback::class.java)) { _, method, _ ->
            outcomes.add(method.name)
        } as SignInPresenter.SignInCallback
        val storage = service.storage
        val presenter = SignInPresenter(
            GrpcLoginFlow(),
            AuthRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher, ServiceLocator.jsonDefault),
            SrpClientSession(),
            CryptoEncryptor(KeyCryptoSystem.KeyCryptoFactory()),
            ServiceLocator.mobileDeviceRepository,
            ApiKeyStorage(storage.keyValueStorage, storage),
            StartupReporter(AnalyticsTracker.getInstance(), Dispatchers.Main),
            ServiceContainer.getInstance().syncServiceHelper,
            storage,
            TeamSyncManager(
                storage,
                teamPendingActionInteractor = TeamPendingActionStore(PreferenceStore(storage.insensitiveKeyValueRepository, MainScope())),
                userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(ServiceLocator.jsonDefault, storage.insensitiveKeyValueRepository),
                teamDevicesDaoRepository = ServiceContainer.getInstance().teamDevicesRepository,
            ),
            AnalyticsTracker.getInstance(),
            MainScope(),
            callback
        )
        // MainScope runs on the main looper, which Robolectric runs only when idled, so the
        // sign-in makes no progress until the loop below idles it.
        MainScope().launch { presenter.startSignIn(EmailAuthentication(email), service.hex(password)) }
        // Loops for up to 20 s of real time: each round runs queued main-thread work, then waits
        // up to 50 ms for a callback, and the first name that arrives ends the helper. On timeout
        // it returns "timeout", which the assertEquals then shows.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            outcomes.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return "timeout"
    }

    @Test
    fun signInStoresTheKeysAndRefusesAWrongPassword() {
        val email = "keys@example.com"
        service.signUp(email, "correct horse")

        assertEquals("onDetailsError", signIn(email, "wrong horse"))
        // A refused password must leave storage signed out.
        assertTrue(!service.storage.isLoggedIn)

        // The right password ends at setSharingEnabled; the checks after it show that the key set
        // reached both local storage and the fixture's account.
        assertEquals("setSharingEnabled", signIn(email, "correct horse"))
        assertEquals(service.api.account(email)!!.token, service.storage.apiKey!!.token)
        assertNotNull(service.storage.publicKey)
        assertNotNull(service.api.account(email)!!.keySet)
    }
}
