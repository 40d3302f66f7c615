package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync2.RootedDeviceChecker
import app.sync2.SecurityMessageProvider
import com.server.auditor.ssh.client.app.repo.InAppNotificationsApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Holds the notifications the settings screen's badge and the feed reflect: the device's security
 * messages (a rooted device), built when it starts and on each refresh, then the account's in-app
 * messages as the cloud last listed them (key exchange requests, the crypto migration).
 */
class NotificationsManager(
    private val securityMessageProvider: SecurityMessageProvider =
        SecurityMessageProvider({ RootedDeviceChecker.isRooted() }, { System.currentTimeMillis() })
) {
    /** The ids the feed marked read; a refresh keeps them read. */
    private val readIds: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

    /** Counts the drops of the account's notifications, so a fetch begun before one is not kept. */
    @Volatile
    private var generation = 0

    /** The account's in-app messages, as the last refresh fetched them. */
    @Volatile
    private var inAppMessages: List<NotificationItem> = emptyList()

    private val fetchScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val notificationSourceLiveData = MutableLiveData(buildSource())

    fun getNotificationSourceLiveData(): LiveData<NotificationSource> = notificationSourceLiveData

    /** The feed's name for the same notifications. */
    fun getNotificationsLiveData(): LiveData<NotificationSource> = notificationSourceLiveData

    /**
     * Asks for the account's notifications again, as the account sync does while the bell is shown:
     * the security messages are built again at once, the in-app messages follow once fetched (a
     * failed or unsigned fetch keeps the last ones).
     */
    fun refreshNotifications() {
        notificationSourceLiveData.postValue(buildSource())
        val startGeneration = generation
        fetchScope.launch {
            val fetched = InAppNotificationsApiRepository.fetchInAppMessages()?.objects ?: return@launch
            synchronized(this@NotificationsManager) {
                if (generation != startGeneration) return@launch
                inAppMessages = fetched
                notificationSourceLiveData.postValue(buildSource())
            }
        }
    }

    fun markNotificationAsRead(id: Int) {
        readIds += id
        notificationSourceLiveData.postValue(buildSource())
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
        synchronized(this) {
            generation++
            inAppMessages = emptyList()
            readIds.clear()
            notificationSourceLiveData.postValue(NotificationSource(false, "", emptyList()))
        }
    }

    private fun buildSource(): NotificationSource {
        val source = securityMessageProvider.buildMessages()
        val items = (source.items + inAppMessages).map { if (it.id in readIds) it.asRead() else it }
        return NotificationSource(source.isLoading, source.severity, items)
    }
}
