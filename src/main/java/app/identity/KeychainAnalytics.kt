package app.identity

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import timber.log.Timber

/** A keychain item was added: the tracker's event, in the named form the key repository calls. */
internal fun AnalyticsTracker.trackItemAdded(
    biometricKeysCount: Int,
    sshKeysCount: Int,
    identityCount: Int,
    sshCertificatesCount: Int,
    keychainItemLocation: Avo.KeychainItemLocation,
    keySource: Avo.KeySource,
    keychainItem: Avo.KeychainItem
) = trackKeychainItemAdded(
    biometricKeysCount, sshKeysCount, identityCount, sshCertificatesCount, keychainItemLocation, keySource, keychainItem
)

/** A keychain item was deleted; the counts are the keychain's items after the deletion. */
internal fun AnalyticsTracker.trackItemDeleted(
    biometricKeysCount: Int,
    sshKeysCount: Int,
    identitiesCount: Int,
    keychainItemLocation: Avo.KeychainItemLocation,
    keychainItem: Avo.KeychainItem,
    sshCertificatesCount: Int
) {
    Timber.d(
        "Analytics event: keychain item deleted (%s, %s; %d biometric keys, %d keys, %d identities, %d certificates)",
        keychainItem, keychainItemLocation, biometricKeysCount, sshKeysCount, identitiesCount, sshCertificatesCount
    )
}
