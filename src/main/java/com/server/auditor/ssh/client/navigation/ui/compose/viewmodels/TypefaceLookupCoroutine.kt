/*
 * Builds the terminal font state from a cell width and the font model whose path matches exactly,
 * falling back to a fixed default model when none matches.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import terminal.appearance.TerminalFontState

internal suspend fun findTypeface(cellWidth: Int, typefacePath: String, typefacesList: List<TypefaceModel>): TerminalFontState {
    val access = typefacesList.find { it.typefacePath == typefacePath } ?: TypefaceModel("fonts/SourceCodePro-Medium.ttf", "fonts/SourceCodePro-Medium.ttf")
    return TerminalFontState(cellWidth, access)
}
