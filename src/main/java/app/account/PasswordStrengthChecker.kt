/*
 * Scores password strength with zxcvbn and turns the result into a SignUpResult of score, warnings
 * and suggestions, with feedback always in English. The incoming bytes are converted through
 * HexUtils into characters, capped at 100 characters, and measured on Dispatchers.Default. Any
 * decoding or measuring failure, or an empty input, yields an empty SignUpResult().
 */
package app.account

import app.crypto2.HexUtils
import app.crashreport.Logger2
import com.nulabinc.zxcvbn.Strength
import com.nulabinc.zxcvbn.Zxcvbn
import com.server.auditor.ssh.client.models.SignUpResult
import java.nio.CharBuffer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PasswordStrengthChecker {

    suspend fun analyze(hashPassword: ByteArray, userInputs: List<String>): SignUpResult = coroutineScope {
        if (hashPassword.isEmpty()) return@coroutineScope SignUpResult()

        val passwordStrength = measureStrength(hashPassword, userInputs) ?: return@coroutineScope SignUpResult()

        // listOfNotNull turns a missing warning into an empty list, and blank warnings and
        // suggestions are dropped.
        val warnings = listOfNotNull(
            passwordStrength.feedback.getWarning(locale)
        ).filterNot { warning -> warning.isBlank() }

        val suggestions = passwordStrength.feedback.getSuggestions(locale)
            .filterNot { warning -> warning.isBlank() }

        SignUpResult(
            score = passwordStrength.score,
            warnings = warnings,
            suggestions = suggestions
        )
    }

    private suspend fun measureStrength(hashedPassword: ByteArray, userInputs: List<String>): Strength? {
        // NumberFormatException and every other Exception are logged here and turned into null.
        return withContext(Dispatchers.Default) {
            try {
                val password: CharBuffer = decodeCharBuffer(hashedPassword) ?: return@withContext null
                val strength: Strength = Zxcvbn().measure(password, userInputs)
                // array() returns the whole backing array, so this zeroes every decoded character,
                // including any past the 100-character cut.
                password.array().fill('\u0000')
                strength
            } catch (e: NumberFormatException) {
                Logger2.logException(e)
                return@withContext null
            } catch (e: Exception) {
                Logger2.logException(e)
                return@withContext null
            }
        }
    }

    private fun decodeCharBuffer(hashedPassword: ByteArray): CharBuffer? {
        val data = HexUtils.hexStringToBytes(String(hashedPassword))

        val buffer: CharBuffer = try {
            CharBuffer.wrap(HexUtils.decodeUtf8(data))
        } catch (e: IndexOutOfBoundsException) {
            Logger2.logException(e)
            return null
        } finally {
            // Runs whether decoding succeeded or threw, so the converted bytes are zeroed on both
            // paths.
            data.fill(0)
        }

        try {
            return truncate(buffer)
        } catch (e: IndexOutOfBoundsException) {
            Logger2.logException(e)
            return null
        }
    }

    private fun truncate(password: CharBuffer): CharBuffer {
        // For example, a 150-character password becomes a view of its first 100 characters over
        // the same backing array, while an 80-character one is returned unchanged.
        return if (password.length > MAX_PASSWORD_LENGTH)
            CharBuffer.wrap(password.array(), 0, MAX_PASSWORD_LENGTH)
        else
            password
    }

    companion object {
        private val locale: Locale
            get() = Locale.ENGLISH

        private const val MAX_PASSWORD_LENGTH = 100
    }
}
