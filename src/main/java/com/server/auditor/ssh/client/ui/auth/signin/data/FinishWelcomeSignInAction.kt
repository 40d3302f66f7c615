package com.server.auditor.ssh.client.ui.auth.signin.data

/** The end of a welcome sign-in step: the account is signed in, with its plan's Pro mode on or off. */
data class FinishWelcomeSignInAction(val isProModeActive: Boolean)
