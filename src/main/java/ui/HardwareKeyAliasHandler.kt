/*
 * Cleans up after a hardware-backed key, given its alias. A String alias first removes the
 * keystore entry. Then every SSH key not marked deleted whose biometricAlias equals the alias is
 * deleted through the API adapter.
 */
package ui

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import java.security.KeyStore

/**
 * Drops a hardware (biometric) key that can no longer sign: its keystore entry, and the SSH keys
 * kept under its alias, deleted so the deletion syncs.
 */
class HardwareKeyAliasHandler(
    private val keyStore: KeyStore,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshKeyApiAdapter: SshKeyApiAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val identityApiAdapter: IdentityApiAdapter,
    private val sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sshConfigIdentityApiAdapter: SshConfigIdentityApiAdapter,
) {
    fun handle(hardwareKeyAlias: Any?) {
        // A null or non-String alias returns at once, with nothing changed.
        val alias = hardwareKeyAlias as? String ?: return
        // If deleteEntry throws a KeyStoreException, no SSH key is touched.
        keyStore.deleteEntry(alias)
        // Matching is exact string equality, so keys with a null biometricAlias never match. With
        // keys aliased "a", "b" and null and the alias "a", only the first is deleted.
        sshKeyDBAdapter.getItemListWhichNotDeleted()
            .filter { it.biometricAlias == alias }
            .forEach { sshKeyApiAdapter.deleteItem(it) }
    }
}
