/*
 * Checks a password against a breach lookup by hashing it with SHA-1 and sending only the first
 * five hex characters of that hash to the repository. A suffix of the hash is then matched locally
 * against the returned hashes, and each definite answer is reported to analytics. A network error
 * gives Unknown, while an empty input, a hashing failure, a repository error or a failure give
 * Skipped.
 */
package app.account

import app.crypto2.HexUtils
import app.logging.Logger2
import app.sync.PasswordBreachChecker as PasswordBreachCheckRepository
import app.sync.PasswordBreachChecker.PasswordBreachResult
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.coroutineScope

class PasswordBreachChecker(
    private val passwordBreachCheckRepository: PasswordBreachCheckRepository,
    private val avoAnalytics: AnalyticsTracker,
) {
    sealed class BreachResult {
        object Leaked : BreachResult()
        object NotLeaked : BreachResult()
        object Unknown : BreachResult()
        object Skipped : BreachResult()
    }

    suspend fun checkPasswordBreach(password: ByteArray): BreachResult = coroutineScope {
        // A null hash comes from empty input or a digest failure, and it ends the check as Skipped
        // before any request is made.
        val sha1Password = sha1Hex(password) ?: return@coroutineScope BreachResult.Skipped
        // Only the hash prefix is passed to the repository
        val sha1PrefixPassword = sha1Password.substring(0, 5)

        when (val breachedResult = passwordBreachCheckRepository.checkPasswordBreach(sha1PrefixPassword)) {
            is PasswordBreachResult.Success -> {
                val sha1Suffix = sha1Password.substring(6)
                // Only definite answers are tracked in analytics; the Unknown and Skipped branches
                // below record nothing.
                if (breachedResult.breachedHashes.indexOf(sha1Suffix) != -1) {
                    avoAnalytics.trackPasswordLeakCheck(Avo.Leaked.YES)
                    BreachResult.Leaked
                } else {
                    avoAnalytics.trackPasswordLeakCheck(Avo.Leaked.NO)
                    BreachResult.NotLeaked
                }
            }
            is PasswordBreachResult.NetworkError -> {
                BreachResult.Unknown
            }
            is PasswordBreachResult.Error -> {
                Logger2.logException(breachedResult.exception)
                BreachResult.Skipped
            }
            is PasswordBreachResult.Failed -> {
                BreachResult.Skipped
            }
        }
    }

    private fun sha1Hex(input: ByteArray): String? {
        if (input.isEmpty()) return null

        // The input bytes are read as a String in the platform default charset and passed through
        // HexUtils.hexStringToBytes. That converted array, not the raw input, is what gets hashed.
        val passwordHashInput = HexUtils.hexStringToBytes(String(input))

        val result = try {
            val sha1Digest = MessageDigest.getInstance("SHA1")
            val passwordHash = sha1Digest.digest(passwordHashInput)
            sha1Digest.reset()
            passwordHash
        } catch (e: NoSuchAlgorithmException) {
            Logger2.logException(e)
            return null
        } catch (e: NullPointerException) {
            Logger2.logException(e)
            return null
        } finally {
            // Zeroes the converted input whether hashing succeeded or returned early.
            passwordHashInput.fill(0)
        }

        // The digest bytes are zeroed once the hex string is built; the returned String itself
        // cannot be wiped.
        return HexUtils.toHexString(result).also {
            result.fill(0)
        }
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
