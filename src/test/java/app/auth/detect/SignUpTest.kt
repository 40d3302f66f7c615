/*
 * Signs up through SignUpPresenter, which wraps the gRPC sign-up presenter and an SRP session. It
 * reads the first callback name called from a queue that a dynamic proxy fills. A successful
 * sign-up is checked by signing in through the fixture with the same password. A second sign-up
 * with the same email is expected to end at onGrpcError.
 */
package app.auth.detect

import apiserver.AccountServiceFixture
import app.sync2.SrpClientSession
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign up with email and password. The sign-up flow hands the account service the SRP
 * verifier of the password, which the sign-in then proves; an email already taken is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private val service = AccountServiceFixture()

    @After
    fun stop() = service.close()

    private fun signUp(email: String, password: String): String {
        val outcomes = LinkedBlockingQueue<String>()
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SignUpPresenter.SignUpCallback::class.java)) { _, method, _ ->
            outcomes.add(method.name)
        } as SignUpPresenter.SignUpCallback
        SignUpPresenter(app.login.grpc.SignUpPresenter(), SrpClientSession(), AnalyticsTracker.getInstance(), callback)
            .signUp(EmailAuthentication(email), service.hex(password), true)
        // Waits up to 10 s for the first callback; !! fails the test if none arrives.
        return outcomes.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun signUpStoresTheVerifierTheSignInProvesAndRefusesATakenEmail() {
        assertEquals("onSignUpSucceeded", signUp("new@example.com", "battery staple"))
        assertTrue(service.signIn("new@example.com", "battery staple").startsWith("onAccountLoaded"))
        // A taken email is reported as a gRPC error, even with a different password.
        assertEquals("onGrpcError", signUp("new@example.com", "other"))
    }
}
