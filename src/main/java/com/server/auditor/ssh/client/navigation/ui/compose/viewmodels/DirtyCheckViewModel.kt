package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The activity's record of the open editors that can tell whether they hold unsaved changes,
 * each under its own id.
 */
class DirtyCheckViewModel : ViewModel() {

    val dirtyCheckHolder = mutableMapOf<String, () -> Boolean>()

    fun registerDirtyCheck(id: String, isDirty: () -> Boolean) {
        dirtyCheckHolder[id] = isDirty
    }

    fun unregisterDirtyCheck(id: String) {
        dirtyCheckHolder.remove(id)
    }
}
