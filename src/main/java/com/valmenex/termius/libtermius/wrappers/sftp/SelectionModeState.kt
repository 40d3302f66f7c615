/*
 * Models whether selection mode is off, or active with its selected items and options.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

sealed interface SelectionModeState {
    data object None : SelectionModeState
    data class Active(
        val selectedItems: Set<String>,
        val options: List<String>,
    ) : SelectionModeState
}
