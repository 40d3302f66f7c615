package app.account

import apiserver.ApiServer
import apiserver.PasswordBreachServer
import app.crypto2.HexUtils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-up's password breach check sends only the first five hex digits of the password's
 * SHA-1 and finds the rest among the breached hashes the range service answers; a service that
 * can't be reached gives Unknown, an empty password is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPasswordBreachCheckTest {

    private fun check(password: String) = runBlocking {
        PasswordBreachChecker(app.sync.PasswordBreachChecker(PasswordBreachApiClientFactory(), Dispatchers.IO), AnalyticsTracker.getInstance())
            .checkPasswordBreach(String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray())
    }

    @Test
    fun breachedPasswordsAreFoundAndAnUnreachableServiceGivesUnknown() {
        val api = ApiServer()
        PasswordBreachServer(api).addBreached("password123")
        TermiusStorage.getInstance().getPreferences().edit().putString(PasswordBreachApiClientFactory.BASE_URL_KEY, api.baseUrl).commit()
        assertEquals(PasswordBreachChecker.BreachResult.Leaked, check("password123"))
        assertEquals(PasswordBreachChecker.BreachResult.NotLeaked, check("correct horse battery staple"))
        assertEquals(PasswordBreachChecker.BreachResult.Skipped, check(""))
        api.close()
        assertEquals(PasswordBreachChecker.BreachResult.Unknown, check("password123"))
    }
}
