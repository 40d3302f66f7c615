package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The path row's segments: the root, then one item per folder of the current path, each naming
 * the folder and holding the path a click on it opens.
 */
class SftpPathViewModel : ViewModel() {

    data class PathItem(val name: String, val path: String)

    private val _pathItems = MutableStateFlow<List<PathItem>>(emptyList())
    val pathItems: StateFlow<List<PathItem>> = _pathItems.asStateFlow()

    fun setCurrentPath(path: String) {
        val items = mutableListOf(PathItem("/", "/"))
        var parent = ""
        for (name in path.split('/').filter { it.isNotEmpty() }) {
            parent = "$parent/$name"
            items.add(PathItem(name, parent))
        }
        _pathItems.value = items
    }
}
