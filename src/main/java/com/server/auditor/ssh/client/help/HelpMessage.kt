package com.server.auditor.ssh.client.help

import android.content.Context
import androidx.annotation.StringRes

/** A message shown under a field: a string resource or a plain text. */
sealed class HelpMessage {

    data class ResourceTextLabel(@StringRes val textResId: Int) : HelpMessage()

    data class StringTextLabel(val text: String) : HelpMessage()

    data class TextLabel(val content: String) : HelpMessage()

    fun resolve(context: Context): String =
        when (this) {
            is ResourceTextLabel -> context.getString(textResId)
            is StringTextLabel -> text
            is TextLabel -> content
        }

    /** The message's text, as the screens name it. */
    fun getText(context: Context): String = resolve(context)

    /** The message's text, as the port forwarding rule editor names it. */
    fun getMessage(context: Context): String = resolve(context)

    /** The message's text, as the master password screens name it. */
    fun toText(context: Context): String = resolve(context)
}
