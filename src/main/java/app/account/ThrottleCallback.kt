/*
 * Resumes the re-encryption wait in PasswordMigrationManager with Succeeded when the listener
 * reports finished; it has no failure path of its own.
 */
package app.account

import app.callbacks.ThrottleListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ThrottleCallback(
    private val continuation: CancellableContinuation<PasswordMigrationManager.MigrationResult>
) : ThrottleListener {

    override fun onFinished() {
        continuation.resume(PasswordMigrationManager.MigrationResult.Succeeded)
    }
}
