/*
 * Copies a saved host into a new host with the same chain and tags, provided the user has access
 * to its vault. The work runs on the given database dispatcher: it loads the stored host, reads
 * its tags and chain, clears ids that must not carry over, and appends " Copy" to the name. The
 * save and onFinished happen only inside the edit-guard callback, and only when editing is
 * allowed.
 */
package ui.hostcopy

import app.sync.HostMapper2
import app.sync4.HostSaver
import app.vault.lock.VaultKeyEditGuard
import app.vault.sharing.SharingFeatureFlags
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import app.session.HostTagsRepository
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HostDuplicator (
    private val hostDBRepository: HostMapper2,
    private val chainHostsDBAdapter: ChainHostsDBAdapter,
    private val tagsDBInteractor: HostTagsRepository,
    private val hostManager: HostSaver,
    private val vaultsPermissionsHelper: VaultKeyAccessChecker,
    private val vaultPermissionInteractor: VaultKeyEditGuard,
    private val dbDispatcher: CoroutineDispatcher
) {
    suspend fun duplicateHost(
        host: Host,
        onFinished: () -> Unit
    ) = withContext(dbDispatcher) {
        // Missing access or a missing stored host makes this return quietly without calling
        // onFinished.
        if (!vaultsPermissionsHelper.checkVaultAccess(host.vaultKeyId)) return@withContext

        val hostDbModel = hostDBRepository.getHostById(host.id) ?: return@withContext
        // Tags are read with the original id, so this must run before the id is reset below.
        val tags = tagsDBInteractor.getTagsForHost(hostDbModel.id)

        // With the id set to -1, the saved copy does not reuse the source host's id.
        hostDbModel.id = -1L

        // Null when there are no SSH properties or no chain is stored for them.
        val chainingHost = hostDbModel.sshProperties?.dbId
            ?.let { chainHostsDBAdapter.getZennoLiaByConfigId(it) }
            ?.let { ChainingHost(it) }

        // clean identities of the host and sshProperties
        hostDbModel.sshProperties?.apply {
            // Hidden identities lose their id while visible ones keep it; the proxy's own id is
            // always cleared.
            identity?.run { if (!isVisible) setId(null) }
            proxy?.run {
                this.id = null
                identity?.run { if (!isVisible) setId(null) }
            }
        }
        hostDbModel.telnetProperties?.apply {
            identity?.run { if (!isVisible) setId(null) }
        }

        val isSharingAllowed = SharingFeatureFlags.isSharingAllowed(hostDbModel.credentialsMode)

        // An empty or null alias falls back to the address, so alias "" with host "example.org"
        // becomes "example.org Copy", while alias "web" becomes "web Copy".
        hostDbModel.alias = (hostDbModel.alias?.takeIf { it.isNotEmpty() } ?: hostDbModel.host)
            .plus(" Copy")

        // The lock flag comes from the sharing check on the credentials mode, and the UI-lock
        // callback is ignored because nothing is shown here.
        vaultPermissionInteractor.checkEditingWithFallback(hostDbModel.vaultKeyId, object : VaultKeyEditGuard.EditingCallback {
            override fun adjustUIToLockEditing(locked: Boolean) {}

            override fun onEditingAllowed() {
                hostManager.createHost(
                    hostDbModel,
                    chainingHost,
                    tags,
                    Avo.HostCreationOrigin.HOSTS_SCREEN,
                    Avo.HostCreationMethod.DUPLICATE
                )
                onFinished()
            }
        }, locked = isSharingAllowed)
    }
}
