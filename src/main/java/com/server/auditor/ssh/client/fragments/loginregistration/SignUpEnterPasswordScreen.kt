/*
 * Runs the sign-up step where the user enters a password, as a Moxy fragment whose presenter is
 * built from the navigation arguments and drives the screen through the AccountFormView callbacks.
 * The view forwards user input to the presenter: text changes, the continue button, the
 * breach-check button and back presses. The presenter answers through callbacks that each run
 * inside launchWhenStarted and update the password strength section, show dialogs and snackbars,
 * or start reCAPTCHA and Play Integrity requests whose results go back to the presenter. The
 * binding exists only between onCreateView and onDestroyView, and input listeners are attached
 * only when the presenter calls showAccountDeleted.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.account.AccountFormView
import com.server.auditor.ssh.client.navigation.FreeTrialCongratulationAfterSignUpActivity
import com.server.auditor.ssh.client.presenters.account.SignUpEnterPasswordPresenter
import app.ui.binding.SignUpEnterPasswordBinding
import app.utils.FocusUtils
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper
import lifecycle.launchWhenStarted
import app.logging.Logger2
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialogs.ProcessingDialogBuilder
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Locale

/**
 * Empty primary constructor; all per-screen data comes from the navigation arguments.
 */
class SignUpEnterPasswordScreen() : MvpAppCompatFragment(), AccountFormView {

    /**
     * Read lazily, so it is first resolved when the presenter factory runs.
     */
    private val args by navArgs<SignUpEnterPasswordScreenArgs>()

    /**
     * Set in onCreateView and cleared in onDestroyView; access it through requireBinding.
     */
    private var _binding: SignUpEnterPasswordBinding? = null

    /**
     * Assigned in onAttach and removed in onDetach; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val scrollVisibilityObserver = ScrollVisibilityObserver()

    /**
     * Created on the first Play Integrity request, from the application context rather than the
     * activity.
     */
    private val integrityManager by lazy {
        IntegrityManagerFactory.create(requireActivity().applicationContext)
    }

    /**
     * The four navigation arguments go to the presenter constructor in this order: feature type,
     * authentication model, trial flag, key sync flag.
     */
    private val presenter by moxyPresenter {
        val featureType = args.featureType
        val authenticationModel = args.authenticationModel
        val needCreateTrialAccount = args.needCreateTrialAccount
        val syncKeys = args.needSyncKeysAndPasswords
        SignUpEnterPasswordPresenter(
            featureType,
            authenticationModel,
            needCreateTrialAccount,
            syncKeys
        )
    }

    private val processingDialog by lazy {
        ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so a back press asks the presenter to
        // reset the form instead of popping the screen.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                presenter.resetForm()
            }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(scrollVisibilityObserver)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = SignUpEnterPasswordBinding.inflate(inflater, container, false)

        applyWindowInsets()
        applyScreenSecurity()

        return requireBinding().root
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root, ::applyInsetsPadding)
    }

    /**
     * Top padding follows the system bars and bottom padding follows the keyboard; left and right
     * padding stay as they were. With a 120px status bar and an open 800px keyboard the padding
     * becomes top 120, bottom 800; when the keyboard closes, bottom drops to 0. The insets are
     * returned unconsumed so child views still receive them.
     */
    private fun applyInsetsPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        view.setPadding(
            view.paddingLeft,
            /* top = */ systemBarsInsets.top,
            view.paddingRight,
            /* bottom = */ keyboardInsets.bottom
        )

        return insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scrollContainer = requireBinding().contentScrollContainer
        val contentLayout = requireBinding().contentLayout
        val image = requireBinding().image

        // The observer was added to the lifecycle in onCreate; here it gets the scroll container,
        // content layout and image it works on.
        scrollVisibilityObserver.bind(scrollContainer, contentLayout, image)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive its window.
        if (processingDialog.isShowing) {
            processingDialog.dismiss()
        }
        closeScreen()

        super.onDestroyView()

        _binding = null

        // Cleared whether or not applyScreenSecurity set the flag.
        clearScreenSecurity()
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    /**
     * GONE rather than INVISIBLE, so the breach-check control takes no space when hidden.
     */
    override fun setPasswordVisible(flag: Boolean) = launchWhenStarted {
        requireBinding().passwordStrengthSection.checkPasswordBreach.visibility =
            if (flag) View.VISIBLE else View.GONE
    }

    override fun setContinueButtonEnabled(enabled: Boolean) = launchWhenStarted {
        requireBinding().continueButton.isEnabled = enabled
    }

    override fun setBreachProgressVisible(visible: Boolean) = launchWhenStarted {
        requireBinding().passwordStrengthSection.passwordBreachProgressLayout.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the warning line with the generic check failure text; both helper calls are themselves
     * launchWhenStarted callbacks.
     */
    override fun showConfirmDialog() = launchWhenStarted {
        setCheckboxChecked(true)
        showTitle(getString(R.string.hibp_checking_something_went_wrong))
    }

    override fun setButtonVisible(visible: Boolean) = launchWhenStarted {
        requireBinding().passwordStrengthSection.firstSuggestion.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Controls visibility of the warning text in the strength section.
     */
    override fun setCheckboxChecked(checked: Boolean) = launchWhenStarted {
        requireBinding().passwordStrengthSection.warning.visibility =
            if (checked) View.VISIBLE else View.GONE
    }

    override fun showTitle(warning: String) = launchWhenStarted {
        requireBinding().passwordStrengthSection.warning.text = warning
    }

    override fun showEmailSentMessage(suggestion: String) = launchWhenStarted {
        requireBinding().passwordStrengthSection.firstSuggestion.text = suggestion
    }

    override fun showLicenseInfo() = launchWhenStarted {
        showNameError(getString(R.string.toast_internet_available))
    }

    /**
     * The presenter's value is passed straight to the strength bar as its strength level.
     */
    override fun showErrorCode(errorCode: Int) = launchWhenStarted {
        requireBinding().passwordStrengthSection.passwordStrengthBar.setStrength(errorCode)
    }

    /**
     * Shows the warning line with the breached-password text.
     */
    override fun clearInputFields() = launchWhenStarted {
        setCheckboxChecked(true)
        showTitle(getString(R.string.password_was_breached_message))
    }

    /**
     * All strings are read before the SafetyNet call so the listeners, which run later, do not
     * need the fragment's context. A null or blank token counts as a failure, just like a thrown
     * exception. An exception with no message is logged with the generic reCAPTCHA error text
     * instead.
     */
    override fun requestReCaptchaToken() = launchWhenStarted {
        val client = SafetyNet.getClient(requireActivity())
        val siteKey = getString(R.string.recaptcha_key)
        val emptyTokenError = getString(R.string.recaptcha_empty_token_error)
        val recaptchaError = getString(R.string.recaptcha_error)
        client.verifyWithRecaptcha(siteKey).addOnSuccessListener { response ->
            val token = response.tokenResult
            if (!token.isNullOrBlank()) {
                presenter.onReCaptchaToken(token)
            } else {
                Logger2.log(emptyTokenError)
                presenter.onReCaptchaFailed()
            }
        }.addOnFailureListener { exception ->
            val message = exception.message ?: recaptchaError
            Logger2.log(message)
            presenter.onReCaptchaFailed()
        }
    }

    /**
     * Requests a Play Integrity token bound to the nonce from the presenter. Cancellation and
     * failure both report onCaptchaDismissed; only success passes a token on.
     */
    override fun showErrorMessage(playIntegrityNonce: String) = launchWhenStarted {
        val integrityTokenRequest = IntegrityTokenRequest.builder()
            .setNonce(playIntegrityNonce)
            .build()
        val task = integrityManager.requestIntegrityToken(integrityTokenRequest)
        task.addOnCanceledListener {
            presenter.onCaptchaDismissed()
        }.addOnFailureListener {
            presenter.onCaptchaDismissed()
        }.addOnSuccessListener { integrityTokenResponse ->
            presenter.onPlayIntegrityToken(integrityTokenResponse.token())
        }
    }

    /**
     * The only place input listeners are attached, so the screen ignores input until the presenter
     * calls this.
     */
    override fun showAccountDeleted() = launchWhenStarted {
        setupListeners()
    }

    override fun hideLoading() = launchWhenStarted {
        // Starts the congratulation activity on top; this fragment's activity is not finished
        // here.
        val intent = Intent(context, FreeTrialCongratulationAfterSignUpActivity::class.java)
        requireActivity().startActivity(intent)
    }

    /**
     * Checked first so a repeated call does not show the dialog twice.
     */
    override fun showRetryDialog() = launchWhenStarted {
        if (!processingDialog.isShowing) {
            processingDialog.show()
        }
    }

    override fun closeScreen() = launchWhenStarted {
        if (processingDialog.isShowing) {
            processingDialog.dismiss()
        }
    }

    /**
     * A null icon resource becomes 0, which gives a dialog with no icon.
     */
    override fun setIconResource(iconRes: Int?) = launchWhenStarted {
        MaterialAlertDialogBuilder(requireContext())
            .setIcon(iconRes ?: 0)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Only the OK button re-initialises the sign-up view through the presenter; Cancel just closes
     * the dialog.
     */
    override fun navigateToNextStep() = launchWhenStarted {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.existing_account)
            .setMessage(R.string.existing_account_dialog_text)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                presenter.initSignUpView()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel).uppercase(Locale.ENGLISH)) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    override fun showEmptyState() = launchWhenStarted {
        showNameError(getString(R.string.login_registration_unexpected_error))
    }

    override fun showTwoFactorPrompt() = launchWhenStarted {
        showNameError(getString(R.string.login_registration_unexpected_error))
    }

    override fun showSuccessMessage() = launchWhenStarted {
        setButtonVisible(true)
        showEmailSentMessage(getString(R.string.password_is_not_pwned_message))
    }

    override fun hideErrors() = launchWhenStarted {
        // The keyboard is raised automatically only in portrait orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            FocusUtils.showKeyboardWhenFocused(requireBinding().passwordEditText)
        }
    }

    /**
     * The resource value is used as the activity result code, then the host activity finishes.
     */
    override fun showInfoResource(infoRes: Int) = launchWhenStarted {
        requireActivity().run {
            setResult(infoRes)
            finish()
        }
    }

    override fun showNameError(errorMessage: String) = launchWhenStarted {
        // Skipped when the fragment has no view, since the snackbar needs one to anchor to.
        view?.let {
            SnackbarHelper.makeErrorSnackbar(it.context, it, errorMessage, 0).show()
        }
    }

    override fun showRecoveryOptions() = launchWhenStarted {
        // Once listeners are attached, clearing the text also fires the TextWatcher, so the
        // presenter sees an empty password.
        requireBinding().passwordEditText.setText("")
    }

    /**
     * Passing null removes the error from the input layout.
     */
    override fun showPasswordError(errorText: String?) = launchWhenStarted {
        requireBinding().passwordInputLayout.error = errorText
    }

    override fun navigateBackToSettings() = launchWhenStarted {
        findNavController().popBackStack()
    }

    override fun showRequirementsHint(
        featureType: Int,
        isPrivateKeySharing: Boolean,
        needCreateTrialAccount: Boolean
    ) = launchWhenStarted {
        // Moves to the sign-in chooser, passing on the three values from the presenter.
        val action =
            SignUpEnterPasswordScreenDirections.actionSignUpEnterPasswordScreenToSignInChooserScreen(
                featureType,
                isPrivateKeySharing,
                needCreateTrialAccount
            )
        findNavController().navigate(action)
    }

    private fun applyScreenSecurity() {
        // FLAG_SECURE blocks screenshots and display on non-secure screens; it is set only when
        // the app's setting asks for it.
        if (AppStorage.getInstance().shouldSecureScreen()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearScreenSecurity() {
        requireActivity().window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun setupListeners() {
        requireBinding().actionBar.backButton.setOnClickListener {
            presenter.resetForm()
        }

        requireBinding().continueButton.setOnClickListener {
            // Masks the password again before the presenter starts its token request.
            requireBinding().passwordEditText.transformationMethod = PasswordTransformationMethod()
            presenter.requestSecurityToken()
        }

        // Only afterTextChanged does anything; each edit passes the whole current text to the
        // presenter.
        requireBinding().passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter.onPasswordTextChanged(editable)
            }
        })
        requireBinding().passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener false
            }
            // Kotlin evaluates this as (actionId and IME_ACTION_DONE) != 0. IME_ACTION_DONE is 6,
            // so DONE gives 6 and passes, GO (2) gives 2 and passes, and NONE (1) gives 0 and
            // fails. IME_NULL (0) is the hardware Enter case.
            val processByImeAction = actionId and EditorInfo.IME_ACTION_DONE != 0 ||
                    actionId == EditorInfo.IME_NULL

            // Acts only while started and while the presenter keeps the button enabled;
            // performClick runs the continue listener above.
            if (processByImeAction && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                requireBinding().continueButton.isEnabled) {
                requireBinding().continueButton.performClick()
                return@setOnEditorActionListener true
            }

            false
        }

        // Starts the breach check through the presenter.
        requireBinding().passwordStrengthSection.checkPasswordBreach.setOnClickListener {
            presenter.onPasswordFinished()
        }
    }

    /**
     * Throws an IllegalStateException with no message if called before onCreateView or after
     * onDestroyView.
     */
    private fun requireBinding(): SignUpEnterPasswordBinding = _binding ?: throw IllegalStateException()

}
