package com.server.auditor.ssh.client.fragments.hostngroups

/** The loading row at the end of a list of hosts while more are read. */
class ProgressItem : HostContainer()
