package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The custom key screen's fixed top bar pieces: its title and the back arrow. */
object AddCustomKeyScreenSingletons {
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.custom_key_title))
    }

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/** The key group editor's back arrow. */
object CreateKeyboardKeyGroupScreenSingletons {
    val backIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
