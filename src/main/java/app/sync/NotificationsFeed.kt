/*
 * Turns the notification live data from NotificationsManager into a StateFlow of list items for an
 * adapter. Each emission becomes either a loading state or a list built by mapNotification. That
 * list keeps only the three known action URIs. Key exchange items go through buildNotification,
 * which fetches avatar data and records the notification as shown. The public methods pass read,
 * badge and clear requests straight to the same manager.
 */
package app.sync

import androidx.lifecycle.asFlow
import app.di.ServiceLocator
import app.utils.DateUtils
import com.server.auditor.ssh.client.adapters.AvatarNotificationItem
import com.server.auditor.ssh.client.adapters.NotificationAdapterItem
import com.server.auditor.ssh.client.adapters.NotificationItemModel
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.interactors.SessionSettings
import com.server.auditor.ssh.client.navigation.NotificationItem
import com.server.auditor.ssh.client.navigation.NotificationSource
import com.server.auditor.ssh.client.navigation.NotificationsManager
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class NotificationsFeed(
    private val notificationsInteractor: NotificationsManager,
    private val getUserAvatarColorUseCase: GetUserAvatarColorUseCase,
    private val getUserAvatarInitialsUseCase: GetUserAvatarInitialsUseCase,
    private val getOrDownloadUserAvatarUseCase: GetOrDownloadUserAvatarUseCase,
    externalScope: CoroutineScope
) {

    private val sessionSettings: SessionSettings = ServiceLocator.instance.getSyncInteractor()
    private val notificationsFlow: Flow<NotificationSource> =
        notificationsInteractor.getNotificationsLiveData().asFlow()

    /**
     * Sharing stops five seconds after the last collector leaves, so a brief gap between
     * collectors keeps the upstream mapping alive. The initial value is an empty Success rather
     * than Loading, so collectors see an empty list until the manager first emits.
     */
    private val notificationsState: StateFlow<NotificationsState> =
        notificationsFlow
            .map { operation ->
                if (operation.isLoading()) {
                    NotificationsState.Loading
                } else {
                    // mapNotNull drops null results. Unknown actions, and key exchange items
                    // without a usable sender, therefore vanish from the list instead of showing
                    // as blank rows.
                    val notifications =
                        operation.getItems().mapNotNull {
                            mapNotification(it)
                        }
                    NotificationsState.Success(notifications)
                }
            }.stateIn(
                scope = externalScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = NotificationsState.Success(emptyList()),
            )

    sealed class NotificationsState {
        data object Loading : NotificationsState()
        data class Success(val notifications: List<NotificationAdapterItem>) : NotificationsState()
    }

    /**
     * The read mark is applied before the badge-changed flag is raised, so the read state is
     * already updated when the flag is set.
     */
    fun updateBadgeCount(id: Int) {
        notificationsInteractor.markNotificationAsRead(id)
        notificationsInteractor.setBadgeChanged(true)
    }

    fun getNotificationsState(): StateFlow<NotificationsState> = notificationsState

    fun clearNotifications() {
        notificationsInteractor.clearNotifications()
    }

    private suspend fun mapNotification(item: NotificationItem): NotificationAdapterItem? {
        // The format is fixed to English medium style, so dates look the same whatever the device
        // locale.
        val dateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH)
        val formattedDate = dateInstance.format(Date(DateUtils.toEpochMillis(item.getCreatedAt())))
        return when (item.getAction()) {
            // Key exchange messages carry a sender and are shown with an avatar
            NOTIFICATION_TYPE_KEX -> buildNotification(formattedDate, item)
            // The rooted and migrate actions build identical plain items with no avatar. They put
            // the message body where key exchange items put the sender name.
            NOTIFICATION_TYPE_ROOTED -> NotificationItemModel(
                item.getId(),
                item.getTitle(),
                item.getMessage(),
                formattedDate,
                item.isRead(),
                item.getAction(),
                item.getActionTitle()
            )

            NOTIFICATION_TYPE_MIGRATE -> NotificationItemModel(
                item.getId(),
                item.getTitle(),
                item.getMessage(),
                formattedDate,
                item.isRead(),
                item.getAction(),
                item.getActionTitle()
            )

            else -> null
        }
    }

    /**
     * Returns null, which hides the item, when the sender is missing, has an empty name or has a
     * negative id. A null sender falls back to id -1, so one check covers both cases. Example:
     * name "Ann" with id 0 passes, while id -1 or name "" does not.
     */
    private suspend fun buildNotification(date: String, item: NotificationItem): AvatarNotificationItem? {
        val data = item.getSender()

        val senderName = data?.getName()
        val senderEmail = data?.getEmail().orEmpty()
        val senderId = data?.getId() ?: -1

        if (senderName.isNullOrEmpty() || senderId < 0) return null

        // This runs during mapping, so it repeats every time upstream emits this item. It also
        // runs before the avatar lookup, so a failing download happens after the notification is
        // already marked shown.
        sessionSettings.markNotificationShown(item.getId())
        val context = TermiusApplication.getTermiusAppContext()
        val avatarUri = getOrDownloadUserAvatarUseCase.getOrDownloadAvatar(context, senderId)
        val avatarColor = getUserAvatarColorUseCase.getColor(senderId, senderName)
        val avatarInitials = getUserAvatarInitialsUseCase.getInitials(senderName, senderEmail)
        return AvatarNotificationItem(
            item.getId(),
            item.getTitle(),
            senderName,
            date,
            item.isRead(),
            item.getAction(),
            item.getActionTitle(),
            avatarUri,
            avatarColor,
            avatarInitials,
            senderEmail,
            senderId
        )
    }

    companion object {
        private const val NOTIFICATION_TYPE_KEX = "termius-message://kex"
        private const val NOTIFICATION_TYPE_ROOTED = "termius-message://rooted"
        private const val NOTIFICATION_TYPE_MIGRATE = "termius-message://migrate-to-new-crypto"
    }
}
