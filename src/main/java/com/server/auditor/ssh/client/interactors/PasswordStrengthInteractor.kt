package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpMessage

/** Checks a typed password before it is used to sign in: it must not be empty. */
class PasswordStrengthInteractor {

    class Result(val isValid: Boolean) {
        fun helpMessage(): HelpMessage? =
            if (isValid) null else HelpMessage.ResourceTextLabel(R.string.label_enter_encryption_password)
    }

    fun validate(password: ByteArray): Result = Result(password.isNotEmpty())
}
