package com.server.auditor.ssh.client.hostinfo

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** The round background behind a host's icon: one colour for groups, another for hosts. */
object HostIconBackgroundProvider {
    fun getBackground(osModelType: HostIconUtil.OsModelType, context: Context): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (osModelType == HostIconUtil.OsModelType.group) 0xFF5C6BC0.toInt() else 0xFF26A69A.toInt())
        }
}
