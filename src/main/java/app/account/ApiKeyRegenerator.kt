/*
 * Asks the repository to regenerate the crypto salts and, on success, writes the new salt and
 * hmacSalt onto the stored ApiKey. It reports the outcome as an Int code and blocks its thread
 * through runBlocking.
 */
package app.account

import app.sync2.ApiKeyStorage
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import java.io.IOException
import kotlinx.coroutines.runBlocking

class ApiKeyRegenerator(
    private val cryptoRegenerateApiRepository: CryptoRegenerateApiRepository,
    private val appApiKeyRepository: ApiKeyStorage,
) {
    /**
     * Returns 200 after saving the key, 0 when no key is stored or the result is Unknown, 401 when
     * unauthorized, and the server's code on HttpError. Failure rethrows its throwable and
     * NetworkError throws IOException.
     */
    fun regenerate() = runBlocking {
        when (val result = cryptoRegenerateApiRepository.regenerate()) {
            is CryptoRegenerateApiRepository.RegenerateResult.Success -> {
                val key: ApiKey? = appApiKeyRepository.getApiKey()

                if (key != null) {
                    key.salt = result.salt
                    key.hmacSalt = result.hmacSalt
                    appApiKeyRepository.setApiKey(key)
                    200
                } else {
                    0
                }
            }
            is CryptoRegenerateApiRepository.RegenerateResult.Unknown -> 0

            is CryptoRegenerateApiRepository.RegenerateResult.Failure -> throw result.throwable
            is CryptoRegenerateApiRepository.RegenerateResult.NetworkError -> throw IOException()
            is CryptoRegenerateApiRepository.RegenerateResult.Unauthorized -> 401
            is CryptoRegenerateApiRepository.RegenerateResult.HttpError -> result.code
        }
    }
}
