package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable

/** The add button of a picker screen, as the pickers name it: the list screens' [NewItemFab]. */
@Composable
fun AddFloatingActionButton(onClick: () -> Unit) = NewItemFab(onClick)
