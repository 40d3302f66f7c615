/*
 * Converts a private key string into an SshKey on the injected dispatcher and passes the result,
 * which may be null, to the callback. PuTTY-format input takes a separate Keygen path from other
 * input.
 */
package app.identity

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class KeyImporter(private val dispatcher: CoroutineDispatcher, private val callback: ImportCallback) {

    interface ImportCallback {
        fun onKeyImported(sshKey: SshKey?)
    }

    suspend fun importPuttyKey(privateKey: String?, passphrase: String?) {
        val sshKey: SshKey? = withContext(dispatcher) {
            if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                val isPasswordProtected: Boolean = Keygen.checkPuttyKeyIsEncrypted(privateKey)

                // Whether the key is encrypted is read from the key itself, and the passphrase is
                // passed along in either case.
                Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, isPasswordProtected)
            } else {
                Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
            }
        }

        // Runs after withContext returns, so on the caller's context rather than the dispatcher.
        callback.onKeyImported(sshKey)
    }
}
