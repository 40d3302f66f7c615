package app.sessionlogs

import app.hosts.model.SessionLogBookmark
import app.hosts.model.SessionLogDbModel
import app.sync.AccountNameStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.ui.chooseplan.domain.getAvatarColor
import com.server.auditor.ssh.client.ui.util.JsonDecodeFromStringFailed
import io.sentry.Attachment

// The session log list's row mapper and its helpers call the use cases and stores under the names
// and forms of another version of them; these are those calls, over the members the tree has.

/** The row's avatar placeholder drawable (AccountData's avatarPlaceholderResId), as the keep-team-members rows pick it. */
internal operator fun GetUserAvatarColorUseCase.invoke(userId: Long, username: String): Int =
    getAvatarColor(userId, username)

internal operator fun GetUserAvatarInitialsUseCase.invoke(username: String, fullName: String?): String =
    execute(username, fullName)

internal fun AccountNameStorage.getAccountFullName(): String = fullName

/** The signed-in user's id, null when none is signed in. */
internal fun TermiusStorage.getAccountId(): Int? = userId

/** The name this device shows under in the account's devices. */
internal fun TermiusStorage.getGoogleDeviceName(): String = deviceNameForAccountManagement

/** The log with this bookmark (null: none) in place of its own. */
internal fun SessionLogDbModel.withBookmark(bookmark: SessionLogBookmark?): SessionLogDbModel = copy(
    lastConnectionId, remoteId, size, checksum, disconnectedAt, updatedAt, uploadStatus, ipAddress, location,
    bookmark, retryCount, lastAttemptAt,
)

/** The JSON that failed to decode, attached to the error's report. */
internal fun JsonDecodeFromStringFailed.asAttachment(): Attachment =
    Attachment(prettyPrintJson.toByteArray(), "json.txt", "text/plain")
