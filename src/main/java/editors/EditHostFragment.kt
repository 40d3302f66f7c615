package editors

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The host editor for a saved host ("connection_bundle"): its alias, address and SSH port, saved
 * back to its rows.
 */
class EditHostFragment : NewHostFragment() {

    private val connection: Connection?
        get() = arguments?.let { BundleCompat.getParcelable(it, "connection_bundle", Connection::class.java) }

    override val editedHostId: Long? get() = connection?.id

    override val chainConfigId: Long?
        get() = connection?.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }

    override fun fillForm(arguments: Bundle) {
        val connection = connection ?: return
        chainHostIds = chainConfigId?.let { ServiceContainer.getInstance().chainHostsDBAdapter.getZennoLiaAppModelByConfigId(it) }
            ?.hostList?.map { it.id } ?: emptyList()
        aliasEdit.setText(connection.alias)
        tagIds = connection.id?.let { ServiceContainer.getInstance().getTagHostDBAdapter().getTagHostsByHostIdWhichNotDeleted(it) }
            ?.map { it.tagId } ?: emptyList()
        groupId = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.groupId }
        addressEdit.setText(connection.host)
        connection.safeSshProperties?.port?.let { portEdit.setText(it.toString()) }
        connection.telnetProperties?.let {
            telnetEditor.setPortConfig(it)
            telnetEditor.postEnableExpandable()
        }
        charset = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.charset }
        colorScheme = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.colorScheme }
        val identity = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigIdentityDBAdapter.findItemBySshConfigId(it)?.identityId }
            ?.let { ServiceContainer.getInstance().identityDBAdapter.getItemByLocalId(it) }
        // A keychain identity shows in the identity row; a hidden one holds the host's own key.
        if (identity?.isVisible == true) identityId = identity.idInDatabase else sshKeyId = identity?.sshKeyId
        proxy = connection.id?.let { ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)?.sshConfigId }
            ?.let { ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(it)?.proxyId }
            ?.let { proxyData(it) }
    }

    override fun saveHost(alias: String, address: String, port: Int?) {
        val hostId = connection?.id ?: return
        val db = ServiceContainer.getInstance()
        val host = db.hostDBAdapter.getItemByLocalId(hostId) ?: return
        host.title = alias
        host.address = address
        host.groupId = groupId
        val configId = host.sshConfigId
        if (configId != null) {
            val config = db.sshConfigDBAdapter.getItemByLocalId(configId)
            config.port = port
            config.charset = charset
            config.colorScheme = colorScheme
            val oldProxyId = config.proxyId
            config.proxyId = saveProxy(host.vaultKeyId ?: VaultKeyId.createDefault())
            if (oldProxyId != null && oldProxyId != config.proxyId) app.sync4.ProxyStore.actions.deleteProxy(oldProxyId)
            db.sshConfigDBAdapter.editByLocalId(configId, config)
        } else {
            host.sshConfigId = db.sshConfigDBAdapter.add(
                SshRemoteConfigDBModel().apply { this.port = port; this.charset = this@EditHostFragment.charset; this.colorScheme = this@EditHostFragment.colorScheme
                    proxyId = saveProxy(host.vaultKeyId ?: VaultKeyId.createDefault()) }
            )
        }
        host.telnetConfigId = saveTelnetConfig(host.telnetConfigId, host.vaultKeyId ?: VaultKeyId.createDefault())
        host.sshConfigId?.let { saveKeyIdentity(it) }
        host.sshConfigId?.let { saveChain(it, host.vaultKeyId ?: VaultKeyId.createDefault()) }
        db.hostDBAdapter.editByLocalId(hostId, host)
        saveTags(hostId, host.vaultKeyId ?: VaultKeyId.createDefault())
    }
}
