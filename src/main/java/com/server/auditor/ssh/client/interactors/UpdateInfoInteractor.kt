package com.server.auditor.ssh.client.interactors

/**
 * Whether a newer version of the app is to be had: the cloud tells a version it no longer serves
 * (its "app outdated" answer, with a message); no store serves updates here.
 */
class UpdateInfoInteractor {

    @Volatile
    private var outdatedMessage: String? = null

    /** The cloud's "app outdated" answer; an empty message tells nothing. */
    fun onAppOutdated(message: String?) {
        outdatedMessage = message
    }

    fun isUpdateAvailable(): Boolean = !outdatedMessage.isNullOrEmpty()
}
