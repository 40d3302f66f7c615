/*
 * Drives the FIDO key form. Text and toggle callbacks update the name, the passphrase and the
 * save-passphrase choice. Generate marks a run as started and asks the view to register a
 * credential under a random id, and the view reports back through onCredentialCreated or one of
 * the error callbacks. A created credential is turned into an SSH key pair, posted as a new key
 * and opened in the editor. inProgress is changed only by setInProgress, which blocks a second run
 * and keeps Generate off while one is running.
 */
package com.server.auditor.ssh.client.presenters

import android.util.Base64
import app.di.ServiceContainer
import app.identity.KeyTypeResolver
import app.keygen2.WebauthnSshKeyFactory
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.EditKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.interactors.Fido2KeyInteractor
import com.server.auditor.ssh.client.interactors.WebAuthnKeyInteractor
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.widget.ProgressButton
import com.valmenex.termius.libtermius.SKKeyInfo
import moxy.MvpPresenter
import org.json.JSONObject
import java.util.UUID

/**
 * The FIDO key generator's form: a name, an optional passphrase (saved with the key or not); the
 * security key registers a credential whose attestation becomes the SSH key, opened in the editor.
 */
class GenerateWebAuthnKeyPresenter(private val funnelId: String) : MvpPresenter<EditKeyView>() {

    private var keyName = ""
    private var passphrase = ""
    private var isPassphraseVisible = false
    private var savePassphrase = false
    /**
     * While this is true, Generate is ignored and kept disabled, including when the interactor
     * state changes.
     */
    private var inProgress = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.clearInput()
        // The passphrase starts masked, its eye button showing the lock.
        viewState.finishScreen()
        viewState.showTitle(DEFAULT_KEY_NAME)
        viewState.setSaveEnabled(false)
        viewState.setNameEnabled(false)
        viewState.setButtonState(ProgressButton.ButtonState.Default.INSTANCE)
    }

    fun onKeyNameChanged(name: String) {
        keyName = name
    }

    fun onPassphraseChanged(value: String) {
        passphrase = value
        // The save-passphrase control is enabled only while a passphrase is typed. Emptying the
        // passphrase also switches saving off, so an empty passphrase is never stored with the
        // key.
        viewState.setSaveEnabled(value.isNotEmpty())
        if (value.isEmpty() && savePassphrase) {
            savePassphrase = false
            viewState.setNameEnabled(false)
        }
    }

    fun onPassphraseVisibilityClicked() {
        isPassphraseVisible = !isPassphraseVisible
        if (isPassphraseVisible) viewState.showError() else viewState.finishScreen()
    }

    fun onSavePassphraseClicked() {
        savePassphrase = !savePassphrase
        viewState.setNameEnabled(savePassphrase)
    }

    fun onInteractorStateChanged(state: WebAuthnKeyInteractor.State) {
        // Unavailable shows progress and turns Generate off. Any other state enables Generate only
        // when no run is in progress.
        val unavailable = state == WebAuthnKeyInteractor.State.Unavailable
        viewState.setProgressVisible(unavailable)
        viewState.setGenerateEnabled(!unavailable && !inProgress)
    }

    fun onGenerateKeyClicked() {
        // Repeated taps during a run are ignored.
        if (inProgress) return
        setInProgress(true)
        // Each attempt gets a new random UUID. A blank name falls back to DEFAULT_KEY_NAME, so "
        // " is sent as "FIDO2 key".
        viewState.showKeyInfo(UUID.randomUUID().toString(), keyName.ifBlank { DEFAULT_KEY_NAME })
    }

    /** [credentialJson] is the security key's registration: its id and attestation object. */
    fun onCredentialCreated(credentialJson: String) {
        // A parse, decode or key factory failure becomes null, and so does a native library that
        // cannot be linked (UnsatisfiedLinkError). Every such failure is reported as no security
        // key.
        val key = try {
            val credential = JSONObject(credentialJson)
            // Both rawId and attestationObject arrive as URL-safe base64 text without padding,
            // hence decode.
            val keyHandle = decode(credential.getString("rawId"))
            val attestationObject = decode(credential.getJSONObject("response").getString("attestationObject"))
            WebauthnSshKeyFactory().generateSshKey(
                passphrase,
                SKKeyInfo(Fido2KeyInteractor.SSH_APPLICATION, keyHandle),
                attestationObject
            )
        } catch (e: Exception) {
            null
        } catch (e: UnsatisfiedLinkError) {
            null
        }
        if (key == null) {
            onFido2Error()
            return
        }
        // The passphrase is stored with the key only when saving it was chosen, and otherwise
        // null.
        val model = SshKeyDBModel(
            keyName.ifBlank { DEFAULT_KEY_NAME },
            if (savePassphrase) passphrase else null,
            key.privateKey,
            key.publicKey
        ).apply {
            // Stored with its type before the editor opens, as the key generator's keys are (SshKeyCreator).
            keyType = KeyTypeResolver().keyTypeFromCode(key.type).displayName
            // The id returned by postItem is stored on the model before the editor opens, so the
            // editor works on the saved row.
            idInDatabase = ServiceContainer.getInstance().sshKeyApiAdapter.postItem(this)
        }
        viewState.setButtonState(ProgressButton.ButtonState.Complete.INSTANCE)
        viewState.showKeyData(EditKeyData(model, EDIT_KEY_ACTION, "", 0), funnelId)
    }

    /**
     * A cancel only resets the form and shows no message.
     */
    fun onFido2Cancelled() = setInProgress(false)

    fun onNetworkError() = showFailure(R.string.fido2_key_network_error)

    fun onSecurityError() = showFailure(R.string.fido2_key_security_error)

    fun onTimeoutError() = showFailure(R.string.fido2_key_timeout_error)

    fun onUnknownError() = showFailure(R.string.fido2_key_unknown_error)

    fun onFido2Error() = showFailure(R.string.fido2_key_no_security_key)

    private fun showFailure(messageId: Int) {
        // Every failure ends the run first, so Generate and the inputs are usable again when the
        // message appears.
        setInProgress(false)
        viewState.showHelp(HelpMessage.ResourceTextLabel(messageId))
    }

    /**
     * This is the only place that switches the in-progress UI. While running, the button spins and
     * the inputs and Generate are disabled.
     */
    private fun setInProgress(progress: Boolean) {
        inProgress = progress
        viewState.setButtonState(
            if (progress) ProgressButton.ButtonState.Indeterminate.INSTANCE else ProgressButton.ButtonState.Default.INSTANCE
        )
        viewState.setEnabled(!progress)
        viewState.setPasswordVisible(!progress)
        viewState.setGenerateEnabled(!progress)
    }

    /**
     * Decodes with the URL-safe alphabet, with no padding and no line wrapping expected.
     */
    private fun decode(value: String): ByteArray =
        Base64.decode(value, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private companion object {
        // The title and every blank name use this value.
        const val DEFAULT_KEY_NAME = "FIDO2 key"
        const val EDIT_KEY_ACTION = "edit_key_action"
    }
}
