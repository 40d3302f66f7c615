/*
 * Deletes SSH keys and relabels them, and adds, replaces or removes the certificate tied to a key.
 * Database and API adapter calls run on ioDispatcher. The callback is notified after that block
 * finishes, back on the caller's coroutine context. When a new certificate is posted,
 * getItemCounts tallies the non-deleted keychain items for an analytics event.
 */
package app.keygen

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import keychain.KeychainItemListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ui.KeyDeleteHelper

class SshKeyCleanup(
    private val keyDbAdapter: SshKeyDBAdapter,
    private val keyApiAdapter: SshKeyApiAdapter,
    private val certificateDbAdapter: SshCertificateDBAdapter,
    private val certificateApiAdapter: SshCertificateApiAdapter,
    private val identityDbAdapter: IdentityDBAdapter,
    private val keyDeleteHelper: KeyDeleteHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val avoAnalytics: AnalyticsTracker,
    private val callback: KeyDeleteCallback
) {

    /**
     * Both methods run on the context of the suspend function that calls them, after the IO work
     * has completed.
     */
    interface KeyDeleteCallback {
        fun onKeyDeleted()
        fun onKeyUpdated()
    }

    /**
     * onKeyDeleted fires only if a key with this local id was found; an unknown id does nothing
     * and notifies no one.
     */
    suspend fun deleteKeyById(id: Long) {
        val deleted = withContext(ioDispatcher) {
            val sshKeyDB = keyDbAdapter.getItemByLocalId(id)
            if (sshKeyDB != null) {
                // The no-op listener means any item-choice event raised by the helper during
                // deletion is ignored.
                keyDeleteHelper.deleteKey(id, false, EmptyKeychainCallback())
                true
            } else {
                false
            }
        }
        if (deleted) {
            callback.onKeyDeleted()
        }
    }

    /**
     * Material decides the certificate path. If it is non-empty and a certificate exists, the
     * first certificate is overwritten. If it is non-empty and there is none, a new one is posted
     * and tracked. If it is empty and one exists, the first is deleted. If it is empty and there
     * is none, nothing changes. onKeyUpdated fires in every case, even when the key is missing.
     */
    suspend fun updateKeyAndCertificate(
        label: String,
        material: String,
        keyId: Long,
        identitiesSource: Avo.KeySource
    ) {
        withContext(ioDispatcher) {
            // Certificates are read before the key is changed, and only the element at index 0 is
            // ever used.
            val certificates = certificateDbAdapter.getCertificatesBySshKeyId(keyId)
            val key = keyDbAdapter.getItemByLocalId(keyId)
            if (key != null) {
                key.label = label
                keyApiAdapter.putItem(key)
            }
            if (material.isNotEmpty()) {
                if (certificates.isNotEmpty()) {
                    val certificate = certificates[0]
                    certificate.material = material
                    certificateApiAdapter.putItem(certificate)
                } else {
                    certificateApiAdapter.postItem(
                        SshCertificateDBModel(
                            material,
                            keyId,
                            false
                        )
                    )
                    // Counts are read after the post call and only for the newly created
                    // certificate, not when one is replaced.
                    val keyCounts = getItemCounts()
                    avoAnalytics.trackKeychainItemAdded(
                        keyCounts.biometricKeys,
                        keyCounts.sshKeys,
                        keyCounts.identities,
                        keyCounts.certificates,
                        Avo.KeychainItemLocation.LOCAL,
                        identitiesSource,
                        Avo.KeychainItem.SSH_CERTIFICATE
                    )
                }
            } else if (certificates.isNotEmpty()) {
                certificateApiAdapter.deleteItem(certificates[0])
            }
        }
        callback.onKeyUpdated()
    }

    /**
     * Keys with a biometricAlias count as biometric and the rest as plain SSH keys. For example,
     * three non-deleted keys with one alias give biometricKeys 1 and sshKeys 2.
     */
    private fun getItemCounts(): SshKeyGenerator.KeyCounts {
        val identities = identityDbAdapter.itemsCountWhichNotDeleted
        val certificates = certificateDbAdapter.itemsCountWhichNotDeleted
        var biometricKeys = 0
        var sshKeys = 0
        for (item in keyDbAdapter.itemListWhichNotDeleted) {
            // Any list item that is not an SshKeyDBModel makes this cast throw a
            // ClassCastException.
            val sshKeyDB = item as SshKeyDBModel
            if (sshKeyDB.biometricAlias != null) biometricKeys += 1 else sshKeys += 1
        }
        return SshKeyGenerator.KeyCounts(biometricKeys, sshKeys, identities, certificates)
    }

    /**
     * Satisfies the listener parameter that KeyDeleteHelper.deleteKey requires without reacting to
     * it.
     */
    private class EmptyKeychainCallback : KeychainItemListener {
        override fun onKeychainItemChosen(
            keychainItemLocation: Avo.KeychainItemLocation,
            keychainItem: Avo.KeychainItem
        ) {
            // no-op
        }
    }
}
