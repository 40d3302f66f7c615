/*
 * Shows the login step where the user types a one-time code and acts as the passive view for a
 * Moxy presenter built from the navigation arguments. The presenter drives the screen through the
 * TwoFactorCodeView callbacks. showCodeInput wires the input field, the confirm button and the
 * back button, and the user's edits and taps go back to the presenter as onCodeChanged,
 * checkNetworkAndVerify and onPostAuthSuccess. Every callback defers its UI work through
 * launchWhenStarted, and binding access goes through viewBinding, which only works between
 * onCreateView and onDestroyView. showProgress and hideProgress switch a shared processing dialog
 * together with the back and confirm buttons, and the system back press follows the back button's
 * enabled state.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ime.KeyboardUtils
import app.ui.binding.TwoFactorVerifyCodeBinding
import app.utils.FocusUtils
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.presenters.auth.LoginRequireTwoFactorCodePresenter
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialogs.ProcessingDialogBuilder

class LoginRequireTwoFactorCode : MvpAppCompatFragment(), TwoFactorCodeView {

    /**
     * Registered as a lifecycle observer in onCreate and bound to the scroll container, content
     * and image in onViewCreated.
     */
    private val scrollHelper = ScrollVisibilityObserver()

    private val args: LoginRequireTwoFactorCodeArgs by navArgs()

    private var binding: TwoFactorVerifyCodeBinding? = null
    /**
     * Non-null accessor for the binding. It throws when called before onCreateView or after
     * onDestroyView has cleared binding, so every UI update must run while the view exists.
     */
    private val viewBinding: TwoFactorVerifyCodeBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * moxyPresenter creates the presenter once and lets Moxy keep it across configuration changes.
     * The navigation args are therefore read only at that first creation.
     */
    private val presenter: LoginRequireTwoFactorCodePresenter by moxyPresenter {
        LoginRequireTwoFactorCodePresenter(
            emailAuthentication = args.emailAuthentication,
            encodedPassword = args.encodedPasswordHex.toByteArray()
        )
    }
    /**
     * Created on first access, which needs an attached context, and then reused by showProgress,
     * hideProgress and onDestroyView.
     */
    private val progressDialog: AlertDialog by lazy {
        ProcessingDialogBuilder(requireContext()).setMessage(R.string.processing_continuation_title)
            .create()
    }

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(scrollHelper)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing this as the owner ties the callback to the fragment's lifecycle. While enabled,
        // it takes every back press. When showProgress has disabled the back button, a back press
        // does nothing at all, so the user cannot leave mid-request.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            // This reads the view binding, so it relies on the view existing when back is pressed.
            if (viewBinding.actionBar.actionBarBackButton.isEnabled) {
                presenter.onPostAuthSuccess()
            }
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TwoFactorVerifyCodeBinding.inflate(inflater, container, false)
        applyWindowInsets()
        return viewBinding.root
    }

    override fun onDestroyView() {
        hideProgress()
        // Dismisses directly as well, because hideProgress only schedules its dismissal and that
        // may not run before the view goes away.
        if (progressDialog.isShowing) progressDialog.dismiss()
        // Clearing the binding stops later viewBinding calls from touching a destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val activity = activity

        // activity is null once the fragment is detached, and in that case there is no keyboard to
        // hide.
        if (activity !== null) {
            val currentFocusView = activity.currentFocus
            KeyboardUtils.hideKeyboard(activity, currentFocusView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollHelper.bind(
            viewBinding.contentScrollContainer,
            viewBinding.contentLayout,
            viewBinding.image
        )
    }

    private fun applyWindowInsets() = with(viewBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            applyInsetsPadding(v, insets)
        }
    }

    private fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // For example, a status bar inset of 24 and a navigation bar inset of 48 give top padding
        // 24 and bottom padding 48, while left and right padding stay unchanged.
        val statusBarInsetsHeight = insets
            .getInsets(WindowInsetsCompat.Type.statusBars()).top
        val navigationBarInsetsHeight = insets
            .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        v.setPadding(
            v.paddingLeft, statusBarInsetsHeight,
            v.paddingRight, navigationBarInsetsHeight
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun attachListeners() = with(viewBinding){
        totp2faCodeInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Sends the whole current text on every edit, so the presenter sees each intermediate
            // value.
            override fun afterTextChanged(s: Editable?) {
                presenter.onCodeChanged(s.toString())
            }
        })
        confirmButton.setOnClickListener {
            presenter.checkNetworkAndVerify()
        }
    }

    /**
     * Despite the name, this binds the action bar back button to onPostAuthSuccess, the same
     * action the system back callback uses.
     */
    private fun setResendClickListener() {
        viewBinding.actionBar.actionBarBackButton.setOnClickListener {
            presenter.onPostAuthSuccess()
        }
    }

    private fun setStatusText(statusText: String) {
        viewBinding.description.text = statusText
    }


    override fun showTwoFaError(message: String?) {
        launchWhenStarted {
            // A null message hides the error line, and any other message shows it with that text.
            if (message != null) {
                with(viewBinding) {
                    twoFaError.visibility = View.VISIBLE
                    twoFaError.text = message
                }
            } else {
                viewBinding.twoFaError.visibility = View.GONE
            }
        }
    }

    override fun showEmptyCodeError()  {
        launchWhenStarted{
            // Focuses the code field first, and then the nested showTwoFaError schedules the
            // required-field message.
            viewBinding.totp2faCodeInputField.requestFocus()
            showTwoFaError(getString(R.string.required_field))
        }
    }

    override fun showCodeInput()  {
        launchWhenStarted{
            // These listeners are only set here, so the code field and the buttons do nothing
            // until the presenter calls showCodeInput.
            setResendClickListener()
            attachListeners()
            setStatusText(getString(R.string.please_enter_your_otp_code))
        }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        launchWhenStarted{
            viewBinding.confirmButton.isEnabled = enabled
        }
    }

    override fun navigateBack()  {
        launchWhenStarted{
            findNavController().navigateUp()
        }
    }

    override fun showProgress() {
        launchWhenStarted {
            // The saved error container is read here, but its value is not used.
            findNavController().currentBackStackEntry?.savedStateHandle?.get<LoginErrorContainer>(
                "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY"
            )
            // Disabling the back button also makes the system back callback ignore presses until
            // hideProgress re-enables it.
            viewBinding.actionBar.actionBarBackButton.isEnabled = false
            viewBinding.confirmButton.isEnabled = false
            // The isShowing check keeps repeated calls from showing the dialog twice.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun hideProgress() {
        launchWhenStarted {
            viewBinding.actionBar.actionBarBackButton.isEnabled = true
            viewBinding.confirmButton.isEnabled = true
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun onNetworkAvailable()  {
        launchWhenStarted{
            showMessage(getString(R.string.toast_internet_available))
        }
    }

    override fun showUnexpectedError()  {
        launchWhenStarted{
            showTwoFaError(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun showKeyboardOnCodeInput() {
        launchWhenStarted{
            FocusUtils.showKeyboardWhenFocused(viewBinding.totp2faCodeInputLayout)
        }
    }

    override fun showMessage(message: String) {
        launchWhenStarted {
            // If the view is already gone, view is null and no snackbar is shown.
            view?.apply {
                SnackbarHelper.factory.makeErrorSnackbar(context, this, message, 0).show()
            }
        }
    }

    override fun navigateToEmailVerification(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    )  {
        launchWhenStarted{
            // Safe Args directions carry the authentication model and the encoded password to the
            // email verification screen.
            findNavController().navigate(
                LoginRequireTwoFactorCodeDirections.actionLoginRequireTwoFactorCodeToVerificationByEmailScreen(
                    authenticationModel,
                    encodedPassword
                )
            )
        }
    }

    override fun saveErrorContainer(errorModel: LoginErrorContainer) {
        launchWhenStarted{
            // Stores the container in the current back stack entry's SavedStateHandle under the
            // same key that showProgress reads.
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY",
                errorModel
            )
        }
    }

    override fun finishWithResult() {
        launchWhenStarted{
            // Ends the whole hosting activity with result code 1, not just this fragment.
            requireActivity().apply {
                setResult(1)
                finish()
            }
        }
    }

    companion object {}

    override fun showOtpInvalidError() {
        launchWhenStarted{
            showTwoFaError(getString(R.string.otp_invalid_error))
        }
    }
}
