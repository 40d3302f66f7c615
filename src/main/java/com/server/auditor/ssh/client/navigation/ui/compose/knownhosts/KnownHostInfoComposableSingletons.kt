package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The known host screen's fixed composables: its top bar's title. */
object KnownHostInfoComposableSingletons {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.known_host_title)) }
}
