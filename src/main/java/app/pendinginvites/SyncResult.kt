package app.pendinginvites

import app.vault.sharing.PersonalVaultKeyData
import app.vault.sharing.VaultKeyEntry

/**
 * What a key sync ended with: the verified personal key set (null when it is missing or could not
 * be verified), the team vaults' keys and the server's error, if any.
 */
sealed class SyncResult(
    val personalKeyData: PersonalVaultKeyData?,
    val teamKeys: List<VaultKeyEntry> = emptyList(),
    val additionalInfo: HttpError? = null,
) {
    val personalKeyValid: Boolean
        get() = personalKeyData != null

    data class HttpError(val responseCode: Int)

    data object Unchanged : SyncResult(null)

    class NeedsUpload(personalKeySet: PersonalVaultKeyData) : SyncResult(personalKeySet)

    class Skipped(personalKeySet: PersonalVaultKeyData) : SyncResult(personalKeySet)

    class Synced(personalKeySet: PersonalVaultKeyData, vaultKeys: List<VaultKeyEntry>) :
        SyncResult(personalKeySet, vaultKeys)

    class Failed(personalKeySet: PersonalVaultKeyData, error: HttpError? = null) :
        SyncResult(personalKeySet, additionalInfo = error)
}
