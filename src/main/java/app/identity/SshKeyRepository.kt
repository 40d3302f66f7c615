package app.identity

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import keychain.KeychainItemListener
import app.keygen.SshKeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ui.KeyDeleteHelper

class SshKeyRepository(
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshKeyApiAdapter: SshKeyApiAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val sshCertificateApiAdapter: SshCertificateApiAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val certificateDBAdapter: SshCertificateDBAdapter,
    private val keyDeleteHelper: KeyDeleteHelper,
    private val syncServiceHelper: SyncServiceHelper,
    private val avoAnalytics: AnalyticsTracker,
) {

    /**
     * Keys with a biometric alias are counted apart from plain SSH keys; each key lands in exactly
     * one of the two counts.
     */
    private fun countItems(): SshKeyGenerator.KeyCounts {
        val identityCount = identityDBAdapter.itemsCountWhichNotDeleted
        val certificateCount = certificateDBAdapter.itemsCountWhichNotDeleted

        var biometricCount = 0
        var sshCount = 0
        sshKeyDBAdapter.itemListWhichNotDeleted.forEach {
            if (it.biometricAlias != null) {
                biometricCount++
            } else {
                sshCount++
            }
        }
        return SshKeyGenerator.KeyCounts(biometricCount, sshCount, identityCount, certificateCount)
    }

    /**
     * Post key to server and track related analytics
     * @param model - DBModel to insert
     * @param certificate - certificate for the key, may be empty
     * @param certificateSource - source for certificate tracking
     * @param keySource - source for key tracking
     */
    private suspend fun insertKey(
        model: SshKeyDBModel,
        certificate: String,
        certificateSource: Avo.KeySource,
        keySource: Avo.KeySource
    ): Long = withContext(Dispatchers.IO) {
        // The id returned by the post is stored on the model and is also the owner id of any
        // certificate posted below.
        val sshKeyId = sshKeyApiAdapter.postItem(model)
        model.idInDatabase = sshKeyId
        // Counts are taken after the post, so the tracked totals already include this key.
        trackKeyAdded(keySource)

        // An empty certificate string means the key has none; nothing is posted or tracked for it.
        if (certificate.isNotEmpty()) {
            val certificateModel = SshCertificateDBModel(certificate, sshKeyId, false)
            sshCertificateApiAdapter.postItem(certificateModel)
            trackCertificateAdded(certificateSource)
        }

        return@withContext sshKeyId
    }

    private fun trackCertificateAdded(source: Avo.KeySource){
        val (biometricCount, sshCount, identityCount, certificateCount) = countItems()
        avoAnalytics.trackItemAdded(
            biometricKeysCount = biometricCount,
            sshKeysCount = sshCount,
            identityCount = identityCount,
            sshCertificatesCount = certificateCount,
            keychainItemLocation = Avo.KeychainItemLocation.LOCAL,
            keySource = source,
            keychainItem = Avo.KeychainItem.SSH_CERTIFICATE
        )
    }

    private fun trackKeyAdded(source: Avo.KeySource){
        val (biometricCount, sshCount, identityCount, certificateCount) = countItems()
        avoAnalytics.trackItemAdded(
            biometricKeysCount = biometricCount,
            sshKeysCount = sshCount,
            identityCount = identityCount,
            sshCertificatesCount = certificateCount,
            keychainItemLocation = Avo.KeychainItemLocation.LOCAL,
            keySource = source,
            keychainItem = Avo.KeychainItem.SSH_KEY
        )
    }

    private fun trackCertificatesDeleted() {
        val (biometricCount, sshCount, identityCount, certificateCount) = countItems()
        avoAnalytics.trackItemDeleted(
            biometricKeysCount = biometricCount,
            sshKeysCount = sshCount,
            identitiesCount = identityCount,
            keychainItemLocation = Avo.KeychainItemLocation.LOCAL,
            keychainItem = Avo.KeychainItem.SSH_CERTIFICATE,
            sshCertificatesCount = certificateCount
        )
    }

    /**
     * Update key with server and related certificate
     * @param keyId key's local id
     * @param model models to update
     * @param certificate - certificate for related key
     * @param certificateSource - source for certificate tracking
     */
    private suspend fun updateKey(
        keyId: Long,
        model: SshKeyDBModel,
        certificate: String,
        certificateSource: Avo.KeySource
    ): Long =
        withContext(Dispatchers.IO) {
            // The cast assumes a row exists for keyId; a missing id fails here before any server
            // call is made.
            val oldModel = sshKeyDBAdapter.getItemByLocalId(keyId) as SshKeyDBModel
            // Server id and update time are carried over from the stored row so the put updates
            // that record instead of creating a new one.
            model.idInDatabase = keyId
            model.idOnServer = oldModel.idOnServer
            model.updatedAtTime = oldModel.updatedAtTime

            // Only the first certificate found for the key is updated or deleted; any further ones
            // are left as they are.
            val oldCertificate = sshCertificateDBAdapter.getCertificatesBySshKeyId(keyId)
            // Four cases: new text with an existing certificate replaces its material, new text
            // without one posts a certificate, empty text deletes the existing one, and empty text
            // with none does nothing.
            if (certificate.isNotEmpty()) {
                if (oldCertificate.isNotEmpty()) {
                    val certificateModel = oldCertificate[0]
                    certificateModel.material = certificate
                    sshCertificateApiAdapter.putItem(certificateModel)
                } else {
                    val certificateModel = SshCertificateDBModel(
                        certificate,
                        keyId,
                        false
                    )
                    sshCertificateApiAdapter.postItem(certificateModel)
                    trackCertificateAdded(certificateSource)
                }
            } else if (oldCertificate.isNotEmpty()) {
                sshCertificateApiAdapter.deleteItem(oldCertificate[0])
                trackCertificatesDeleted()
            }

            // The key is put after its certificate changes, so a failure while handling the
            // certificate leaves the key row untouched.
            sshKeyApiAdapter.putItem(model)
            return@withContext keyId
        }

    /**
     * Delete key and start full sync once deletion is done
     * @param localId - Long - id of entity in database
     */
    suspend fun performFullSync(localId: Long) = suspendCoroutine { continuation ->
        keyDeleteHelper.deleteKey(localId, false, object : KeychainItemListener {
            override fun onKeychainItemChosen(
                keychainItemLocation: Avo.KeychainItemLocation,
                keychainItem: Avo.KeychainItem
            ) {
                // Full sync is started before resuming, so it has already been requested when the
                // caller continues.
                syncServiceHelper.startFullSync()
                continuation.resume(Unit)
            }
        })
    }

    /**
     * Add a new key or update an existing one, together with its certificate
     * @param keyId - local id of key to update, 0 to add a new key
     * @param label - label for related key
     * @param publicKey - related public key
     * @param keyType - type of the key
     * @param password - user-provided password
     * @param privateKey - private key itself
     * @param certificate - certificate for related key
     * @param keySource - source for key tracking
     * @param certificateSource - source for certificate tracking
     * @param id - vault the key belongs to
     */
    suspend fun addKey(
        keyId: Long,
        label: String,
        publicKey: String,
        keyType: String,
        password: String,
        privateKey: String,
        certificate: String,
        keySource: Avo.KeySource,
        certificateSource: Avo.KeySource,
        id: VaultKeyId
    ): SshKeyDBModel {
        val model = SshKeyDBModel(label, password, privateKey, publicKey)
        // Keys outside the local vault are marked shared.
        model.isShared = !VaultKeyUtils.isLocal(id)
        model.vaultKeyId = id
        model.keyType = keyType

        // Locale.ENGLISH keeps the digits and format fixed whatever the device locale, e.g.
        // "2024-03-05 14:07:09".
        val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        model.datetime = dateTime

        // A keyId of 0 means a new key; any other value is treated as the local id of an existing
        // key.
        val localId = if (keyId != 0L) {
            updateKey(keyId, model, certificate, certificateSource)
        } else {
            insertKey(model, certificate, certificateSource, keySource)
        }
        // The row is read back from the database so the caller gets the stored model rather than
        // the one built here.
        return sshKeyDBAdapter.getItemByLocalId(localId)
    }

    /** As addKey, with the fields in the order the key editor keeps them. */
    suspend fun saveKey(
        keyId: Long, label: String, privateKey: String, keyType: String, publicKey: String, password: String,
        certificate: String, keySource: Avo.KeySource, certificateSource: Avo.KeySource, id: VaultKeyId
    ): SshKeyDBModel = addKey(keyId, label, publicKey, keyType, password, privateKey, certificate, keySource, certificateSource, id)
}
