/*
 * Sets one update-failed flag across every synced table by calling each database adapter in turn.
 * The constructor takes thirteen adapters. The single suspend method passes the same boolean to
 * all of them on the I/O dispatcher, so callers can mark or clear the whole set in one call.
 */
package app.sync2

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class TableUpdateFailureMarker(
    private val ioDispatcher: CoroutineDispatcher,
    private val groupDBAdapter: GroupDBAdapter,
    private val hostDBAdapter: HostsDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val packageDBAdapter: SnippetPackageDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
    private val pfRulesDBAdapter: PFRulesDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val knownHostsDBAdapter: KnownHostsDBAdapter,
) {

    /**
     * The calls run one after another with no rollback. If an adapter throws, the tables before it
     * keep the new flag, the later ones keep their old value, and the exception leaves this
     * method.
     */
    suspend fun markTablesUpdateFailed(failed: Boolean) {
        // Runs the database writes on the I/O dispatcher and suspends the caller until all
        // thirteen calls have returned.
        withContext(ioDispatcher) {
            groupDBAdapter.markTableAsUpdateFailed(failed)
            hostDBAdapter.markTableAsUpdateFailed(failed)
            sshConfigDBAdapter.markTableAsUpdateFailed(failed)
            identityDBAdapter.markTableAsUpdateFailed(failed)
            sshKeyDBAdapter.markTableAsUpdateFailed(failed)
            sshCertificateDBAdapter.markTableAsUpdateFailed(failed)
            proxyDBAdapter.markTableAsUpdateFailed(failed)
            packageDBAdapter.markTableAsUpdateFailed(failed)
            snippetDBAdapter.markTableAsUpdateFailed(failed)
            pfRulesDBAdapter.markTableAsUpdateFailed(failed)
            tagDBAdapter.markTableAsUpdateFailed(failed)
            knownHostsDBAdapter.markTableAsUpdateFailed(failed)
            // The telnet table is handled last, out of constructor order. The order matters only
            // for which tables were already updated when an earlier call throws.
            telnetConfigDBAdapter.markTableAsUpdateFailed(failed)
        }
    }
}
