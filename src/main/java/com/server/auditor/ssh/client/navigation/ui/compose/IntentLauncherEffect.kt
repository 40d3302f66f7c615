package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.Intent
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** The SFTP page's opener of a downloaded file: each intent starts the app the system picks; with none, its error is handed on. */
@Composable
fun IntentLauncherEffect(intents: Flow<Intent>, onError: (String) -> Unit) =
    OpenDownloadedItemHandler(intents, onError)
