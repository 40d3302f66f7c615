package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync2.RootedDeviceChecker
import app.sync2.SecurityMessageProvider

/**
 * Holds the notifications the settings screen's badge and the feed reflect: the device's security
 * messages (a rooted device), built when it starts and on each refresh.
 */
class NotificationsManager(
    private val securityMessageProvider: SecurityMessageProvider =
        SecurityMessageProvider({ RootedDeviceChecker.isRooted() }, { System.currentTimeMillis() })
) {
    /** The ids the feed marked read; a refresh keeps them read. */
    private val readIds = mutableSetOf<Int>()

    private val notificationSourceLiveData = MutableLiveData(buildSource())

    fun getNotificationSourceLiveData(): LiveData<NotificationSource> = notificationSourceLiveData

    /** The feed's name for the same notifications. */
    fun getNotificationsLiveData(): LiveData<NotificationSource> = notificationSourceLiveData

    /**
     * Asks for the account's notifications again, as the account sync does while the bell is shown:
     * no file names the cloud's notifications call, so the security messages are built again.
     */
    fun refreshNotifications() {
        notificationSourceLiveData.postValue(buildSource())
    }

    fun markNotificationAsRead(id: Int) {
        readIds += id
        val source = notificationSourceLiveData.value ?: return
        val items = source.items.map { if (it.id == id) it.asRead() else it }
        notificationSourceLiveData.postValue(NotificationSource(source.isLoading, source.severity, items))
    }

    /** A changed badge is told again to its observers, which count the items anew. */
    fun setBadgeChanged(changed: Boolean) {
        if (changed) notificationSourceLiveData.postValue(notificationSourceLiveData.value)
    }

    /** The feed's Clear: the items go until the next refresh. */
    fun clearNotifications() {
        notificationSourceLiveData.postValue(NotificationSource(false, "", emptyList()))
    }

    /** Drops the account's notifications, as on logout. */
    fun clear() {
        notificationSourceLiveData.postValue(NotificationSource(false, "", emptyList()))
    }

    private fun buildSource(): NotificationSource {
        val source = securityMessageProvider.buildMessages()
        val items = source.items.map { if (it.id in readIds) it.asRead() else it }
        return NotificationSource(source.isLoading, source.severity, items)
    }
}
