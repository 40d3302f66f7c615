/*
 * Wraps `VaultUpdateRepository.updateVault` and reduces its result to two outcomes. On success, it
 * copies the updated vault, vaults, participants and session-logs settings unchanged. Every other
 * repository result becomes `Failed`, but only the `Error` variant has its exception logged first.
 */
package app.sync.vault

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import kotlinx.coroutines.coroutineScope
import app.logging.Logger2

class VaultUpdater(
    private val updateVaultApiRepository: VaultUpdateRepository = VaultUpdateRepository()
) {

    suspend fun updateVault(vaultId: Long, request: UpdateVaultApiRequest): VaultUpdateResult {
        // `coroutineScope` starts no child coroutines here; it only wraps the single suspending
        // repository call.
        return coroutineScope {
            when(val updateVaultResult = updateVaultApiRepository.updateVault(vaultId, request)) {
                is VaultUpdateRepository.UpdateVaultResult.Success -> {
                    VaultUpdateResult.Success(
                        updatedVault = updateVaultResult.updatedVault,
                        vaults = updateVaultResult.vaults,
                        participants = updateVaultResult.participants,
                        sessionLogsSettings = updateVaultResult.sessionLogsSettings
                    )
                }
                is VaultUpdateRepository.UpdateVaultResult.Error -> {
                    // The exception is logged here because `Failed` carries no detail, so the
                    // cause would otherwise be lost.
                    Logger2.logError(updateVaultResult.exception)
                    VaultUpdateResult.Failed
                }

                else -> VaultUpdateResult.Failed
            }
        }
    }

    sealed interface VaultUpdateResult {
        /**
         * The `List<*>` fields are passed through exactly as the repository typed them, without
         * any conversion.
         */
        data class Success(
            val updatedVault: VaultApiModel,
            val vaults: List<*>,
            val participants: List<*>,
            val sessionLogsSettings: List<*>
        ) : VaultUpdateResult

        data object Failed : VaultUpdateResult
    }

}
