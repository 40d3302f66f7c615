package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.welcome2.WelcomeSignInVerifyByEmailScreenKt
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/**
 * The sign-in's verification by email destination (the password step's and the two-factor code
 * step's action, in the sign-in and in the master password flow): the welcome verify-by-email step
 * for the account. Its Continue signs in again
 * once the sign-in is approved from the email; a sign-in ends the flow as the password step does
 * (result 1), an error goes back to the step before with the error, which that step shows.
 */
class VerificationByEmailScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val authenticationModel = checkNotNull(
            BundleCompat.getParcelable(arguments, "authenticationModel", AuthenticationModel::class.java)
        )
        // The master password flow's directions name the password "encodedPassword".
        val password = (arguments.getString("encodedPasswordHex") ?: arguments.getString("encodedPassword")).orEmpty().toByteArray()
        val back = { findNavController().popBackStack(); Unit }
        val backWithError = { error: LoginErrorContainer ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set("VERIFICATION_BY_EMAIL_ERROR_KEY", error)
            findNavController().popBackStack()
            Unit
        }
        val signedIn = { _: Boolean ->
            requireActivity().run {
                setResult(1)
                finish()
            }
        }
        return ComposeView(requireContext()).apply {
            setWelcomeContent {
                WelcomeSignInVerifyByEmailScreenKt.WelcomeSignInVerifyByEmailScreen(
                    authenticationModel, password, back, backWithError, signedIn, null, currentComposer, 0, 32
                )
            }
        }
    }
}
