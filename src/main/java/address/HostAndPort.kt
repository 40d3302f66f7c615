package address

import app.ssh.HostPortKt

/** "example.com:2222" as host and port; the port is null when the address names none. */
@Suppress("UNCHECKED_CAST")
fun parseHostAndPort(hostAddress: String): Pair<String, Int?> =
    HostPortKt.parseHostPort(hostAddress) as Pair<String, Int?>
