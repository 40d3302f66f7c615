/*
 * Each show* callback from InfoPromptHandler, which receives this presenter as its view, records
 * what the answer will need and picks the dialog step. The on* handlers disable the step through
 * updateFlags and send the user's answer back through the matching promptHandler call. Host ids
 * (credentialsHostId, connectionTypeHostId) and passphraseKeyId are set by a prompt and read by
 * its answer. onViewCreated starts processing requests; onDestroyView resets the handler and
 * cancels the coroutine scope, which stops answers still in flight.
 */
package com.server.auditor.ssh.client.presenters.connection

import android.app.Activity
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.core.text.HtmlCompat
import app.di.ServiceLocator
import app.host.HostSettingsUpdater
import app.host.IdentityListLoader
import app.host.InfoPromptHandler
import app.host.SshKeyPassphraseManager
import app.keygen2.SshKeyItem
import app.sync.IdentityMapper
import app.sync.MultiKeyRepository
import app.sync.SshKeyRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog.Step
import com.server.auditor.ssh.client.interactors.Fido2KeyInteractor
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData
import com.server.auditor.ssh.client.sshid.SshIdAuthData
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth
import app.di.ServiceContainer
import hostinfo.request.RequestController.RequestStatus
import identities.IdentityPicker
import keychain.KeyItemsAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Drives the connection flow dialog: the session engine's prompts reach it through
 * [InfoPromptHandler] and are shown as steps; the user's answers go back the same way.
 */
class NewConnectionFlowPresenter(private val dialog: NewConnectionFlowDialog) : InfoPromptHandler.PromptView {

    /**
     * Its status carries the request being answered; currentAction and showHostFingerprintPrompt
     * read it.
     */
    private val requestController = ServiceLocator.recentConnectionsStore
    private val multiKeyRepository = ServiceContainer.getInstance().let { MultiKeyRepository(it.multiKeyDBAdapter, it.multiKeyApiAdapter) }
    /**
     * The handler gets this presenter as its prompt view, so its prompts come back through the
     * overridden show* methods.
     */
    private val promptHandler: InfoPromptHandler = ServiceContainer.getInstance().let {
        InfoPromptHandler(
            requestController,
            SshKeyRepository(it.sshKeyDBAdapter, it.sshKeyApiAdapter, it.sshCertificateDBAdapter),
            it.hostDBAdapter,
            it.identityDBAdapter,
            multiKeyRepository,
            it.sshCertificateDBAdapter,
            TermiusStorage.getInstance().keyValueStorage,
            TermiusStorage.getInstance(),
            AnalyticsTracker.getInstance(),
            this,
        )
    }
    /**
     * A main-thread scope for answers that suspend; it is cancelled in onDestroyView.
     */
    private val scope = MainScope()
    /**
     * Set by showPassphrasePrompt or by picking an encrypted key, and read when the passphrase is
     * typed; null means no key is known.
     */
    private var passphraseKeyId: Long? = null

    /** The saved host a connection type answer is also saved to (null: the answer is for this session only). */
    internal val hostIdHolder = MutableStateFlow<Long?>(null)
    internal val hostSettingsUpdater = ServiceContainer.getInstance().let {
        HostSettingsUpdater(it.hostDBRepository, it.getSyncManager(it.syncServiceHelper))
    }
    internal val sessionInteractor: InfoPromptHandler get() = promptHandler

    /** The connection the flow's connection type step is about. */
    internal var connectionType: TypeOfCurrentConnection = TypeOfCurrentConnection.Unknown.INSTANCE
    /** The host a picked key or identity is saved to when its step's switch is on (null: none may be). */
    private var credentialsHostId: Long? = null
    /** The keychain's keys, listed by the key step. */
    internal val sshKeyPassphraseManager = ServiceContainer.getInstance().let {
        SshKeyPassphraseManager(
            SshKeyRepository(it.sshKeyDBAdapter, it.sshKeyApiAdapter, it.sshCertificateDBAdapter),
            object : SshKeyPassphraseManager.KeyListCallback {
                // The save switch is offered only when showSshKeyPrompt kept a host id.
                override fun onKeyListReady(keys: List<SshKeyItem>, showGenerateOption: Boolean) =
                    dialog.showStep(Step.KeyStep(keys, credentialsHostId != null))
            },
        )
    }
    /** The keychain's identities (and the team's multikey), listed by the identity step. */
    private val identityListLoader = ServiceContainer.getInstance().let {
        // As with keys, the identity step offers saving only when showPasswordPrompt kept a host
        // id.
        IdentityListLoader(IdentityMapper(it.identityDBAdapter, it.sshKeyDBAdapter), multiKeyRepository, TermiusStorage.getInstance()) { items ->
            dialog.showStep(Step.IdentityStep(items, credentialsHostId != null))
        }
    }
    internal val viewState: NewConnectionFlowDialog get() = dialog

    /**
     * Starts the first request; every later step follows from the handler's callbacks.
     */
    fun onViewCreated() {
        promptHandler.processNextRequest()
    }

    /**
     * The handler is reset before the scope is cancelled, and launched work does not run after the
     * view is gone.
     */
    fun onDestroyView() {
        promptHandler.resetState()
        scope.cancel()
    }

    fun onCloseClicked() {
        promptHandler.cancelCurrentRequest()
    }

    /**
     * The three flags go straight to the dialog: progress shown, input disabled, status disabled.
     */
    fun updateFlags(progressVisible: Boolean, inputDisabled: Boolean, statusDisabled: Boolean) {
        dialog.setStepState(progressVisible, inputDisabled, statusDisabled)
    }

    /**
     * Null while the controller is idle, so no answer branch matches.
     */
    private fun currentAction(): String? =
        requestController.status.takeIf { it !is RequestStatus.Idle }?.request?.action

    /**
     * The action is read before the flags change, so the answer goes to the request that was
     * shown.
     */
    fun onInteractiveInputEntered(value: String) {
        val action = currentAction()
        updateFlags(true, true, true)
        when (action) {
            NewConnectionFlowActivity.ACTION_PROMPT_PASSWORD -> promptHandler.submitCredentialsIfPasswordPrompt(value)
            NewConnectionFlowActivity.ACTION_PROMPT_KEYBOARD_INTERACTIVE ->
                promptHandler.submitCredentialsIfKeyboardInteractivePrompt(value)
            NewConnectionFlowActivity.ACTION_PROMPT_USERNAME -> promptHandler.submitUsernameIfUsernamePrompt(value)
            // Both the passphrase and the key-interactive actions take the value as the passphrase
            // of passphraseKeyId; the call suspends, so it runs in the scope.
            NewConnectionFlowActivity.ACTION_PROMPT_PASSPHRASE, NewConnectionFlowActivity.ACTION_PROMPT_SSH_KEY_INTERACTIVE ->
                scope.launch { promptHandler.setPassphraseForCurrentRequest(passphraseKeyId, value) }
        }
    }

    fun onSaveAndContinueClicked() {
        updateFlags(true, true, true)
        promptHandler.submitYesNoResultIfYesOrNoPrompt()
    }

    fun onContinueClicked() {
        updateFlags(true, true, true)
        promptHandler.setSnippetVariablesIfDialogShown()
    }

    fun onUseUsbOrNfcClicked() {
        dialog.showStep(Step.SecurityShield())
    }

    /** The security key step's Skip: the flow's own answer where it asked for the key, else back to the step it came from. */
    fun onSkipClicked() {
        // The current request's action picks the answer; any action other than the two below only
        // returns the dialog to its previous step.
        when (currentAction()) {
            NewConnectionFlowActivity.ACTION_PROMPT_WEB_AUTHN_AUTH -> promptHandler.cancelIfWebAuthnCancelPrompt()
            NewConnectionFlowActivity.ACTION_SUGGEST_HARDWARE_KEYS_FOR_MELSALIA -> promptHandler.confirmHardwareKeyIfDialogShown()
            else -> dialog.showPreviousStep()
        }
    }

    fun onHardwareKeyPicked(key: HardwareSshIdKeyData) {
        updateFlags(true, true, true)
        promptHandler.setHardwareKeyIfDialogShown(key.id)
    }

    /** A picked key answers the key prompt (an encrypted key with no saved passphrase after its passphrase is asked); with [saveToHost] the host's identity keeps it. */
    fun onSshKeyPicked(key: SshKeyItem, saveToHost: Boolean) {
        updateFlags(true, true, true)
        scope.launch {
            // The key is saved only when the prompt kept a host id and the switch is on; the
            // identity is built around the loaded key model alone.
            credentialsHostId?.takeIf { saveToHost }?.let { hostId ->
                val model = sshKeyPassphraseManager.loadKey(key.id.toLong())
                hostSettingsUpdater.updateHostIdentity(hostId, Identity(null, null, null, model, -1, false, null, null))
            }
            // An encrypted key without a saved passphrase is not sent yet: its passphrase step
            // follows, and the typed passphrase then goes through onInteractiveInputEntered with
            // this key's id.
            if (sshKeyPassphraseManager.needsPassphrase(key)) {
                passphraseKeyId = key.id.toLong()
                dialog.showStep(Step.PasswordStep(getString(R.string.connection_flow_passphrase_prompt, key.label)))
            } else {
                promptHandler.setSshKeyIfPromptSshKeyInteractive(key)
            }
        }
    }

    /** A picked identity (or the team's multikey) answers the username prompt; with [saveToHost] the host keeps it. */
    fun onIdentityPicked(item: KeyItemsAdapter.ListItem, saveToHost: Boolean) {
        updateFlags(true, true, true)
        scope.launch {
            // An item without an identity (the multikey) is never saved to the host.
            credentialsHostId?.takeIf { saveToHost && item.identity != null }?.let { hostSettingsUpdater.updateHostIdentity(it, item.identity) }
            // A picked multikey is replaced by the repository's first item that is not deleted;
            // with no multikey, that part of the selection is null.
            promptHandler.setIdentityIfPasswordPrompt(IdentityPicker.Selection(item.identity, item.multiKey?.let { multiKeyRepository.getFirstNotDeletedItem() }))
        }
    }

    fun onBackToSetUsernameClicked() {
        dialog.showStep(Step.PasswordStep(getString(R.string.connection_flow_username_prompt)))
    }

    fun onTryAgainClicked() {
        updateFlags(true, true, true)
        promptHandler.proceedCurrentRequestIfOpenPasskeyPickerAction()
    }

    fun onStartOverClicked() {
        promptHandler.processCurrentRequestIfFailedMelsaLia()
    }

    fun onBiometricAuthenticationSucceeded() {
        promptHandler.confirmIfBiometricPrompt()
    }

    fun onBiometricAuthenticationError() {
        promptHandler.cancelIfBiometricDeniedPrompt()
    }

    /** A security key tapped over NFC types its one-time code as the text after '#' of its URL. */
    fun onNfcIntentReceived(intent: Intent) {
        // Only the first record of the first NDEF message is read; without either, nothing is
        // sent.
        val message = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.firstOrNull() as? NdefMessage
        val record = message?.records?.firstOrNull()?.toUri()?.toString() ?: return
        // For example, "abc#123456" gives "123456". With no '#', substringAfterLast returns the
        // whole text, which is sent as typed.
        onInteractiveInputEntered(record.substringAfterLast('#'))
    }

    private fun showHostMessage(text: String) {
        // The host text is parsed as legacy HTML before it is shown.
        dialog.showMessage(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    private fun getString(resId: Int, vararg args: Any): String = dialog.requireContext().getString(resId, *args)

    override fun showWebAuthnPrompt(hostname: String, ssoAuth: WebAuthnAuth?) {
        showHostMessage(hostname)
        dialog.showStep(Step.SecurityShield())
        scope.launch {
            val client = Fido.getFido2PrivilegedApiClient(dialog.requireContext())
            val intent = ssoAuth?.let { Fido2KeyInteractor.createSignIntent(client, it) }
            // With no WebAuthn data, or no sign intent created for it, the WebAuthn request is
            // cancelled instead of opening the key.
            if (intent == null) promptHandler.cancelIfWebAuthnCancelPrompt() else dialog.launchSecurityKey(intent)
        }
    }

    /** The security key's assertion (its authenticator data, then its signature) signs the SSH authentication. */
    fun onSecurityKeyResult(result: ActivityResult) {
        // Credential bytes are read only when the result is RESULT_OK; any other result leads to
        // the cancel branch below.
        val credential = result.data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)?.takeIf { result.resultCode == Activity.RESULT_OK }
        val response = credential?.let { PublicKeyCredential.deserializeFromBytes(it).response } as? AuthenticatorAssertionResponse
        updateFlags(true, true, true)
        if (response != null) {
            // The two byte arrays are joined in this order, so the sent length is the sum of their
            // lengths.
            promptHandler.setFingerPrintIfCompatibleHostInfo(response.authenticatorData + response.signature)
        } else {
            promptHandler.cancelIfWebAuthnCancelPrompt()
        }
    }

    override fun showAuthBanner(message: String) {
        dialog.showMessage(message)
    }

    override fun showYesNoPrompt(hostname: String, message: String, allowClipboard: Boolean, enableInteractive: Boolean) {
        showHostMessage(hostname)
        dialog.showStep(Step.PasswordStep(message))
    }

    override fun showPasswordPrompt(
        hostId: Long?,
        hostDescription: String,
        hasIdentityChooser: Boolean,
        canShareCredentials: Boolean,
        credentialsMode: String,
    ) {
        showHostMessage(hostDescription)
        // The host id is kept only when credentials may be shared; otherwise the pickers offer no
        // save.
        credentialsHostId = hostId.takeIf { canShareCredentials }
        if (hasIdentityChooser) {
            // With an identity chooser, the identity step appears once the list is loaded;
            // otherwise the username step is shown at once.
            scope.launch { identityListLoader.loadKeyItems(credentialsMode, hostId) }
        } else {
            onBackToSetUsernameClicked()
        }
    }

    override fun showPasswordPromptWithHost(hostId: Long?, hostDescription: String, hasIdentityChooser: Boolean) {
        showHostMessage(hostDescription)
        dialog.showStep(Step.PasswordStep(getString(R.string.connection_flow_password_prompt)))
    }

    override fun showSshKeyPrompt(hostId: Long?, hostDescription: String, hasIdentityChooser: Boolean) {
        showHostMessage(hostDescription)
        // Here the chooser flag, not a sharing flag, decides whether the picked key may be saved
        // to the host.
        credentialsHostId = hostId.takeIf { hasIdentityChooser }
        scope.launch { sshKeyPassphraseManager.deliverKeyList(false) }
    }

    override fun showFailedConnection(message: String, sessionId: Int, connectType: TypeOfCurrentConnection) {
        dialog.showMessage(message)
        dialog.showStep(Step.Finished)
    }

    override fun showConnectionTypePrompt(
        hostId: Long?,
        hostLabel: String,
        hostname: String,
        hostUuid: String?,
        hasSshProperties: Boolean,
        sshPort: String?,
        moshCommand: String?,
        hasTelnetProperties: Boolean,
        telnetPort: String?,
        canShareCredentials: Boolean,
    ) {
        // Kept for the answer handlers, which save to this host only when their switch is on.
        connectionTypeHostId = hostId
        dialog.showMessage(hostname)
        // The last argument tells the step whether a saved host exists to save to.
        dialog.showStep(Step.ConnectionTypeStep(sshPort, telnetPort, moshCommand, hostId != null))
    }

    private var connectionTypeHostId: Long? = null

    /** The connection type step's answers; with [saveToHost] the port (and Mosh command) is saved to the host too. */
    fun onSshPortEntered(port: String, saveToHost: Boolean) = answerConnectionType(saveToHost) { saveHost(port) }

    fun onTelnetPortEntered(port: String, saveToHost: Boolean) = answerConnectionType(saveToHost) { saveHostWithPort(port) }

    fun onMoshEntered(port: String, command: String, saveToHost: Boolean) =
        answerConnectionType(saveToHost) { saveMoshSession(port, command) }

    private fun answerConnectionType(saveToHost: Boolean, answer: suspend NewConnectionFlowPresenter.() -> Unit) {
        // Set before the answer is launched, so the answer can read it; it is null when the switch
        // is off or there is no host.
        hostIdHolder.value = connectionTypeHostId.takeIf { saveToHost }
        updateFlags(true, true, true)
        scope.launch { answer() }
    }

    override fun showPasskeyPicker(passkeysData: List<SshIdAuthData>, connectType: TypeOfCurrentConnection, message: String) {
        dialog.showMessage(message)
        dialog.showStep(Step.PaddingStep(passkeysData))
    }

    override fun showHardwareKeyPicker(
        passkeysData: List<HardwareSshIdKeyData>,
        connectType: TypeOfCurrentConnection,
        message: String,
    ) {
        dialog.showMessage(message)
        dialog.showStep(Step.SecurityShield(passkeysData))
    }

    override fun showPassphrasePrompt(keyLabel: String, keyType: String, keyId: Long, canShareKey: Boolean) {
        passphraseKeyId = keyId
        dialog.showStep(Step.PasswordStep(getString(R.string.connection_flow_passphrase_prompt, keyLabel)))
    }

    override fun showHostFingerprintPrompt(message: String, fingerprintType: String, fingerprint: String) {
        // Host and port come from the current request's SSH options; the fingerprint is shown as
        // its type and value joined by a space.
        val options = requestController.status.request.sshOptions
        dialog.showMessage(message)
        // The first commit's coroutine (ShowThreeFieldDialogCoroutine) shows the step: host, port, key fingerprint.
        scope.launch { showThreeFieldDialog(options.host, options.port.toString(), "$fingerprintType $fingerprint") }
    }

    override fun showSnippetVariablesPrompt(
        hostId: Long?,
        hostDescription: String,
        snippetTitle: String,
        snippetContent: String,
        variablesData: Editable?,
    ) {
        dialog.showStep(Step.VariableErrorStep(snippetTitle, hostDescription, snippetContent, variablesData))
    }

    override fun showBiometricPrompt(hostDescription: String) {
        showHostMessage(hostDescription)
        dialog.showStep(Step.BiometricStep)
    }

    override fun notifySessionConnected(sessionId: Int, isTerminalSession: Boolean, hasHostChain: Boolean, isFirstSession: Boolean) {
        dialog.showStep(Step.Connected)
        // The terminal opens only for the first terminal session; in every case the dialog then
        // closes.
        if (isTerminalSession && isFirstSession) {
            TerminalConnectionManager.openActiveTerminalSession(dialog.requireContext(), sessionId)
        }
        dialog.close()
    }

    /**
     * Cancelling closes the dialog without showing any further step.
     */
    override fun onCanceled() {
        dialog.close()
    }
}
