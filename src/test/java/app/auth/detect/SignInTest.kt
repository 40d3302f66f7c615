/*
 * Runs the full LoginInteractor against an account service fixture, with a gRPC login flow, the
 * REST auth repository, an SRP session, a key encryptor and API key storage. The signIn helper
 * turns the interactor's callback interface into a queue of outcomes, so each step reads back the
 * first callback called and its first argument. One account is signed up, then signed in with the
 * right and the wrong password. Finally it is given a TOTP secret, so sign-in first asks for the
 * code and then accepts it.
 */
package app.auth.detect

import apiserver.AccountServiceFixture
import app.crypto3.KeyCryptoSystem
import app.di.ServiceLocator
import app.login.grpc.GrpcLoginFlow
import app.sync2.ApiKeyStorage
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign in with email and password. The login interactor runs SRP over gRPC against the
 * account service and opens the API key it seals; a wrong password is refused, and an account with
 * two-factor authentication asks for the code, then takes it.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val service = AccountServiceFixture()

    @After
    fun stop() = service.close()

    private fun signIn(authentication: EmailAuthentication, password: String): Pair<String, Any?> {
        val outcomes = LinkedBlockingQueue<Pair<String, Any?>>()
        // A dynamic proxy implements every method of LoginCallback by recording the method's name
        // and first argument, so the test sees whichever callback the interactor calls without a
        // hand-written implementation.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginInteractor.LoginCallback::class.java)) { _, method, args ->
            outcomes.add(method.name to args?.firstOrNull())
        } as LoginInteractor.LoginCallback
        val interactor = LoginInteractor(
            GrpcLoginFlow(),
            AuthRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher, ServiceLocator.jsonDefault),
            SrpClientSession(),
            CryptoEncryptor(KeyCryptoSystem.KeyCryptoFactory()),
            ServiceLocator.mobileDeviceRepository,
            ApiKeyStorage(service.storage.keyValueStorage, service.storage),
            StartupReporter(AnalyticsTracker.getInstance(), Dispatchers.Main),
            callback
        )
        // runBlocking waits for handleAuthentication; poll then allows up to 10 s for a callback
        // made later, and !! fails the test if none came.
        runBlocking { interactor.handleAuthentication(authentication, service.hex(password)) }
        return outcomes.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun signInOpensTheApiKeyRefusesAWrongPasswordAndAsksForTheTwoFactorCode() {
        val email = "signin@example.com"
        service.signUp(email, "correct horse")

        val (success, response) = signIn(EmailAuthentication(email), "correct horse")
        assertEquals("onLoginSuccess", success)
        // The API key the interactor opened must carry the token the fixture issued to the
        // account.
        assertEquals(service.api.account(email)!!.token, (response as AuthResponseModel).apiKey!!.token)
        assertEquals(email, response.bulkAccountResponse.account!!.email)

        assertEquals("onFailureMessage" to "Invalid username/password.", signIn(EmailAuthentication(email), "wrong horse"))

        val account = service.auth.account(email)!!
        // Once the account has a TOTP secret, a sign-in without a code stops at onAuthyTokenError.
        account.totpSecret = "12345678901234567890".toByteArray()
        assertEquals("onAuthyTokenError", signIn(EmailAuthentication(email), "correct horse").first)
        // The fixture computes the current code from the same secret, and EmailAuthentication
        // carries it as its second argument.
        val code = service.auth.totp(account.totpSecret!!)
        assertTrue(signIn(EmailAuthentication(email, code), "correct horse").first == "onLoginSuccess")
    }
}
