package com.server.auditor.ssh.client.models

/** How strong a new password is: the zxcvbn score (0 to 4), its warnings and its suggestions. */
data class SignUpResult(
    val score: Int = 0,
    val warnings: List<String> = emptyList(),
    val suggestions: List<String> = emptyList(),
)
