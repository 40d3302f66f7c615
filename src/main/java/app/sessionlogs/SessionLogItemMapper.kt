/*
 * Builds one display SessionLogItem from a joined session log and last connection record. map
 * gathers each field from a collaborator or a private helper: device name, account state, icon,
 * host text, tags, date, time range, IP address and bookmark state. It then passes them by
 * position to the SessionLogItem constructor. Account data comes from local storage when the actor
 * is the signed-in account, and from cached team members otherwise. Avatar color and initials are
 * derived from the resolved username.
 */
package app.sessionlogs

import android.content.Context
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogAndLastConnection
import app.hosts.model.SessionLogDbModel
import app.sessionlog.AccountState
import app.sessionlog.SessionLogItem
import app.sessionlog.SessionLogItemBookmarkState
import app.ssh.DateParser
import app.sync.AccountNameStorage
import app.sync.AvatarCache
import app.team.cache.TeamMembersOnlineCacheReader
import app.utils.formatHostname
import app.utils.DateUtils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.text.SimpleDateFormat
import java.util.Locale

class SessionLogItemMapper(
    private val termiusStorage: TermiusStorage,
    private val avatarsCacheRepository: AvatarCache,
    private val getUserAvatarInitialsUseCase: GetUserAvatarInitialsUseCase,
    private val getUserAvatarColorUseCase: GetUserAvatarColorUseCase,
    private val getMeltaRenForSessionLogUseCase: ConnectionIconMapper,
    private val getSessionLogDurationTimeUseCase: SessionLogTimeFormatter,
    private val getHostTagsForSessionLogUseCase: ConnectionTagsFormatter,
    private val getDeviceInfoForSessionLogUseCase: SessionLogDeviceInfoProvider,
    private val getCachedTeamUsersUseCase: TeamMembersOnlineCacheReader,
    private val userFullNameRepository: AccountNameStorage,
    private val canEditSessionLogBookmarkUseCase: LastConnectionVaultChecker
) {

    suspend fun map(
        context: Context,
        sessionLogData: SessionLogAndLastConnection
    ): SessionLogItem {
        // lastConnection supplies the device, actor, host and timestamps, while sessionLog
        // supplies the disconnect time, the IP address and the bookmark.
        val lastConnection = sessionLogData.lastConnection
        val sessionLog = sessionLogData.sessionLog
        val deviceInfo = getDeviceInfoForSessionLogUseCase.getDeviceInfo(lastConnection.deviceId)
        val user = resolveAccountState(context, lastConnection.actorId)
        val meltaRenName = getMeltaRenForSessionLogUseCase.resolveIcon(lastConnection)
        val hostnameText = formatHostAddress(lastConnection)
        val hostTagsText = getHostTagsForSessionLogUseCase.buildTagsSummary(context, lastConnection)
        val sessionCreationDate = formatSessionLogDate(lastConnection)
        // connectedDate stays null when the connection has no timestamp. Both dates are passed,
        // possibly null, to formatOrPlaceholder.
        val connectedDate =
            lastConnection.timestamp?.let { DateParser.INSTANCE.parseDateTime(it) }
        val disconnectedDate = DateParser.INSTANCE.parseIsoDateTime(sessionLog.disconnectedAt)

        val sessionTimeRange =
            getSessionLogDurationTimeUseCase.formatOrPlaceholder(connectedDate, disconnectedDate)

        // A missing device name or IP address shows as an empty string rather than null.
        val userDeviceName = deviceInfo.name.orEmpty()

        val userIpAddress = sessionLog.ipAddress.orEmpty()

        // The connection's actor id is passed as the account id for the vault permission check.
        val bookmarkState = resolveBookmarkState(lastConnection.actorId, lastConnection.vaultKeyId, sessionLog)

        // Arguments are positional, so their order must match the SessionLogItem constructor.
        return SessionLogItem(
            lastConnection.id,
            user,
            meltaRenName,
            hostnameText,
            hostTagsText,
            sessionCreationDate,
            sessionTimeRange,
            userDeviceName,
            userIpAddress,
            bookmarkState
        )
    }


    /**
     * Edit permission is computed before any branch, so every returned state carries it. A stored
     * bookmark counts only when isBookmarkEligible also returns true. Otherwise the entry is shown
     * as not bookmarked even though a bookmark exists.
     */
    private suspend fun resolveBookmarkState(
        vaultKeyAccountId: Long?,
        vaultKeyId: VaultKeyId,
        sessionLog: SessionLogDbModel
    ): SessionLogItemBookmarkState {
        val canUserEditBookmark = canEditSessionLogBookmarkUseCase
            .isVaultAccessPermitted(vaultKeyAccountId, vaultKeyId)

        val currentBookmark = sessionLog.bookmark

        if (currentBookmark == null) {
            return SessionLogItemBookmarkState.NotBookmarked(canUserEditBookmark)
        }

        return if (sessionLog.isBookmarkEligible()) {
            SessionLogItemBookmarkState.Bookmarked(canUserEditBookmark, currentBookmark.comment)
        } else {
            SessionLogItemBookmarkState.NotBookmarked(canUserEditBookmark)
        }
    }

    private suspend fun resolveAccountState(context: Context, userId: Long?): AccountState {

        // Null and zero both mean no actor, so NoAccountData is returned before any storage or
        // cache access.
        if (userId == null || userId == 0L) {
            return AccountState.NoAccountData.INSTANCE
        }

        val currentAccountId = termiusStorage.getAccountId()

        // The stored account id is converted with toLong to compare it with the Long actor id. On
        // a match, the username comes from the API key (empty if absent) and the full name comes
        // from the name storage.
        val (username: String, fullName) = if (currentAccountId != null && userId == currentAccountId.toLong()) {
            val currentAccountUsername = termiusStorage.getApiKey()?.username.orEmpty()
            currentAccountUsername to userFullNameRepository.getAccountFullName()
        } else {
            // Other actors are matched by userId in the cached team users. An actor missing from
            // the cache returns NoAccountData from inside the destructuring expression, which
            // skips the avatar lookups below.
            val teamUser = getCachedTeamUsersUseCase.loadTeamUsers().find {
                it.userId == userId
            }

            if (teamUser != null)
                teamUser.username to teamUser.fullName
            else
                return AccountState.NoAccountData.INSTANCE
        }

        val avatarUri =
            avatarsCacheRepository.findAvatarUri(context, userId)

        // Color is derived from the id and username, and initials from the username and full name.
        val userAvatarColor = getUserAvatarColorUseCase(userId, username)
        val userAvatarInitials = getUserAvatarInitialsUseCase(username, fullName)

        return AccountState.AccountData(
            userId,
            avatarUri,
            userAvatarColor,
            username,
            fullName,
            userAvatarInitials
        )
    }

    private fun formatSessionLogDate(lastConnection: LastConnectionDbModel): String {
        // The timestamp is preferred, with createdAt as the fallback. If parseDbDate returns null,
        // an em dash is shown instead of a date.
        val connectedDate = DateUtils.parseDbDate(lastConnection.timestamp ?: lastConnection.createdAt)
        return if (connectedDate == null) {
            "—"
        } else {
            // The pattern gives an abbreviated English month, a two-digit day and a four-digit
            // year, whatever the device locale is. A new formatter per call avoids sharing a
            // SimpleDateFormat, which is not thread-safe.
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            formatter.format(connectedDate)
        }
    }

    private fun formatHostAddress(lastConnection: LastConnectionDbModel): String {
        val alias = lastConnection.title
        // A missing host becomes an empty string before formatHostname combines it with the alias.
        val address = lastConnection.host.orEmpty()
        return formatHostname(alias, address)
    }

    companion object
}
