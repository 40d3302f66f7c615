/*
 * Generates a key pair through the biometric generator, turns its public half into an SSH public
 * key string, posts it as a new SSH key and reports item counts to analytics. generateKey runs key
 * generation and SSH encoding on genDispatcher, and posting and counting on ioDispatcher. The
 * result reaches the caller only through GenerationCallback: a failed or unsupported generation
 * returns early with the matching callback, and a stored key ends with onKeyGenerated.
 */
package app.keygen

import android.security.keystore.KeyInfo
import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.keygen2.BiometricKeyPairGenerator
import app.keygen2.BiometricKeyPairGenerator.KeyGenResult
import java.security.KeyFactory
import java.security.spec.InvalidKeySpecException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.logging.Logger2

class SshKeyGenerator(
    private val generator: BiometricKeyPairGenerator,
    private val sshKeyApiAdapter: SshKeyApiAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val certificateDBAdapter: SshCertificateDBAdapter,
    private val genDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val avoAnalytics: AnalyticsTracker,
    private val callback: GenerationCallback
) {

    /**
     * Methods are called in the caller's coroutine context, because each withContext block returns
     * there before the callback runs.
     */
    interface GenerationCallback {
        fun onUnsupported()
        fun onFailure()
        fun onKeyGenerated(model: SshKeyDBModel, publicKey: String)
    }

    /**
     * Holds counts of non-deleted items; generateKey destructures it by position, so the field
     * order must match the tracking arguments.
     */
    data class KeyCounts(
        val biometricKeys: Int,
        val sshKeys: Int,
        val identities: Int,
        val certificates: Int
    )

    /**
     * Suspends until the whole run has finished, including the callback.
     */
    suspend fun startGeneration(alias: String) {
        runGeneration(alias)
    }

    private suspend fun runGeneration(alias: String) {
            runGenerationStep(alias)
    }

    private suspend fun runGenerationStep(alias: String) {
            generateKey(alias)
    }

    private suspend fun generateKey(alias: String) {
        // Failure calls onFailure, and any other non-Success result calls onUnsupported; both
        // return before anything is encoded, posted or counted.
        val keyPair = when (val result = withContext(genDispatcher) { generator.generateKey() }) {
            is KeyGenResult.Success -> result.keyPair
            is KeyGenResult.Failure -> {
                callback.onFailure()
                return
            }
            else -> {
                callback.onUnsupported()
                return
            }
        }

        // Reads the keystore alias from the provider's KeyInfo; an InvalidKeySpecException is
        // logged and leaves the alias null, and generation continues.
        val keystoreAlias = try {
            val keyFactory = KeyFactory.getInstance(keyPair.private.algorithm, TermiusApplication.KEYSTORE_PROVIDER)
            (keyFactory.getKeySpec(keyPair.private, KeyInfo::class.java) as KeyInfo).keystoreAlias
        } catch (e: InvalidKeySpecException) {
            Logger2.logError(e)
            null
        }

        val publicKey = withContext(genDispatcher) {
            // Takes the DER-encoded public key bytes and returns the SSH-format public key text
            // stored in the model.
            Keygen.generateSshKeyFromDERPublicKey(keyPair.public.encoded)
        }

        // The creation time uses the device's local time with an English locale, so the digits and
        // separators do not depend on the device locale.
        val model = SshKeyDBModel(
            alias,
            null,
            null,
            publicKey,
            "EC",
            keystoreAlias,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        )

        // post the key, then retrieve numbers for tracking
        val (biometricKeys, keys, identities, certificates) = withContext(ioDispatcher) {
            // The id returned by postItem is set before counting and before the callback, so the
            // receiver gets a model with its stored id.
            val postedModelId = sshKeyApiAdapter.postItem(model)
            model.setIdInDatabase(postedModelId)
            countItems()
        }

        avoAnalytics.trackKeychainItemAdded(
            biometricKeys,
            keys,
            identities,
            certificates,
            Avo.KeychainItemLocation.SEPKEY,
            Avo.KeySource.GENERATED,
            Avo.KeychainItem.BIOMETRIC_KEY
        )

        callback.onKeyGenerated(model, publicKey)
    }

    /**
     * A key with a non-null biometricAlias counts as biometric, and any other key as a plain key.
     * For example, three non-deleted keys with one alias give biometricKeys 1 and keys 2.
     */
    private suspend fun countItems(): KeyCounts {
        val identities = identityDBAdapter.itemsCountWhichNotDeleted
        val certificates = certificateDBAdapter.itemsCountWhichNotDeleted
        var biometricKeys = 0
        var keys = 0
        for (key in sshKeyDBAdapter.itemListWhichNotDeleted) {
            if (key.biometricAlias != null) {
                biometricKeys++
            } else {
                keys++
            }
        }
        return KeyCounts(biometricKeys, keys, identities, certificates)
    }

    companion object
}
