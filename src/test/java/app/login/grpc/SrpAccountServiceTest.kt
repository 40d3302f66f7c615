package app.login.grpc

import apiserver.ApiServer
import apiserver.AuthServer
import app.accountsync.AccountSyncCallbacks
import app.crypto2.HexUtils
import app.crypto3.KeyCryptoSystem
import app.sync2.SrpClientSession
import com.server.auditor.ssh.client.app.TermiusStorage
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.util.Base64

/**
 * The SRP-6a exchange the sign-up and sign-in jobs (J57, J58) rest on: sign-up hands the server a
 * verifier, sign-in proves the password against it and receives the API key sealed with the
 * session key; a wrong password is refused with INVALID_PROOF.
 */
@RunWith(RobolectricTestRunner::class)
class SrpAccountServiceTest {

    private val api = ApiServer()
    private val auth = AuthServer(api)

    @After
    fun stop() {
        auth.close()
        api.close()
    }

    /** A view of [type] that records each callback as "name(args)" and runs [react] on it. */
    private fun <T> view(type: Class<T>, events: LinkedBlockingQueue<String>, react: (String, Array<Any?>) -> Unit): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val arguments = args ?: emptyArray()
            react(method.name, arguments)
            events.add(method.name + arguments.joinToString(",", "(", ")"))
            null
        })

    private fun hex(password: String) = String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray()

    private fun signUp(email: String, password: String): String {
        val events = LinkedBlockingQueue<String>()
        val srp = SrpClientSession()
        val flow = SignUpPresenter()
        flow.start(auth.target, null, view(SignUpPresenter.SignUpView::class.java, events) { name, args ->
            if (name == "onInitialResponse") {
                srp.configure(args[1] as String, hex(password), Base64.decode(args[0] as String, Base64.DEFAULT))
                flow.submitFinalSignUp(srp.generateVerifier())
            }
        })
        flow.submitInitialSignUp(email, "", "token", "", "", true, true)
        return generateSequence { events.poll(10, TimeUnit.SECONDS) }.first { !it.startsWith("onInitialResponse") }
    }

    private fun signIn(email: String, password: String): Pair<String, SrpClientSession> {
        val events = LinkedBlockingQueue<String>()
        val srp = SrpClientSession()
        val flow = GrpcLoginFlow()
        var sealedToken = ""
        flow.start(auth.target, null, view(AccountSyncCallbacks::class.java, events) { name, args ->
            when (name) {
                "storeKeys" -> {
                    srp.configure(args[2] as String, hex(password), Base64.decode(args[1] as String, Base64.DEFAULT))
                    srp.agreeServerPublicValue(args[0] as String)
                    flow.sendFinalRequest(srp.getPublicValue(), srp.generateProof())
                }
                "onAccountLoaded" -> {
                    assertTrue(srp.validateServerProof(args[0] as String))
                    val key = srp.getSaltedSecretKey(Base64.decode(args[5] as String, Base64.DEFAULT))
                    val token = KeyCryptoSystem.KeyCryptoFactory().create(key).decrypt(Base64.decode(args[1] as String, Base64.DEFAULT))
                    sealedToken = String(token)
                }
            }
        })
        flow.sendInitialRequest(email, "", "", "", "phone", "", "device", "15", "1", "")
        val outcome = generateSequence { events.poll(10, TimeUnit.SECONDS) }.first { !it.startsWith("storeKeys") }
        flow.cancel()
        return (if (outcome.startsWith("onAccountLoaded")) "signed in $sealedToken" else outcome) to srp
    }

    @Test
    fun signUpThenSignInProvesThePasswordAndAWrongPasswordIsRefused() {
        TermiusStorage.getInstance()
        assertEquals("onSignUpCompleted()", signUp("user@example.com", "correct horse"))
        assertEquals("signed in ${api.account("user@example.com")!!.token}", signIn("user@example.com", "correct horse").first)

        val (refused, _) = signIn("user@example.com", "wrong horse")
        assertTrue(refused, refused.startsWith("onServerError(INVALID_PROOF"))
        assertTrue(signUp("user@example.com", "again").startsWith("onServerError(SIGNUP_USER_ALREADY_EXISTS"))
    }
}
