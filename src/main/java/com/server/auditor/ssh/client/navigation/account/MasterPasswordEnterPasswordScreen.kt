/*
 * Runs a password entry screen as a Moxy fragment: it forwards typing and button taps to
 * MasterPasswordEnterPasswordPresenter, and implements AccountAuthView so the presenter can change
 * views, show dialogs and snackbars, navigate or finish the activity. Each view callback wraps its
 * work in launchWhenStarted instead of touching views directly. Errors from destinations this
 * screen navigates to come back through the current back stack entry's SavedStateHandle under two
 * keys; each is passed to the presenter and then removed. Click and text listeners are attached
 * only when the presenter calls showHint. The window gets FLAG_SECURE while the view exists, if
 * AppStorage asks for it.
 */
package com.server.auditor.ssh.client.navigation.account

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.Context
import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.theme.colors.ColorTokens
import app.ui.binding.MasterPasswordBinding
import app.utils.FocusUtils
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper
import app.utils.applyGradientShader
import app.utils.DurationFormatKt.formatDurationMmSs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.AccountAuthView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.MasterPasswordEnterPasswordPresenter
import insets.WindowInsetsBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialogs.ProcessingDialogBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import lifecycle.launchWhenStarted
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class MasterPasswordEnterPasswordScreen : MvpAppCompatFragment(), AccountAuthView {

    /**
     * Navigation arguments; only the authenticationModel is read, and only inside the presenter
     * factory.
     */
    private val args by navArgs<MasterPasswordEnterPasswordScreenArgs>()

    /**
     * Moxy owns the presenter instance; it is built from the navigation argument's authentication
     * model.
     */
    private val presenter by moxyPresenter {
        MasterPasswordEnterPasswordPresenter(args.authenticationModel)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: MasterPasswordBinding? = null

    /**
     * Throws IllegalStateException if any view code runs while the binding is null.
     */
    private val requireBinding: MasterPasswordBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Set in onAttach and removed in onDetach.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Registered with the fragment lifecycle in onCreate and given its views in onViewCreated.
     */
    private val scrollObserver = ScrollVisibilityObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(scrollObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment as lifecycle owner and enabled at once, so system
        // back always reaches onBackPressed here instead of the default back handling.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher
            .addCallback(this) { onBackPressed() }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is ignored; the view comes from the binding, inflated without
        // attaching, so the fragment container adds it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MasterPasswordBinding.inflate(inflater, container, false)

        applyWindowInsets()

        // Paired with clearSecureWindow in onDestroyView.
        setSecureWindow()

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result channel from a later destination; each error reaching the LiveData goes to the
        // presenter as a retry and the key is then removed.
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle.getLiveData<LoginErrorContainer>(
                "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY"
            ).observe(viewLifecycleOwner, Observer { error ->
                handleTwoFactorError(backStackEntry, error)
            })
        }

        // Same pattern for the email verification error key, forwarded to presenter.onLoginError.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY").observe(viewLifecycleOwner) { error ->
                handleEmailVerificationError(handle, error)
            }
        }

        requireBinding.contentScrollContainer.let { scrollContainer ->
            val contentLogin = requireBinding.contentContainer
            val logoImage = requireBinding.image

            // Gives the observer the scroll container, the content block and the logo image.
            scrollObserver.bind(scrollContainer, contentLogin, logoImage)
        }
    }

    override fun onDestroyView() {

        // Clears the flag even if setSecureWindow never set it.
        clearSecureWindow()

        // hideProgressDialog only queues its work, so the dialog is also dismissed directly here;
        // reading progressDialog creates it lazily if it was never shown.
        hideProgressDialog()
        if (progressDialog.isShowing) progressDialog.dismiss()

        // Dropped before super so no view code can use the old binding afterwards.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    /**
     * The action bar back button leads to presenter.resetPasswordView through onLoginClick; called
     * only from showHint.
     */
    private fun setupLoginButton() {
        requireBinding.actionBar.actionBarBackButton.setOnClickListener { onLoginClick() }
    }

    /**
     * Every finished edit goes to presenter.onPasswordInputChanged. The forgot button calls
     * showAccountEmail and the unlock button calls verifyPasswordAndContinue. Each showHint call
     * adds another watcher and replaces the click listeners.
     */
    private fun setupInputListeners() {
        requireBinding.passwordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                presenter.onPasswordInputChanged(s)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        requireBinding.forgotPasswordButton.setOnClickListener { onAlternativeClick() }
        requireBinding.unlockButton.setOnClickListener { onForgotPasswordClick() }
    }

    private fun onLoginClick() {
        presenter.resetPasswordView()
    }

    private fun onForgotPasswordClick() {
        presenter.verifyPasswordAndContinue()
    }

    private fun onAlternativeClick() {
        presenter.showAccountEmail()
    }

    /**
     * System back resets the password view only while the action bar back button is enabled;
     * showProgressDialog or setLoginButtonEnabled(false) turns it off, and back then does nothing
     * because this callback still consumes the press.
     */
    private fun onBackPressed() {
        if (requireBinding.actionBar.actionBarBackButton.isEnabled) {
            presenter.resetPasswordView()
        }
    }

    /**
     * Removing the key after forwarding keeps a recreated view from getting the same error again.
     */
    private fun handleTwoFactorError(backStackEntry: NavBackStackEntry, error: LoginErrorContainer?) {
        presenter.onLoginErrorRetry(error!!)
        backStackEntry.savedStateHandle.remove<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
    }

    /**
     * Same forward-then-remove order as handleTwoFactorError, but calls presenter.onLoginError.
     */
    private fun handleEmailVerificationError(handle: SavedStateHandle, error: LoginErrorContainer?) {
        presenter.onLoginError(error!!)
        handle.remove<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
    }

    /**
     * Builds the processing dialog; called once, through the lazy progressDialog property.
     */
    private fun createProgressDialog(): AlertDialog = ProcessingDialogBuilder(requireContext())
        .setMessage(R.string.processing_continuation_title)
        .create()

    /**
     * FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is set only
     * when AppStorage's shouldSecureScreen is true.
     */
    private fun setSecureWindow() {
        if (AppStorage.getInstance().shouldSecureScreen()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearSecureWindow() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Hands the root view's inset handling for system bars and the IME to WindowInsetsBuilder.
     */
    private fun applyWindowInsets() {

        val insetsBuilder = WindowInsetsBuilder(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime(),
        )
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding.root, insetsBuilder)
    }

    /**
     * Created on first access with the context of that moment, then reused for this fragment's
     * lifetime.
     */
    private val progressDialog by lazy { createProgressDialog() }

    /**
     * A null message hides the throttle notice and shows the password field; a non-null one swaps
     * them and fills the notice with the message text.
     */
    override fun showErrorDialog(helpMessage: HelpMessage?) {
        launchWhenStarted {
            if (helpMessage == null) {
                requireBinding.loginThrottledMessageContainer.visibility = View.GONE
                requireBinding.passwordInputLayout.visibility = View.VISIBLE
            } else {
                requireBinding.loginThrottledMessageContainer.visibility = View.VISIBLE
                requireBinding.passwordInputLayout.visibility = View.GONE
                requireBinding.throttledMessageView.text = helpMessage.getText(requireContext())
            }
        }
    }

    /**
     * A non-null value is formatted by formatDurationMmSs into the throttled template; null
     * chooses the "later" wording. The text then goes through showPasswordError.
     */
    override fun showErrorCode(errorCode: Int?) {
        launchWhenStarted {
            showPasswordError(
                errorCode
                    ?.let {
                        getString(
                            R.string.new_crypto_migration_security_token_throttled_mm_ss,
                            formatDurationMmSs(it)
                        )
                    } ?: getString(R.string.new_crypto_migration_security_token_throttled_later)
            )
        }
    }

    /**
     * Null or empty input hides the error view and clears its text; anything else shows it.
     */
    override fun showPasswordError(error: String?) {
        launchWhenStarted {
            if (!TextUtils.isEmpty(error)) {
                requireBinding.emailError.text = error
                requireBinding.emailError.visibility = View.VISIBLE
            } else {
                requireBinding.emailError.visibility = View.GONE
                requireBinding.emailError.text = ""
            }
        }
    }

    /**
     * Modal dialog; back and outside taps cannot dismiss it, only the OK button.
     */
    override fun showEmailError(message: String) {
        launchWhenStarted {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Info snackbar with length 0; nothing is shown when the fragment has no view.
     */
    override fun showMessage(infoMessage: String) {
        launchWhenStarted {
            view?.let {
                SnackbarHelper.factory
                    .makeInfoSnackbar(
                        context = requireContext(),
                        view = it,
                        text = infoMessage,
                        length = 0,
                    )
                    .show()
            }
        }
    }

    /**
     * Unlike showMessage, uses the error snackbar style for the same kind of text.
     */
    override fun showInfo(errorMessage: String) {
        launchWhenStarted {
            view?.let {
                SnackbarHelper.factory
                    .makeErrorSnackbar(
                        context = requireContext(),
                        view = it,
                        text = errorMessage,
                        length = 0
                    )
                    .show()
            }
        }
    }

    /**
     * Shows the internet-available string as an error snackbar; the fragment stays on screen.
     */
    override fun closeScreen() {
        launchWhenStarted {
            showInfo(getString(R.string.toast_internet_available))
        }
    }

    /**
     * Shows the unexpected-error string as an error snackbar.
     */
    override fun showPinDialog() {
        launchWhenStarted {
            showInfo(getString(R.string.login_registration_unexpected_error))
        }
    }

    /**
     * Navigates to the two-factor code destination, passing the email authentication and the
     * encoded password.
     */
    override fun showEmailAuthentication(emailAuthentication: EmailAuthentication, encodedPassword: String) {
        launchWhenStarted {
            val directions =
                MasterPasswordDirections.actionToRequireTwoFactorCode(emailAuthentication, encodedPassword)

            findNavController().navigate(directions)
        }
    }

    /**
     * Navigates to the email verification destination with the authentication model and encoded
     * password.
     */
    override fun showAuthentication(authenticationModel: AuthenticationModel, encodedPassword: String) {
        launchWhenStarted {
            val directions =
                MasterPasswordDirections.actionToVerificationByEmailScreen(authenticationModel, encodedPassword)

            findNavController().navigate(directions)
        }
    }

    /**
     * Ends the whole activity with result code 1001.
     */
    override fun showUpdateSuccess() {
        launchWhenStarted {
            requireActivity().apply {
                setResult(1001)
                finish()
            }
        }
    }

    /**
     * Navigates to the master password screen with a new EmailAuthentication built from the email.
     */
    override fun showTitle(email: String) {
        launchWhenStarted {
            val directions = MasterPasswordDirections.actionToMasterPasswordScreen(EmailAuthentication(email))

            findNavController().navigate(directions)
        }
    }

    /**
     * Wires the listeners, then shows the email with a gradient between two palette colors; each
     * token becomes a Compose Color through toULong and then an ARGB int.
     */
    override fun showHint(email: String) {
        launchWhenStarted {
            setupLoginButton()
            setupInputListeners()

            requireBinding.usernameInfo.text = email
            requireBinding.usernameInfo.applyGradientShader(
                Color(ColorTokens.getPaletteLowerG0().toULong()).toArgb(),
                Color(ColorTokens.getPaletteLowerH0().toULong()).toArgb()
            )
        }
    }

    override fun showKeyboard() {
        launchWhenStarted {
            FocusUtils.showKeyboardWhenFocused(requireBinding.passwordEditText)
        }
    }

    /**
     * Clearing the field also fires afterTextChanged, so the presenter gets the empty input.
     */
    override fun showKeyboardHint() {
        launchWhenStarted {
            requireBinding.passwordEditText.setText("")
        }
    }

    /**
     * Only hides the keyboard; no navigation happens here.
     */
    override fun navigateUp() {
        launchWhenStarted {
            FocusUtils.hideKeyboard(requireBinding.passwordEditText)
        }
    }

    /**
     * Ends the activity with result code 1, unlike the 1001 used by showUpdateSuccess.
     */
    override fun finishWithSuccess() {
        launchWhenStarted {
            requireActivity().apply {
                setResult(1)
                finish()
            }
        }
    }

    /**
     * Pops this destination from the navigation stack.
     */
    override fun onLoginSuccess() {
        launchWhenStarted {
            findNavController().navigateUp()
        }
    }

    /**
     * The flag goes straight to the unlock button, so true enables it and false disables it.
     */
    override fun setLoading(isLoading: Boolean) {
        launchWhenStarted {
            requireBinding.unlockButton.isEnabled = isLoading
        }
    }

    /**
     * This enabled state also decides whether system back resets the view in onBackPressed.
     */
    override fun setLoginButtonEnabled(isEnabled: Boolean) {
        launchWhenStarted {
            requireBinding.actionBar.actionBarBackButton.isEnabled = isEnabled
        }
    }

    /**
     * Shows the password-reset-instructions text as an info snackbar.
     */
    override fun hideProgress() {
        launchWhenStarted {
            val message = getString(R.string.toast_password_reset_instructions)

            showMessage(infoMessage = message)
        }
    }

    /**
     * Disables both buttons and shows the dialog only if it is not already showing, so repeated
     * calls show one dialog.
     */
    override fun showProgressDialog() {
        launchWhenStarted {
            requireBinding.actionBar.actionBarBackButton.isEnabled = false
            requireBinding.unlockButton.isEnabled = false
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    /**
     * Reverses showProgressDialog: re-enables both buttons and dismisses the dialog if it is
     * showing.
     */
    override fun hideProgressDialog() {
        launchWhenStarted {
            requireBinding.actionBar.actionBarBackButton.isEnabled = true
            requireBinding.unlockButton.isEnabled = true
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }
}
