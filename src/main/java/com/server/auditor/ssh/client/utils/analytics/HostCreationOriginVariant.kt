package com.server.auditor.ssh.client.utils.analytics

/** The screen a host editor route was opened from, carried in the route for analytics. */
enum class HostCreationOriginVariant {
    HOSTS_SCREEN,
    CONNECTIONS_SCREEN,
}

fun mapToHostCreationOrigin(variant: HostCreationOriginVariant): Avo.HostCreationOrigin =
    when (variant) {
        HostCreationOriginVariant.HOSTS_SCREEN -> Avo.HostCreationOrigin.HOSTS_SCREEN
        HostCreationOriginVariant.CONNECTIONS_SCREEN -> Avo.HostCreationOrigin.CONNECTIONS_SCREEN
    }
