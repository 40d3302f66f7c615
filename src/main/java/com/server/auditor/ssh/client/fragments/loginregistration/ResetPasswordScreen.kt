/*
 * Shows one of two welcome steps for the account's email inside a ComposeView, and a remembered
 * flag picks which one. The reset step runs until its success callback sets the flag, and every
 * recomposition after that shows the instructions-sent step. Both steps get the same back action,
 * which pops this destination.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.welcome2.WelcomeResetPasswordSentScreen
import app.welcome2.WelcomeSignInResetPasswordScreenKt
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/**
 * The sign-in password step's reset password destination: the welcome reset password step for the
 * account's email, then, once the instructions are mailed, the instructions-sent step. Back on
 * either goes back to the password step.
 */
class ResetPasswordScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing key or a value of another type gives null here rather than an exception.
        val authenticationModel = BundleCompat.getParcelable(
            requireArguments(), "authenticationModel", AuthenticationModel::class.java
        )
        // With no model, the steps get an empty email instead of the screen failing.
        val email = authenticationModel?.email.orEmpty()
        // The trailing Unit drops the Boolean that popBackStack returns, so the lambda fits a ()
        // -> Unit parameter.
        val back = { findNavController().popBackStack(); Unit }
        return ComposeView(requireContext()).apply {
            setWelcomeContent {
                // The flag is held only by remember, so a recreated view starts again at the reset
                // step.
                var isSent by remember { mutableStateOf(false) }
                if (isSent) {
                    WelcomeResetPasswordSentScreen.ResetPasswordSentScreen(email, back, currentComposer, 0)
                } else {
                    WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordScreen(
                        email, back, { isSent = true }, null, currentComposer, 0, 8
                    )
                }
            }
        }
    }
}
