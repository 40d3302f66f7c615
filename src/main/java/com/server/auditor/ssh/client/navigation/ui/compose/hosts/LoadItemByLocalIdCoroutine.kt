package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState
import app.di.ServiceContainer

/** Loads the item with the given local id from the group adapter and stores it in the editor state. */
internal class LoadItemByLocalIdCoroutine(private val groupLocalId: Long?, private val editedGroupState: MutableState<*>) {
    /** Loads the item with the given local id from the group adapter and stores it in the editor state. */
    suspend operator fun invoke() {
        // The looked-up value goes straight into the editor state, so whatever the adapter returns
        // for a null or unknown id is stored as is.
        setEditedGroup(
            state = editedGroupState,
            value = groupLocalId?.let { ServiceContainer.getInstance().getGroupDBAdapter().getItemByLocalId(it) },
        )
    }
}
