/*
 * Replaces the view model's available-fonts state with the given list, discarding the previous
 * list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import kotlinx.coroutines.flow.update

internal suspend fun HomeScreenViewModel.updateAvailableFonts(fonts: List<TypefaceModel>) {
    this._availableFonts.update { fonts }
}
