/*
 * Imports a pasted private key in the background and hands the resulting SshKey to a callback on
 * the main thread. Each import launches its own coroutine on the default dispatcher under one
 * shared SupervisorJob, so cancel() stops every import still running.
 */
package app.keygen2

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivateKeyImporter {
    private val scope = SupervisorJob()

    fun cancel() {
        scope.cancel()
    }

    fun importPrivateKey(
        privateKey: String,
        passphrase: String,
        onResult: (SshKey) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default + scope).launch {
            val key = try { when {
                // PuTTY keys go through a separate converter, which is also told whether the key
                // is encrypted.
                Keygen.checkPrivateKeyIsPuttyKey(privateKey) -> {
                    Keygen.generateSshKeyFromPuttyKey(
                        privateKey,
                        passphrase,
                        Keygen.checkPuttyKeyIsEncrypted(privateKey)
                    )
                }
                else -> {
                    Keygen.resetPrivateKeyPassword(
                        privateKey,
                        passphrase,
                        null,
                    )
                }
            } } catch (e: Exception) {
                // Any exception from detection or conversion becomes null instead of escaping the
                // coroutine, so onResult is still called once.
                null
            }

            // onResult runs on the main thread; no key is reported as a key without a public key.
            withContext(Dispatchers.Main) {
                onResult(key ?: SshKey(SshKey.KEY_TYPE_UNKNOWN, null, null, null))
            }
        }
    }
}
