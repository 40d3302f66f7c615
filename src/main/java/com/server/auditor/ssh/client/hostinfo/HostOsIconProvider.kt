package com.server.auditor.ssh.client.hostinfo

/** The drawable id of a host's operating system icon (a group's for groups), for Compose rows. */
class HostOsIconProvider {
    companion object {
        fun getIconResId(osModelType: String?): Int = HostIconUtil.getOsIcon(osModelType).drawableRes
    }
}
