/*
 * Chooses between two empty-list layouts: a nothing-found message whenever a search query is set,
 * or a centered column whose contents depend on whether the list is a group and whether the user
 * may edit. The address typed into the column's field is kept here and leaves only through the
 * Continue button. Discovery needs no input.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialTheme
import app.ui.components.AccentTermiusButton
import app.ui.components.ComposeButton
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.AppTextField
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt

/**
 * The hosts screen's empty list ([emptyScreenState]): a search that found nothing says so; an
 * empty vault or group shows the hosts icon (the first commit's singletons,
 * [HostsEmptyScreenComposables], hold it and the buttons' texts) and, with edit rights, an address
 * field whose Continue starts a new host at the typed address ([onContinueClick]) and the local
 * network discovery ([onDiscoverLocalHostsClick]). The icon steps aside while the keyboard is up.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VaultAccessSection(
    isTabletMode: Boolean,
    emptyScreenState: VaultAccess.DefaultAccess,
    onContinueClick: (String) -> Unit,
    onDiscoverLocalHostsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A set query wins over everything else: the nothing-found screen shows the query as its text
    // and the function returns, so the address field never appears during a search.
    if (emptyScreenState.searchQuery().isNotEmpty()) {
        DefaultEmptyScreenKt.DefaultEmptyScreen(
            Icons.Default.Search,
            stringResource(R.string.nes_hosts_nothing_found_title),
            emptyScreenState.searchQuery(),
            currentComposer,
            0,
        )
        return
    }
    val singletons = HostsEmptyScreenComposables.instance
    // Saved with TextFieldValue.Saver, so the typed address and its selection survive
    // configuration changes.
    var address by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Hidden whenever the soft keyboard's insets are visible, and animated back in when they
        // go.
        AnimatedVisibility(visible = !WindowInsets.isImeVisible) {
            (singletons.animatedVisibilityLambda as ComposableLambda).invoke(this, currentComposer, 0)
        }
        // Inside a group the title uses the group wording; at the vault's top level it uses the
        // general empty text.
        Text(
            stringResource(
                if (emptyScreenState.isInsideGroup) R.string.nes_hosts_in_group_empty_title else R.string.nes_hosts_empty_title,
            ),
            style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).title,
        )
        // Leaves only the column's lambda: without edit rights the screen stops at the icon and
        // title, with no field or buttons.
        if (!emptyScreenState.hasEditPermissions()) return@Column
        Text(stringResource(R.string.nes_hosts_empty_subtitle))
        Spacer(Modifier.height(16.dp))
        // One modifier sizes the field and both buttons alike: full width, capped at 400dp on
        // tablets and unbounded otherwise. For example, a 600dp tablet pane less 16dp padding on
        // each side leaves 568dp, so the controls are 400dp wide.
        val width = Modifier.fillMaxWidth().widthIn(max = if (isTabletMode) 400.dp else Dp.Unspecified)
        AppTextField(
            value = address,
            onValueChange = { address = it },
            modifier = width,
            placeholder = stringResource(R.string.nes_hosts_empty_address_hint),
            singleLine = true,
        )
        Spacer(Modifier.height(8.dp))
        AccentTermiusButton(modifier = width, onClick = { onContinueClick(address.text.trim()) }) {
            (singletons.accentButtonLambda as ComposableLambda).invoke(this, currentComposer, 0)
        }
        // The discovery button takes no input and calls onDiscoverLocalHostsClick directly; its
        // label is the transparentButtonLambda content, and it shares the width cap above.
        ComposeButton.transparentTermiusButton(
            onDiscoverLocalHostsClick, width, true, null, null, null, null, null, null,
            singletons.transparentButtonLambda, currentComposer, 0, 508,
        )
    }
}
