/*
 * Drives a TOTP two-factor setup end to end against an in-process account service fixture. It
 * signs up and signs in, registers for TOTP through the registration interactor, gets a security
 * token, then enables two-factor through the enabler and checks that sign-in afterwards demands a
 * code. Both the interactor and the enabler report through callback interfaces that recorder
 * builds as dynamic proxies. Each callback is appended to the shared events list as its name with
 * its arguments in parentheses, so every step is checked by reading events.last(). The fixture is
 * closed after each test.
 */
package app.account

import apiserver.AccountServiceFixture
import app.identity2.ViewCallbacks
import app.twofactor.TwoFactorRepository
import app.di.ServiceLocator
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sync.auth.TotpRegistrationRepository

/**
 * Enable two-factor authentication with a TOTP app. The registration hands out a secret, the
 * enabling needs a security token (the password proven again) and a valid code; afterwards the
 * sign-in asks for the code.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTwoFactorTest {

    private val service = AccountServiceFixture()
    private val events = mutableListOf<String>()

    @After
    fun stop() = service.close()

    /**
     * Builds a proxy for interface T whose every method records "name(arg1,arg2)" in events and
     * returns null. With no arguments, args is null, hence the empty array, giving for example
     * "onRefresh()". Because null is returned for every call, only callbacks without primitive
     * results can be recorded this way.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        events.add(method.name + (args ?: emptyArray()).joinToString(",", "(", ")"))
        null
    } as T

    @Test
    fun enableTotpNeedsASecurityTokenAndAValidCodeThenSignInAsksForTheCode() = runBlocking {
        val email = "two@example.com"
        service.signUp(email, "secret words")
        service.signIn(email, "secret words")
        val factory = ServiceLocator.syncRestApiClientFactory

        TwoFactorTotpRegisterInteractor(TotpRegistrationRepository(factory, Dispatchers.IO), recorder()).registerByTotp("pw")
        // The success callback carries the password first and the email last. Only the two ends
        // are matched because the arguments between them vary. On failure, the assertion message
        // shows the recorded call.
        assertTrue(events.last(), events.last().startsWith("onSuccess(pw,") && events.last().endsWith(",$email)"))

        // A wrong password yields no token, while the correct one yields a token that both enable
        // calls below reuse.
        assertNull(service.securityToken("wrong words"))
        val securityToken = service.securityToken("secret words")
        assertNotNull(securityToken)

        val enabler = TwoFactorEnabler(TwoFactorRepository(factory, Dispatchers.IO), service.storage.getInsensitiveKeyValueRepository(), recorder())
        enabler.enable("000000", securityToken!!)
        assertEquals("onTextChanged(Invalid two-factor authentication code.)", events.last())
        // A bad code with a good token gave the invalid-code text, but a token the service rejects
        // leads to onRefresh instead.
        enabler.enable("123456", "stale token")
        assertEquals("onRefresh()", events.last())

        // A valid code is computed from the pending secret that registration left on the account.
        // After enabling, sign-in codes are computed from totpSecret instead.
        val code = service.auth.totp(service.auth.account(email)!!.pendingTotpSecret!!)
        enabler.enable(code, securityToken)
        assertEquals("onEnabled()", events.last())
        // Enabling also writes the settingsTwoFactorEnabled flag to the insensitive key-value
        // storage. It is read with false as the default, so a missing flag fails the check.
        assertTrue(service.storage.getInsensitiveKeyValueRepository().getBoolean("settingsTwoFactorEnabled", false))

        // signIn returns the callback text. Without a code it starts with the server error
        // OTP_TOKEN_REQUIRED; with a current code it reaches onAccountLoaded.
        assertTrue(service.signIn(email, "secret words").startsWith("onServerError(OTP_TOKEN_REQUIRED"))
        assertTrue(service.signIn(email, "secret words", service.auth.totp(service.auth.account(email)!!.totpSecret!!)).startsWith("onAccountLoaded"))
    }
}
