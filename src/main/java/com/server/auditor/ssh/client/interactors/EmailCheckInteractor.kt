package com.server.auditor.ssh.client.interactors

import android.util.Patterns
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.EmailValidationResult

/** Checks that an email address is well formed before it is sent to the server. */
class EmailCheckInteractor {

    fun checkEmail(email: String): EmailValidationResult {
        val trimmed = email.trim()
        return if (trimmed.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()) {
            EmailValidationResult(null)
        } else {
            EmailValidationResult(HelpMessage.ResourceTextLabel(R.string.error_enter_valid_email))
        }
    }
}
