/*
 * Exposes the Java passkey type bottom sheet as a composable. It passes the caller's arguments on
 * in the same order, together with the current composer, so Kotlin callers never handle the
 * composer themselves.
 */
package melsalia.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The Java passkey type sheet, with the current composer. */
@Composable
fun ModalBottomSheetPasskeyType(
    passkeyTypes: List<String>,
    selectedPasskey: String,
    defaultPasskeyType: String,
    isSheetVisible: Boolean,
    onCloseSheet: () -> Unit,
    onPasskeyTypeUpdate: (String) -> Unit,
    isSkPasskeysEnabled: Boolean,
) {
    ModalBottomSheetPasskeyTypeKt.modalBottomSheetPasskeyType(
        passkeyTypes, selectedPasskey, defaultPasskeyType, isSheetVisible, onCloseSheet, onPasskeyTypeUpdate,
        null, isSkPasskeysEnabled, currentComposer, 0, 64
    )
}
