/*
 * Presents a screen of sign-up choices and passes every user action to a moxy presenter, which
 * answers through the FirebaseSignInView callbacks overridden here. Most callbacks defer their
 * body through launchWhenStarted; showSignInForm uses launchWhenCreated instead. Results from the
 * Google sign-in intent and the Apple SSO web view come back through two activity-result launchers
 * and are forwarded to the presenter. The view binding exists only between onCreateView and
 * onDestroyView. Google sign-in setup, the terms text and the click listeners are installed only
 * when the showProgress callback runs, so the buttons do nothing before that.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.FirebaseSignInView
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.presenters.account.SignUpChooserPresenter
import app.inappmessage.GoogleSignInHelper as AppleSsoHelper
import app.ui.binding.SignUpChooserBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogContext
import app.utils.getMaterialColor
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper
import app.utils.SpanHelper
import utils.formatDurationMmSs
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import progress.ProcessingDialogBuilder

/**
 * The lifecycle hooks run in this order: onAttach registers the back callback, onCreate adds the
 * scroll observer, onCreateView inflates the binding, onViewCreated binds the observer to views,
 * onDestroyView drops the binding, and onDetach removes the back callback.
 */
class SignUpChooserScreen : MvpAppCompatFragment(), FirebaseSignInView {

    private var _binding: SignUpChooserBinding? = null
    /**
     * checkNotNull throws IllegalStateException on any access before onCreateView or after
     * onDestroyView, so every binding use must fall inside that window.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned in onAttach and removed in onDetach; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Read when the presenter factory first runs, so the nav arguments must already be on the
     * fragment by then.
     */
    private val navArgs: SignUpChooserScreenArgs by navArgs()

    /**
     * Stays null until initGoogleSignIn runs; until then resetFields and showBiometricPrompt do
     * nothing because they use safe calls.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Null until initGoogleSignIn, so handleActivityIntent and openWebAuthorization are no-ops
     * before that point.
     */
    private var appleSsoHelper: AppleSsoHelper? = null

    /**
     * Added to the fragment lifecycle in onCreate and bound to the scroll container, content
     * layout and image in onViewCreated.
     */
    private val lifecycleObserver = ScrollVisibilityObserver()

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyInsets(v, insets)
        }
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // Only top and bottom padding change and left and right keep their values; for example, a
        // 24px status bar and a 48px navigation bar give top 24 and bottom 48.
        view.updatePadding(top = statusBarsInsets.top, bottom = navigationBarsInsets.bottom)

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Launchers must be registered before the fragment is created; a property initializer runs at
     * construction time, which meets that requirement.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGoogleResult(result)
    }

    private val appleSsoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleAppleResult(result)
    }

    /**
     * The result code is not checked here, so a cancelled or failed Google sign-in also reaches
     * the presenter, with data that may be null.
     */
    private fun handleGoogleResult(result: ActivityResult) = presenter.handleGoogleSignInResult(result.data)

    /**
     * Maps the web view's result code to a presenter call. Only RESULT_FIRST_USER carries a usable
     * login; every other listed code becomes an error message.
     */
    private fun handleAppleResult(result: ActivityResult) = when (result.resultCode) {
        Activity.RESULT_FIRST_USER -> {
            val firebaseToken = result.data?.getStringExtra("apple_sso_firebase_token_key")
            val email = result.data?.getStringExtra("apple_sso_email_key")
            // Both extras must be present and non-blank. A token with an empty email, for example,
            // goes to the error branch.
            if (firebaseToken.isNullOrBlank() || email.isNullOrBlank()) {
                presenter.showAppleError(
                    getString(R.string.apple_sso_cannot_get_user_info_error_message)
                )
            } else {
                presenter.signInWithApple(firebaseToken = firebaseToken, email = email)
            }
        }

        Activity.RESULT_CANCELED -> {
            presenter.showAppleError(getString(R.string.apple_sso_was_canceled_error_message))
        }

        Activity.RESULT_OK -> {
            presenter.showAppleError(getString(R.string.apple_sso_wrong_request_id))
        }

        -3, -2 -> {
            presenter.showAppleError(getString(R.string.apple_sso_cannot_get_user_info_error_message))
        }

        else -> {
            // skip unknown resultCode
        }
    }

    /**
     * Each button forwards to exactly one presenter method and does no work in the fragment, so
     * changing what a button does means changing the presenter method it calls.
     */
    @Suppress("LongMethod")
    private fun setupClickListeners() {
        binding.actionBar.actionBarBackButton.setOnClickListener {
            presenter.onBackButtonClick()
        }
        binding.actionBar.actionBarBackButtonArrow.setOnClickListener {
            presenter.onBackPressedAction()
        }
        binding.signInButton.setOnClickListener {
            presenter.onGoogleSignInClick()
        }
        binding.continueWithGoogleButton.setOnClickListener {
            presenter.onAppleSignInClick()
        }
        binding.continueWithAppleButton.setOnClickListener {
            presenter.onEmailSignUpClick()
        }
        binding.continueWithEmailButton.setOnClickListener {
            presenter.onSsoClick()
        }
        binding.skipOnboardingButton.setOnClickListener {
            presenter.onSkipClick()
        }
    }

    /**
     * The order matters: the helper is built with the activity and the presenter, started, and
     * only then asked for its client. signOut clears any account the client had already signed in,
     * so a later signInIntent begins without one.
     */
    private fun initGoogleSignIn() {
        appleSsoHelper = AppleSsoHelper(requireActivity(), presenter)
        appleSsoHelper?.start()
        googleSignInClient = appleSsoHelper?.getGoogleSignInClient()
        googleSignInClient?.signOut()
    }

    /**
     * Styles two substrings of the combined terms sentence: bold, underlined, primary-coloured and
     * clickable. The second applySpan call receives the output of the first, so the terms styling
     * is kept when the privacy styling is added.
     */
    private fun setupTermsText() {
        val context = requireContext()
        val highlightColor =
            context.getMaterialColor(androidx.appcompat.R.attr.colorPrimary)

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and neither
        // link would respond.
        binding.termsAndPolicy.movementMethod = LinkMovementMethod.getInstance()

        val termsAndPolicyText = SpannableStringBuilder(getString(R.string.sign_in_terms_and_policy))
        val termsText = getString(R.string.terms_of_service)
        val termsSpannedText = SpanHelper.applySpan(
            termsAndPolicyText,
            termsText,
            UnderlineSpan(),
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(highlightColor),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    presenter.onTermsClick()
                }
            }
        )
        val policyText = getString(R.string.privacy_policy)
        binding.termsAndPolicy.text = SpanHelper.applySpan(
            termsSpannedText,
            policyText,
            UnderlineSpan(),
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(highlightColor),
            object : ClickableSpan() {
                override fun onClick(widget: View) = presenter.onPrivacyClick()
            }
        )
    }

    /**
     * Because the callback stays enabled, the system back gesture never pops the back stack by
     * itself; the presenter decides what back means.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        presenter.onBackPressedAction()
    }

    /**
     * Built from the nav arguments, so featureType and both sync or trial flags reach the
     * presenter unchanged.
     */
    private val presenter by moxyPresenter {
        SignUpChooserPresenter(
            featureType = navArgs.featureType,
            needSyncKeysAndPasswords = navArgs.needSyncKeysAndPasswords,
            needCreateTrialAccount = navArgs.needCreateTrialAccount
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }.apply {
                isEnabled = true
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = SignUpChooserBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The insets listener is installed before the view is returned, so it is in place when the
        // first insets are dispatched.
        setupInsets()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy; any
        // later binding access throws.
        _binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    /**
     * Forwards incoming activity intents to the helper once started; the intent is ignored if the
     * helper has not been created yet.
     */
    override fun handleActivityIntent(intent: Intent) {
        launchWhenStarted {
            appleSsoHelper?.handleIntent(intent)
        }
    }

    /**
     * Navigates to the sign-in password screen and passes the SSO authentication object along with
     * the feature and flag arguments.
     */
    override fun showSsoAuthenticated(
        featureType: Int,
        firebaseSingleSignOnAuthentication: FirebaseSingleSignOnAuthentication,
        needCreateTrialAccount: Boolean,
        needSyncKeysAndPasswords: Boolean
    ) {
        launchWhenStarted {
            findNavController().navigate(
                SignUpChooserDirections.actionSignUpChooserScreenToSignInEnterPasswordScreen(
                    featureType,
                    firebaseSingleSignOnAuthentication,
                    needCreateTrialAccount,
                    needSyncKeysAndPasswords
                )
            )
        }
    }

    override fun showLoginResult(
        featureType: Int,
        needCreateTrialAccount: Boolean,
        needSyncKeysAndPasswords: Boolean
    ) {
        launchWhenStarted {
            findNavController().navigate(
                SignUpChooserDirections.actionSignUpChooserScreenToSignInChooserScreen(
                    featureType,
                    needCreateTrialAccount,
                    needSyncKeysAndPasswords
                )
            )
        }
    }

    /**
     * Opens the terms of service URL in a browser through openUrl.
     */
    override fun hideProgress() {
        launchWhenStarted {
            openUrl(getString(R.string.terms_of_service_site_url))
        }
    }

    /**
     * Navigates to the sign-up password screen with the same four arguments as
     * showSsoAuthenticated.
     */
    override fun showSsoRegistered(
        featureType: Int,
        firebaseSingleSignOnAuthentication: FirebaseSingleSignOnAuthentication,
        needCreateTrialAccount: Boolean,
        needSyncKeysAndPasswords: Boolean
    ) {
        launchWhenStarted {
            findNavController().navigate(
                SignUpChooserDirections.actionSignUpChooserScreenToSignUpEnterPasswordScreen(
                    featureType,
                    firebaseSingleSignOnAuthentication,
                    needCreateTrialAccount,
                    needSyncKeysAndPasswords
                )
            )
        }
    }

    /**
     * Starts the Apple SSO web view activity; its result code is handled in handleAppleResult.
     */
    override fun showErrorDialog() {
        launchWhenStarted {
            appleSsoLauncher.launch(Intent(requireActivity(), AppleSsoWebViewActivity::class.java))
        }
    }

    /**
     * Calls start on the helper again; this does nothing while the helper is null.
     */
    override fun openWebAuthorization() {
        launchWhenStarted {
            appleSsoHelper?.start()
        }
    }

    /**
     * Shows an info snackbar only while the fragment has a view; with no view the message is
     * dropped.
     */
    override fun showEmailError(message: String) {
        launchWhenStarted {
            view?.let { view ->
                SnackbarHelper.makeInfoSnackbar(
                    view.context, view, message, 0
                ).show()
            }
        }
    }

    /**
     * featureType selects the header content. Values other than 126, 127 and 128 leave the layout
     * as inflated.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun showMessageResId(featureType: Int) {
        launchWhenStarted {
            when (featureType) {
                127 -> {
                    binding.image.setImageResource(R.drawable.ic_gradient_stars)

                    binding.title.text = getString(R.string.enable_ai_in_termius)

                    binding.description.text = getString(R.string.enable_ai_in_termius_description)

                    binding.description.isVisible = true
                }

                128 -> {
                    binding.image.setImageResource(R.drawable.session_logs_promo)

                    binding.title.text = getString(R.string.session_logs_view_in_desktop_title)

                    binding.description.text =
                        getString(R.string.view_session_log_unauthorized_promo_description)

                    binding.description.isVisible = true

                    binding.title.setLineSpacing(0f, 1.25f)
                }

                126 -> {
                    binding.title.text = getString(R.string.set_up_your_team_vault)

                    // Only the title changes and the description is hidden; the image keeps its
                    // layout default.
                    binding.description.isVisible = false
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Runs the one-time setup: the Google client first, then the terms text, then the listeners.
     * Calling it again repeats all three steps.
     */
    override fun showProgress() {
        launchWhenStarted {
            initGoogleSignIn()
            setupTermsText()
            setupClickListeners()
        }
    }

    override fun closeScreen() {
        launchWhenStarted {
            // popBackStack returns false when there is nothing to pop, and then the whole host
            // activity is finished through requestPermissions.
            if (!findNavController().popBackStack()) {
                requestPermissions()
            }
        }
    }

    /**
     * Created on first use with requireContext, so the first show or dismiss must happen while the
     * fragment is attached.
     */
    private val progressDialog by lazy {
        ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    override fun finishSignIn() {
        launchWhenStarted {
            // The isShowing check means repeated calls show only one dialog.
            if (!progressDialog.isShowing) progressDialog.show()
        }
    }

    override fun showNetworkError() {
        launchWhenStarted {
            // The dialog is dismissed only if it is showing, so extra calls do nothing.
            if (progressDialog.isShowing) progressDialog.dismiss()
        }
    }

    /**
     * Shows an error snackbar with the internet-available string through showTokenMessage.
     */
    override fun hideKeyboard() {
        launchWhenStarted {
            showTokenMessage(getString(R.string.toast_internet_available))
        }
    }

    /**
     * Uses launchWhenCreated rather than launchWhenStarted; the snackbar itself is still posted
     * through showTokenMessage's own launchWhenStarted.
     */
    override fun showSignInForm() {
        launchWhenCreated {
            showTokenMessage(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun showRetryButton() {
        launchWhenStarted {
            // Writes a flag into the previous screen's saved state under rewindToFirstSlideKey, so
            // the slides screen this one was opened from can return to its first slide.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "rewindToFirstSlideKey",
                true
            )
        }
    }

    /**
     * Error-styled snackbar; as with showEmailError, nothing is shown when the fragment has no
     * view.
     */
    override fun showTokenMessage(error: String) {
        launchWhenStarted {
            view?.let { view ->
                SnackbarHelper.makeErrorSnackbar(
                    view.context,
                    view,
                    error,
                    0
                ).show()
            }
        }
    }

    /**
     * The remaining seconds go through formatDurationMmSs and into the throttling message
     * template, which is then shown as an error snackbar.
     */
    override fun showErrorCode(timeLeftSeconds: Int) {
        launchWhenStarted {
            showTokenMessage(
                getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    timeLeftSeconds.formatDurationMmSs()
                )
            )
        }
    }

    /**
     * Finishes the host activity rather than popping this fragment.
     */
    override fun requestPermissions() {
        launchWhenStarted {
            requireActivity().finish()
        }
    }

    /**
     * Opens the privacy policy URL through openUrl.
     */
    override fun showSuccessMessage() {
        launchWhenStarted {
            openUrl(getString(R.string.privacy_policy_site_url))
        }
    }

    /**
     * Signs the Google client out; this does nothing before initGoogleSignIn has created the
     * client.
     */
    override fun resetFields() {
        launchWhenStarted {
            googleSignInClient?.signOut()
        }
    }

    /**
     * Navigates to the sign-up email screen with the feature type and both flags.
     */
    override fun showSyncStatus(
        featureType: Int,
        needCreateTrialAccount: Boolean,
        needSyncKeysAndPasswords: Boolean
    ) {
        launchWhenStarted {
            findNavController().navigate(
                SignUpChooserDirections.actionSignUpChooserScreenToSignUpEnterEmailScreen(
                    featureType,
                    needCreateTrialAccount,
                    needSyncKeysAndPasswords
                )
            )
        }
    }

    /**
     * Exactly one back control is visible at a time: true shows the skip button and the back
     * button and hides the arrow, and false does the reverse.
     */
    override fun setSignInButtonEnabled(isVisible: Boolean) {
        launchWhenStarted {
            binding.skipOnboardingButton.isVisible = isVisible
            binding.actionBar.actionBarBackButton.isVisible = isVisible
            binding.actionBar.actionBarBackButtonArrow.isVisible = !isVisible
        }
    }

    override fun showBiometricPrompt() {
        launchWhenStarted {
            // Does nothing while the client is null; otherwise the sign-in intent's result goes to
            // handleGoogleResult.
            googleSignInClient?.also {
                googleSignInLauncher.launch(it.signInIntent)
            }
        }
    }

    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // resolveActivity returns null when no installed app can handle the view intent; in that
        // case a dialog shows the URL instead of throwing ActivityNotFoundException.
        if (browserIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(browserIntent)
        } else {
            DialogContext(requireActivity())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is available; the observer is given the scroll
        // container, the content layout and the image.
        lifecycleObserver.bind(
            binding.contentScrollContainer,
            binding.contentLayout,
            binding.image
        )
    }

    private companion object
}
