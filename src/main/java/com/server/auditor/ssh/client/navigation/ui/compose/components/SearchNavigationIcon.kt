package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.R

/**
 * The navigation icon of a screen's top bar while it searches: a back arrow, shown only when
 * [navigationIconVisible], whose tap goes to [onNavigationClick]. The vaults state is the
 * screen's, passed along by its bar.
 */
@Composable
fun SearchNavigationIcon(
    navigationIconVisible: Boolean,
    vaultsSelectorState: VaultsSelectorState,
    onNavigationClick: () -> Unit,
) {
    if (navigationIconVisible) {
        IconButton(onClick = onNavigationClick) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.content_description_back),
            )
        }
    }
}
