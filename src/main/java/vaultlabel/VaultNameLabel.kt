package vaultlabel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.components.VaultInfoForPickerScreensKt

/** A picker's vault row: the vault the list is of (the Java `VaultInfoForPickerScreens`). */
@Composable
fun VaultNameLabel(vaultName: String, modifier: Modifier) {
    VaultInfoForPickerScreensKt.VaultInfoForPickerScreens(vaultName, modifier, currentComposer, 0, 0)
}
