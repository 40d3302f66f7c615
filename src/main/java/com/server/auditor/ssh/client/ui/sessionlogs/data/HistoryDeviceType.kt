package com.server.auditor.ssh.client.ui.sessionlogs.data

/**
 * The kind of device a connection of the history was made from; the names are those of the
 * team's device types, which TeamDeviceMapper matches by name.
 */
enum class HistoryDeviceType {
    IPHONE,
    GOOGLE,
    CHROME,
    DESKTOP,
    AMAZON,
    ACCOUNT_MANAGEMENT,
    FIDO,
    UNKNOWN,
}
