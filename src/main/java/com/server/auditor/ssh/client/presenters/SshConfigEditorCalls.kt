package com.server.auditor.ssh.client.presenters

import app.cache.MelsaLiaRepository2
import com.server.auditor.ssh.client.models.Identity

/** The SSH ID's default key type. */
internal val MelsaLiaRepository2.melsaLiaValue: String?
    get() = getMelsaLiaValue()

/** An identity with no username, password, key or SSH ID mode sets nothing. */
internal fun Identity.areAllCredentialsFieldsNull(): Boolean =
    username == null && password == null && sshKey == null && melsaLiaMode == null

/** A handed-down password is shown as one mask character a letter. */
internal fun maskPassword(password: String): String = "\u2022".repeat(password.length)
