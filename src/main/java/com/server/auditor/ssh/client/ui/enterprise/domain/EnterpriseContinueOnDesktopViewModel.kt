package com.server.auditor.ssh.client.ui.enterprise.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The continue-on-desktop screen's state: the enterprise introduction stays pending until the user
 * leaves the screen with Back (skipped) or dismisses its pop-up (closed); the screen closes on
 * any state but pending.
 */
class EnterpriseContinueOnDesktopViewModel : ViewModel() {

    private val enterpriseIntroductionStatus = MutableStateFlow<ConflictEntry.Status>(ConflictEntry.Status.Pending)
    val enterpriseIntroductionStatusFlow: Flow<ConflictEntry.Status> = enterpriseIntroductionStatus

    fun onBackPressed() {
        enterpriseIntroductionStatus.value = ConflictEntry.Status.Skipped
    }

    fun onDismissPopUpRequested() {
        enterpriseIntroductionStatus.value = ConflictEntry.Status.Closed
    }
}
