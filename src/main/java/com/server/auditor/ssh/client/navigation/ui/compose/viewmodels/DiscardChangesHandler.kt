package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * What an open editor tells a list-detail screen before it leaves the detail: whether it holds
 * unsaved changes (no check: none).
 */
class DiscardChangesHandler(val hasUnsavedChanges: (() -> Boolean)?) {
    /** Going back asks first exactly when there are unsaved changes. */
    val shouldShowDialogOnBackPress: (() -> Boolean)?
        get() = hasUnsavedChanges

    /** The keychain screen's name for the same check. */
    val unsavedChangesCheck: (() -> Boolean)?
        get() = hasUnsavedChanges
}
