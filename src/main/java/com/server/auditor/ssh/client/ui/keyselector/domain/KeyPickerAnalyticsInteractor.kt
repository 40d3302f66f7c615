package com.server.auditor.ssh.client.ui.keyselector.domain

import timber.log.Timber

/**
 * The credentials picker's analytics events: which generator the picker opened. Events are
 * logged, as the app's AnalyticsTracker logs its own.
 */
class KeyPickerAnalyticsInteractor {

    fun trackGenerateSshKey() {
        Timber.d("Analytics event: key picker, generate SSH key")
    }

    fun trackGenerateBiometricKey() {
        Timber.d("Analytics event: key picker, generate biometric key")
    }

    fun trackGenerateFidoKey() {
        Timber.d("Analytics event: key picker, generate FIDO key")
    }
}
