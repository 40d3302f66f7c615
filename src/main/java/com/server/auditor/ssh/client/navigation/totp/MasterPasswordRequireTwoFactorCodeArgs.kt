package com.server.auditor.ssh.client.navigation.totp

/**
 * The master password's two-factor code step takes the sign-in's code step arguments (the account
 * and the password in the hex form the sign-in takes), as MasterPasswordDirections puts them.
 */
typealias MasterPasswordRequireTwoFactorCodeArgs = LoginRequireTwoFactorCodeArgs
