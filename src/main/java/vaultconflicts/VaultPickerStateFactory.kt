/*
 * Makes an EditorState from the private-vault flag and an action.
 */
package vaultconflicts

import editor.EditorState

object VaultPickerStateFactory {
    fun create(isPrivateVault: Boolean, action: String) = EditorState(isPrivateVault, action)
}
