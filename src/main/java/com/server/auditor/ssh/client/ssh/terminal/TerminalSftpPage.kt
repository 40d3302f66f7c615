package com.server.auditor.ssh.client.ssh.terminal

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.session3.SessionRegistry
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpAnnouncementViewModel
import sftp.presentation.SftpAnnouncement
import sftp.presentation.SftpContainerFragment
import theme.AppTheme

/**
 * An SFTP session opened on the terminal screen shows its SFTP page (the first commit's
 * SftpContainerFragment for the session id) in place of the terminal; other sessions show none.
 * The SFTP announcement is held by the screen: it shows when the SFTP session is selected and its
 * onboarding was not shown yet, or when the page's "show guide" asks for it.
 */
internal fun TerminalActivity.showSftpPage(sessionId: Int, savedInstanceState: Bundle?): Boolean {
    if (sessionId !in SessionRegistry.instance.sftpHolderKeys) return false
    if (savedInstanceState == null) {
        val page = SftpContainerFragment().apply { arguments = Bundle().apply { putInt("session_id_key", sessionId) } }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
    }
    showSftpAnnouncement(TypedSessionId.Sftp(sessionId))
    return true
}

private fun TerminalActivity.showSftpAnnouncement(selectedSessionId: TypedSessionId) {
    val announcementModel = ViewModelProvider(this)[SftpAnnouncementViewModel::class.java]
    val view = ComposeView(this).apply {
        setContent {
            AppTheme {
                LaunchedEffect(selectedSessionId) {
                    announcementModel.onSelectedSessionChanged(selectedSessionId)
                }
                val showSftpOnboarding by announcementModel.showSftpOnboarding.collectAsStateWithLifecycle()
                SftpAnnouncement(
                    visible = showSftpOnboarding,
                    navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo()),
                    onFinish = announcementModel::onDismissSftpOnboarding,
                    onPageChanged = announcementModel::onCurrentPageChanged,
                )
            }
        }
    }
    addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}
