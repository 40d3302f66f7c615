package app.pendinginvites

import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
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
    private val cryptoSystemFromKeyPairFactory: KeyPairCryptoSystem.KeyPairCryptoFactory = KeyPairCryptoSystem.KeyPairCryptoFactory(),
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

            val opener = cryptoSystemFromKeyPairFactory.fromKeys(
                TeamKeyManager.decodeHexString(myKey.encryptedWith.publicKey), privateKey
            )
            val teamKey = opener.decrypt(TeamKeyManager.decodeHexString(myKey.encryptedKey))
            if (opener.lastErrorAndDispose() != 0 || teamKey == null) return ConfirmResult.Failed

            val sealer = cryptoSystemFromKeyPairFactory.fromKeys(teamMemberUserIdentity, privateKey)
            val sealedKey = sealer.encrypt(teamKey)
            if (sealer.lastErrorAndDispose() != 0 || sealedKey == null) return ConfirmResult.Failed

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
