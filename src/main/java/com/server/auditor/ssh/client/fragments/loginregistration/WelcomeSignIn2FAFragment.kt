package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.welcome2.WelcomeSignIn2FAScreen
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/**
 * The welcome sign-in's two-factor code step in `LoginActivity` (the welcome password step's
 * destination for an account that asks for a code), with the account and the entered password:
 * the right code ends the flow with result 1, back goes back to the password step.
 */
class WelcomeSignIn2FAFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val authenticationModel = checkNotNull(
            BundleCompat.getParcelable(arguments, "authenticationModel", AuthenticationModel::class.java)
        )
        val password = arguments.getString("encodedPasswordHex").orEmpty().toByteArray()
        return ComposeView(requireContext()).apply {
            setWelcomeContent {
                WelcomeSignIn2FAScreen(
                    authenticationModel = authenticationModel,
                    password = password,
                    onNavigateBack = { findNavController().popBackStack() },
                    onSuccessLogin = {
                        requireActivity().run {
                            setResult(1)
                            finish()
                        }
                    }
                )
            }
        }
    }
}
