/*
 * Keeps the charset picker's top bar title and back icon as composable lambdas on one object, so
 * every reader shares the same instances.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The charset picker's top bar pieces (its title and back icon) that CharsetManagerScreenKt reads. */
object `ComposableSingletons$CharsetManagerScreenKt` {
    /**
     * Reads its string at composition, so it follows the current resources.
     */
    val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.charset_manager_title)) }

    /**
     * Its content description uses the shared back string.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_description_back))
    }
}
