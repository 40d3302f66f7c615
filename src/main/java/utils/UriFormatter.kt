package utils

import java.net.URI

/**
 * The address a tab shows for a connection's URI: the host, with the port when one is set.
 */
object UriFormatter {
    fun formatHost(uri: URI): String {
        val host = uri.host ?: return ""
        return if (uri.port > 0) "$host:${uri.port}" else host
    }
}
