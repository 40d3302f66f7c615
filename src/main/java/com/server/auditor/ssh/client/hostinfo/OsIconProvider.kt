package com.server.auditor.ssh.client.hostinfo

import android.content.Context
import android.graphics.drawable.Drawable

/** The icon of a host's operating system (a group's for groups), as the host rows show it. */
class OsIconProvider {
    companion object {
        fun getIcon(osModelType: HostIconUtil.OsModelType, context: Context): Drawable? =
            HostIconUtil.getIconProvider(osModelType).getDrawable(context)
    }
}
