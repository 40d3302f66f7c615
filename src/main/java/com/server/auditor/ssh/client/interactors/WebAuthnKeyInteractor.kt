package com.server.auditor.ssh.client.interactors

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether this device can reach a security key: over NFC or a USB host port.
 */
class WebAuthnKeyInteractor(private val context: Context) {

    sealed interface State {
        /** Not checked yet. */
        data object Initial : State

        /** A security key can be reached. */
        data object Available : State

        /** The device has neither NFC nor a USB host port. */
        data object Unavailable : State
    }

    fun states(): Flow<State> = flow {
        val packageManager = context.packageManager
        val reachable = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) ||
            packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
        emit(if (reachable) State.Available else State.Unavailable)
    }
}
