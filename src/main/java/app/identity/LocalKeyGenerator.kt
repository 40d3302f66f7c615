/*
 * Generates an SSH key model away from the caller's thread, records an analytics event with
 * current keychain counts, and reports the outcome through a callback. generateKey runs
 * SshKeyCreator on a one-thread dispatcher shared by every instance. It then counts non-deleted
 * identities, certificates and keys from the three adapters, and waits if needed so the result
 * arrives no sooner than one second after the call began.
 */
package app.identity

import app.keygen2.SshKeyCreator
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.concurrent.Executors
import app.keygen.SshKeyGenerator.KeyCounts
import keytype.SshKeyType
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LocalKeyGenerator(private val identityDBAdapter: IdentityDBAdapter, private val certificateDBAdapter: SshCertificateDBAdapter, private val sshKeyDBAdapter: SshKeyDBAdapter, private val avoAnalytics: AnalyticsTracker, private val callback: GenerationCallback) {

    interface GenerationCallback {
        fun onKeyMissing()
        fun onKeyGenerated(sshKeyDBModel: SshKeyDBModel?)
    }

    private var startTimeMillis: Long = 0

    /**
     * Splits non-deleted keys by whether biometricAlias is set: three keys with one alias give
     * biometricKeys 1 and sshKeys 2. KeyCounts takes the biometric count first, then the plain SSH
     * count.
     */
    private suspend fun countKeys(): KeyCounts {
        val identities = identityDBAdapter.itemsCountWhichNotDeleted
        val certificates = certificateDBAdapter.itemsCountWhichNotDeleted
        val keys = sshKeyDBAdapter.itemListWhichNotDeleted
        var sshKeys = 0
        var biometricKeys = 0
        var key: SshKeyDBModel

        for (item in keys) {
            key = item
            if (key.biometricAlias != null) {
                biometricKeys++
            } else {
                sshKeys++
            }
        }

        return KeyCounts(biometricKeys, sshKeys, identities, certificates)
    }

    suspend fun generateKey(name: String?, keyType: SshKeyType?, keySize: Int, passphrase: String?, savePassphrase: Boolean,
                            rounds: Int, id: VaultKeyId?) {
        val startTimeMillis = System.currentTimeMillis()
        val sshKeyDBModel: SshKeyDBModel? = withContext(scope) {
            val sshKeyCreator: SshKeyCreator = SshKeyCreator(name, passphrase, keySize, keyType, rounds, savePassphrase)
            sshKeyCreator.generateSshKeyModel(id)
        }

        // A null model calls onKeyMissing at once, with no analytics event and no minimum wait.
        if (sshKeyDBModel == null) {
            callback.onKeyMissing()
            return
        }

        // Counting runs on the caller's context, not on the single-thread dispatcher.
        val keyCounts = countKeys()
        avoAnalytics.trackKeychainItemAdded(keyCounts.biometricKeys, keyCounts.sshKeys, keyCounts.identities, keyCounts.certificates, Avo.KeychainItemLocation.LOCAL, Avo.KeySource.GENERATED, Avo.KeychainItem.SSH_KEY)

        val finishTimeMillis = System.currentTimeMillis()
        // The elapsed time covers key creation and counting. At 300 ms the coroutine waits another
        // 700 ms, and at 1,200 ms it does not wait.
        val diff = finishTimeMillis - startTimeMillis
        // Generation should take at least one second before reporting the result
        if (diff < 1_000L) {
            delay(1_000L - diff)
        }

        callback.onKeyGenerated(sshKeyDBModel)
    }

    companion object {
        /**
         * A single-thread pool shared by all instances, so generations run one after another, never
         * in parallel.
         */
        private val scope = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    }
}
