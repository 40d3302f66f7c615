/*
 * A sign-in screen that collects an email address and passes user input to a Moxy presenter, which
 * replies by calling this fragment's view methods. Each callback body is wrapped in
 * launchWhenStarted. Typing, the continue button, the logout button and the keyboard action go to
 * the presenter. The presenter then drives several things: the continue button's enabled state, a
 * SafetyNet reCAPTCHA check, an enterprise SSO web activity, navigation to the password screen or
 * the logout flow, and error snackbars. The view binding exists only between onCreateView and
 * onDestroyView, and listeners are wired only once the presenter calls showSuccess.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.MasterPasswordEmailBinding
import app.utils.FocusUtils
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper
import app.utils.ViewOutlinesKt.setRoundedOutline
import app.utils.DurationFormatKt.formatDurationMmSs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.AuthenticationView
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.presenters.MasterPasswordEnterEmailPresenter
import insets.WindowInsetsBuilder
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNet
import lifecycle.launchWhenStarted
import app.logging.Logger2
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialogs.ProcessingDialogBuilder
import compat.ViewInsetsHelper
import compat.WindowInsetsSource

class MasterPasswordEnterEmailScreen : MvpAppCompatFragment(),
    AuthenticationView {

    /**
     * The presenter is built by moxyPresenter from the email nav argument, so args is first read
     * when the presenter is first accessed.
     */
    private val presenter by moxyPresenter {
        MasterPasswordEnterEmailPresenter(args.email)
    }

    /**
     * Built lazily on first use because ProcessingDialogBuilder needs requireContext, which throws
     * before the fragment is attached.
     */
    private val progressDialog by lazy { createProgressDialog() }

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires.
     */
    private val ssoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or missing extra gives an empty token rather than null.
            val token = result.data?.getStringExtra("one_token").orEmpty()
            presenter.onTokenReceived(token)
        } else {
            // The error code is null when no data intent came back, and -1 when the intent lacks
            // the extra.
            val errorCode = result.data?.getIntExtra("web_client_error_result_code", -1)
            presenter.onTokenFailed(errorCode)
        }
    }

    private var _binding: MasterPasswordEmailBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding: MasterPasswordEmailBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Assigned in onAttach and removed in onDetach, so it only exists while the fragment is
     * attached.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val contentScrollHelper = ScrollVisibilityObserver()

    private val args by navArgs<MasterPasswordEnterEmailScreenArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added to the lifecycle here and given its views later, in onViewCreated,
        // once the binding exists.
        lifecycle.addObserver(contentScrollHelper)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added disabled and then enabled on the next line, so back presses go to the presenter
        // instead of the default back handling.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onDetach() {
        // Removing the callback on detach stops callbacks from piling up on the dispatcher if the
        // fragment is attached again.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentScrollHelper.bind(binding.contentScrollContainer, binding.contentLayout, binding.image)
    }

    override fun showMessage(email: String) = launchWhenStarted {
        with(binding) {
            // Once setupViews has attached doAfterTextChanged, this programmatic setText also
            // reaches presenter.onChangeEmail.
            emailEditText.setText(email)
        }
    }

    override fun showAuthentication(authenticationModel: AuthenticationModel) = launchWhenStarted {
        findNavController().navigate(
            MasterPasswordEnterEmailScreenDirections.actionMasterPasswordEnterEmailScreenToMasterPasswordEnterPasswordScreen(
                authenticationModel
            )
        )
    }

    override fun showProviderDialog(providerDialog: HelpMessage?) = launchWhenStarted {
        with(binding) {
            // toText is evaluated twice. A null message or empty text hides the error label and
            // clears it, so no stale text stays behind.
            if (!TextUtils.isEmpty(providerDialog?.toText(requireContext()))) {
                emailError.text = providerDialog?.toText(requireContext())
                emailError.visibility = View.VISIBLE
            } else {
                emailError.visibility = View.GONE
                emailError.text = ""
            }
        }
    }

    /**
     * Opens the SSO web activity with the given URL under "auth_url". Its outcome comes back
     * through ssoLauncher to onTokenReceived or onTokenFailed.
     */
    override fun showEmailError(url: String) {
        launchWhenStarted {
            ssoLauncher.launch(
                Intent(requireActivity(), EnterpriseSsoWebViewActivity::class.java).apply {
                    putExtra("auth_url", url)
                }
            )
        }
    }

    override fun setPasswordVisible(isVisible: Boolean) = launchWhenStarted {
        // This flag also gates the keyboard Done/Enter action in setupViews, which only clicks the
        // button while it is enabled.
        binding.continueButton.isEnabled = isVisible
    }

    override fun onAuthSuccess() = launchWhenStarted {
        FocusUtils.hideKeyboard(binding.emailEditText)
    }

    override fun resetState() = launchWhenStarted {
        showUsername(getString(R.string.enterprise_user_not_migrated))
    }

    override fun finishScreen() = launchWhenStarted {
        // The host activity gets result code 1001 before it finishes.
        requireActivity().setResult(1001)
        requireActivity().finish()
    }

    /**
     * Undoes what onCreateView set up: it clears FLAG_SECURE, dismisses the dialog so its window
     * does not outlive the view, and drops the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearSecureFlag()
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        _binding = null
    }

    override fun navigateBack() = launchWhenStarted {
        // Shows the processing dialog only if it is not already showing. showSoftKeyboard is the
        // method that dismisses it.
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    override fun hideLoading() = launchWhenStarted {
        showUsername(getString(R.string.login_registration_unexpected_error))
    }

    override fun showLoading() {
        launchWhenStarted {
            val hostActivity = requireActivity()

            // Runs a reCAPTCHA check with the key from resources. Both success and failure are
            // reported back to the presenter through the two handlers below.
            SafetyNet.getClient(hostActivity).verifyWithRecaptcha(getString(R.string.recaptcha_key))
                .addOnSuccessListener { response ->
                    handleRecaptchaToken(response)
                }
                .addOnFailureListener { error ->
                    handleRecaptchaError(error)
                }
        }
    }

    override fun showSoftKeyboard() = launchWhenStarted {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showSuccess() = launchWhenStarted {
        setupViews()
        observeLogoutResult()
    }

    /**
     * The cooldown seconds are formatted by formatDurationMmSs and inserted into the throttled
     * message shown as a snackbar.
     */
    override fun showErrorResource(cooldownTimeSeconds: Int) = launchWhenStarted {
        showUsername(
            getString(
                R.string.new_crypto_migration_security_token_throttled_mm_ss,
                formatDurationMmSs(cooldownTimeSeconds)
            )
        )
    }

    override fun showRetry() = launchWhenStarted {
        showUsername(getString(R.string.enterprise_user_not_exist))
    }

    override fun showUsername(errorMessage: String) = launchWhenStarted {
        // If the view is already gone, no snackbar is shown. The duration argument passed is 0.
        view?.let {
            SnackbarHelper.makeErrorSnackbar(requireContext(), it, errorMessage, 0).show()
        }
    }

    override fun hideKeyboard() = launchWhenStarted {
        showUsername(getString(R.string.toast_internet_available))
    }

    override fun showHelpDialog(dialog: HelpMessage?) = launchWhenStarted {
        // Nothing is shown when the message is null or its text is null.
        dialog?.toText(requireContext())?.let { showUsername(it) }
    }

    override fun showProgressBar() = launchWhenStarted {
        showUsername(getString(R.string.login_registration_unexpected_error))
    }

    override fun showEmailKeyboard() = launchWhenStarted {
        FocusUtils.showKeyboardWhenFocused(binding.emailEditText)
    }

    override fun showNetworkError() {
        launchWhenStarted {
            findNavController().navigate(
                MasterPasswordEnterEmailScreenDirections.actionMasterPasswordEnterEmailScreenToAccountLogoutFlow()
            )
        }
    }

    private fun createProgressDialog(): AlertDialog {
        return ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself. Insets and the secure flag are applied before the root is returned.
        _binding = MasterPasswordEmailBinding.inflate(inflater, container, false)
        applyInsets()
        applySecureFlag()
        return binding.root
    }

    private fun observeLogoutResult() {
        // Without a current back stack entry there is nothing to observe, so the logout result is
        // silently never delivered.
        val navBackStackEntry = findNavController().currentBackStackEntry ?: return
        val savedStateHandle = navBackStackEntry.savedStateHandle
        savedStateHandle.getLiveData<Boolean>(
            "CONFIRM_LOGOUT_SCREEN_RESULT_KEY"
        ).observe(
            viewLifecycleOwner,
            { confirmed ->
                presenter.onLogoutConfirmQuestionResult(confirmed)
                // The entry's LiveData keeps its last value, so removing it stops a later observer
                // from replaying an old confirmation.
                savedStateHandle.remove<Boolean>("CONFIRM_LOGOUT_SCREEN_RESULT_KEY")
            }
        )
    }

    private fun applyInsets() {
        val builder = WindowInsetsBuilder(
            WindowInsetsSource.Default.top(),
            WindowInsetsSource.Default.bottom()
        )

        ViewInsetsHelper.applyInsets(binding.root, builder)
    }

    private fun applySecureFlag() {
        // FLAG_SECURE is set only when the stored setting is on, but clearSecureFlag clears it
        // unconditionally.
        if (TermiusStorage.getInstance().isScreenSecurityEnabled) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun setupViews() {
        with(binding) {
            setRoundedOutline(
                actionBarLogoutButton,
                resources.getDimension(R.dimen.materialButtonCornerRadius)
            )

            actionBarLogoutButton.setOnClickListener {
                presenter.onLogoutClick()
            }

            continueButton.setOnClickListener {
                presenter.onContinueButtonClick()
            }

            // Every edit, including each single character, is sent to the presenter.
            emailEditText.doAfterTextChanged {
                presenter.onChangeEmail(it.toString())
            }

            // With a hardware key event, only ACTION_DOWN is handled, so the matching key-up does
            // not click twice. IME_NULL covers Enter from a hardware keyboard. For example,
            // pressing Done while the button is disabled returns false and leaves default
            // handling.
            emailEditText.setOnEditorActionListener { _, actionId, event ->
                if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                    false
                } else if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)
                    && continueButton.isEnabled
                ) {
                    continueButton.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun handleRecaptchaToken(response: SafetyNetApi.RecaptchaTokenResponse) {
        val recaptchaTokenValue = response.tokenResult

        // A null or blank token is logged and reported to the presenter as a load error instead of
        // being sent.
        if (!recaptchaTokenValue.isNullOrBlank()) {
            presenter.sentRecaptchaToken(recaptchaTokenValue)
        } else {
            Logger2.log(TermiusApplication.G().getString(R.string.recaptcha_empty_token_error))
            presenter.onLoadEmailError()
        }
    }

    private fun handleRecaptchaError(error: Exception) {
        // Falls back to the generic reCAPTCHA error string when the exception has no message.
        // Either way the presenter receives the same load error as for a blank token.
        val message = error.message ?: TermiusApplication.G().getString(R.string.recaptcha_error)
        Logger2.log(message)
        presenter.onLoadEmailError()
    }
}
