package com.server.auditor.ssh.client.fragments.hostngroups

/** The "attach to a host" row at the end of a key's attached hosts list. */
class SelectHostItem : HostContainer() {
    override val type: Int get() = 10
}
