package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.welcome2.WelcomeSignInEnterPasswordScreen
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/**
 * The welcome sign-in's password step in `LoginActivity` (the welcome email step goes on to it,
 * with the sign-in password step's arguments): "forgot password" opens the reset password
 * destination, a sign-in held for approval the verification by email, a two-factor account the
 * code step, each with the entered password; an error the verification comes back with is shown
 * under the field. A sign-in ends the flow with result 1; back on the first step leaves it.
 */
class WelcomeSignInEnterPasswordFragment : Fragment() {

    private val receivedApiError = mutableStateOf<LoginErrorContainer?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val authenticationModel = checkNotNull(
            BundleCompat.getParcelable(arguments, "authenticationModel", AuthenticationModel::class.java)
        )
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.let { savedState ->
            savedState.getLiveData<LoginErrorContainer?>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                .observe(viewLifecycleOwner) { error ->
                    if (error != null) {
                        receivedApiError.value = error
                        savedState.remove<LoginErrorContainer?>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                    }
                }
        }
        val back = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else requireActivity().finish()
            Unit
        }
        val withPassword = { password: ByteArray ->
            bundleOf(
                "authenticationModel" to authenticationModel,
                "encodedPasswordHex" to password.decodeToString()
            )
        }
        return ComposeView(requireContext()).apply {
            setWelcomeContent {
                WelcomeSignInEnterPasswordScreen(
                    authenticationModel = authenticationModel,
                    receivedApiError = receivedApiError.value,
                    onNavigateBack = back,
                    onForgotPassword = { navController.navigate(R.id.resetPasswordScreen, arguments) },
                    onNavigateToApproval = { navController.navigate(R.id.verificationByEmailScreen, withPassword(it)) },
                    onNavigateToOtp = { navController.navigate(R.id.welcomeSignIn2FAScreen, withPassword(it)) },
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
