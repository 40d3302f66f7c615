package com.server.auditor.ssh.client.navigation.totp

import androidx.fragment.app.Fragment

/**
 * The change password flow's two-factor code step. No navigation graph in the tree opens it yet;
 * the in-app message router only checks whether it is shown.
 */
class ChangePasswordRequireTwoFactorCode : Fragment()
