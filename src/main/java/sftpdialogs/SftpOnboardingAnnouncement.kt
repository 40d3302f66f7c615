package sftpdialogs

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import sftp.presentation.SftpAnnouncement
import windowsize.WindowSize

/** The SFTP announcement: with a navigation rail in the expanded window, a bar otherwise. */
@Composable
fun SftpOnboardingAnnouncement(
    show: Boolean,
    windowSize: WindowSize,
    onDismiss: () -> Unit,
    onPageChanged: (Int) -> Unit,
) = SftpAnnouncement(
    visible = show,
    navigationSuiteType = if (windowSize == WindowSize.Expanded) NavigationSuiteType.NavigationRail else NavigationSuiteType.NavigationBar,
    onFinish = onDismiss,
    onPageChanged = onPageChanged,
)
