package app.login.grpc

import apiserver.AccountServiceFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SRP-6a exchange the sign-up and sign-in jobs rest on: sign-up hands the server a
 * verifier, sign-in proves the password against it and receives the API key sealed with the
 * session key; a wrong password is refused with INVALID_PROOF, a taken email at sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class SrpAccountServiceTest {

    private val service = AccountServiceFixture()

    @After
    fun stop() = service.close()

    @Test
    fun signUpThenSignInProvesThePasswordAndAWrongPasswordIsRefused() {
        assertEquals("onSignUpCompleted()", service.signUp("user@example.com", "correct horse"))
        assertTrue(service.signIn("user@example.com", "correct horse").startsWith("onAccountLoaded"))
        assertEquals(service.api.account("user@example.com")!!.token, service.storage.getApiKey()!!.token)

        val refused = service.signIn("user@example.com", "wrong horse")
        assertTrue(refused, refused.startsWith("onServerError(INVALID_PROOF"))
        assertTrue(service.signUp("user@example.com", "again").startsWith("onServerError(SIGNUP_USER_ALREADY_EXISTS"))
    }
}
