package app.connections

import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The port forwarding rules stored in the vaults. */
class PortForwardingRepository(private val rulesDBAdapter: PFRulesDBAdapter) {

    fun observeCount(): Flow<Long> = flow {
        emit(rulesDBAdapter.itemListWhichNotDeleted.size.toLong())
    }
}
