package app.hosts

import com.server.auditor.ssh.client.models.Host

/** Readies a saved host for a one-shot command session. */
object HostConfigurator {

    /** The host's startup snippet would run before the command: the export session goes without it. */
    @JvmStatic
    fun prepareForExport(host: Host) {
        host.safeSshProperties.startupSnippet = null
    }
}
