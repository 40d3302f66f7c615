package com.valmenex.termius.libtermius.wrappers

/**
 * Sealed interface to notify about connection tab selection
 * @property VaultsTabSelected User selected vaults tab
 * @property ConnectionTabSelected User selected the connection tab with particular connection id
 */
sealed interface SelectedConnectionTab {
    data object VaultsTabSelected : SelectedConnectionTab

    /**
     * Carries only the numeric connection id, so receivers must look up any styling or session
     * details themselves.
     */
    data class ConnectionTabSelected(
        val connectionId: Long,
    ) : SelectedConnectionTab
}
