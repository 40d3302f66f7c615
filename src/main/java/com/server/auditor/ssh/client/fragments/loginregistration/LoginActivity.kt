package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.ui.binding.LoginActivityLayoutBinding
import app.welcome2.WelcomeSignInEnterEmailScreen
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import theme.AppTheme

/**
 * The activity that hosts the sign-in and sign-up screens. Its callers choose the flow by the
 * intent's action ("loginFlowAction", "registrationFlowAction") and pass the first screen's
 * arguments as extras; it answers with the sign-in's result code.
 *
 * Of the screens, the password steps and the two-factor code step after the sign-in's are here: an
 * intent that names the account (the arguments the actions hand the password screens: featureType,
 * authenticationModel, needSyncKeysAndPasswords, needCreateTrialAccount) opens the sign-in's
 * password step, or the sign-up's for the registration flow.
 * An intent with the sign-in chooser's arguments alone (the settings' account row) opens the
 * welcome sign-in's email step, which goes on to the password step. The chooser is not here yet.
 */
class LoginActivity : TransparentStatusBarActivity() {

    private lateinit var binding: LoginActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val args = intent.extras
        if (args == null || !args.containsKey("authenticationModel")) {
            if (args != null && intent.action == "loginFlowAction") {
                showEnterEmailStep(args)
            }
            return
        }
        showFlow(args)
    }

    /**
     * The sign-in's email step (the chooser's arguments alone): the entered email, or the
     * enterprise single sign-on token, goes on to the password step with the chooser's arguments.
     */
    private fun showEnterEmailStep(chooserArgs: Bundle) {
        val emailStep = ComposeView(this)
        emailStep.setContent {
            AppTheme {
                WelcomeSignInEnterEmailScreen(
                    onNavigateToEnterPassword = { email, ssoToken ->
                        binding.root.removeView(emailStep)
                        val authentication = if (ssoToken != null) {
                            EnterpriseSingleSignOnAuthentication(email, ssoToken)
                        } else {
                            EmailAuthentication(email)
                        }
                        showFlow(
                            SignInChooserScreenDirections.actionToSignInEnterPasswordScreen(
                                chooserArgs.getInt("featureType"),
                                authentication,
                                chooserArgs.getBoolean("needCreateTrialAccount"),
                                chooserArgs.getBoolean("needSyncKeysAndPasswords")
                            ).arguments
                        )
                    },
                    onNavigateToAccountNotFound = {},
                    onNavigateBack = { finish() }
                )
            }
        }
        binding.root.addView(emailStep)
    }

    private fun showFlow(args: Bundle) {
        val host = supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.login_nav_host, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        navController.setGraph(
            navController.createGraph(
                startDestination = if (intent.action == "registrationFlowAction") R.id.signUpEnterPasswordScreen else R.id.signInEnterPasswordScreen
            ) {
                fragment<SignInEnterPasswordScreen>(R.id.signInEnterPasswordScreen) {
                    action(R.id.action_signInEnterPasswordScreen_to_loginRequireTwoFactorCode) {
                        destinationId = R.id.loginRequireTwoFactorCode
                    }
                }
                fragment<LoginRequireTwoFactorCode>(R.id.loginRequireTwoFactorCode)
                fragment<SignUpEnterPasswordScreen>(R.id.signUpEnterPasswordScreen)
            },
            args
        )
    }
}
