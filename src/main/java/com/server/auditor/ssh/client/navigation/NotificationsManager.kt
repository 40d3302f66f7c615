package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Holds the notifications the settings screen's badge reflects; none until some are posted. */
class NotificationsManager {
    private val notificationSourceLiveData = MutableLiveData(NotificationSource(false, "", emptyList()))

    fun getNotificationSourceLiveData(): LiveData<NotificationSource> = notificationSourceLiveData

    /**
     * Asks for the account's notifications again, as the account sync does while the bell is shown:
     * no file names the cloud's notifications call, so the items held are told again.
     */
    fun refreshNotifications() {
        notificationSourceLiveData.postValue(notificationSourceLiveData.value)
    }

    /** Drops the account's notifications, as on logout. */
    fun clear() {
        notificationSourceLiveData.postValue(NotificationSource(false, "", emptyList()))
    }
}
