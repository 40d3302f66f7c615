package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.hosts.model.VaultKeyDbModel

/** The vaults a hosts screen state is combined with. */
data class VaultsState(val vaults: List<VaultKeyDbModel>)
