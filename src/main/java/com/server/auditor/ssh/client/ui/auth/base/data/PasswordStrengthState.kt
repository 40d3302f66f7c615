package com.server.auditor.ssh.client.ui.auth.base.data

/**
 * What the password steps show under the field: the zxcvbn score (-1 before any), the warning and
 * two suggestions, whether Continue is allowed, the breach check's button, its progress and its
 * "how do we know" link.
 */
data class PasswordStrengthState(
    val strengthScore: Int = -1,
    val error: String = "",
    val suggestion: String = "",
    val suggestion2: String = "",
    val isAllowContinuing: Boolean = false,
    val showCheckPassword: Boolean = false,
    val showCheckingHint: Boolean = false,
    val isCheckingPassword: Boolean = false
)
