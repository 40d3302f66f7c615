/*
 * Generates a new SSH key pair with fixed options and returns it only when both halves are
 * non-empty, otherwise null. generateKey logs any exception and returns null.
 * generateSshKeyBlocking runs it on a private single-thread executor and blocks the caller until
 * it finishes.
 */
package app.keygen2

import android.text.TextUtils
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.logging.Logger
import java.util.concurrent.Executors

class SshKeyGenerator {
    companion object

    /**
     * With one thread, blocking calls from several callers generate keys one after another.
     */
    private val scope = Executors.newFixedThreadPool(1)
        .asCoroutineDispatcher()

    suspend fun generateKey(): SshKey? {
        try {
            val options = KeygenOptions()
            options.includePublicKey = true
            options.keyType = 2
            options.curve = "nistp521"
            options.encoding = 0

            val key = Keygen.generateSshKey(options)

            // TextUtils.isEmpty treats null and "" alike, so a key missing either part falls
            // through to return null.
            if (!TextUtils.isEmpty(key.publicKey) && !TextUtils.isEmpty(key.privateKey)) {
                return key
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }

        return null
    }

    fun generateSshKeyBlocking(): SshKey? = runBlocking {
        withContext(scope) { generateKey() }
    }
}
