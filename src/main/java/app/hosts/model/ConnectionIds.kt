package app.hosts.model

/** A stored connection's local id and its id on the server (-1 when it has none). */
data class ConnectionIds(val id: Long, val idOnServer: Long)
