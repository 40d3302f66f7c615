package app.pendinginvites

import app.crypto2.TeamKeyManager
import app.crypto3.OwnerCryptoSystem
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gives a team member access to the team's data: the team key, opened with this account's key
 * pair, is sealed for the member's public key (its identity) and sent to the cloud with the code
 * the member was given.
 */
class ConfirmAccessToTeamMemberRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val ownerCryptoFactory: OwnerCryptoSystem.OwnerCryptoFactory = OwnerCryptoSystem.OwnerCryptoFactory(),
) {

    sealed class ConfirmResult {
        data object Success : ConfirmResult()
        data object Failed : ConfirmResult()
        data class Error(val exception: Exception) : ConfirmResult()
    }

    suspend fun confirmAccessToTeamMember(
        teamMemberUserIdentity: ByteArray,
        publicKey: ByteArray,
        privateKey: ByteArray,
        teamMemberUserId: Int,
        code: String,
    ): ConfirmResult {
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return ConfirmResult.Failed
        return try {
            val myKeyResponse = withContext(networkDispatcher) {
                restApiClient.requestMyEncryptedEncryptionKey().execute()
            }
            val myKey = myKeyResponse.body()
            if (!myKeyResponse.isSuccessful || myKey == null) return ConfirmResult.Failed

            // The owner's system opens the team key sealed to this account and seals it again
            // for the member's public key.
            val owner = ownerCryptoFactory.create(
                TeamKeyManager.decodeHexString(myKey.encryptedWith.publicKey), privateKey,
                TeamKeyManager.decodeHexString(myKey.encryptedKey)
            )
            val sealedKey = owner.exchangeSecret(teamMemberUserIdentity)
            if (owner.lastErrorAndDispose() != 0 || sealedKey == null) return ConfirmResult.Failed

            val request = ConfirmTeamMemberAccessRequest(
                TeamKeyManager.encodeHex(sealedKey), TeamKeyManager.encodeHex(publicKey), code
            )
            val response = withContext(networkDispatcher) {
                restApiClient.confirmTeamMemberAccess(teamMemberUserId, request)
            }
            if (response.isSuccessful) ConfirmResult.Success else ConfirmResult.Failed
        } catch (e: Exception) {
            ConfirmResult.Error(e)
        }
    }
}

/** The team key sealed for a member, the public key it was sealed with, and the member's code. */
@Serializable
data class ConfirmTeamMemberAccessRequest(
    @SerialName("encrypted_key") val encryptedKey: String,
    @SerialName("public_key") val publicKey: String,
    @SerialName("code") val code: String,
)
