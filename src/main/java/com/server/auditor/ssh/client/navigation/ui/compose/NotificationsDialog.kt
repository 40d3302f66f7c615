/*
 * Builds a notifications feed when the dialog opens, from the notifications interactor, the avatar
 * colour, initials and download use cases, and the dialog's coroutine scope. It asks the
 * interactor to refresh, then draws whatever state the feed's flow holds. Plain items show their
 * title and description, avatar items show the member's name and title, and each item ends with
 * its time. The feed lives only while the dialog is composed.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.di.ServiceLocator
import app.sync.NotificationsFeed
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.AvatarNotificationItem
import com.server.auditor.ssh.client.adapters.NotificationItemModel
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import app.profile.AvatarRepository as AvatarApiRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository

/**
 * The notifications the bell (the settings' Notifications row) opens: the account's current
 * notifications as the notifications feed maps them, asked for again when it opens; while they
 * load a progress circle, and with none the "up to date" note.
 */
@Composable
fun NotificationsDialog(show: Boolean, onDismiss: () -> Unit) {
    // Returning before any remember means that hiding the dialog drops the remembered scope and
    // feed. Each opening therefore builds them again and runs the refresh below again.
    if (!show) return
    // This scope is cancelled when the dialog leaves composition, so whatever the feed launches in
    // it stops with the dialog.
    val scope = rememberCoroutineScope()
    // The feed has no remember keys, so it is built once per opening and kept across
    // recompositions. Without remember, a new feed and use cases would be created on every state
    // change.
    val feed = remember {
        NotificationsFeed(
            ServiceLocator.instance.notificationsInteractor,
            GetUserAvatarColorUseCase(),
            GetUserAvatarInitialsUseCase(),
            GetOrDownloadUserAvatarUseCase(
                ServiceLocator.getGroupsInteractor(),
                AvatarApiRepository(ServiceLocator.getSyncRestApiClientFactory(), ServiceLocator.getIoDispatcher()),
                UserAvatarDownloadAttemptTimestampRepository(
                    ServiceLocator.getJson(),
                    TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
                ),
            ),
            scope,
        )
    }
    // With the Unit key this runs once each time the dialog appears, not on recompositions. The
    // feed's state then moves from the refreshed data.
    LaunchedEffect(Unit) { ServiceLocator.instance.notificationsInteractor.refreshNotifications() }
    // Each new state the feed emits recomposes the dialog's body.
    val state = feed.getNotificationsState().collectAsState().value
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.settings_notification_icon_title)) },
        text = {
            Column {
                // The branches are checked in order. A Success with zero items, or any state that
                // is neither Loading nor Success, falls through to the "up to date" note.
                when {
                    state is NotificationsFeed.NotificationsState.Loading -> CircularProgressIndicator()
                    state is NotificationsFeed.NotificationsState.Success && state.notifications.isNotEmpty() ->
                        state.notifications.forEach { item ->
                            when (item) {
                                is NotificationItemModel -> if (item.action == ROOTED_ACTION) {
                                    // A notification whose action is the rooted-device one shows
                                    // fixed localized texts instead of its own title and
                                    // description.
                                    Text(stringResource(R.string.notifications_rooted_device_title))
                                    Text(stringResource(R.string.notifications_rooted_device_description))
                                } else {
                                    // A null title or description is drawn as an empty line rather
                                    // than being skipped.
                                    Text(item.title.orEmpty())
                                    Text(item.description.orEmpty())
                                }
                                is AvatarNotificationItem -> {
                                    // An avatar notification shows who it concerns in place of a
                                    // description.
                                    Text(item.memberName)
                                    Text(item.title.orEmpty())
                                }
                            }
                            // Every item, whatever its kind, ends with its time text.
                            Text(item.timeText())
                        }
                    else -> {
                        Text(stringResource(R.string.notifications_you_up_to_date))
                        Text(stringResource(R.string.notifications_check_back_later))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.notifications_close)) }
        }
    )
}

/**
 * Compared for exact equality with a notification's action to pick the fixed rooted-device texts.
 */
private const val ROOTED_ACTION = "termius-message://rooted"

/**
 * Both item kinds carry a time through separate types, so it is read per kind.
 */
private fun com.server.auditor.ssh.client.adapters.NotificationAdapterItem.timeText(): String = when (this) {
    is NotificationItemModel -> time
    is AvatarNotificationItem -> time
}
