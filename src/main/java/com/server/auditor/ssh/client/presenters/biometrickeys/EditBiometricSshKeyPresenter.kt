/*
 * A presenter that drives a screen for editing one stored SSH key and the certificate attached to
 * it, pushing every visible change through viewState. On first attach it copies label, public key
 * and certificate from editKeyData. After that, view events call public methods that each launch a
 * coroutine in presenterScope. Certificate text comes from the clipboard, an imported file or a
 * paste-screen result. Clipboard and file text must pass a Keygen certificate check before it is
 * stored. Saving and deletion go through SshKeyCleanup and IdentityKeyAssigner, which report back
 * through onKeyDeleted, onKeyUpdated and onIdentitiesLoaded, and those callbacks update shared
 * fields such as hasHostGroups.
 */
package com.server.auditor.ssh.client.presenters.biometrickeys

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.identity.IdentityKeyAssigner
import app.keygen.SshKeyCleanup
import app.keyimport.KeyImporter
import sshkeys.CertificateFileReader
import app.vault.sharing.VaultAccessLevel
import ui.KeyDeleteHelper
import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.views.biometrickeys.BiometricKeysView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import keychain.ClipboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.crashreport.Logger2
import services.AppComponents

/**
 * shared is only forwarded to the vault key dialog, and funnelId is only forwarded to the add-key
 * analytics events.
 */
class EditBiometricSshKeyPresenter(
    private val editKeyData: EditKeyData,
    private val shared: Boolean,
    private val funnelId: String,
) : MvpPresenter<BiometricKeysView>(),
    SshKeyCleanup.KeyDeleteCallback,
    IdentityKeyAssigner.ResultListener {

    /**
     * Stays false until onIdentitiesLoaded runs, so showSavedState shows the encryption error
     * before any identity list has arrived.
     */
    private var hasHostGroups: Boolean = false

    /**
     * The same default is restored by setLabel whenever the alias it gets is empty.
     */
    private var label: String = "Biometric Key"
    /**
     * An empty string means no certificate is attached; onFirstViewAttach checks for it and
     * resetCertificate returns to it.
     */
    private var certificate: String = ""
    private var publicKey: String = ""

    private val analytics = AnalyticsTracker.getInstance()

    /**
     * Only pasteCertificate and importCertificate change this value; the file-import paths leave
     * it alone, and updateCertificate sends whatever value is current.
     */
    private var keySource: Avo.KeySource = Avo.KeySource.PASTED

    /**
     * The presenter passes itself as the delete callback, so this interactor's results come back
     * through onKeyDeleted and onKeyUpdated.
     */
    private val keyInteractor = SshKeyCleanup(
        ServiceContainer.getInstance().sshKeyDBAdapter,
        ServiceContainer.getInstance().sshKeyApiAdapter,
        ServiceContainer.getInstance().sshCertificateDBAdapter,
        ServiceContainer.getInstance().sshCertificateApiAdapter,
        ServiceContainer.getInstance().identityDBAdapter,
        KeyDeleteHelper(ServiceContainer.getInstance().sshKeyDBAdapter, ServiceContainer.getInstance().sshKeyApiAdapter, ServiceContainer.getInstance().syncServiceHelper),
        Dispatchers.IO,
        AnalyticsTracker.getInstance(),
        this
    )

    private val certificateFileReader = CertificateFileReader(
        Dispatchers.IO,
        TermiusApplication.getTermiusAppContext().contentResolver,
        Logger2.INSTANCE
    )

    private val clipboard = AppComponents.provideClipboardHelper()

    /**
     * The presenter passes itself as the result listener, so identity loads started here come back
     * through onIdentitiesLoaded.
     */
    private val certificateInteractor = IdentityKeyAssigner(
        ServiceContainer.getInstance().identityDBAdapter,
        ServiceContainer.getInstance().sshConfigIdentityDBAdapter,
        ServiceContainer.getInstance().sharedSshConfigIdentityDBAdapter,
        ServiceContainer.getInstance().hostDBRepository,
        ServiceContainer.getInstance().sshKeyDBAdapter,
        ServiceContainer.getInstance().getSyncManager(ServiceContainer.getInstance().syncServiceHelper),
        this
    )

    /**
     * Lazy, so a KeyImporter is only built the first time handleImportResult reaches
     * getDataLoader.
     */
    private val dataLoader by lazy { createDataLoader() }

    /**
     * Text that fails the certificate check is passed as-is to showError; nothing in the
     * presenter's state changes.
     */
    private fun handleCertificateInput(certificateInput: String) {
        if (Keygen.checkPublicKeyIsCertificate(certificateInput)) {
            setCertificateAndRefresh(certificateInput)
        } else {
            viewState.showError(certificateInput)
        }
    }

    /**
     * The view update is launched inside presenterScope rather than run directly in the callback.
     */
    override fun onKeyDeleted() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    override fun onKeyUpdated() {
        presenterScope.launch {
            // editKeyData.id is widened to Long for the view, and it is the same id that updateKey
            // passes to assignSshKeyToHost.
            viewState.showKeyId(editKeyData.id.toLong())
        }
    }

    private fun refreshCertificateInfoState() {
        // The second argument is null. A null result means the text could not be turned into
        // certificate info; validBefore is then passed as null and the loading state stays on.
        val certificate = Keygen.generateSshCertificateInfo(this.certificate, null)
        viewState.selectKey(certificate?.validBefore)
        viewState.setLoading(certificate == null)
    }

    /**
     * The field must be assigned before refreshCertificateInfoState, because that method parses
     * this.certificate and not the argument.
     */
    private fun setCertificateAndRefresh(certificate: String) {
        this.certificate = certificate
        viewState.setBiometricEnabled(true)
        viewState.setPassphraseRequired(false)
        viewState.showKeyName(certificate)
        refreshCertificateInfoState()
    }

    // The lazy property dataLoader has a getter of this JVM name.
    @JvmName("requireDataLoader")
    private fun getDataLoader(): KeyImporter {
        return dataLoader
    }

    /**
     * Throws when there is no model or it has no database id, so deleteKey and updateCertificate
     * fail inside their coroutines in that case.
     */
    private fun getSshKeyIdInDatabase(): Long {
        val sshKeyId = editKeyData.sshKeyDBModel?.idInDatabase
        return sshKeyId ?: throw IllegalStateException()
    }

    /**
     * Despite its name, this only asks the identity assigner to load data and notify the listener;
     * ids that are null or 0 are skipped, so no load starts for them.
     */
    private suspend fun saveKeyToDatabase() {
        val id = editKeyData.sshKeyDBModel?.idInDatabase
        if (id != null && id != 0L) {
            certificateInteractor.loadAndNotify(id.toInt(), true, true)
        }
    }

    /**
     * Reverses setCertificateAndRefresh: biometric is off, a passphrase is required again, and the
     * view receives an empty name.
     */
    fun resetCertificate() {
        presenterScope.launch {
            certificate = ""
            viewState.setBiometricEnabled(false)
            viewState.setPassphraseRequired(true)
            viewState.showKeyName(certificate)
        }
    }

    fun deleteKey() {
        presenterScope.launch {
            keyInteractor.deleteKeyById(getSshKeyIdInDatabase())
        }
    }

    fun setLabel(alias: String) {
        presenterScope.launch {
            // TextUtils.isEmpty is true only for null or zero length, so an alias of spaces is
            // kept as the label.
            this@EditBiometricSshKeyPresenter.label =
                if (!TextUtils.isEmpty(alias)) alias else "Biometric Key"
        }
    }

    fun setProgressVisible(visible: Boolean) {
        presenterScope.launch {
            // Cancel stays disabled for as long as progress is shown.
            viewState.setCancelEnabled(!visible)
        }
    }

    fun pasteCertificate() {
        presenterScope.launch {
            keySource = Avo.KeySource.PASTED
            analytics.trackAddKeyOptionSelected(
                Avo.AddKeyOption.PASTE, funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN,
                Avo.KeychainItem.SSH_CERTIFICATE
            )
            val clipboardText = clipboard.getClipboardText()
            // Clipboard text follows the same checked path as imported file text.
            handleCertificateInput(clipboardText)
        }
    }

    private fun updateBiometricVisibility() {
        // The key is hidden only when the access level equals the exact string "Invisible"; any
        // other value shows it.
        viewState.setKeyVisible(VaultAccessLevel.companion.accessLevel != "Invisible")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            analytics.trackEditKeyScreenShown()
            val key = editKeyData.sshKeyDBModel
            // Without a key model nothing else on the screen can be filled, so the presenter
            // leaves the screen and stops.
            if (key == null) {
                viewState.navigateBack()
                return@launch
            }
            label = key.label
            publicKey = key.publicKey
            certificate = editKeyData.certificate
            viewState.showKeyDetailsDialog(label, publicKey, key.datetime)
            // The two branches set the same view state as resetCertificate and
            // setCertificateAndRefresh, without going through the check in handleCertificateInput.
            if (certificate.isEmpty()) {
                viewState.setPassphraseRequired(true)
            } else {
                viewState.showKeyName(certificate)
                viewState.setBiometricEnabled(true)
                viewState.setPassphraseRequired(false)
                refreshCertificateInfoState()
            }
            // Runs after the view is filled, so the delete button and host list are set later,
            // when onIdentitiesLoaded fires.
            saveKeyToDatabase()
            updateBiometricVisibility()
        }
    }

    fun copyPublicKey() {
        presenterScope.launch {
            // Without a key model, an empty string is copied.
            clipboard.copyToClipboard("public key", editKeyData.sshKeyDBModel?.publicKey ?: "")
        }
    }

    fun onAddCertificate() {
        presenterScope.launch {
            analytics.trackAddKeychainItemOptionsOpened(
                Avo.KeychainItem.SSH_CERTIFICATE,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN
            )
            viewState.showNoBiometry()
        }
    }

    override fun onIdentitiesLoaded(list: ArrayList<Any>) {
        presenterScope.launch {
            // True as soon as the list holds at least one host item
            var hasHosts = false
            if (list.isNotEmpty()) {
                for (container in list) {
                    if (container is HostItem) {
                        hasHosts = true
                        break
                    }
                }
            }
            hasHostGroups = hasHosts
            // Delete is enabled, and the list is shown, only when at least one HostItem was found;
            // otherwise the list is not passed to the view.
            viewState.setDeleteEnabled(hasHostGroups)
            if (hasHostGroups) {
                viewState.showKeys(list)
            }
        }
    }

    fun showNoneState() {
        presenterScope.launch {
            viewState.showKeyDeleted()
        }
    }

    fun showDeleteOption() {
        presenterScope.launch {
            if (editKeyData.sshKeyDBModel != null) {
                viewState.hideKeyDialog()
            }
        }
    }

    fun showKeyDetails() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let { viewState.showKeyDetails(it) }
        }
    }

    fun showCopyOption() {
        presenterScope.launch {
            val key = editKeyData.sshKeyDBModel
            if (key != null) {
                viewState.showKeyCopied(label, key.publicKey)
            }
        }
    }

    fun copyCertificate() {
        presenterScope.launch {
            clipboard.copyToClipboard("certificate", certificate)
        }
    }

    fun hideLoading() {
        presenterScope.launch {
            viewState.setSelectAll(false)
        }
    }

    fun showLoading() {
        presenterScope.launch {
            viewState.setSelectAll(true)
        }
    }

    fun showPublicKey() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                viewState.showPasswordDialog(
                    label,
                    it.publicKey
                )
            }
        }
    }

    fun showEmptyState() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    fun showSavedState() {
        presenterScope.launch {
            // This branch depends on the last onIdentitiesLoaded result.
            if (hasHostGroups) {
                viewState.showEmptyKeys()
                return@launch
            }
            viewState.showEncryptionError()
        }
    }

    fun showFooter() {
        presenterScope.launch {
            viewState.dismissDialog()
        }
    }

    fun showKeychain() {
        presenterScope.launch {
            analytics.setKeychainFlowStarted(true)
            viewState.showVaultKeyDialog(
                shared,
                label,
                VaultKeyId.defaultId()
            )
        }
    }

    fun showFingerprint() {
        presenterScope.launch {
            viewState.showKeyImported()
        }
    }

    fun updateCertificate() {
        presenterScope.launch {
            // The current label, certificate (which may be empty) and keySource are sent, together
            // with the database id from getSshKeyIdInDatabase.
            keyInteractor.updateKeyAndCertificate(
                label,
                certificate,
                getSshKeyIdInDatabase(),
                keySource
            )
        }
    }

    fun importCertificate() {
        presenterScope.launch {
            keySource = Avo.KeySource.IMPORTED
            analytics.trackAddKeyOptionSelected(
                Avo.AddKeyOption.IMPORT,
                funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN,
                Avo.KeychainItem.SSH_CERTIFICATE
            )
            viewState.showChangeMessage()
        }
    }

    fun showReadError() {
        presenterScope.launch {
            viewState.showRetry()
        }
    }

    fun showUnavailable() {
        presenterScope.launch {
            viewState.hideKeyPrompt()
        }
    }

    fun importFromFile(uri: Uri) {
        presenterScope.launch {
            // The temporary model carries only the existing public key; its first three values are
            // empty strings.
            val sshKeyDBModel = SshKeyDBModel(
                "",
                "",
                "",
                editKeyData.sshKeyDBModel?.publicKey ?: ""
            )
            certificateFileReader.readKeyFile(
                sshKeyDBModel,
                uri,
                object : CertificateFileReader.Callback {
                    // Both callback bodies are empty, so the view gets no update from this path.
                    override fun onFailure() {
                    }

                    override fun onSuccess() {
                    }
                },
            )
        }
    }

    private fun createDataLoader(): KeyImporter {
        return KeyImporter()
    }

    fun handleImportResult(resultCode: Int, data: Intent?) {
        presenterScope.launch {
            val uri = data?.data
            // Any result other than RESULT_OK, or one without a data URI, is ignored with no
            // message.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                // The fingerprint flag is on only while importKey runs; a null result returns with
                // no error shown.
                viewState.setFingerprintEnabled(true)
                val keyData = getDataLoader().importKey(TermiusApplication.getTermiusAppContext(), uri)
                viewState.setFingerprintEnabled(false)
                if (keyData == null) {
                    return@launch
                }
                handleCertificateInput(keyData.certificate)
            }
        }
    }

    fun showVaultKeyPicker() {
        presenterScope.launch {
            analytics.setVaultPickerFlowStarted(true)
            viewState.showVaultKeyDialog(
                shared,
                label,
                VaultKeyId.defaultId()
            )
        }
    }

    fun updateKey(identity: Long) {
        presenterScope.launch {
            // The true argument is passed on unchanged to the assigner.
            certificateInteractor.assignSshKeyToHost(identity, editKeyData.id, true)
        }
    }

    fun showDetailsEmpty() {
        presenterScope.launch {
            viewState.onKeysLoaded()
        }
    }

    fun applyPastedCertificate(data: CertificatePasteScreen.PasteCertificateResultData) {
        presenterScope.launch {
            // The pasted text skips the Keygen check used by handleCertificateInput and goes
            // straight into setCertificateAndRefresh.
            certificate = data.certificate
            setCertificateAndRefresh(certificate)
        }
    }

    fun showCertificateActions() {
        presenterScope.launch {
            viewState.showNoBiometry()
        }
    }

    companion object
}
