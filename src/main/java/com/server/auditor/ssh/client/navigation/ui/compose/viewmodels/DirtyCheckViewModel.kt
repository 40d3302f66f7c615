package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity's record of the open editors that can tell whether they hold unsaved changes,
 * each under its own id.
 */
class DirtyCheckViewModel : ViewModel() {

    private val dirtyChecks = mutableMapOf<String, () -> Boolean>()

    /** What a list-detail screen asks before it leaves the open editor. */
    inner class DirtyCheckHolder {
        /** Whether any open editor holds unsaved changes, asked when read. */
        val hasUnsavedChanges: Boolean
            get() = dirtyChecks.values.any { it() }
    }

    val dirtyCheckHolder: StateFlow<DirtyCheckHolder> = MutableStateFlow(DirtyCheckHolder())

    fun registerDirtyCheck(id: String, isDirty: () -> Boolean) {
        dirtyChecks[id] = isDirty
    }

    fun unregisterDirtyCheck(id: String) {
        dirtyChecks.remove(id)
    }
}
