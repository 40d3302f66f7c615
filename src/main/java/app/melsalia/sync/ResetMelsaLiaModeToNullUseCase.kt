/*
 * Resets the mode on personal entities through the identity database adapter, and is called like a
 * function.
 */
package app.melsalia.sync

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetMelsaLiaModeToNullUseCase(
    private val identityDBAdapter: IdentityDBAdapter =
        ServiceContainer.instance.identityDBAdapter
) {
    suspend operator fun invoke() {
        // Runs the adapter call on the IO dispatcher, so callers may invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            identityDBAdapter.resetMelsaLiaModeForPersonalEntities()
        }
    }
}
