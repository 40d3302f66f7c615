/*
 * Fetches the personal vault key and the team vault keys through an authenticated REST client, and
 * turns every outcome into a FetchResult. loadPersonalVaultKeys creates the client and asks the
 * keyring repository to sync keys. It then checks the response for a forbidden code, an invalid
 * personal key and missing key data, in that order. It returns Success only when all three checks
 * pass.
 */
package app.calnotor

import app.di.ServiceLocator
import app.logging.Logger2
import app.pendinginvites.TeamKeySyncRepository
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.util.concurrent.CancellationException

class PersonalVaultKeysLoader(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.instance.syncRestApiClientFactory,
    private val vaultsKeyringRepository: TeamKeySyncRepository
) {

    sealed interface FetchResult {
        data class Success(
            val personalVaultKeyData: PersonalVaultKeyData,
            val teamVaultsKeys: List<Any>
        ) : FetchResult

        data object NotPermitted : FetchResult
        data object PersonalVaultKeyDataNull : FetchResult
        data object AuthenticatedRestApiClientCreationFailed : FetchResult
        data object RequireRelogin : FetchResult
        data object UnexpectedError : FetchResult
        data object NetworkError : FetchResult
        data object KeysValidationFailed : FetchResult

        /**
         * Returns null for every case except Success, so callers can unwrap the result without a
         * when.
         */
        fun asSuccess(): Success? {
            return (this as? Success)
        }
    }

    suspend fun loadPersonalVaultKeys(): FetchResult {
        val restApiClient: SyncRestInterface = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return FetchResult.AuthenticatedRestApiClientCreationFailed

        val vaultsKeysResponseResult = try {
            vaultsKeyringRepository.syncKeys(restApiClient)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // error result.
            throw e
        } catch (e: IOException) {
            return FetchResult.NetworkError
        } catch (e: Exception) {
            Logger2.logException(e)
            // Argument and state exceptions from the sync are treated as key validation failures,
            // and any other exception becomes UnexpectedError.
            return when (e) {
                is IllegalArgumentException, is IllegalStateException -> {
                    FetchResult.KeysValidationFailed
                }

                else -> FetchResult.UnexpectedError
            }
        }

        // A 403 response and an invalid personal key both map to RequireRelogin, and the 403 check
        // runs before key validity is read.
        if (vaultsKeysResponseResult.additionalInfo?.responseCode == HTTP_FORBIDDEN) {
            return FetchResult.RequireRelogin
        }

        if (!vaultsKeysResponseResult.personalKeyValid) {
            return FetchResult.RequireRelogin
        }

        val personalVaultKeyData = vaultsKeysResponseResult.personalKeyData
            ?: return FetchResult.PersonalVaultKeyDataNull

        return FetchResult.Success(
            personalVaultKeyData = personalVaultKeyData,
            teamVaultsKeys = vaultsKeysResponseResult.teamKeys
        )
    }

}
