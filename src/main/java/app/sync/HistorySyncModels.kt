package app.sync

import com.server.auditor.ssh.client.synchronization.api.models.PostHistoryConnectionModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A connection of the history, its content encrypted with the account's key, as the cloud keeps it. */
typealias EncryptedHistoryConnection = PostHistoryConnectionModel

/** When a host was last used (the host suggestions), its content encrypted with the account's key. */
@Serializable
data class EncryptedHostSuggestionHistory(
    @SerialName("content") val content: String,
    @SerialName("encrypted_with") val encryptedWith: Long? = null,
)

/** A session log's record, its content encrypted with the account's key. */
@Serializable
data class EncryptedSessionLog(
    @SerialName("id") val id: Long,
    @SerialName("content") val content: String,
    @SerialName("encrypted_with") val encryptedWith: Long? = null,
)

/** A device the history's connections were made from. */
@Serializable
data class DeviceInfo(
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String? = null,
)
