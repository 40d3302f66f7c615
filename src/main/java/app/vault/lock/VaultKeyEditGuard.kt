/*
 * Runs vault-key access checks in coroutines on the main dispatcher and reports the outcome
 * through EditingCallback. The three check methods differ only in which callback fires and which
 * lock flag is passed.
 */
package app.vault.lock

import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VaultKeyEditGuard {

    interface EditingCallback {
        fun onEditingAllowed()

        fun adjustUIToLockEditing(locked: Boolean = false)
    }

    /**
     * A SupervisorJob keeps one failed check from cancelling other checks launched in the same
     * scope.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun checkEditingAllowed(vaultKeyId: VaultKeyId, callback: EditingCallback) {
        scope.launch {
            if (!VaultKeyAccessChecker().checkVaultAccess(vaultKeyId)) {
                // Only denial is reported, with the default false flag; allowed access triggers no
                // callback.
                callback.adjustUIToLockEditing()
            }
        }
    }

    fun checkEditingLocked(vaultKeyId: VaultKeyId, callback: EditingCallback) {
        scope.launch {
            if (VaultKeyAccessChecker().checkVaultAccess(vaultKeyId)) {
                callback.onEditingAllowed()
            } else {
                callback.adjustUIToLockEditing(true)
            }
        }
    }

    // Editing is only locked when access is denied and locking was requested.
    fun checkEditingWithFallback(
        vaultKeyId: VaultKeyId,
        callback: EditingCallback,
        locked: Boolean
    ) {
        scope.launch {
            // The access check runs first even when locked is false, so locked=false with access
            // denied still calls onEditingAllowed.
            if (VaultKeyAccessChecker().checkVaultAccess(vaultKeyId) || !locked) {
                callback.onEditingAllowed()
            } else {
                callback.adjustUIToLockEditing(true)
            }
        }
    }

}
