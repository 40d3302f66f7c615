package com.server.auditor.ssh.client.navigation.ui.compose.snippets

// Reports no hosts while the flag is set, otherwise passes the count through
internal class HostCountSelector : suspend (Int, Boolean) -> Int {
    /**
     * A set flag forces zero, so a stale count is never reported while it holds.
     */
    override suspend fun invoke(data: Int, emitter: Boolean): Int {
        return if (emitter) {
            0
        } else {
            data
        }
    }
}
