package com.server.auditor.ssh.client.ui.sessionlogs.data

/**
 * The device a connection of the history was made from, as the logs screen shows it.
 */
data class HistoryDeviceInfo(val id: Long, val deviceType: HistoryDeviceType, val name: String)
