package com.server.auditor.ssh.client.help

import androidx.annotation.StringRes

/** A message shown under a field: a string resource or a plain text. */
sealed class HelpMessage {

    data class ResourceTextLabel(@StringRes val textResId: Int) : HelpMessage()

    data class StringTextLabel(val text: String) : HelpMessage()
}
