/*
 * Turns the repository's key-fetch result into a smaller set of outcomes, merging every error
 * variant into Failed and logging only the one that carries an exception.
 */
package app.sync.vault

import app.sync.EncryptionKeysRepository
import app.logging.Logger2
import kotlinx.coroutines.coroutineScope

class FetchEncryptionKeysUseCase(
    private val fetchVaultsEncryptionKeysRepository: EncryptionKeysRepository
) {

    /**
     * The four outcomes of a fetch.
     */
    sealed interface FetchResult {
        data class Success(val encryptionKeyData: List<VaultKeyEncryptionModel>) : FetchResult
        data object NotPermitted : FetchResult
        data object NetworkError : FetchResult
        data object Failed : FetchResult
    }

    suspend fun fetchEncryptionKeys(): FetchResult {
        return coroutineScope {
            when (val result = fetchVaultsEncryptionKeysRepository.fetchEncryptionKeys()) {
                is EncryptionKeysRepository.EncryptionKeysResult.Success -> {
                    FetchResult.Success(result.encryptionKeyData)
                }

                is EncryptionKeysRepository.EncryptionKeysResult.NotPermitted -> {
                    FetchResult.NotPermitted
                }

                is EncryptionKeysRepository.EncryptionKeysResult.NetworkError -> {
                    FetchResult.NetworkError
                }

                is EncryptionKeysRepository.EncryptionKeysResult.Error -> {
                    // Only the Error variant carries an exception, so it is logged here before
                    // being reported as a plain failure; callers never receive the exception
                    // itself.
                    Logger2.logException(result.exception)
                    FetchResult.Failed
                }

                // UnknownError and Failed give the same outcome as Error but are not logged, so
                // callers cannot tell these three cases apart.
                EncryptionKeysRepository.EncryptionKeysResult.UnknownError,
                is EncryptionKeysRepository.EncryptionKeysResult.Failed -> {
                    FetchResult.Failed
                }
            }
        }
    }
}
