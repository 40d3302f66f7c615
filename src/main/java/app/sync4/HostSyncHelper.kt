/*
 * Wraps host creation and host updates in Result values. Each repository call runs on the IO
 * dispatcher, and any failure is logged, except cancellation, which is rethrown. Only a successful
 * update starts a full sync.
 */
package app.sync4

import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crashreport.Logger2
import com.server.auditor.ssh.client.database.models.TagDBModel

object HostSyncHelper {

    /**
     * Creates a host using the repository.
     */
    suspend fun createHost(
        repository: HostSaver,
        host: Host,
        chainingHost: ChainingHost,
        keptHistory: List<TagDBModel>,
        sourceScreen: Avo.HostCreationOrigin,
        hostType: Avo.HostCreationMethod,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            Result.success(
                repository.createHost(host, chainingHost, keptHistory, sourceScreen, hostType)
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger2.logException(e)
            Result.failure(e)
        }
    }

    /**
     * Updates a host using the repository.
     */
    suspend fun updateHost(
        repository: HostSaver,
        host: Host,
        chainingHost: ChainingHost,
        keptHistory: List<TagDBModel>,
    ): Result<Long> = withContext(Dispatchers.IO) {
        try {
            val ok = repository.updateHost(host, chainingHost, keptHistory)
            // A false return from the repository becomes an exception, so the catch below logs it
            // and returns it as a failure like any thrown error.
            if (!ok) {
                throw IllegalStateException("Update host error.")
            }
            // Sync starts only after the update reports success; creation does not start one here.
            ServiceContainer.instance.syncServiceHelper.startFullSync()
            // The Int host id is widened to Long to match the Result type.
            Result.success(host.id.toLong())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger2.logException(e)
            Result.failure(e)
        }
    }
}
