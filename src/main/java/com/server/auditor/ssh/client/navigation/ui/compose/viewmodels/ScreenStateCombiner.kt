package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.hosts.search.HostsScreenRepository

/**
 * Combines screen state and vaults state.
 */
internal class ScreenStateCombiner {

    /**
     * Combines database items, vault state, and boolean flag.
     */
    suspend fun combine(
        stateValue: HostsScreenRepository.HostScreenDbItems,
        vaultsValue: VaultsState,
        flagValue: Boolean
    ): Triple<HostsScreenRepository.HostScreenDbItems, VaultsState, Boolean> {
        // The values are passed through unchanged, in argument order, so callers destructure them
        // as first, second and third.
        return Triple(stateValue, vaultsValue, flagValue)
    }

}
