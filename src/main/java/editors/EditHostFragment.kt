/*
 * Reuses the new-host editor for an existing host. The Connection parcelled under
 * "connection_bundle" supplies the host's id, and the prefilled fields, vault and SSH settings are
 * all looked up by that id through ServiceContainer's database adapters. saveHost reloads the host
 * by the same id, copies the edited values onto it and hands it to HostSyncHelper.updateHost.
 */
package editors

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.di.ServiceContainer
import app.sync4.HostSyncHelper
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The host editor for a saved host ("connection_bundle"): its alias, address and settings, saved
 * back through the first commit's HostSyncHelper.
 */
class EditHostFragment : NewHostFragment() {

    /**
     * Read afresh from the arguments on every access, not cached; it is null when the arguments or
     * the key are missing.
     */
    private val connection: Connection?
        get() = arguments?.let { BundleCompat.getParcelable(it, "connection_bundle", Connection::class.java) }

    override val editedHostId: Long? get() = connection?.id

    /**
     * The host's SSH config id, which is the key the jump chain is stored under; it is null when
     * the host or its config id is missing.
     */
    override val chainConfigId: Long?
        get() = connection?.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }

    override fun fillForm(arguments: Bundle) {
        // Without a connection the form is left unfilled.
        val connection = connection ?: return
        // Chain hosts keep the order of the stored host list, and a missing chain gives an empty
        // list.
        chainHostIds = chainConfigId?.let { ServiceContainer.getInstance().chainHostsDBAdapter.getZennoLiaAppModelByConfigId(it) }
            ?.hostList?.map { it.id } ?: emptyList()
        aliasEdit.setText(connection.alias)
        tagIds = connection.id?.let { ServiceContainer.getInstance().getTagHostDBAdapter().getTagHostsByHostIdWhichNotDeleted(it) }
            ?.map { it.tagId } ?: emptyList()
        groupId = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.groupId }
        addressEdit.setText(connection.host)
        // The port is only written when the SSH properties carry one; otherwise the field keeps
        // its text.
        connection.safeSshProperties?.port?.let { portEdit.setText(it.toString()) }
        connection.telnetProperties?.let {
            telnetEditor.setPortConfig(it)
            telnetEditor.postEnableExpandable()
        }
        // Charset, colour scheme and proxy each come from the host's SSH config row, which is
        // looked up again for each one. Any missing link leaves that value null.
        charset = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.charset }
        colorScheme = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.colorScheme }
        proxy = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.proxyId }
            ?.let { proxyData(it) }
    }

    /**
     * Falls back to the default vault when there is no connection or the host row is missing.
     */
    override fun vaultKeyId(): VaultKeyId = connection?.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.vaultKeyId }
        ?: VaultKeyId.createDefault()

    override fun savedSshProperties(): SshProperties =
        connection?.id?.let { ServiceContainer.getInstance().hostMapper2.getHostById(it)?.sshProperties } ?: SshProperties()

    override suspend fun saveHost(
        alias: String, address: String, ssh: SshProperties, chain: ChainingHost, tags: List<TagDBModel>,
        viewModel: BaseEditorFragmentViewModel,
    ): Result<*> {
        val db = ServiceContainer.getInstance()
        // With no connection or no stored host, the save fails with IllegalStateException rather
        // than creating a new host.
        val host = connection?.id?.let { db.hostMapper2.getHostById(it) } ?: return Result.failure<Unit>(IllegalStateException())
        host.alias = alias
        host.host = address
        // A null groupId, or one that is no longer in the database, puts the host at the top
        // level.
        host.group = groupId?.let { db.groupDBAdapter.getItemByLocalId(it) }
        host.sshProperties = ssh
        host.telnetProperties = telnetProperties
        // The sync manager is built from the container's sync service helper, and updateHost's
        // result is returned as the save's result.
        return HostSyncHelper.updateHost(db.getSyncManager(db.syncServiceHelper), host, chain, tags)
    }
}
