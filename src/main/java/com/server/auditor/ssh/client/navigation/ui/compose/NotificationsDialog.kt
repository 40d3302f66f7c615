package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.res.stringResource
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R

/**
 * The notifications the bell (the settings' Notifications row) opens: the account's current
 * notifications from the notifications manager; while they load a progress circle, and with none
 * the "up to date" note.
 */
@Composable
fun NotificationsDialog(show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    val sourceFlow = remember { ServiceLocator.instance.notificationsInteractor.getNotificationSourceLiveData().asFlow() }
    val source = sourceFlow.collectAsState(initial = null).value
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.settings_notification_icon_title)) },
        text = {
            Column {
                when {
                    source == null || source.isLoading -> CircularProgressIndicator()
                    source.items.isEmpty() -> {
                        Text(stringResource(R.string.notifications_you_up_to_date))
                        Text(stringResource(R.string.notifications_check_back_later))
                    }
                    else -> source.items.forEach { Text(it.toString()) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.notifications_close)) }
        }
    )
}
