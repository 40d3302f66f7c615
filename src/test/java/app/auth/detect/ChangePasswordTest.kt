/*
 * Checks the password change against a local account service fixture. The account is signed up and
 * signed in with the old password. PasswordChangeUseCase is then built from an SRP session, a salt
 * fetcher, the device password API repository and API key storage, all sharing the fixture's
 * storage. The use case is called twice, first with a stale token and then with a token from the
 * old password. Sign-ins afterwards show which password the service accepts.
 */
package app.auth.detect

import apiserver.AccountServiceFixture
import app.di.ServiceLocator
import app.sync2.ApiKeyStorage
import app.sync2.SrpClientSession
import app.sync2.SrpSaltFetcher
import com.server.auditor.ssh.client.repositories.auth.AuthDevicePasswordApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Change the password. The new password's SRP verifier replaces the old one on the account
 * service, proven by a security token; then only the new password signs in. A stale security token
 * is refused with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    private val service = AccountServiceFixture()

    @After
    fun stop() = service.close()

    @Test
    fun changePasswordNeedsASecurityTokenThenOnlyTheNewPasswordSignsIn() {
        val email = "change@example.com"
        service.signUp(email, "old words")
        service.signIn(email, "old words")
        val factory = ServiceLocator.syncRestApiClientFactory
        val useCase = PasswordChangeUseCase(
            SrpClientSession(),
            SrpSaltFetcher(factory, ServiceLocator.ioDispatcher, ServiceLocator.jsonDefault),
            AuthDevicePasswordApiRepository(factory, ServiceLocator.ioDispatcher),
            ApiKeyStorage(service.storage.keyValueStorage, service.storage),
            service.storage
        )
        // The API key stored by the sign-in above supplies the salts the new password is sent
        // with.
        val apiKey = service.storage.getApiKey()!!
        // The new password goes in as hex text from the fixture; only the token differs between
        // the two calls.
        fun change(token: String) = useCase.changePassword(service.hex("new words"), "sealed private key", "public key", apiKey.salt!!, apiKey.hmacSalt!!, token, null)

        assertEquals(PasswordChangeUseCase.PasswordChangeResult.OtpTokenError("The security token has expired."), change("stale token"))
        val result = change(service.securityToken("old words")!!)
        assertTrue(result.toString(), result is PasswordChangeUseCase.PasswordChangeResult.Success)

        // Sign-in outcomes are compared by their leading text, so a prefix check is enough.
        assertTrue(service.signIn(email, "old words").startsWith("onServerError(INVALID_PROOF"))
        assertTrue(service.signIn(email, "new words").startsWith("onAccountLoaded"))
    }
}
