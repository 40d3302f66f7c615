/*
 * Walks one two-factor change through steps shown one at a time in a FrameLayout. Every path
 * starts with the password step. Enabling then goes either to the phone step (Authy) or to TOTP
 * registration and the copy step, and in both cases on to a code step; disabling goes from the
 * password straight to its code step. Each step's binding is kept in a field so showError can
 * reach the step on screen, and securityToken carries the token from step to step. Results come
 * back through the callback interfaces this class implements and end in finish on success or in an
 * error text on the current step.
 */
package app.account

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth.detect.ObtainSecurityTokenInteractor
import app.crypto2.HexUtils
import app.di.ServiceLocator
import app.twofactor.TwoFactorRepository
import app.twofactor.TwoFactorAuthyRepository
import app.ui.binding.EnterPhoneNumberBinding
import app.ui.binding.Totp2faCopyCodeBinding
import app.ui.binding.TotpEnterCodeBinding
import app.ui.binding.TwoFactorPasswordBinding
import app.ui.binding.TwoFactorVerifyCodeBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.launch
import sync.auth.TotpRegistrationRepository

/**
 * Enables two-factor with an authenticator app (TOTP), or disables it: the password proves the
 * account again for a security token; enabling then registers a TOTP secret (shown to copy into
 * the app) and the first commit's TwoFactorEnabler sends the app's code; disabling sends the code
 * through TwoFactorDisabler. Either ends back on the account screen. With Authy, enabling asks the
 * phone number instead: the first commit's TwoFactorAuthyRegisterInteractor registers it (the code
 * goes to Authy on that phone), then the code goes through TwoFactorEnabler the same way.
 */
class TwoFactorTotpFragment : Fragment(), TwoFactorEnabler.TwoFactorEnableCallback,
    TwoFactorDisabler.TwoFactorDisableCallback, TwoFactorTotpRegisterInteractor.TwoFactorTotpRegisterCallback,
    TwoFactorAuthyRegisterInteractor.TwoFactorAuthyRegisterCallback {

    /**
     * The step bindings are nulled on onDestroyView and by onRefresh; showError writes to each one
     * that is still set.
     */
    private var container: FrameLayout? = null
    private var passwordStep: TwoFactorPasswordBinding? = null
    private var phoneStep: EnterPhoneNumberBinding? = null
    private var enterCodeStep: TotpEnterCodeBinding? = null
    private var verifyCodeStep: TwoFactorVerifyCodeBinding? = null
    /**
     * Empty until a step sets it; the code steps send whatever it holds.
     */
    private var securityToken = ""

    /**
     * Read from the arguments on every use, so the fragment must be built with create;
     * requireArguments throws otherwise.
     */
    private val enable: Boolean get() = requireArguments().getBoolean(ARG_ENABLE)
    private val authy: Boolean get() = requireArguments().getBoolean(ARG_AUTHY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bare container; show swaps one step's root into it at a time.
        return FrameLayout(inflater.context).also { this.container = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The password step is shown first on every new view.
        showPasswordStep()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        container = null
        passwordStep = null
        phoneStep = null
        enterCodeStep = null
        verifyCodeStep = null
    }

    private fun show(step: View) {
        // Removing first keeps exactly one step in the container.
        container?.removeAllViews()
        container?.addView(step)
    }

    private fun showPasswordStep() {
        val step = TwoFactorPasswordBinding.inflate(layoutInflater, container, false)
        passwordStep = step
        // The title follows the enable argument that create stored.
        step.actionBar.titleText.setText(if (enable) R.string.two_factor_enable_title else R.string.two_factor_disable_title)
        step.actionBar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        step.title.setText(R.string.two_factor_password_title)
        step.confirmButton.setOnClickListener {
            step.passwordError.text = null
            step.confirmButton.isEnabled = false
            val password = hex(step.passwordEditText.text.toString())
            viewLifecycleOwner.lifecycleScope.launch {
                // The stored API key's token, or an empty string when there is no key, goes with
                // the password to obtain a security token.
                val token = TermiusStorage.getInstance().getApiKey()?.token.orEmpty()
                val result = ObtainSecurityTokenInteractor(ServiceLocator.ioDispatcher).obtain(password, token)
                // Re-enabled whatever the outcome, so a wrong password can be tried again.
                step.confirmButton.isEnabled = true
                // Any failure shows the wrong-password text. Enable with authy goes to the phone
                // step, enable alone registers a TOTP secret whose result arrives in onSuccess,
                // and disable keeps the token and shows the code step.
                if (result !is ObtainSecurityTokenInteractor.ObtainResult.Success) {
                    step.passwordError.setText(R.string.change_password_wrong_password)
                } else if (enable && authy) {
                    showPhoneStep(result.token)
                } else if (enable) {
                    // The interactor gets this fragment as its callback; onSuccess or one of the
                    // error callbacks answers.
                    TwoFactorTotpRegisterInteractor(TotpRegistrationRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher), this@TwoFactorTotpFragment)
                        .registerByTotp(result.token)
                } else {
                    // Only disabling stores the token here; the enabling paths get theirs from
                    // onSuccess or onVerificationRequired.
                    securityToken = result.token
                    showVerifyCodeStep()
                }
            }
        }
        show(step.root)
    }

    /** The SRP sessions read a password as the UTF-8 bytes of its hex digits. */
    private fun hex(password: String) = String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray()

    override fun onSuccess(userPassword: String, currentToken: String, issuer: String, email: String) {
        // The value arriving as userPassword replaces the security token that the enter-code step
        // later sends.
        securityToken = userPassword
        val step = Totp2faCopyCodeBinding.inflate(layoutInflater, container, false)
        step.actionBar.titleText.setText(R.string.two_factor_enable_title)
        step.actionBar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        step.totp2faCopyCodeDescription.setText(R.string.two_factor_totp_copy_description)
        step.totp2faCodeField.text = currentToken
        step.copyButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled with the issuer and holds only the secret.
            clipboard.setPrimaryClip(ClipData.newPlainText(issuer, currentToken))
        }
        step.open2faProviderAppButton.setOnClickListener {
            val uri = Uri.Builder().scheme("otpauth").authority("totp").appendPath("$issuer:$email")
                .appendQueryParameter("secret", currentToken).appendQueryParameter("issuer", issuer).build()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                step.totp2faCopyCodeDescription.setText(R.string.two_factor_no_provider_app)
            }
        }
        // No code is checked here; the next step sends it.
        step.continueButton.setOnClickListener { showEnterCodeStep() }
        show(step.root)
    }

    /** Authy: the phone number its codes go to; the security token comes back once it is registered. */
    private fun showPhoneStep(token: String) {
        val step = EnterPhoneNumberBinding.inflate(layoutInflater, container, false)
        phoneStep = step
        step.actionBar.titleText.setText(R.string.two_factor_enable_title)
        step.actionBar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        step.confirmButton.setOnClickListener {
            // Clears the previous error; each press builds a new interactor.
            step.phoneNumberInputLayout.error = null
            val phone = step.phoneEditText.text.toString()
            val interactor = TwoFactorAuthyRegisterInteractor(TwoFactorAuthyRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher), this)
            // Runs in the view's scope; the outcome arrives in onVerificationRequired or in the
            // error callbacks.
            viewLifecycleOwner.lifecycleScope.launch { interactor.registerByAuthy(phone, token) }
        }
        show(step.root)
    }

    override fun onVerificationRequired(secureToken: String) {
        // The token from the Authy registration replaces the one from the password step for the
        // code step.
        securityToken = secureToken
        // Cleared so showError writes to the code step rather than to the phone step that is no
        // longer shown.
        phoneStep = null
        showEnterCodeStep()
    }

    private fun showEnterCodeStep() {
        val step = TotpEnterCodeBinding.inflate(layoutInflater, container, false)
        enterCodeStep = step
        step.actionBar.actionBarTitle.setText(R.string.two_factor_enable_title)
        step.actionBar.actionBarBackButton.setOnClickListener { parentFragmentManager.popBackStack() }
        step.title.setText(R.string.two_factor_enter_code_title)
        step.confirmButton.setOnClickListener {
            step.totpCodeInputLayout.error = null
            val code = step.totpCodeInput.text.toString()
            // Each press builds a new enabler, given the insensitive key-value repository along
            // with this callback.
            val enabler = TwoFactorEnabler(repository(), TermiusStorage.getInstance().insensitiveKeyValueRepository, this)
            // Sends the code with the current security token; success arrives in onEnabled.
            viewLifecycleOwner.lifecycleScope.launch { enabler.enable(code, securityToken) }
        }
        show(step.root)
    }

    private fun showVerifyCodeStep() {
        val step = TwoFactorVerifyCodeBinding.inflate(layoutInflater, container, false)
        verifyCodeStep = step
        step.actionBar.actionBarTitle.setText(R.string.two_factor_disable_title)
        step.actionBar.actionBarBackButton.setOnClickListener { parentFragmentManager.popBackStack() }
        step.title.setText(R.string.two_factor_enter_code_title)
        step.confirmButton.setOnClickListener {
            step.twoFaError.text = null
            val code = step.totp2faCodeInputField.text.toString()
            // Built the same way as the enabler; success arrives in onDisabled.
            val disabler = TwoFactorDisabler(repository(), TermiusStorage.getInstance().insensitiveKeyValueRepository, this)
            viewLifecycleOwner.lifecycleScope.launch { disabler.disable(code, securityToken) }
        }
        show(step.root)
    }

    private fun repository() = TwoFactorRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)

    /** Back to the account screen, which reads the two-factor state again. */
    private fun finish() {
        // Pops every entry down to and including the one named BACK_STACK_NAME, so a provider
        // choice screen opened under that name closes too.
        parentFragmentManager.popBackStack(BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun showError(message: String) {
        // Writes the message to every step binding still set; only the step on screen is visible.
        enterCodeStep?.totpCodeInputLayout?.error = message
        verifyCodeStep?.twoFaError?.text = message
        phoneStep?.phoneNumberInputLayout?.error = message
        // The password step gets the message only when no later step is set, since its binding
        // stays set after moving on.
        if (enterCodeStep == null && verifyCodeStep == null && phoneStep == null) passwordStep?.passwordError?.text = message
    }

    override fun onEnabled() = finish()
    override fun onDisabled() = finish()
    /**
     * onTextChanged carries an error text, which is shown as it is.
     */
    override fun onTextChanged(text: String) = showError(text)
    /**
     * The number arriving as position is shown in the throttled text.
     */
    override fun onItemSelected(position: Int) = showError(getString(R.string.active_devices_throttled, position))
    /** The security token expired: the password is asked again. */
    override fun onRefresh() {
        // Later steps are dropped, so showError falls back to the new password step.
        phoneStep = null
        enterCodeStep = null
        verifyCodeStep = null
        showPasswordStep()
    }
    /**
     * Each of these outcomes shows the same unknown-error text on the current step.
     */
    override fun onCancel() = showError(getString(R.string.active_devices_unknown_error))
    override fun onClose() = showError(getString(R.string.active_devices_unknown_error))
    override fun onEnableNotAllowed() = showError(getString(R.string.active_devices_unknown_error))
    override fun onUnknownState() = showError(getString(R.string.active_devices_unknown_error))
    override fun onTimeout() = showError(getString(R.string.active_devices_unknown_error))
    override fun onNetworkError() = showError(getString(R.string.active_devices_unknown_error))
    override fun onError(message: String) = showError(message)

    companion object {
        /** The back stack entry the account screen opens the two-factor screens under. */
        const val BACK_STACK_NAME = "two_factor"
        private const val ARG_ENABLE = "enable"
        private const val ARG_AUTHY = "authy"

        // Example: create(enable = true, authy = true) opens the Authy enabling path; with enable
        // false, authy is never read and the disabling path runs.
        fun create(enable: Boolean, authy: Boolean = false) = TwoFactorTotpFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_ENABLE, enable)
                putBoolean(ARG_AUTHY, authy)
            }
        }
    }
}
