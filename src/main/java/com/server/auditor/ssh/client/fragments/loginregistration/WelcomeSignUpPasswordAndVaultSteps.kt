package com.server.auditor.ssh.client.fragments.loginregistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpInitPersonalVaultViewModel
import signup.WelcomeSignUpEnterPasswordScreen
import signup.WelcomeSignUpInitPersonalVaultScreen

/**
 * The welcome sign-up after the email code: the password step, then the init-vault step with the
 * password it hands on. An error of the sign-up or of the sign-in after it goes back to the
 * password step and shows there; an email verification error goes back to the check-email step.
 * Each account (and each password) gets its own view model, so going back and on again starts
 * afresh.
 */
@Composable
internal fun WelcomeSignUpPasswordAndVaultSteps(
    authentication: EmailAuthentication,
    onNavigateBackToCheckEmail: () -> Unit,
    onSuccess: () -> Unit
) {
    var password by remember(authentication) { mutableStateOf<ByteArray?>(null) }
    var apiError by remember(authentication) { mutableStateOf<String?>(null) }
    val vaultPassword = password
    if (vaultPassword == null) {
        WelcomeSignUpEnterPasswordScreen(
            authenticationModel = authentication,
            apiError = apiError,
            onNavigateToInitVault = { password = it },
            onNavigateBack = onNavigateBackToCheckEmail,
            viewModel = viewModel(
                key = "welcomeSignUpPassword:${System.identityHashCode(authentication)}",
                factory = WelcomeSignUpEnterPasswordViewModel.Factory(authentication)
            )
        )
    } else {
        WelcomeSignUpInitPersonalVaultScreen(
            authenticationModel = authentication,
            password = vaultPassword,
            onNavigateBack = { password = null },
            onError = {
                apiError = it
                password = null
            },
            onEmailVerificationError = { onNavigateBackToCheckEmail() },
            onSuccess = onSuccess,
            viewModel = viewModel(
                key = "welcomeSignUpInitVault:${System.identityHashCode(vaultPassword)}",
                factory = WelcomeSignUpInitPersonalVaultViewModel.ViewModelFactory(authentication, vaultPassword)
            )
        )
    }
}
