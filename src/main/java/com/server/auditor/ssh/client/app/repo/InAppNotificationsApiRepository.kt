package com.server.auditor.ssh.client.app.repo

import com.server.auditor.ssh.client.navigation.NotificationItem
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta

/** The in-app messages answer of the cloud: its paging data and the messages. */
object InAppNotificationsApiRepository {

    data class InAppMessageResponse(val meta: Meta, val objects: List<NotificationItem>)
}
