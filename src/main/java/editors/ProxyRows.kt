package editors

import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** A set proxy as the editors' proxy row shows it ("type://address:port"; "" with none). */
internal fun proxyLabel(proxy: ProxyDataMediator?): String =
    proxy?.let { "${it.type}://${it.host}:${it.port ?: ""}" } ?: ""

/** The proxy as the proxy store saves it, with its credentials (an attached identity or a username and password). */
internal fun toProxy(data: ProxyDataMediator): Proxy {
    val identity = if (data.identityId != null || data.username != null || data.password != null) {
        Identity(data.username, data.password, null, data.isVisible).apply { setId(data.identityId ?: 0L) }
    } else {
        null
    }
    val type = ProxyType.values().firstOrNull { it.name == data.type } ?: ProxyType.http
    return Proxy(data.id ?: 0L, type, data.host, data.port ?: 0, identity)
}

/** A saved proxy as the proxy editor opens it (null when there is no such row). */
internal fun proxyData(proxyId: Long): ProxyDataMediator? {
    val db = ServiceContainer.getInstance()
    val row = db.proxyDBAdapter.getItemByLocalId(proxyId) ?: return null
    val identity = row.identityId?.let { db.identityDBAdapter.getItemByLocalId(it) }
    return ProxyDataMediator(
        row.idInDatabase, row.type, row.host, row.port, row.identityId, identity?.username, identity?.password,
        identity?.isVisible == true, row.vaultKeyId ?: VaultKeyId.createDefault(),
    )
}
