package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState

/** The value a hosts screen state holds (a route, an edited group). */
internal fun getStateValue(state: MutableState<*>): Any? = state.value

@Suppress("UNCHECKED_CAST")
internal fun setEditedGroup(state: MutableState<*>, value: Any?) {
    (state as MutableState<Any?>).value = value
}
