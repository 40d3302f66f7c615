package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.activity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.ui.binding.LoginActivityLayoutBinding
import app.theme.TermiusThemeKt
import app.ui.welcome.WelcomeFlowMetrics
import app.ui.welcome.WelcomeIntroStep
import app.ui.welcome.WelcomeShineAfterIntro
import jo.WelcomeShineBoxParams
import app.welcome2.WelcomeSignInAccountNotFoundScreenKt
import app.welcome2.WelcomeSignInChooserScreen
import app.welcome2.WelcomeSignInEnterEmailScreen
import signup.WelcomeSignUpAlreadyHaveAnAccountKt
import signup.WelcomeSignUpCheckEmailScreen
import signup.emailScreen
import signup.welcomeSignUpChooserContent
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors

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
 * sign-in chooser; its email option opens the welcome sign-in's email step, which goes on to the
 * welcome password step, or for an email no account has to the account-not-found step; a Google or Apple
 * account goes on to the password step, or to the sign-up's for an account the service does not
 * know. For the registration flow it opens the
 * sign-up's email step, then its check-email step, the welcome password step and the init-vault step.
 */
class LoginActivity : TransparentStatusBarActivity() {

    private lateinit var binding: LoginActivityLayoutBinding

    /** The intro's shine as it last drew it, for the step after it. */
    private var introShine: WelcomeShineBoxParams? = null

    /** The step shown, with its arguments: an activity made again (a turned device) shows it again. */
    private var shownStep = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val shown = savedInstanceState?.getBundle("shownStep")
        if (shown != null && shown.containsKey("step")) {
            showStepAgain(shown)
            return
        }
        val args = intent.extras
        if (args == null || !args.containsKey("authenticationModel")) {
            if (args != null && intent.action == "loginFlowAction") {
                showSignInChooserStep(args)
            } else if (args != null && intent.action == "registrationFlowAction") {
                showSignUpEnterEmailStep(args)
            } else if (args != null && args.containsKey("featureType")) {
                // The chooser's arguments alone (a feature's or the onboarding's offer of an account).
                showFlow(args, R.id.signUpChooserScreen)
            } else if (args == null) {
                showWelcomeIntroStep()
            }
            return
        }
        showFlow(args)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("shownStep", shownStep)
    }

    /** The step the activity showed before it was made again; a fragment step's host restores its screens. */
    private fun showStepAgain(shown: Bundle) {
        val args = shown.getBundle("args") ?: Bundle()
        when (shown.getString("step")) {
            "signInChooser" -> showSignInChooserStep(args)
            "signInEmail" -> showEnterEmailStep(args)
            "signUpEmail" -> showSignUpEnterEmailStep(args)
            "intro" -> showWelcomeIntroStep()
            "signUpChooser" -> showSignUpChooserStep(args)
            else -> showFlow(args, shown.getInt("startDestination"))
        }
    }

    /** Each exit of the welcome flow marks it finished, as the sign-in and sign-up presenters do: the first run's welcome is not shown again. */
    override fun finish() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, true).apply()
        super.finish()
    }

    /**
     * The sign-in chooser (the chooser's arguments alone): email and enterprise single sign-on go on
     * to the email step; a Google or Apple account the service knows goes on to the password step,
     * one it does not know to the sign-up's password step; "set up a vault" and back open the
     * sign-up's email step.
     */
    private fun showSignInChooserStep(chooserArgs: Bundle) {
        shownStep = bundleOf("step" to "signInChooser", "args" to chooserArgs)
        val featureType = chooserArgs.getInt("featureType")
        val needCreateTrialAccount = chooserArgs.getBoolean("needCreateTrialAccount")
        val needSyncKeysAndPasswords = chooserArgs.getBoolean("needSyncKeysAndPasswords")
        val chooserStep = ComposeView(this)
        val toEmailStep = {
            binding.root.removeView(chooserStep)
            showEnterEmailStep(chooserArgs)
        }
        val toPasswordStep = { authentication: FirebaseSingleSignOnAuthentication, destination: Int ->
            binding.root.removeView(chooserStep)
            val directions = if (destination == R.id.signInEnterPasswordScreen) {
                SignInChooserScreenDirections.actionToSignInEnterPasswordScreen(
                    featureType, authentication, needCreateTrialAccount, needSyncKeysAndPasswords
                )
            } else {
                SignInChooserScreenDirections.actionToSignUpEnterPasswordScreen(
                    featureType, authentication, needCreateTrialAccount, needSyncKeysAndPasswords
                )
            }
            showFlow(directions.arguments, destination)
        }
        showWelcomeStep(chooserStep) {
            WelcomeSignInChooserScreen(
                navigateBackToSignUp = {
                    binding.root.removeView(chooserStep)
                    showSignUpEnterEmailStep(chooserArgs)
                },
                navigateToSignInEnterEmail = toEmailStep,
                onFirebaseNewAuthSuccess = { toPasswordStep(it, R.id.signUpEnterPasswordScreen) },
                onFirebaseExistingAuthSuccess = { toPasswordStep(it, R.id.signInEnterPasswordScreen) },
                navigateToEnterpriseSSOEnterEmail = toEmailStep
            )
        }
    }

    /**
     * The sign-in's email step (the chooser's arguments alone): the entered email, or the
     * enterprise single sign-on token, goes on to the password step with the chooser's arguments;
     * an email no account has shows the account-not-found step, whose "create an account" goes on
     * to the sign-up's password step with that email, and whose other button goes back.
     */
    private fun showEnterEmailStep(chooserArgs: Bundle) {
        shownStep = bundleOf("step" to "signInEmail", "args" to chooserArgs)
        val featureType = chooserArgs.getInt("featureType")
        val needCreateTrialAccount = chooserArgs.getBoolean("needCreateTrialAccount")
        val needSyncKeysAndPasswords = chooserArgs.getBoolean("needSyncKeysAndPasswords")
        val emailStep = ComposeView(this)
        val content: @Composable () -> Unit = {
            var notFoundEmail by rememberSaveable { mutableStateOf<String?>(null) }
            run {
                val email = notFoundEmail
                if (email == null) {
                    WelcomeSignInEnterEmailScreen(
                        onNavigateToEnterPassword = { enteredEmail, ssoToken ->
                            binding.root.removeView(emailStep)
                            val authentication = if (ssoToken != null) {
                                EnterpriseSingleSignOnAuthentication(enteredEmail, ssoToken)
                            } else {
                                EmailAuthentication(enteredEmail)
                            }
                            showFlow(
                                SignInChooserScreenDirections.actionToSignInEnterPasswordScreen(
                                    featureType, authentication, needCreateTrialAccount, needSyncKeysAndPasswords
                                ).arguments,
                                R.id.welcomeSignInEnterPasswordScreen
                            )
                        },
                        onNavigateToAccountNotFound = { notFoundEmail = it },
                        onNavigateBack = {
                            binding.root.removeView(emailStep)
                            showSignInChooserStep(chooserArgs)
                        }
                    )
                } else {
                    WelcomeSignInAccountNotFoundScreenKt.accountNotFoundScreen(
                        email,
                        {
                            binding.root.removeView(emailStep)
                            showFlow(
                                SignInChooserScreenDirections.actionToSignUpEnterPasswordScreen(
                                    featureType, EmailAuthentication(email), needCreateTrialAccount, needSyncKeysAndPasswords
                                ).arguments,
                                R.id.signUpEnterPasswordScreen
                            )
                        },
                        { notFoundEmail = null },
                        currentComposer, 0
                    )
                }
            }
        }
        showWelcomeStep(emailStep, content)
    }

    /**
     * The sign-up's email step (the chooser's arguments alone, as the onboarding opens it): a free
     * email gets a verification code by email and goes on to the check-email step, whose code goes
     * on to the welcome password step, then the init-vault step, which makes the account and signs in
     * (the activity ends with result 3); a taken email goes on to the already-have-an-account step,
     * whose Continue opens the sign-in's password step for it and whose other button goes back;
     * "sign in" opens the sign-in chooser.
     */
    private fun showSignUpEnterEmailStep(chooserArgs: Bundle) {
        shownStep = bundleOf("step" to "signUpEmail", "args" to chooserArgs)
        val featureType = chooserArgs.getInt("featureType")
        val needCreateTrialAccount = chooserArgs.getBoolean("needCreateTrialAccount")
        val needSyncKeysAndPasswords = chooserArgs.getBoolean("needSyncKeysAndPasswords")
        val emailStep = ComposeView(this)
        val content: @Composable () -> Unit = {
            var checkEmail by rememberSaveable { mutableStateOf<String?>(null) }
            var takenEmail by rememberSaveable { mutableStateOf<Pair<String, Boolean>?>(null) }
            var signUpAuthentication by rememberSaveable { mutableStateOf<EmailAuthentication?>(null) }
            val email = checkEmail
            val authentication = signUpAuthentication
            val taken = takenEmail
            if (taken != null) {
                WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountScreen(
                    taken.first, taken.second,
                    { ssoToken: String ->
                        binding.root.removeView(emailStep)
                        val authentication = if (ssoToken.isNotEmpty()) {
                            EnterpriseSingleSignOnAuthentication(taken.first, ssoToken)
                        } else {
                            EmailAuthentication(taken.first)
                        }
                        showFlow(
                            SignUpChooserDirections.actionToSignInEnterPasswordScreen(
                                featureType, authentication, needCreateTrialAccount, needSyncKeysAndPasswords
                            ).arguments,
                            R.id.signInEnterPasswordScreen
                        )
                    },
                    { _: String -> takenEmail = null },
                    null, currentComposer, 0, 16
                )
            } else if (email == null) {
                emailScreen(
                    receivedApiError = null,
                    onNavigateToCheckEmail = { checkEmail = it },
                    onNavigateToAlreadyHaveAccount = { taken, isESSO -> takenEmail = taken to isESSO },
                    onNavigateBack = { finish() },
                    onNavigateToSignInChooser = {
                        binding.root.removeView(emailStep)
                        showSignInChooserStep(chooserArgs)
                    }
                )
            } else if (authentication == null) {
                WelcomeSignUpCheckEmailScreen(
                    email,
                    onCodeEntered = { code -> signUpAuthentication = EmailAuthentication(email, emailVerificationCode = code) },
                    onNavigateBack = { checkEmail = null }
                )
            } else {
                WelcomeSignUpPasswordAndVaultSteps(
                    authentication,
                    onNavigateBackToCheckEmail = { signUpAuthentication = null },
                    onSuccess = {
                        setResult(3)
                        finish()
                    }
                )
            }
        }
        showWelcomeStep(emailStep, content)
    }

    /**
     * The welcome intro (a plain intent: the welcome flow from its start): "get started" goes on to
     * the sign-up chooser, back closes the flow.
     */
    private fun showWelcomeIntroStep() {
        shownStep = bundleOf("step" to "intro")
        val introStep = ComposeView(this)
        showWelcomeStep(introStep) {
            WelcomeIntroStep(
                navigateToSignUpChooserScreen = {
                    binding.root.removeView(introStep)
                    showSignUpChooserStep(SignUpChooserScreenArgs.Builder(0, true, true).build().toBundle())
                },
                onNotInitiatedFinish = { finish() },
                onShineParamsChanged = { introShine = it }
            )
        }
    }

    /**
     * The welcome sign-up chooser (after the intro, whose shine settles behind it): email goes on to the sign-up's email step,
     * enterprise single sign-on to the sign-in's email step, "sign in" to the sign-in chooser;
     * going on without sync and AI, or back, closes the flow.
     */
    private fun showSignUpChooserStep(chooserArgs: Bundle) {
        shownStep = bundleOf("step" to "signUpChooser", "args" to chooserArgs)
        val chooserStep = ComposeView(this)
        val next = { step: (Bundle) -> Unit ->
            binding.root.removeView(chooserStep)
            step(chooserArgs)
        }
        val shine = introShine
        showWelcomeStep(chooserStep) {
            Box(Modifier.fillMaxSize()) {
                if (shine != null) WelcomeShineAfterIntro(shine)
                welcomeSignUpChooserContent(
                    isTablet = LocalWelcomeFlowMetrics.current.isTablet,
                    onNavigateBack = { finish() },
                    onSignInClick = { next(::showSignInChooserStep) },
                    onContinueWithEmailClick = { next(::showSignUpEnterEmailStep) },
                    onContinueNoSyncClick = { finish() },
                    onContinueWithEnterpriseSSOClick = { next(::showEnterEmailStep) }
                )
            }
        }
    }

    /** Shows a welcome step over the activity, drawn dark: light text on the flow's dark background. */
    private fun showWelcomeStep(step: ComposeView, content: @Composable () -> Unit) {
        step.setWelcomeContent(content)
        binding.root.addView(step)
    }

    private fun showFlow(
        args: Bundle,
        startDestination: Int = if (intent.action == "registrationFlowAction") R.id.signUpEnterPasswordScreen else R.id.signInEnterPasswordScreen
    ) {
        shownStep = bundleOf("step" to "flow", "args" to args, "startDestination" to startDestination)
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
                startDestination = startDestination
            ) {
                fragment<SignInEnterPasswordScreen>(R.id.signInEnterPasswordScreen) {
                    action(R.id.action_signInEnterPasswordScreen_to_loginRequireTwoFactorCode) {
                        destinationId = R.id.loginRequireTwoFactorCode
                    }
                    action(R.id.action_signInEnterPasswordScreen_to_resetPasswordScreen) {
                        destinationId = R.id.resetPasswordScreen
                    }
                    action(R.id.action_signInEnterPasswordScreen_to_unlockVerificationByEmailScreen) {
                        destinationId = R.id.verificationByEmailScreen
                    }
                }
                fragment<LoginRequireTwoFactorCode>(R.id.loginRequireTwoFactorCode) {
                    action(R.id.action_loginRequireTwoFactorCode_to_verificationByEmailScreen) {
                        destinationId = R.id.verificationByEmailScreen
                    }
                }
                fragment<WelcomeSignInEnterPasswordFragment>(R.id.welcomeSignInEnterPasswordScreen)
                fragment<WelcomeSignIn2FAFragment>(R.id.welcomeSignIn2FAScreen)
                fragment<VerificationByEmailScreen>(R.id.verificationByEmailScreen)
                fragment<SignUpEnterPasswordScreen>(R.id.signUpEnterPasswordScreen)
                fragment<SignUpChooserScreen>(R.id.signUpChooserScreen) {
                    action(R.id.action_signUpChooserScreen_to_signInEnterPasswordScreen) {
                        destinationId = R.id.signInEnterPasswordScreen
                    }
                    action(R.id.action_signUpChooserScreen_to_signUpEnterPasswordScreen) {
                        destinationId = R.id.signUpEnterPasswordScreen
                    }
                    action(R.id.action_signUpChooserScreen_to_signInChooserScreen) {
                        destinationId = R.id.signInChooserScreen
                    }
                    action(R.id.action_signUpChooserScreen_to_signUpEnterEmailScreen) {
                        destinationId = R.id.signUpEnterEmailScreen
                    }
                }
                // The sign-in chooser and the sign-up's email step are this activity's own steps,
                // opened by the flow's actions with the chooser's arguments.
                activity(R.id.signInChooserScreen) {
                    activityClass = LoginActivity::class
                    action = "loginFlowAction"
                }
                activity(R.id.signUpEnterEmailScreen) {
                    activityClass = LoginActivity::class
                    action = "registrationFlowAction"
                }
                fragment<ResetPasswordScreen>(R.id.resetPasswordScreen)
            },
            args
        )
    }
}

/** Shows a welcome step in this view, drawn dark: light text on the flow's dark background. */
@Suppress("UNCHECKED_CAST")
internal fun ComposeView.setWelcomeContent(content: @Composable () -> Unit) {
    setBackgroundColor(Color(WelcomeColors.getBackgroundColor().toULong()).toArgb())
    val metrics = WelcomeFlowMetrics(
        resources.configuration.smallestScreenWidthDp >= 600,
        resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY
    )
    val withMetrics: @Composable () -> Unit = {
        CompositionLocalProvider(LocalWelcomeFlowMetrics provides metrics, content)
    }
    setContent {
        TermiusThemeKt.TermiusTheme(true, Function2::class.java.cast(withMetrics) as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
    }
}
