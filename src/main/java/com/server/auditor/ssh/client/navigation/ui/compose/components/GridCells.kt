package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.ui.unit.dp

/** The narrowest cell of the connections grid: as many columns fit as leave each this wide. */
val gridCellMinSize = 160.dp
