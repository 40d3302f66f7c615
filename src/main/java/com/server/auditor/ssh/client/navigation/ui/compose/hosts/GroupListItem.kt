package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/** A group of the breadcrumb path: its title and local id. */
data class GroupListItem(val title: String, val id: Long? = null)
