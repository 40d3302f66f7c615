/*
 * Holds only the most recent in-app messages answer in memory. @Volatile lets a save on one thread
 * be seen by a get on another, and get answers Empty until the first save.
 */
package com.server.auditor.ssh.client.app.repo

/** Keeps the last in-app messages answer in memory. */
class InAppNotificationsCacheRepository {

    sealed class Result {
        data class Loaded(val response: InAppNotificationsApiRepository.InAppMessageResponse) : Result()
        data object Empty : Result()
    }

    @Volatile
    private var response: InAppNotificationsApiRepository.InAppMessageResponse? = null

    fun get(): Result = response?.let { Result.Loaded(it) } ?: Result.Empty

    fun save(response: InAppNotificationsApiRepository.InAppMessageResponse) {
        this.response = response
    }
}
