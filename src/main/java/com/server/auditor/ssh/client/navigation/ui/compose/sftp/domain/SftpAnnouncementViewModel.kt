package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sftp.SftpPreferences

/**
 * The new SFTP screen's announcement, held by the activity: it shows the first time an SFTP
 * session is selected, and again when the SFTP page's "show guide" asks for it; closing it marks
 * it shown.
 */
class SftpAnnouncementViewModel : ViewModel() {

    private val preferences = SftpPreferences(TermiusStorage.getInstance().insensitiveKeyValueRepository)

    private val _showSftpOnboarding = MutableStateFlow(false)
    val showSftpOnboarding: StateFlow<Boolean> = _showSftpOnboarding.asStateFlow()

    /** The announcement's page on view, as its pager reports it (nothing reads it yet). */
    private var currentPage = 0

    fun onSelectedSessionChanged(sessionId: TypedSessionId?) {
        if (sessionId is TypedSessionId.Sftp && !preferences.isSftpOnboardingShown) {
            _showSftpOnboarding.value = true
        }
    }

    fun onRequestShowSftpOnboarding() {
        _showSftpOnboarding.value = true
    }

    fun onDismissSftpOnboarding() {
        preferences.setSftpOnboardingShown()
        _showSftpOnboarding.value = false
    }

    fun onCurrentPageChanged(index: Int) {
        currentPage = index
    }
}
