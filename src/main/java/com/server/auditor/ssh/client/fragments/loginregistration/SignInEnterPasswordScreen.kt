/*
 * A Moxy fragment for the sign-in password screen that forwards taps, typed text and keyboard
 * actions to a SignInEnterPasswordPresenter built from the navigation arguments, and applies the
 * presenter's view callbacks to the layout. Each view method wraps its body in launchWhenStarted.
 * Its listeners and result observers are attached only when the presenter calls showLoading, not
 * during view creation. Results from follow-up screens come back through keys in this entry's
 * savedStateHandle and are removed once handled. The back button, the system back press and the
 * progress dialog are locked and unlocked together by showPasswordRequired and showKeyRequired.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AuthenticationView
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.SignInEnterPasswordPresenter
import app.ui.binding.SignInEnterPasswordBinding
import dialogs.ProcessingDialogBuilder
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.theme.colors.ColorTokens
import app.utils.applyGradientShader
import app.utils.FocusUtils
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper

class SignInEnterPasswordScreen : MvpAppCompatFragment(), AuthenticationView {

    private var _binding: SignInEnterPasswordBinding? = null
    /**
     * _binding is null before onCreateView and after onDestroyView, so any binding access in those
     * windows throws IllegalStateException.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    private val args: SignInEnterPasswordScreenArgs by navArgs()

    private val scrollVisibilityObserver = ScrollVisibilityObserver()

    /**
     * The presenter is built from the four navigation arguments the screen was opened with; it
     * takes no other input.
     */
    private val presenter by moxyPresenter {
        SignInEnterPasswordPresenter(
            args.featureType,
            args.authenticationModel,
            args.needSyncKeysAndPasswords,
            args.needCreateTrialAccount
        )
    }

    /**
     * Built on first use with requireContext, so the first access must happen while the fragment
     * is attached; later calls reuse the same dialog.
     */
    private val progressDialog by lazy {
        ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * The flag drives the logout button: true shows it, false hides it with GONE so it takes no
     * layout space.
     */
    override fun setProgressVisible(visible: Boolean) = launchWhenStarted {
        binding.logoutButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideProgress() = launchWhenStarted {
        showInfoSnackbar(getString(R.string.toast_password_reset_instructions))
    }

    override fun showSuccess() = launchWhenStarted {
        val action = SignInEnterPasswordScreenDirections.actionToLogoutConfirmationScreen()
        findNavController().navigate(action)
    }

    override fun setSwitchChecked(checked: Boolean) = launchWhenStarted {
        // INVISIBLE keeps the action bar's space in the layout, so the content does not shift when
        // it is hidden.
        binding.actionBar.root.visibility = if (checked) View.VISIBLE else View.INVISIBLE
    }

    override fun showAuthentication(
        featureType: Int,
        authenticationModel: AuthenticationModel,
        needSyncKeysAndPasswords: Boolean,
        needCreateTrialAccount: Boolean
    ) = launchWhenStarted {
        // Forwards all four values unchanged to the reset-password destination.
        val action = SignInEnterPasswordScreenDirections.actionToResetPasswordScreen(
            featureType,
            authenticationModel,
            needSyncKeysAndPasswords,
            needCreateTrialAccount
        )
        findNavController().navigate(action)
    }

    override fun setButtonsEnabled(enabled: Boolean) = launchWhenStarted {
        binding.unlockButton.isEnabled = enabled
    }

    /**
     * Password field and throttled message are mutually exclusive: null restores the field, and a
     * message replaces it with the message text.
     */
    override fun showHelpDialog(helpMessage: HelpMessage?) = launchWhenStarted {
        if (helpMessage == null) {
            binding.loginThrottledMessageContainer.visibility = View.GONE
            binding.passwordInputLayout.visibility = View.VISIBLE
        } else {
            binding.loginThrottledMessageContainer.visibility = View.VISIBLE
            binding.passwordInputLayout.visibility = View.GONE
            binding.throttledMessageView.text = helpMessage.getText(requireContext())
        }
    }

    /**
     * Each call adds another TextWatcher and another pair of LiveData observers, because both
     * append, while the click and editor listeners are simply replaced.
     */
    override fun showLoading() = launchWhenStarted {
        setupBackButton()
        setupInputListeners()
        observeLoginErrors()
    }

    private fun setupBackButton() = with(binding) {
        // Same presenter call as the system back press registered in onAttach.
        actionBar.backButton.setOnClickListener {
            presenter.onSignInSucceeded()
        }
    }

    private fun setupInputListeners() = with(binding) {
        passwordEditText.addTextChangedListener(object : TextWatcher {
            // Called after every edit, including programmatic ones such as showCodeSent clearing
            // the field.
            override fun afterTextChanged(s: Editable?) =
                presenter.onPasswordChanged(s)

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })
        unlockButton.setOnClickListener {
            presenter.checkBiometricSetup()
        }
        forgotPasswordButton.setOnClickListener {
            presenter.showAuthDetails()
        }
        logoutButton.setOnClickListener {
            presenter.onContinueClicked()
        }
        // When a key event is present, only ACTION_DOWN is handled, so a hardware Enter, which
        // sends both a down and an up event, submits once.
        passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener false
            }

            // Submit on the "done" IME action, or on a hardware Enter (IME_NULL)
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isActionUnspecified = actionId == EditorInfo.IME_NULL

            // Going through performClick only while the button is enabled keeps keyboard
            // submission under the same rules as a tap; returning true marks the action as
            // handled.
            if ((isActionDone || isActionUnspecified) && unlockButton.isEnabled) {
                unlockButton.performClick()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    private fun observeLoginErrors() {
        observeTwoFactorError()
        observeEmailVerificationError()
    }

    private fun observeTwoFactorError() {
        // currentBackStackEntry is read at call time, so this must run while this screen is the
        // top entry for the results to be read from its own handle.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.let { savedState ->
                savedState.getLiveData<LoginErrorContainer?>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
                    .observe(viewLifecycleOwner) { container ->
                        presenter.onTwoFactorCodeError(container!!)
                        // Removing the key consumes the result, so a later observer on a recreated
                        // view does not act on the same error again; a null stored under the key
                        // would throw at the !! above.
                        savedState.remove<LoginErrorContainer?>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
                    }
            }
    }

    private fun observeEmailVerificationError() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.let { savedState ->
                savedState.getLiveData<LoginErrorContainer?>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                    .observe(viewLifecycleOwner) { container ->
                        presenter.onEmailVerificationError(container!!)
                        savedState.remove<LoginErrorContainer?>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                    }
            }
    }

    override fun hideLoading() = launchWhenStarted {
        // Pops this screen off the navigation back stack.
        findNavController().popBackStack()
    }

    /**
     * Disables both buttons while the dialog is up, which also makes the system back press do
     * nothing, as the onAttach callback checks backButton.isEnabled; the isShowing check avoids a
     * second show.
     */
    override fun showPasswordRequired() = launchWhenStarted {
        binding.actionBar.backButton.isEnabled = false
        binding.unlockButton.isEnabled = false

        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    /**
     * Reverse of showPasswordRequired: re-enables both buttons and dismisses the dialog only if it
     * is showing.
     */
    override fun showKeyRequired() = launchWhenStarted {
        binding.actionBar.backButton.isEnabled = true

        binding.unlockButton.isEnabled = true

        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showCodeSent() = launchWhenStarted {
        // Because the TextWatcher is attached, this also reports empty text to
        // presenter.onPasswordChanged.
        binding.passwordEditText.setText("")
    }

    override fun navigateBack() = launchWhenStarted {
        // Routes the string through setEmail, so it appears as an error snackbar.
        setEmail(getString(R.string.toast_internet_available))
    }

    override fun showSuccessMessage() = launchWhenStarted {
        setEmail(getString(R.string.login_registration_unexpected_error))
    }

    override fun showCancelled() = launchWhenStarted {
        FocusUtils.showKeyboardWhenFocused(binding.passwordEditText)
    }

    override fun showErrorMessage(username: String) = launchWhenStarted {
        // The gradient runs between two palette colors converted from packed ULong values to ARGB
        // ints.
        binding.usernameInfo.text = username
        binding.usernameInfo.applyGradientShader(
            Color(ColorTokens.getPaletteLowerG0().toULong()).toArgb(),
            Color(ColorTokens.getPaletteLowerH0().toULong()).toArgb()
        )
    }

    override fun showAuthenticationDetails(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) = launchWhenStarted {
        val action = SignInEnterPasswordScreenDirections.actionToUnlockVerificationByEmailScreen(
            authenticationModel,
            encodedPassword
        )
        findNavController().navigate(action)
    }

    override fun setEmail(errorMessage: String) = launchWhenStarted {
        // Nothing is shown if the view is already gone.
        view?.let { view ->
            SnackbarHelper.factory.makeErrorSnackbar(view.context, view, errorMessage, 0).show()
        }
    }

    override fun close() = launchWhenStarted {
        FocusUtils.hideKeyboard(binding.passwordEditText)
    }

    override fun showConfirmation() = launchWhenStarted {
        // Reports result code 1 to whatever started the activity, then finishes the whole
        // activity, not just this fragment.
        requireActivity().apply {
            setResult(1)
            finish()
        }
    }

    private fun showInfoSnackbar(message: String) {
        view?.let { view ->
            SnackbarHelper.factory.makeInfoSnackbar(view.context, view, message, 0).show()
        }
    }

    override fun showEmailAuthentication(
        emailAuthentication: EmailAuthentication,
        encodedPassword: String
    ) = launchWhenStarted {
        val action = SignInEnterPasswordScreenDirections.actionToLoginRequireTwoFactorCode(
            emailAuthentication,
            encodedPassword
        )
        findNavController().navigate(action)
    }

    override fun showHelpLink(helpMessage: HelpMessage?) = launchWhenStarted {
        // The error line is shown only when both the message and its text are non-null; either
        // null hides it.
        if (helpMessage != null) {
            val text = helpMessage.getText(requireContext())
            if (text != null) {
                binding.passwordError.visibility = View.VISIBLE
                binding.passwordError.text = text
            } else binding.passwordError.visibility = View.GONE
        } else binding.passwordError.visibility = View.GONE
    }

    //--------------------------
    //    Lifecycle Start
    //--------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started. While enabled, it consumes every back press, even when the back
        // button is disabled and nothing else happens.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            if (binding.actionBar.backButton.isEnabled) {
                presenter.onSignInSucceeded()
            }
        }

        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, while views are bound to it on each
        // onViewCreated.
        lifecycle.addObserver(scrollVisibilityObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SignInEnterPasswordBinding.inflate(inflater, container, false)
        setInsetsListener()
        // FLAG_SECURE is set on the activity window, so it affects the whole activity until
        // clearSecureFlag runs in onDestroyView.
        applySecureFlag()
        return binding.root
    }

    private fun setInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            applyInsetsPadding(view, windowInsets)
        }
    }

    private fun applyInsetsPadding(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // Only top and bottom are replaced. With a 24px status bar and a 48px navigation bar, the
        // root gets top padding 24 and bottom padding 48, overriding any earlier top or bottom
        // padding. The insets are returned unconsumed, so child views still receive them.
        view.setPadding(
            view.paddingLeft,
            statusBarInsets.top,
            view.paddingRight,
            navigationBarInsets.bottom
        )

        return windowInsets
    }

    private fun applySecureFlag() {
        // The flag is set only when screen security is enabled in TermiusStorage.
        if (TermiusStorage.getInstance().isScreenSecurityEnabled) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearSecureFlag() {
        // Cleared unconditionally, whether or not applySecureFlag set it.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroyView() {
        // Goes through the same path the presenter uses, so the back button and unlock button are
        // re-enabled once started again; the progress dialog is dismissed directly here.
        showKeyRequired()
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        clearSecureFlag()
        // Cleared after the steps above that still use the binding; from here until the next
        // onCreateView, any binding access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Pairs with the registration in onAttach, so a re-attach does not stack a second back
        // callback.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    //--------------------------
    //    Lifecycle End
    //--------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the scroll container, content layout and image of the current view to the
        // observer; this is repeated for each new view because the binding is recreated.
        scrollVisibilityObserver.bind(
            binding.contentScrollContainer,
            binding.contentLayout,
            binding.image
        )
    }
}
