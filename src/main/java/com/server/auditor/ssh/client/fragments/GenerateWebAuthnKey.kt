/*
 * Runs a screen that creates a FIDO2/WebAuthn credential and hands the result to a Moxy presenter,
 * which drives the screen back through the EditKeyView overrides. Input comes in three ways: text
 * watchers and click listeners on the form, Compose actions from the shared view model, and
 * interactor states collected while the view is started. When the presenter calls showKeyInfo,
 * Fido2KeyInteractor builds a PendingIntent, fido2Launcher starts it, and
 * onCreateCredentialFido2ResultReceived turns the outcome into credential JSON or one of several
 * error callbacks. The binding exists only from onCreateView to onDestroyView, and most view
 * updates are wrapped in launchWhenCreated.
 */
package com.server.auditor.ssh.client.fragments

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.EditKeyView
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.interactors.WebAuthnKeyInteractor
import com.server.auditor.ssh.client.interactors.Fido2KeyInteractor
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.WebAuthnKeyGeneratorScreenViewModel
import com.server.auditor.ssh.client.presenters.GenerateWebAuthnKeyPresenter
import com.server.auditor.ssh.client.widget.ProgressButton

import app.ui.binding.GenerateWebAuthnKeyBinding

import app.utils.SnackbarHelper

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import lifecycle.launchWhenCreated

import app.logging.Logger2

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * Screen fragment whose EditKeyView overrides are the presenter's only way to change the form or
 * send navigation actions to the view model.
 */
class GenerateWebAuthnKey : MvpAppCompatFragment(), EditKeyView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws
     * IllegalStateException outside that window.
     */
    private var binding: GenerateWebAuthnKeyBinding? = null

    /**
     * Resolved on first use, which is normally the collector started in onCreate. If no shared
     * view model exists by then, it throws instead of creating one.
     */
    private val viewModel: WebAuthnKeyGeneratorScreenViewModel by lazy {
        WebAuthnKeyGeneratorScreenViewModel.requireViewModel()
            ?: throw IllegalStateException("View model is not initialized")
    }

    private val args by navArgs<GenerateWebAuthnKeyArgs>()
    private val interactor: WebAuthnKeyInteractor by lazy { WebAuthnKeyInteractor(requireContext()) }
    private val fido2Interactor: Fido2KeyInteractor by lazy {
        Fido2KeyInteractor(Fido.getFido2ApiClient(requireActivity().applicationContext))
    }
    /**
     * A property initializer runs at construction, so the launcher is registered before the
     * fragment is created, as registerForActivityResult requires. Its results go to
     * onCreateCredentialFido2ResultReceived.
     */
    private val fido2Launcher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onCreateCredentialFido2ResultReceived
    )

    /**
     * The funnel id from the navigation arguments is passed to the presenter once, when
     * moxyPresenter first builds it.
     */
    private val presenter by moxyPresenter {
        GenerateWebAuthnKeyPresenter(args.funnelId)
    }

    /**
     * Not called from onViewCreated. The listeners are attached only when the presenter calls
     * clearInput. Each text change forwards the whole current text, and a null Editable becomes an
     * empty string.
     */
    private fun bindListeners() {
        requireBinding().inputName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onKeyNameChanged(s?.toString() ?: "")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        requireBinding().inputPassphrase.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onPassphraseChanged(s?.toString() ?: "")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        requireBinding().passphraseEyeButton.setOnClickListener {
            presenter.onPassphraseVisibilityClicked()
        }

        // The row reacts only while the checkbox is enabled, and setSaveEnabled switches the
        // checkbox on and off together with the row.
        requireBinding().savePassphraseLayout.setOnClickListener {
            if (requireBinding().savePassphraseCheckbox.isEnabled)
                presenter.onSavePassphraseClicked()
        }
        requireBinding().generateKeyButton.setOnClickListener {
            presenter.onGenerateKeyClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts each time the fragment reaches STARTED and is cancelled when it drops
        // below that, so actions from Compose reach the presenter only while the screen is
        // visible. A GenerateKey action takes the same presenter path as the generate button.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect {
                    when (it) {
                        WebAuthnKeyGeneratorScreenViewModel.ComposeAction.GenerateKey -> presenter.onGenerateKeyClicked()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        binding = GenerateWebAuthnKeyBinding.inflate(inflater, container, false)
        // Runs under viewLifecycleOwner, so the collection ends with this view rather than with
        // the fragment.
        observeState()
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the nested root and the fragment arguments to ComposeLayoutHelper, which sets up
        // the rest of the layout.
        ComposeLayoutHelper.setupLayout(requireBinding().generateKeyNestedRoot, arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any view update that calls requireBinding throws until the next
        // onCreateView.
        binding = null
    }

    // Interactor states are kept while the screen is started and debounced before reaching the presenter.
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The StateFlow is built inside the repeatOnLifecycle block, so its sharing scope
                // is that block and the upstream is cancelled when the view stops, whatever the
                // 5000 ms WhileSubscribed window allows. It starts from State.Initial.
                // debounce(100) passes a state on only after 100 ms with no newer one. If three
                // states arrive 30 ms apart, only the last reaches the presenter.
                interactor.states().stateIn(
                    this,
                    SharingStarted.WhileSubscribed(5000),
                    WebAuthnKeyInteractor.State.Initial
                ).debounce(100).collect {
                    presenter.onInteractorStateChanged(it)
                }
            }
        }
    }

    /**
     * RESULT_OK is a success only when the extra holds bytes that deserialize into a credential
     * with an attestation response. Every other path ends in a presenter error or cancel callback.
     */
    private fun onCreateCredentialFido2ResultReceived(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A missing extra or a missing result intent both give null here and lead to
                // onFido2Error.
                val credentialBytes = result.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
                if (credentialBytes != null) {
                    // If deserialization fails, the exception is reported and the presenter gets a
                    // security error. The early return skips the rest of the handler.
                    val cred = try {
                        PublicKeyCredential.deserializeFromBytes(credentialBytes)
                    } catch (e: Exception) {
                        Logger2.reportException(e)
                        presenter.onSecurityError()
                        return
                    }
                    val response = cred.response
                    if (response is AuthenticatorAttestationResponse)
                        // The credential goes to the presenter as JSON, not as the deserialized
                        // object.
                        presenter.onCredentialCreated(cred.toJson())
                    else if (response is AuthenticatorErrorResponse) {
                        // Only four error codes have their own callbacks. Any other code, such as
                        // NOT_ALLOWED_ERR, falls through to the generic onFido2Error.
                        when (response.errorCode) {
                            ErrorCode.NETWORK_ERR -> presenter.onNetworkError()
                            ErrorCode.SECURITY_ERR -> presenter.onSecurityError()
                            ErrorCode.TIMEOUT_ERR -> presenter.onTimeoutError()
                            ErrorCode.UNKNOWN_ERR -> presenter.onUnknownError()
                            else -> presenter.onFido2Error()
                        }
                    } else {
                        Logger2.reportError("FIDO2 API client returned unexpected error")
                        presenter.onFido2Error()
                    }
                } else {
                    Logger2.reportError("Fido2ApiClient doesn't returned the 'FIDO2_KEY_CREDENTIAL_EXTRA'")
                    presenter.onFido2Error()
                }
            }
            // The presenter gets a distinct cancel callback here, not an error.
            Activity.RESULT_CANCELED -> presenter.onFido2Cancelled()
            else -> {
                Logger2.reportError("FIDO2 API client returned unexpected error")
                presenter.onFido2Error()
            }
        }
    }

    /**
     * Restores a selection that was read before the passphrase display changed, so the cursor does
     * not move when the mask is switched.
     */
    private fun selectPassphraseRange(start: Int, end: Int) {
        requireBinding().inputPassphrase.setSelection(start, end)
    }

    companion object {}

    /**
     * The intent is built in a coroutine on the fragment's lifecycleScope. A null intent is
     * reported to the presenter instead of being launched. runOnUiThread makes sure the launcher
     * is called on the main thread.
     */
    override fun showKeyInfo(keyUniqueId: String, keyName: String) {
        lifecycleScope.launch {
            val intent = fido2Interactor.createCredentialIntent(keyUniqueId, keyName)
            if (intent == null)
                presenter.onFido2Error()
            else
                requireActivity().runOnUiThread {
                    launchIntentSender(intent)
                }
        }
    }

    /**
     * If sending the PendingIntent fails, the exception is logged and the presenter gets a generic
     * FIDO2 error. The activity result callback does not fire in that case.
     */
    private fun launchIntentSender(intent: PendingIntent) {
        try {
            fido2Launcher.launch(
                IntentSenderRequest.Builder(intent).build()
            )
        } catch (e: IntentSender.SendIntentException) {
            Logger2.reportException(e)
            presenter.onFido2Error()
        }
    }

    override fun showTitle(placeholder: String) {
        launchWhenCreated {
            requireBinding().inputNameLayout.placeholderText = placeholder
        }
    }

    override fun setEnabled(visible: Boolean) {
        launchWhenCreated {
            requireBinding().inputNameLayout.isEnabled = visible
        }
    }

    /**
     * Each ButtonState subtype maps to one ProgressButton setter, and the when covers all three.
     */
    override fun setButtonState(state: ProgressButton.ButtonState) {
        launchWhenCreated {
            when (state) {
                is ProgressButton.ButtonState.Complete -> requireBinding().generateKeyButton.setCompleteButtonState()
                is ProgressButton.ButtonState.Default -> requireBinding().generateKeyButton.setDefaultButtonState()
                is ProgressButton.ButtonState.Indeterminate -> requireBinding().generateKeyButton.setIndeterminateButtonState()
            }
        }
    }

    /**
     * The key data and funnel id are not shown here. They go to the view model as an EditKey
     * action.
     */
    override fun showKeyData(editKeyData: EditKeyData, funnelId: String) {
        launchWhenCreated {
            viewModel.sendFragmentAction(
                WebAuthnKeyGeneratorScreenViewModel.FragmentAction.EditKey(editKeyData, funnelId)
            )
        }
    }

    /**
     * The row, label and checkbox are toggled together, which keeps the enabled check in the row's
     * click listener in step with the checkbox.
     */
    override fun setSaveEnabled(visible: Boolean) {
        launchWhenCreated {
            requireBinding().savePassphraseLayout.isEnabled = visible
            requireBinding().savePassphraseLabel.isEnabled = visible
            requireBinding().savePassphraseCheckbox.isEnabled = visible
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        launchWhenCreated {
            // GONE, rather than INVISIBLE, also removes the layout's space when it is hidden.
            requireBinding().networkErrorLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Masks the passphrase and shows the lock icon. The selection is read first and restored
     * afterwards, so switching the transformation method does not move the cursor.
     */
    override fun finishScreen() {
        launchWhenCreated {
            val start = requireBinding().inputPassphrase.selectionStart
            val end = requireBinding().inputPassphrase.selectionEnd
            requireBinding().passphraseEyeButton.setBackgroundResource(R.drawable.btn_pass_lock)
            requireBinding().inputPassphrase.transformationMethod = PasswordTransformationMethod()
            selectPassphraseRange(start, end)
        }
    }

    override fun setVisible(visible: Boolean) {
        launchWhenCreated {

        }
    }

    override fun showMessage(keyName: String) {
        launchWhenCreated {
            requireBinding().inputName.setText(keyName)
        }
    }

    override fun clearInput() {
        launchWhenCreated {
            bindListeners()
        }
    }

    /**
     * The reverse of finishScreen: it removes the mask to show plain text, switches to the unlock
     * icon and keeps the selection.
     */
    override fun showError() {
        launchWhenCreated {
            val start = requireBinding().inputPassphrase.selectionStart
            val end = requireBinding().inputPassphrase.selectionEnd
            requireBinding().passphraseEyeButton.setBackgroundResource(R.drawable.btn_pass_unlock)
            requireBinding().inputPassphrase.transformationMethod = null
            selectPassphraseRange(start, end)
        }
    }

    override fun setGenerateEnabled(visible: Boolean) {
        launchWhenCreated {
            requireBinding().generateKeyButton.isEnabled = visible
        }
    }

    /**
     * The message text is resolved against the current context before the error snackbar is shown
     * on the root view.
     */
    override fun showHelp(errorMessage: HelpMessage) {
        launchWhenCreated {
            val context = requireContext()
            SnackbarHelper.makeErrorSnackbar(
                context,
                requireBinding().root,
                errorMessage.getMessage(context),
                0
            ).show()
        }
    }

    /**
     * Sends a Close action to the shared view model. The screen does not hide any view here.
     */
    override fun hideProgress() {
        launchWhenCreated {
            viewModel.sendFragmentAction(
                WebAuthnKeyGeneratorScreenViewModel.FragmentAction.Close
            )
        }
    }

    override fun setNameEnabled(visible: Boolean) {
        launchWhenCreated {
            // Sets the checked state of the save-passphrase checkbox, not its enabled state.
            requireBinding().savePassphraseCheckbox.isChecked = visible
        }
    }

    /**
     * Enables or disables the passphrase field and its eye button together.
     */
    override fun setPasswordVisible(visible: Boolean) {
        launchWhenCreated {
            requireBinding().inputPassphraseLayout.isEnabled = visible
            requireBinding().passphraseEyeButton.isEnabled = visible
        }
    }

    private fun requireBinding(): GenerateWebAuthnKeyBinding {
        return binding ?: throw IllegalStateException()
    }
}
