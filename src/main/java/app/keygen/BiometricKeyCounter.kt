/*
 * Counts the stored SSH keys that are not deleted and carry a biometric alias, doing the database
 * read on the I/O dispatcher, then hands the count to the callback in the caller's coroutine
 * context.
 */
package app.keygen

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BiometricKeyCounter(private val sshKeyDBAdapter : SshKeyDBAdapter,
                          private val ioDispatcher: CoroutineDispatcher,
                          private val callback: CountCallback) {

    /**
     * Receives the count once per countBiometricKeys call.
     */
    interface CountCallback {
        fun onCountResult(res: Int)
    }

    suspend fun countBiometricKeys() {
        val cntKeys =
            withContext(ioDispatcher) {
                val keys = sshKeyDBAdapter.itemListWhichNotDeleted
                    .filter { it.biometricAlias != null }
            keys.size
        }
        callback.onCountResult(cntKeys)
    }
}
