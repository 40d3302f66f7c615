/*
 * Collects a two-factor code in a fragment and hands the user's input to a Moxy presenter built
 * from navigation arguments. Text changes and confirm taps go to the presenter, which calls back
 * through the TwoFactorCodeView methods to show progress, show errors, navigate or finish the host
 * activity. Each callback wraps its UI work in launchWhenStarted instead of touching views at
 * once. The view binding exists only between onCreateView and onDestroyView, and binding2 throws
 * outside that window. The back gesture and the action bar back button both call
 * onPostAuthSuccess.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.presenters.auth.LoginRequireTwoFactorCodePresenter
import app.ui.binding.TwoFactorVerifyCodeBinding
import app.utils.ScrollVisibilityObserver
import app.utils.SnackbarHelper
import app.utils.FocusUtils
import app.ime.KeyboardUtils
import dialogs.ProcessingDialogBuilder
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

class MasterPasswordRequireTwoFactorCode : MvpAppCompatFragment(), TwoFactorCodeView {

    private val scrollLayoutHelper = ScrollVisibilityObserver()

    private val argsProvider by navArgs<MasterPasswordRequireTwoFactorCodeArgs>()

    /**
     * The presenter gets the authentication model and the bytes of the hex text itself, not
     * decoded hex: toByteArray uses UTF-8, so "0a" becomes the two bytes 0x30 and 0x61.
     */
    private val presenterDelegate = moxyPresenter {
        LoginRequireTwoFactorCodePresenter(
            args.emailAuthentication,
            args.encodedPasswordHex.toByteArray()
        )
    }

    private val presenter by presenterDelegate

    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Built on first access with requireContext, so that first access must happen while the
     * fragment is attached.
     */
    private val processingDialog by lazy {
        ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title).create()
    }

    private var binding: TwoFactorVerifyCodeBinding? = null

    private val args
        get() = argsProvider
    /**
     * Non-null view of binding that throws IllegalStateException before onCreateView or after
     * onDestroyView has cleared it.
     */
    private val binding2
        get() = binding
            ?: throw IllegalStateException()
    private val presenter2
        get() = presenter
    private val processingDialog2
        get() = processingDialog

    /**
     * Leaving through this button calls the same presenter method as the system back callback
     * registered in onAttach.
     */
    private fun setupCancelButton() = with(binding2) {
        actionBar.actionBarBackButton.setOnClickListener {
            presenter2.onPostAuthSuccess()
        }
    }

    /**
     * Runs from showCodeInput, and every run adds one more TextWatcher and replaces the click
     * listener. With two watchers, each edit reaches onCodeChanged twice.
     */
    private fun setupInputListeners() {
        with(binding2) {
            totp2faCodeInputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // A null editable becomes the string "null" through Kotlin's nullable
                    // toString.
                    presenter2.onCodeChanged(editable.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            confirmButton.setOnClickListener {
                presenter2.checkNetworkAndVerify()
            }
        }
    }

    private fun setStatusText(text: String) {
        binding2.description.text = text
    }

    /**
     * Pads the top by the system bar inset and the bottom by the keyboard inset so the form stays
     * above the IME. The insets are returned unconsumed so child views still receive them.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding2.root) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            view.setPadding(view.paddingLeft, statusBarInsets.top, view.paddingRight, keyboardInsets.bottom)

            insets
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so the dispatcher uses it only while
        // the fragment is at least started and drops it on destroy. It is registered disabled and
        // switched on just below.
        backPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, false) {
                presenter2.onPostAuthSuccess()
            }
        backPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the helper receives lifecycle events before onViewCreated
        // binds it to the scroll views.
        lifecycle.addObserver(scrollLayoutHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from super is ignored; the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TwoFactorVerifyCodeBinding.inflate(inflater, container, false)

        applyWindowInsets()

        return binding2.root
    }

    /**
     * hideProgress only schedules its work, so the dialog is dismissed directly here as well.
     * binding is cleared before super so later binding2 calls fail instead of holding a destroyed
     * view.
     */
    override fun onDestroyView() {
        hideProgress()
        if (processingDialog2.isShowing) processingDialog2.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // Hides the keyboard from whichever view holds focus, so it does not stay open after
            // the screen pauses.
            KeyboardUtils.hideKeyboard(it, it.currentFocus)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding2) {
            scrollLayoutHelper.bind(contentScrollContainer, contentLayout, image)
        }
    }

    override fun showEmptyCodeError() {
        launchWhenStarted {
            binding2.totp2faCodeInputField.requestFocus()
            showTwoFaError(getString(R.string.required_field))
        }
    }

    override fun showCodeInput() {
        launchWhenStarted {
            setupCancelButton()
            setupInputListeners()
            setStatusText(getString(R.string.please_enter_your_otp_code))
        }
    }

    override fun navigateBack() {
        launchWhenStarted {
            findNavController().navigateUp()
        }
    }

    override fun showProgress() {
        launchWhenStarted {
            // The stored error container is read here but not used
            val errorContainer: LoginErrorContainer? = findNavController().currentBackStackEntry
                ?.savedStateHandle
                ?.get<LoginErrorContainer>(LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY)

            with(binding2) {
                // Both controls stay disabled while the dialog is up, so no second submit or back
                // action can start mid-request.
                actionBar.actionBarBackButton.isEnabled = false
                confirmButton.isEnabled = false
            }

            // The isShowing check keeps repeated showProgress calls from showing the dialog again.
            if (!processingDialog2.isShowing) {
                processingDialog2.show()
            }
        }
    }

    override fun hideProgress() {
        launchWhenStarted {
            with(binding2) {
                actionBar.actionBarBackButton.isEnabled = true
                confirmButton.isEnabled = true
            }

            // hideProgress re-enables both controls whatever setConfirmEnabled last set.
            if (processingDialog2.isShowing) {
                processingDialog2.dismiss()
            }
        }
    }

    override fun onNetworkAvailable() {
        launchWhenStarted {
            showMessage(getString(R.string.toast_internet_available))
        }
    }

    override fun showUnexpectedError() {
        launchWhenStarted {
            showTwoFaError(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun showKeyboardOnCodeInput() {
        launchWhenStarted {
            FocusUtils.showKeyboardWhenFocused(binding2.totp2faCodeInputLayout)
        }
    }

    override fun showMessage(message: String) {
        launchWhenStarted {
            view?.let {
                SnackbarHelper.factory.makeErrorSnackbar(it.context, it, message, 0).show()
            }
        }
    }

    override fun saveErrorContainer(errorModel: LoginErrorContainer) {
        launchWhenStarted {
            // The error is written to the current back stack entry's SavedStateHandle under the
            // same key that showProgress reads.
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY, errorModel
            )
        }
    }

    override fun finishWithResult() {
        launchWhenStarted {
            requireActivity().run {
                // The caller receives RESULT_FIRST_USER, and the whole activity closes, not just
                // this fragment.
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
        }
    }

    override fun showOtpInvalidError() {
        launchWhenStarted {
            showTwoFaError(getString(R.string.otp_invalid_error))
        }
    }

    override fun navigateToEmailVerification(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) {
        launchWhenStarted {
            // The navigation action carries the authentication model and the encoded password to
            // the email authentication destination.
            val action = MasterPasswordRequireTwoFactorCodeDirections.toEmailAuthentication(
                authenticationModel,
                encodedPassword
            )
            findNavController().navigate(action)
        }
    }

    override fun showTwoFaError(message: String?) {
        launchWhenStarted {
            // A null message hides the error label with GONE, so showTwoFaError(null) clears a
            // previous error. Any other value shows the label with that text.
            if (message != null) {
                binding2.twoFaError.apply {
                    visibility = View.VISIBLE
                    text = message
                }
            } else {
                binding2.twoFaError.visibility = View.GONE
            }
        }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        launchWhenStarted {
            binding2.confirmButton.isEnabled = enabled
        }
    }

    companion object {
        private const val LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY = "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY"
    }
}
