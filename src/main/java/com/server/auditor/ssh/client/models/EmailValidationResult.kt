package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.help.HelpMessage

/** The outcome of checking an email address: null [helpMessage] when it is valid. */
data class EmailValidationResult(val helpMessage: HelpMessage?)
