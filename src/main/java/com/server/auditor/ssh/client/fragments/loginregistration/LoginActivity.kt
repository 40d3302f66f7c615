package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.ui.binding.LoginActivityLayoutBinding
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * The activity that hosts the sign-in and sign-up screens. Its callers choose the flow by the
 * intent's action ("loginFlowAction", "registrationFlowAction") and pass the first screen's
 * arguments as extras; it answers with the sign-in's result code.
 *
 * Of the screens, the password steps and the two-factor code step after the sign-in's are here: an
 * intent that names the account (the arguments the actions hand the password screens: featureType,
 * authenticationModel, needSyncKeysAndPasswords, needCreateTrialAccount) opens the sign-in's
 * password step, or the sign-up's for the registration flow.
 * The chooser and enter-email steps before it are not in the program, so an intent with the
 * chooser's arguments alone shows nothing yet.
 */
class LoginActivity : TransparentStatusBarActivity() {

    private lateinit var binding: LoginActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val args = intent.extras
        if (args == null || !args.containsKey("authenticationModel")) {
            return
        }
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
