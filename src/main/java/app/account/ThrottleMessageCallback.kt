/*
 * Resumes the re-encryption wait in PasswordMigrationManager with Failed and the error text, which
 * the new-password flow turns into an unexpected-error callback.
 */
package app.account

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import app.crypto2.TeamKeyManager

class ThrottleMessageCallback (
    private val continuation: CancellableContinuation<PasswordMigrationManager.MigrationResult>
) : TeamKeyManager.ErrorCallback {

    override fun onError(message: String) {
        continuation.resume(PasswordMigrationManager.MigrationResult.Failed(message))
    }
}
