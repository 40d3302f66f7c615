/*
 * Backs an SSH key editor screen by keeping the private key text, public key, passphrase,
 * certificate, label and vault choice in mutable fields. It derives the public key, fingerprint
 * and algorithm through Keygen, pushes every result to EditSshKeyView, and persists through
 * SshKeyRepository. onFirstViewAttach picks a setup path from the action string in EditKeyData:
 * paste or import a key, paste or import a certificate, or edit. It then loads key usages, records
 * a state hash and sets up the vault selector. Passphrase work runs on a one-thread executor;
 * vault changes save the key before handing it to the move service, whose callback adopts new ids
 * and re-records the hash.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import clipboard.ClipboardInteractor
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.sshkey.EditSshKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer as ListItem
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isPersonalVault
import com.server.auditor.ssh.client.ui.vaults.data.isPrivateVault
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker as Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import files.KeyFileHelper
import app.keyimport.KeyImporter
import app.keyimport.KeyImporter2
import java.util.UUID
import java.util.concurrent.Executors
import app.identity.KeyImporter as KeyTypeImporter
import app.identity.KeyTypeResolver
import keys.KeyUsageInteractor
import keys.SshKeyLoader
import app.identity.SshKeyRepository
import keytype.SshKeyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ExceptionLogger
import moxy.MvpPresenter
import moxy.presenterScope
import parsing.KeyParser
import app.state.SyncKeysPreference as VaultPreferences
import services.AppComponents
import app.di.ServiceContainer
import ui.KeyDeleteHelper
import vaultanalytics.VaultChangeMapper
import app.conflicts.VaultEntityBuckets as ConflictEntities
import vaultconflicts.VaultPickerStateFactory
import vaultevents.VaultChangeEvent
import vaultevents.VaultChangeResultEvent
import app.calteto.CalteToData
import app.vaults.move.VaultMoveService as VaultMoveInteractor
import app.vault.sharing.RecreatedCredentialsInfo
import app.vault.sharing.VaultKeyAccessChecker
import vaults.VaultVisibilityProvider
import vaults.VaultsFeature
import vaults.VaultsInteractor

/**
 * Registers itself as the callback for key usages, key loading, vault moves and key type import,
 * so those results come back into the fields below. sshKeyData is not read-only in practice:
 * applySavedModel and onMoveCompleted write the saved model and its database id back into it, and
 * later saves and deletes read them from there.
 */
class EditSshKeyPresenter(
    private val sshKeyData: EditKeyData,
    private val hasHostCalteTo: Boolean,
    private val originalHostVaultKeyId: VaultKeyId,
    private val funnelId: String
) : MvpPresenter<EditSshKeyView>(),
    KeyUsageInteractor.Callback,
    SshKeyLoader.Callback,
    VaultMoveInteractor.MoveCallback,
    KeyTypeImporter.ImportCallback {

    private val termiusStorage = TermiusStorage.getInstance()
    private var keyTypeSupported = true
    /**
     * Starts true when there is no stored model or vault id, when the key's vault is personal, or
     * when storage allows editing shared vaults. A key in a shared vault with shared editing off
     * therefore starts false. onFirstViewAttach replaces this value with the result of the vault
     * access check before anything else reads it.
     */
    private var vaultEditable: Boolean =
        (sshKeyData.sshKeyDBModel?.vaultKeyId?.let { isPersonalVault(it) } ?: true) ||
                termiusStorage.canEditSharedVaults()
    private val vaultKeyAccessChecker = VaultKeyAccessChecker()
    /**
     * Written by trackVaultChange and read by trackVaultChangeResult, so the start and completion
     * analytics events of one vault change carry the same id.
     */
    private var vaultChangeId = ""
    /**
     * One-thread executor, so the passphrase check and decryption in onCheckPassphraseClicked run
     * one after another and never in parallel with the key type importer's work on the same
     * executor; closed in onDestroy.
     */
    private val singleThreadDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private val analytics = Analytics.getInstance()
    private val serviceContainer = ServiceContainer.getInstance()
    private val syncServiceHelper = serviceContainer.syncServiceHelper
    private val clipboardInteractor = ClipboardInteractor(AppComponents.provideClipboardHelper())
    /**
     * A separate one-thread executor owned by SshKeyLoader; onDestroy also closes it, so its
     * thread ends with the presenter.
     */
    private val loaderDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private val sshKeyLoader =
        SshKeyLoader(loaderDispatcher, this)
    private val fileReader =
        KeyFileHelper(
            Dispatchers.IO,
            TermiusApplication.getAppContext().contentResolver,
            ExceptionLogger
        )
    /**
     * Passes this presenter as the callback, so loaded usages arrive in onKeyUsagesLoaded, which
     * also decides which delete confirmation is shown.
     */
    private val keyUsageInteractor =
        KeyUsageInteractor(
            serviceContainer.identityDBAdapter,
            serviceContainer.sshConfigIdentityDBAdapter,
            serviceContainer.sharedSshConfigIdentityDBAdapter,
            serviceContainer.hostDBRepository,
            serviceContainer.sshKeyDBAdapter,
            this
        )
    internal val keyTypeResolver = KeyTypeResolver()
    /**
     * Every save in this class goes through this repository: new rows with id 0L after paste or
     * import, updates with the current id through saveKey, and deletion through performFullSync in
     * onDeleteConfirmed.
     */
    private val keySaver =
        SshKeyRepository(
            serviceContainer.sshKeyDBAdapter,
            serviceContainer.sshKeyApiAdapter,
            serviceContainer.sshCertificateDBAdapter,
            serviceContainer.sshCertificateApiAdapter,
            serviceContainer.identityDBAdapter,
            serviceContainer.sshCertificateDBAdapter,
            KeyDeleteHelper(serviceContainer.sshKeyDBAdapter, serviceContainer.sshKeyApiAdapter, syncServiceHelper),
            syncServiceHelper,
            Analytics.getInstance()
        )
    private val keyParser = KeyParser()

    /**
     * Lazy, so the move service and its preferences are only built the first time onVaultSelected
     * needs to plan a move.
     */
    private val vaultMoveInteractor = lazy {
        VaultMoveInteractor(VaultPreferences(termiusStorage.insensitiveKeyValueRepository))
    }
    internal val keyImporter = KeyImporter()
    internal val keyImporter2 = KeyImporter2()
    /** Decrypts the key with the current passphrase for ValidateKeyPasswordJob; the key comes to onKeyImported. */
    internal val keyTypeImporter = KeyTypeImporter(singleThreadDispatcher, this)

    /**
     * The private key text currently in the editor; the jobs read it through getKeyData, and blank
     * means no key has been added yet.
     */
    private var keyText = ""
    /**
     * An empty value means no public key has been derived; refreshViewState then parses keyText
     * before the export screen can open.
     */
    private var publicKey = ""
    /**
     * Holds a readable placeholder until a setup path or parse replaces it with the stored type or
     * the resolver's result.
     */
    private var keyType = "Unknown format"
    private var passphrase = ""
    private var certificate = ""
    private var label = ""
    /**
     * Copied from sshKeyData.action at attach. The cancel handlers close the editor only while it
     * still names a paste or import flow, and onKeyPasted and onCertificatePasted clear it once
     * that flow completes.
     */
    private var action = ""
    /**
     * Set by onKeyUsagesLoaded; true when at least one usage is a host, which switches
     * onDeleteClicked to the confirmation that mentions usages.
     */
    private var hasHostGroupItems = false
    private var keySource: Avo.KeySource = Avo.KeySource.PASTED
    private var certificateSource: Avo.KeySource = Avo.KeySource.PASTED
    /**
     * The vault shown as chosen when the screen is set up; updateVaultSelector displays it and may
     * lock the selector to it.
     */
    private var selectedVaultKeyId: VaultKeyId = VaultKeyId.default
    /**
     * The vault every save writes to; onVaultSelected changes it, and isCurrentVault compares
     * against it to skip moves into the same vault.
     */
    private var targetVaultKeyId: VaultKeyId = VaultKeyId.default

    /**
     * Set from computeStateHash after setup and after a vault move; onVaultPickerClicked compares
     * the current hash with it to report unsaved changes.
     */
    var lastSavedHash = 0

    /** The key text and its passphrase, as the presenter's jobs (DecryptKeyJob, CheckKeyEncryptedJob) read them. */
    internal fun getKeyData(): String = keyText

    internal val password: String
        get() = passphrase

    /** The key being edited, as LoadKeyInfoJob reads it. */
    internal val dbModelHolder: EditKeyData get() = sshKeyData

    /** The public key the share sheet hands out. */
    internal val shareLink: String get() = publicKey

    /** The stored private key, its type resolved from the key where the stored type is blank. */
    internal fun buildSshKeyData(storedKeyType: String?, privateKey: String): String {
        // Stores the resolved type in keyType as a side effect and returns privateKey unchanged,
        // so callers get the text and the type update in one call.
        keyType = resolveKeyType(storedKeyType, privateKey)
        return privateKey
    }

    internal fun setKeyData(data: String) {
        keyText = data
    }

    /**
     * Accepts text that is either a PuTTY key or passes Keygen's private key format check;
     * anything else makes callers show the invalid key error with the text.
     */
    private fun isPrivateKeyValid(privateKey: String) =
        Keygen.checkPrivateKeyIsPuttyKey(privateKey) ||
                Keygen.validatePrivateKeyFormat(privateKey)

    private fun resolveKeyType(keyType: String?, privateKey: String): String {
        return keyTypeResolver.describeKeyType(keyType, privateKey)
    }

    /**
     * Reads the vault of the stored model and falls back to VaultKeyId.default when there is no
     * model or no vault id; used to classify the current vault for analytics.
     */
    private fun getCurrentVaultKeyId(): VaultKeyId {
        return sshKeyData.sshKeyDBModel?.vaultKeyId ?: VaultKeyId.default
    }

    /**
     * A blank or whitespace-only label falls back to the default, so saves and share sheets never
     * get an empty label.
     */
    private fun getKeyLabel() = label.ifBlank { getDefaultKeyLabel() }

    /**
     * The same value also serves as the label hint, so the hint for a security key reads FIDO even
     * before a label is typed.
     */
    private fun getDefaultKeyLabel(): String {
        return if (isFidoKey(keyText)) "FIDO"
        else "SSH Key"
    }

    /**
     * A key without a server id is reported as a creation in vault change analytics; a synced key
     * uses the action name of the picked flow.
     */
    private fun getCalteToLabel(flow: CalteToData): String {
        return if (isNewKey()) "Create" else flow.actionName
    }

    // Opens the export screen when the public key is known, otherwise derives it from the private key first.
    private fun refreshViewState() {
        if (publicKey.isNotEmpty()) {
            val vaultId = sshKeyData.sshKeyDBModel?.vaultKeyId ?: VaultKeyId.default
            viewState.showExportToHostScreen(hasHostCalteTo, getKeyLabel(), vaultId)
            return
        }
        // Either parses the key and opens the export screen through onKeyParsed, or asks for the
        // passphrase when the key is encrypted.
        parseKeyInput(keyText)
    }

    private suspend fun loadKeyUsages() {
        // An id of 0 marks a key with no database row, as updateDeleteState also treats it, so
        // there are no usages to load.
        if (sshKeyData.id != 0) {
            keyUsageInteractor.loadKeyUsages(sshKeyData.id, false, vaultEditable)
        }
    }

    /**
     * Whitespace-only text counts as missing. The error is shown only when asked for:
     * onShareToTeamClicked asks, while onCertificatePasted only uses the result.
     */
    private fun hasKeyText(showError: Boolean = false): Boolean {
        val isBlank = keyText.isBlank()
        if (showError && isBlank) {
            viewState.showEmptyKeyError()
        }
        return !isBlank
    }

    /**
     * True when there is no model or the model has no server id, so a key saved locally but never
     * synced still counts as new.
     */
    private fun isNewKey(): Boolean {
        val dbModel = sshKeyData.sshKeyDBModel
        return dbModel?.idOnServer == null
    }

    // Key types 4 and 5 are security-key (FIDO) keys.
    private fun isFidoKey(key: String): Boolean {
        val keyTypeFromPrivateKey = Keygen.getKeyTypeFromPrivateKey(key)
        return keyTypeFromPrivateKey == SshKey.KEY_TYPE_SK_EC || keyTypeFromPrivateKey == SshKey.KEY_TYPE_SK_ED
    }

    /**
     * Equal ids mean the picked vault already holds the key, so onVaultSelected only dismisses the
     * picker.
     */
    private fun isCurrentVault(flow: CalteToData) = targetVaultKeyId == flow.targetVaultKeyId

    /**
     * Only a certificate is accepted from the clipboard; any other text, including a plain public
     * key, shows the invalid certificate error with that text.
     */
    private fun handlePublicKeyInput(value: String) {
        if (Keygen.checkPublicKeyIsCertificate(value)) {
            applyCertificate(value)
            return
        }
        viewState.showInvalidCertificateError(value)
    }

    /**
     * Invalid text leaves every field unchanged. Valid text becomes keyText before applyParsedKey
     * runs, because that method parses keyText rather than its argument. The key is then saved as
     * a new row with id 0L, and applySavedModel adopts that row's id.
     */
    private suspend fun importPrivateKey(privateKey: String) {
        if (!isPrivateKeyValid(privateKey)) {
            viewState.showInvalidPrivateKeyError(privateKey)
        } else {
            keyText = privateKey
            viewState.showLabel(getKeyLabel())
            applyParsedKey()
            val model = keySaver.saveKey(
                0L, getKeyLabel(), privateKey, keyType, publicKey, passphrase, certificate,
                keySource, certificateSource, targetVaultKeyId
            )
            applySavedModel(model)
        }
    }

    /**
     * Passes the current database id, so after applySavedModel has stored a row id the existing
     * row is updated rather than a new one created; it writes to targetVaultKeyId.
     */
    private suspend fun saveKey(): SshKeyDBModel {
        return keySaver.saveKey(
            sshKeyData.id.toLong(), getKeyLabel(), keyText, keyType, publicKey, passphrase, certificate,
            keySource, certificateSource, targetVaultKeyId
        )
    }

    private fun trackVaultChange(flow: String, isPersonal: Boolean) {
        // Returns before making a new id when the mapper has no action for the flow label, so no
        // start event is sent and vaultChangeId keeps its old value.
        val event = VaultChangeMapper.getChangeVaultAction(flow) ?: return
        vaultChangeId = UUID.randomUUID().toString()
        val targetType = VaultChangeMapper.getChangeToVault(isPersonal)
        val currentType = VaultChangeMapper.getCurrentVault(getCurrentVaultKeyId())
        analytics.trackChangeVaultStarted(
            VaultChangeEvent(event, Avo.ChangeVaultSource.EDIT_FORM, Avo.Entity.PRIVATE_KEY, vaultChangeId, targetType, currentType)
        )
    }

    private fun trackVaultChangeResult(flow: String) {
        // Sends no completion event when the label maps to no action; otherwise it reuses
        // vaultChangeId to pair with the start event.
        val event = VaultChangeMapper.getChangeVaultAction(flow) ?: return
        analytics.trackChangeVaultCompleted(
            VaultChangeResultEvent(event, vaultChangeId, Avo.Entity.PRIVATE_KEY, Avo.ChangeVaultSource.EDIT_FORM)
        )
    }

    private fun applyParsedKey() {
        // PuTTY keys are converted with the passphrase and their own encryption flag; other keys
        // are re-read through resetPrivateKeyPassword with the current passphrase. Both paths
        // yield the key whose public key, type code and fingerprint are shown below.
        val sshKey = if (Keygen.checkPrivateKeyIsPuttyKey(keyText)) {
            Keygen.generateSshKeyFromPuttyKey(keyText, passphrase, Keygen.checkPuttyKeyIsEncrypted(keyText))
        } else {
            Keygen.resetPrivateKeyPassword(keyText, passphrase, null)
        }
        keyType = resolveKeyType(keyType, keyText)
        publicKey = sshKey.publicKey ?: ""
        viewState.setPublicKeyAvailable(publicKey.isNotEmpty())
        viewState.showKeyType(keyType)
        // The algorithm here comes from the numeric type code of the parsed key, whereas
        // applyKeyData and onFirstViewAttach derive it from the stored display name.
        val sshKeyType = keyTypeResolver.keyTypeFromCode(sshKey.type)
        viewState.showKeyAlgorithm(sshKeyType)
        keyTypeSupported = isKeyTypeSupported(sshKeyType)
        viewState.showFingerprint(sshKey.fingerprint)
        updateKeyPassphraseState(keyText, passphrase)
        viewState.showPrivateKey(keyText)
        viewState.setKeySectionVisible(keyText.isNotEmpty())
        viewState.setPrivateKeyVisible(keyText.isNotEmpty())
        viewState.showPublicKey(publicKey)
        // The add-certificate button needs a supported type, no certificate yet and an editable
        // vault; for a DSA key it stays hidden.
        viewState.setAddCertificateVisible(keyTypeSupported && certificate.isEmpty() && vaultEditable)
        if (keyText.isNotEmpty()) {
            viewState.setAddPrivateKeyVisible(false)
        }
    }

    private fun parseKeyInput(rawKey: String) {
        // Encrypted means either Keygen's encrypted check or an encrypted PuTTY key. Those keys go
        // to the passphrase prompt; all others are parsed with an empty passphrase.
        val puttyKeyEncrypted =
            Keygen.checkPrivateKeyIsPuttyKey(rawKey) && Keygen.checkPuttyKeyIsEncrypted(rawKey)
        if (!Keygen.checkPrivateKeyEncrypted(rawKey) && !puttyKeyEncrypted) {
            keyParser.parse(rawKey, "") { sshKey ->
                onKeyParsed(sshKey)
            }
            return
        }
        viewState.showPassphrasePrompt(rawKey, vaultEditable)
    }

    /**
     * A parse that yields no public key shows the public key error instead of the export screen
     * and leaves publicKey empty.
     */
    private fun onKeyParsed(sshKey: SshKey) {
        publicKey = sshKey.publicKey ?: ""
        if (publicKey.isNotEmpty()) {
            val vaultId = sshKeyData.sshKeyDBModel?.vaultKeyId ?: VaultKeyId.default
            viewState.showExportToHostScreen(hasHostCalteTo, getKeyLabel(), vaultId)
        } else {
            viewState.showPublicKeyError()
        }
    }

    /**
     * Counts only security keys, and only while action still names a paste or import; onKeyPasted
     * calls this before it clears action for that reason.
     */
    private fun trackFidoKeyAdded() {
        if (isFidoKey(keyText)) {
            when (action) {
                "paste_key_action" -> analytics.trackFidoKeyPasted(funnelId)
                "import_key_action" -> analytics.trackFidoKeyImported(funnelId)
            }
        }
    }

    private fun isKeyTypeSupported(keyType: SshKeyType) =
        keyType !in unsupportedKeyTypes

    /**
     * Stores the certificate, swaps the add button for the certificate view and refreshes expiry
     * and validity. With no private key yet, the add-key option is offered so the certificate has
     * a key to pair with.
     */
    internal fun applyCertificate(content: String) {
        certificate = content
        viewState.setCertificateVisible(true)
        viewState.setAddCertificateVisible(false)
        viewState.showCertificate(content)
        updateCertificateInfo()
        if (keyText.isEmpty()) {
            viewState.setAddPrivateKeyVisible(true)
        }
    }

    private fun updateCertificateInfo() {
        // A null result, such as for text that is not a parseable certificate, shows no expiry and
        // marks the certificate invalid.
        val info = Keygen.generateSshCertificateInfo(certificate, null)
        viewState.showCertificateExpiration(info?.validBefore)
        viewState.setCertificateInvalid(info == null)
    }

    private fun updateDeleteState() {
        // An id of 0 means the key has no database row yet, so there is nothing to delete.
        if (sshKeyData.id == 0) {
            viewState.setDeleteVisible(false)
            return
        }
        viewState.setDeleteVisible(true)
    }

    /**
     * An encrypted key with a known passphrase shows the passphrase. An encrypted key without one
     * is marked as needing it. Empty or unencrypted text marks it as not needed.
     */
    private fun updateKeyPassphraseState(keyText: String, passphrase: String) {
        if (!TextUtils.isEmpty(keyText) && Keygen.checkPrivateKeyEncrypted(keyText)) {
            if (passphrase.isNotEmpty()) {
                viewState.showPassphrase(passphrase)
                return
            }
            viewState.setPassphraseRequired(true)
            return
        }
        viewState.setPassphraseRequired(false)
    }

    /**
     * Returns silently when the data has no model and shows the invalid key error for bad key
     * text. A valid model is loaded into the fields, shown, and saved as a new row with id 0L in
     * the host's vault when opened from a host flow, or in the default vault otherwise.
     */
    internal suspend fun applyKeyData(data: EditKeyData) {
        val dbModel = data.sshKeyDBModel ?: return
        if (!isPrivateKeyValid(dbModel.privateKey ?: "")) {
            viewState.showInvalidPrivateKeyError(dbModel.privateKey ?: "")
            return
        }
        val vaultKeyId = if (hasHostCalteTo) originalHostVaultKeyId else VaultsInteractor.getDefaultVaultKeyId()
        selectedVaultKeyId = vaultKeyId
        targetVaultKeyId = vaultKeyId
        keyText = dbModel.privateKey ?: ""
        publicKey = dbModel.publicKey ?: ""
        viewState.setPublicKeyAvailable(publicKey.isNotEmpty())
        passphrase = dbModel.passphrase ?: ""
        keyType = dbModel.keyType ?: ""
        updateKeyPassphraseState(keyText, passphrase)
        // Decrypted only for the fingerprint; unlike applyParsedKey, publicKey keeps the stored
        // value instead of the derived one.
        val sshKey = if (Keygen.checkPrivateKeyIsPuttyKey(keyText)) {
            Keygen.generateSshKeyFromPuttyKey(keyText, passphrase, Keygen.checkPuttyKeyIsEncrypted(keyText))
        } else {
            Keygen.resetPrivateKeyPassword(keyText, passphrase, null)
        }
        // Resolved from the stored model values, not from the just-assigned fields, though both
        // hold the same text here.
        keyType = resolveKeyType(dbModel.keyType, dbModel.privateKey)
        viewState.showKeyType(keyType)
        val sshKeyType = keyTypeResolver.keyTypeFromDisplayName(dbModel.keyType ?: "")
        viewState.showKeyAlgorithm(sshKeyType)
        keyTypeSupported = isKeyTypeSupported(sshKeyType)
        viewState.showFingerprint(sshKey.fingerprint)
        viewState.showPrivateKey(keyText)
        viewState.setKeySectionVisible(keyText.isNotEmpty())
        viewState.setPrivateKeyVisible(keyText.isNotEmpty())
        val defaultLabel = getDefaultKeyLabel()
        // A blank stored label is replaced by the default, so the label field starts with text
        // that the next save writes back.
        label = dbModel.label.ifBlank { defaultLabel }
        viewState.showLabel(label)
        viewState.showLabelHint(defaultLabel)
        viewState.showPublicKey(publicKey)
        viewState.setAddPrivateKeyVisible(false)
        viewState.setAddCertificateVisible(keyTypeSupported && certificate.isEmpty() && vaultEditable)
        val model = keySaver.saveKey(
            0L, getKeyLabel(), keyText, keyType, publicKey, passphrase, certificate,
            keySource, certificateSource, targetVaultKeyId
        )
        applySavedModel(model)
        updateVaultSelector()
    }

    /**
     * Stores the saved model and its database id in sshKeyData, so later saveKey calls update this
     * row. For example, a model with idInDatabase 42 makes sshKeyData.id 42, and the delete action
     * becomes visible.
     */
    private fun applySavedModel(model: SshKeyDBModel) {
        sshKeyData.sshKeyDBModel = model
        sshKeyData.id = model.idInDatabase.toInt()
        updateDeleteState()
        viewState.setVaultActionsEnabled(vaultEditable)
    }

    private suspend fun updateVaultSelector() {
        // Kotlin binds && tighter than ||, so the selector is enabled for any non-FIDO key when
        // the vaults feature is on, and otherwise only when there is key text and visibility is
        // not Invisible. A FIDO key always gets a disabled selector.
        val visibility = VaultVisibilityProvider.getVisibility()
        val canEditTargetVault = vaultKeyAccessChecker.checkVaultAccess(targetVaultKeyId)
        val vaultsFeatureEnabled = VaultsFeature.isEnabled()
        val fidoKey = isFidoKey(keyText)
        val selectorEnabled =
            !fidoKey && (keyText.isNotEmpty() && visibility != "Invisible" || vaultsFeatureEnabled)
        // The vault stays unlocked when the feature is on, or when this is not a host flow and the
        // target vault is editable.
        val keepVaultUnlocked = !hasHostCalteTo && canEditTargetVault || vaultsFeatureEnabled
        val view = viewState
        val vaults = VaultsInteractor.getAvailableVaults()
        view.setupVaultSelector(selectorEnabled, vaults)
        viewState.showSelectedVault(selectedVaultKeyId)
        // A host flow always locks to the host's vault, even when keepVaultUnlocked is true;
        // otherwise the selector locks to the selected vault only when it may not stay unlocked.
        if (hasHostCalteTo) {
            viewState.lockVault(originalHostVaultKeyId)
        } else if (!keepVaultUnlocked) {
            viewState.lockVault(selectedVaultKeyId)
        }
    }

    // Decrypts the private key with the current passphrase.
    private fun decryptPrivateKey(): SshKey? {
        return if (Keygen.checkPrivateKeyIsPuttyKey(keyText)) {
            Keygen.generateSshKeyFromPuttyKey(keyText, passphrase, Keygen.checkPuttyKeyIsEncrypted(keyText))
        } else {
            Keygen.resetPrivateKeyPassword(keyText, passphrase, null)
        }
    }

    /**
     * Only stores the new passphrase; nothing is decrypted or shown again until the passphrase
     * check or a later parse runs.
     */
    fun passphraseChanged(newPassphrase: String) {
        presenterScope.launch {
            passphrase = newPassphrase
        }
    }

    fun onNavigateUpClicked() {
        presenterScope.launch {
            viewState.navigateUp()
        }
    }

    fun onKeyInfoClicked() {
        presenterScope.launch {
            viewState.showKeyInfo()
        }
    }

    fun onKeyActionsClicked() {
        presenterScope.launch {
            viewState.showKeyActions(vaultEditable)
        }
    }

    fun onNewKeyRequested() {
        presenterScope.launch {
            viewState.openKeyGenerator()
        }
    }

    /**
     * Closes the editor only when the screen was opened just for a certificate that was never
     * added; after onCertificatePasted clears action, cancelling keeps the editor open.
     */
    fun onCertificateFlowCancelled() {
        presenterScope.launch {
            if (action == "paste_certificate_action" || action == "import_certificate_action") {
                viewState.closeEditor()
            }
        }
    }

    fun pasteCertificate() {
        presenterScope.launch {
            // The source is recorded before reading the clipboard, so the later save reports a
            // pasted certificate even if an import was chosen earlier.
            certificateSource = Avo.KeySource.PASTED
            analytics.trackAddKeyOptionSelected(
                Avo.AddKeyOption.PASTE, funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_CERTIFICATE
            )
            val clipboardText = clipboardInteractor.getText()
            handlePublicKeyInput(clipboardText)
        }
    }

    fun onCertificatePasted(data: CertificatePasteScreen.PasteCertificateResultData) {
        presenterScope.launch {
            certificate = data.certificate
            action = ""
            applyCertificate(certificate)
            // Vault actions are enabled only once a non-blank private key exists and the vault is
            // editable, because a certificate alone is not moved or shared here.
            viewState.setVaultActionsEnabled(hasKeyText() && vaultEditable)
            updateDeleteState()
        }
    }

    /**
     * Same rule as onCertificateFlowCancelled, for the paste and import key flows.
     */
    fun onKeyFlowCancelled() {
        presenterScope.launch {
            if (action == "paste_key_action" || action == "import_key_action") {
                viewState.closeEditor()
            }
        }
    }

    fun pasteKey() {
        presenterScope.launch {
            keySource = Avo.KeySource.PASTED
            analytics.trackAddKeyOptionSelected(
                Avo.AddKeyOption.PASTE, funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_KEY
            )
            // The clipboard text goes through importPrivateKey, which validates it and saves a new
            // row when it is a valid key.
            val clipboardText = clipboardInteractor.getText()
            importPrivateKey(clipboardText)
        }
    }

    /**
     * Resets the vault choice the same way the paste and import branch of onFirstViewAttach does,
     * takes both keys from the paste result, tracks a FIDO addition while action still names the
     * flow, then parses, saves a new row with id 0L and refreshes the vault selector.
     */
    fun onKeyPasted(data: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) {
        presenterScope.launch {
            selectedVaultKeyId =
                if (hasHostCalteTo) originalHostVaultKeyId else VaultsInteractor.getDefaultVaultKeyId()
            targetVaultKeyId = selectedVaultKeyId
            keyText = data.privateKey
            publicKey = data.publicKey
            viewState.setPublicKeyAvailable(publicKey.isNotEmpty())
            viewState.showLabel(getKeyLabel())
            trackFidoKeyAdded()
            action = ""
            applyParsedKey()
            val model = keySaver.saveKey(
                0L, getKeyLabel(), keyText, keyType, publicKey, passphrase, certificate,
                keySource, certificateSource, targetVaultKeyId
            )
            applySavedModel(model)
            updateVaultSelector()
        }
    }

    fun onExportClicked() {
        presenterScope.launch {
            viewState.showExportOptions()
        }
    }

    fun onKeyCopied() {
        presenterScope.launch {
            clipboardInteractor.copy("private key", keyText)
        }
    }

    fun onKeyRemoved() {
        presenterScope.launch {
            viewState.showRemovePrivateKeyConfirmation()
        }
    }

    /**
     * Only refreshes the fingerprint; a null key clears it.
     */
    override fun onKeyImported(sshKey: SshKey?) {
        viewState.showFingerprint(sshKey?.fingerprint)
    }

    /**
     * Replaces the public key with the loaded one, storing an empty value when the key has none.
     */
    override fun onSshKeyLoaded(key: SshKey) {
        presenterScope.launch {
            publicKey = key.publicKey ?: ""
            viewState.setPublicKeyAvailable(publicKey.isNotEmpty())
            viewState.showPublicKey(publicKey)
            viewState.showFingerprint(key.fingerprint)
        }
    }

    /**
     * Sums the String hash codes of the label, key text, public key, passphrase and certificate
     * with wrapping Int arithmetic. Vault, key type and tags do not enter it, so only changes to
     * these five fields count as unsaved in onVaultPickerClicked.
     */
    fun computeStateHash(): Int {
        return label.hashCode() + keyText.hashCode() + publicKey.hashCode() +
                passphrase.hashCode() + certificate.hashCode()
    }

    fun onKeyTypeChanged() {
        presenterScope.launch {
            viewState.showKeyTypeInfo()
        }
    }

    fun onKeyRefreshed() {
        presenterScope.launch {
            viewState.refreshKey()
        }
    }

    fun onPublicKeyCopied() {
        presenterScope.launch {
            clipboardInteractor.copy("public key", publicKey)
        }
    }

    fun onPublicKeyLongClicked() {
        presenterScope.launch {
            // Delegates to onPublicKeyCopied, which launches its own coroutine for the copy.
            onPublicKeyCopied()
        }
    }

    fun onKeyTypeChoice() {
        presenterScope.launch {
            viewState.showKeyTypeChooser()
        }
    }

    fun onTagsChanged() {
        presenterScope.launch {
            viewState.showTags()
        }
    }

    fun onExportToHostClicked() {
        presenterScope.launch {
            analytics.trackExportKeyClicked(false)
            // With a known public key the export screen opens at once; otherwise the key is parsed
            // first, possibly through the passphrase prompt.
            refreshViewState()
        }
    }

    fun onAddCertificateClicked() {
        presenterScope.launch {
            viewState.openAddCertificateOptions()
        }
    }

    fun onSharePublicKeyClicked() {
        presenterScope.launch {
            viewState.sharePublicKey(getKeyLabel(), publicKey)
        }
    }

    fun onSaveClicked() {
        presenterScope.launch {
            // Updates the row for the current id, starts a full sync, and closes with the saved
            // model's database id.
            val model = saveKey()
            syncServiceHelper.startFullSync()
            viewState.closeWithResult(model.idInDatabase)
        }
    }

    fun showVaultMenu() {
        presenterScope.launch {
            val dbModel = sshKeyData.sshKeyDBModel
            if (dbModel != null) {
                viewState.openVaultMenu(dbModel.vaultKeyId)
            }
        }
    }

    fun onExportPublicKeyClicked() {
        presenterScope.launch {
            viewState.openPublicKeyExport(publicKey)
        }
    }

    fun onEditorResult(resultCode: Int) {
        // Only result code 1000 closes the editor, returning the current key id; any other code is
        // ignored.
        if (resultCode == 1000) {
            viewState.closeWithResult(sshKeyData.id.toLong())
        }
    }

    override fun onConflicts(
        sourceEntitiesToMove: List<SyncableModel>,
        conflictsEntities: ConflictEntities,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String
    ) {
    }

    fun onKeyFileSelected(resultCode: Int, data: Intent?) {
        presenterScope.launch {
            // The job receives the presenter and the picker result to read the chosen key file.
            ImportKeyFileJob(data, resultCode, this@EditSshKeyPresenter)()
        }
    }

    /**
     * Takes the public key and fingerprint from the decrypted key and resolves the type from the
     * stored type and current key text. The passphrase is kept and the key saved only when
     * savePassphrase is set and a passphrase is given. refreshViewState then opens the export
     * screen, since publicKey is normally set by now.
     */
    fun onKeyDecrypted(key: SshKey, newPassphrase: String?, savePassphrase: Boolean) {
        presenterScope.launch {
            publicKey = key.publicKey
            viewState.setPublicKeyAvailable(publicKey.isNotEmpty())
            keyType = resolveKeyType(sshKeyData.sshKeyDBModel?.keyType, keyText)
            viewState.showKeyType(keyType)
            viewState.showFingerprint(key.fingerprint)
            viewState.showPublicKey(publicKey)
            if (savePassphrase && newPassphrase != null) {
                passphrase = newPassphrase
                viewState.showPassphrase(newPassphrase)
                val model = saveKey()
                applySavedModel(model)
            }
            refreshViewState()
        }
    }

    fun onEditKeyNameChanged(newKeyName: String) {
        presenterScope.launch {
            label = newKeyName
        }
    }

    fun onPublicKeyFileSelected(uri: Uri) {
        presenterScope.launch {
            // The export receives a model built only to carry the current public key; the view
            // shows an error only when the export reports failure.
            fileReader.exportPublicKey(SshKeyDBModel("", "", "", publicKey), uri) { exported ->
                if (!exported) {
                    viewState.showPublicKeyExportError()
                }
            }
        }
    }

    fun onCheckPassphraseClicked() {
        presenterScope.launch {
            viewState.showPassphraseCheckProgress()
            val startTime = System.currentTimeMillis()
            // The passphrase is checked against the key (CheckKeyEncryptedJob), then the key is
            // decrypted to get the SshKey. Both calls run on the single-thread dispatcher. A wrong
            // passphrase skips the second call.
            val passphraseValid = withContext(singleThreadDispatcher) { CheckKeyEncryptedJob(this@EditSshKeyPresenter)() }
            // With a wrong passphrase no decryption is attempted, so sshKey stays null and only
            // the wrong passphrase message is shown.
            val sshKey = if (!passphraseValid) {
                null
            } else {
                withContext(singleThreadDispatcher) { decryptPrivateKey() }
            }
            // Keeps the progress visible for at least one second.
            val remaining = 1000L + startTime - System.currentTimeMillis()
            // For example, a check that took 300 ms waits another 700 ms; one that took 1200 ms
            // gives -200 and no wait.
            if (remaining > 0L) {
                delay(remaining)
            }
            if (!passphraseValid) {
                viewState.showWrongPassphrase()
            } else {
                viewState.showPassphrase(passphrase)
                val decryptedPublicKey = sshKey?.publicKey ?: ""
                // The public key is replaced only when decryption produced one; the fingerprint is
                // shown even when null, which clears it.
                if (!TextUtils.isEmpty(decryptedPublicKey)) {
                    publicKey = decryptedPublicKey
                    viewState.setPublicKeyAvailable(decryptedPublicKey.isNotEmpty())
                    viewState.showPublicKey(decryptedPublicKey)
                }
                viewState.showFingerprint(sshKey?.fingerprint)
                if (sshKey != null) {
                    keyType = resolveKeyType(keyType, keyText)
                    viewState.showKeyType(keyType)
                    val sshKeyType = keyTypeResolver.keyTypeFromCode(sshKey.type)
                    viewState.showKeyAlgorithm(sshKeyType)
                }
            }
        }
    }

    /**
     * Unsaved changes are reported only for a key with a database row whose current hash differs
     * from lastSavedHash. For example, renaming a stored key after attach changes the label hash,
     * so the picker opens with hasUnsavedChanges set.
     */
    fun onVaultPickerClicked() {
        presenterScope.launch {
            val currentHash = computeStateHash()
            val hasUnsavedChanges = lastSavedHash != currentHash && sshKeyData.id != 0
            val pickerState = VaultPickerStateFactory.create(isPrivateVault(targetVaultKeyId), "Move")
                .copy(hasUnsavedChanges = hasUnsavedChanges, vaultKeyId = targetVaultKeyId)
            viewState.openVaultPicker(pickerState)
        }
    }

    fun onAddCertificateOptionsClicked() {
        presenterScope.launch {
            analytics.trackAddKeychainItemOptionsOpened(Avo.KeychainItem.SSH_CERTIFICATE, Avo.NewKeyLocation.EDIT_KEY_SCREEN)
            viewState.openAddCertificateOptions()
        }
    }

    /**
     * Returns without action when the key text is blank, which shows the empty key error, or when
     * the vault is not editable. The key is saved first so the share screen gets a database id,
     * and the same generated id goes to both analytics events and to the view.
     */
    fun onShareToTeamClicked() {
        presenterScope.launch {
            if (!hasKeyText(true) || !vaultEditable) {
                return@launch
            }
            val changeVaultId = UUID.randomUUID().toString()
            analytics.trackChangeVaultStarted(
                VaultChangeEvent(
                    Avo.ChangeVaultAction.MOVE, Avo.ChangeVaultSource.EDIT_FORM,
                    Avo.Entity.PRIVATE_KEY, changeVaultId, Avo.ChangeToVault.NOT_MINUSPERSONAL, Avo.CurrentVault.PERSONAL
                )
            )
            analytics.trackShareToTeamClicked()
            val model = saveKey()
            analytics.trackVaultSelectorOpened(Avo.OpenedFrom.EDIT_KEYCHAIN, changeVaultId)
            val entities = listOf(TypedEntityIdentifier(model.idInDatabase, model.javaClass))
            viewState.openShareToVault(entities, changeVaultId)
        }
    }

    fun onAddKeyOptionsClicked() {
        presenterScope.launch {
            analytics.trackAddKeychainItemOptionsOpened(Avo.KeychainItem.SSH_KEY, Avo.NewKeyLocation.EDIT_KEY_SCREEN)
            viewState.openAddKeyOptions()
        }
    }

    /**
     * Picking the vault that already holds the key only closes the picker. Otherwise the change is
     * tracked, the target is set, and the key is saved into it, so the move service gets the saved
     * model. Once the move is planned, the key usages section is hidden.
     */
    fun onVaultSelected(calteToData: CalteToData) {
        presenterScope.launch {
            if (isCurrentVault(calteToData)) {
                viewState.dismissVaultPicker()
                return@launch
            }
            trackVaultChange(getCalteToLabel(calteToData), isPersonalVault(calteToData.targetVaultKeyId))
            targetVaultKeyId = calteToData.targetVaultKeyId
            val model = saveKey()
            applySavedModel(model)
            vaultMoveInteractor.value.planMove(
                modelsToMove = listOf(model),
                targetVaultKeyId = targetVaultKeyId,
                wayToMove = "editor_screen",
                callback = this@EditSshKeyPresenter
            )
            viewState.setKeyUsagesVisible(false)
        }
    }

    fun onLearnMoreClicked() {
        presenterScope.launch {
            viewState.openLearnMore()
        }
    }

    fun onCertificateCopied() {
        presenterScope.launch {
            clipboardInteractor.copy("certificate", certificate)
        }
    }

    fun onCertificateFileSelected(resultCode: Int, data: Intent?) {
        presenterScope.launch {
            // The job receives the presenter and the picker result to read the chosen certificate
            // file.
            ImportKeyResultJob(data, resultCode, this@EditSshKeyPresenter)()
        }
    }

    /**
     * The analytics, view and sync work runs in the launched block, while the id adoption and hash
     * update below run directly in this callback.
     */
    override fun onMoveCompleted(recreatedCredentialsInfo: RecreatedCredentialsInfo) {
        presenterScope.launch {
            if (isNewKey()) {
                trackVaultChangeResult("Create")
            } else {
                trackVaultChangeResult("Move")
            }
            viewState.showVaultChanged()
            viewState.showSelectedVault(targetVaultKeyId)
            ServiceContainer.getInstance().syncServiceHelper.startFullSync()
        }
        // A recreated key id means the move produced a new row; adopting it makes later saves,
        // deletes and usage lookups use that row.
        val recreatedId = recreatedCredentialsInfo.recreatedSshKeyId
        if (recreatedId != null) {
            sshKeyData.id = recreatedId.toInt()
            sshKeyData.sshKeyDBModel?.idInDatabase = recreatedId
        }
        // Recording the hash after the move makes the moved state count as saved for the next
        // vault picker check.
        lastSavedHash = computeStateHash()
    }

    fun onCertificateActionsClicked() {
        presenterScope.launch {
            viewState.showCertificateActions(vaultEditable)
        }
    }

    fun onHelpClicked() {
        presenterScope.launch {
            viewState.openHelp()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The order matters: edit access is settled first, the action branch then fills the
        // fields, and only afterwards are usages loaded, the hash recorded and the vault selector
        // built from those fields. An action matching no branch skips straight to the common
        // steps.
        presenterScope.launch {
            analytics.trackEditKeyScreenOpened()
            val currentVaultKeyId = sshKeyData.sshKeyDBModel?.vaultKeyId
            vaultEditable = if (currentVaultKeyId != null) {
                vaultKeyAccessChecker.checkVaultAccess(currentVaultKeyId)
            } else {
                true
            }
            viewState.setEditable(vaultEditable)
            val dbModel = sshKeyData.sshKeyDBModel
            action = sshKeyData.action
            when (action) {
                "paste_key_action", "import_key_action" -> {
                    selectedVaultKeyId =
                        if (hasHostCalteTo) originalHostVaultKeyId else VaultsInteractor.getDefaultVaultKeyId()
                    targetVaultKeyId = selectedVaultKeyId
                    keySource =
                        if (action == "paste_key_action") Avo.KeySource.PASTED else Avo.KeySource.IMPORTED
                    // An invalid or missing private key only shows the error; the fields stay at
                    // their defaults and nothing is saved.
                    if (!isPrivateKeyValid(dbModel?.privateKey ?: "")) {
                        viewState.showInvalidPrivateKeyError(dbModel?.privateKey ?: "")
                    } else if (dbModel != null) {
                        keyText = dbModel.privateKey ?: ""
                        publicKey = dbModel.publicKey ?: ""
                        passphrase = dbModel.passphrase ?: ""
                        keyType = dbModel.keyType ?: ""
                        val defaultLabel = getDefaultKeyLabel()
                        label = dbModel.label.ifBlank { defaultLabel }
                        viewState.showLabel(label)
                        viewState.showLabelHint(defaultLabel)
                        updateKeyPassphraseState(keyText, passphrase)
                        val sshKeyType = keyTypeResolver.keyTypeFromDisplayName(dbModel.keyType ?: "")
                        viewState.initKeyAlgorithm(sshKeyType)
                        viewState.showKeyAlgorithm(sshKeyType)
                        keyTypeSupported = isKeyTypeSupported(sshKeyType)
                        // The job reads keyText and passphrase through getKeyData and password, so
                        // it must run after both are assigned above.
                        val sshKey = DecryptKeyJob(this@EditSshKeyPresenter)()
                        keyType = resolveKeyType(dbModel.keyType, dbModel.privateKey)
                        viewState.showKeyType(keyType)
                        viewState.showFingerprint(sshKey.fingerprint)
                        viewState.showPrivateKey(keyText)
                        viewState.setKeySectionVisible(keyText.isNotEmpty())
                        viewState.setPrivateKeyVisible(keyText.isNotEmpty())
                        viewState.showPublicKey(publicKey)
                        // Unlike applyParsedKey, this ignores the certificate, which is always
                        // empty on this path.
                        viewState.setAddCertificateVisible(keyTypeSupported && vaultEditable)
                        trackFidoKeyAdded()
                        // Saved as a new row with id 0L; applySavedModel then stores its id so the
                        // later saves update it.
                        val model = keySaver.saveKey(
                            0L, getKeyLabel(), keyText, keyType, publicKey, passphrase, certificate,
                            keySource, certificateSource, targetVaultKeyId
                        )
                        applySavedModel(model)
                    }
                }
                "import_certificate_action", "paste_certificate_action" -> {
                    // Certificate flows always use the host's original vault, whether or not the
                    // screen was opened from a host flow.
                    selectedVaultKeyId = originalHostVaultKeyId
                    targetVaultKeyId = selectedVaultKeyId
                    certificateSource =
                        if (action == "paste_certificate_action") Avo.KeySource.PASTED else Avo.KeySource.IMPORTED
                    // A valid certificate opens the key section with the private key hidden and
                    // vault actions off until a key is added; invalid text only shows the error.
                    if (Keygen.checkPublicKeyIsCertificate(sshKeyData.certificate)) {
                        applyCertificate(sshKeyData.certificate)
                        viewState.setAddPrivateKeyVisible(true)
                        viewState.setKeySectionVisible(true)
                        viewState.setPrivateKeyVisible(false)
                        viewState.setVaultActionsEnabled(false)
                        updateDeleteState()
                    } else {
                        viewState.showInvalidCertificateError(sshKeyData.certificate)
                    }
                }
                "edit_key_action" -> {
                    if (dbModel != null) {
                        val sshKeyType = keyTypeResolver.keyTypeFromDisplayName(dbModel.keyType ?: "")
                        viewState.initKeyAlgorithm(sshKeyType)
                        keyTypeSupported = isKeyTypeSupported(sshKeyType)
                        // A host flow forces the host's vault; an unsaved model with id 0 gets the
                        // default vault; a stored key keeps its own vault.
                        if (hasHostCalteTo) {
                            dbModel.vaultKeyId = originalHostVaultKeyId
                        } else if (sshKeyData.id == 0) {
                            dbModel.vaultKeyId = VaultsInteractor.getDefaultVaultKeyId()
                        }
                        selectedVaultKeyId = dbModel.vaultKeyId
                        targetVaultKeyId = dbModel.vaultKeyId
                        keyText = dbModel.privateKey ?: ""
                        publicKey = dbModel.publicKey ?: ""
                        passphrase = dbModel.passphrase ?: ""
                        keyType = dbModel.keyType ?: ""
                        viewState.showLabel(dbModel.label)
                        viewState.showLabelHint(getDefaultKeyLabel())
                    }
                    certificate = sshKeyData.certificate
                    updateKeyPassphraseState(keyText, passphrase)
                    if (keyType.isNotEmpty()) {
                        viewState.showKeyType(keyType)
                    }
                    viewState.showFingerprint(null)
                    // Runs as a child coroutine, so the password validation does not hold up the
                    // rest of the setup.
                    launch {
                        ValidateKeyPasswordJob(this@EditSshKeyPresenter)()
                    }
                    viewState.showPrivateKey(keyText)
                    viewState.setKeySectionVisible(keyText.isNotEmpty())
                    viewState.setPrivateKeyVisible(keyText.isNotEmpty())
                    viewState.showPublicKey(publicKey)
                    // A stored certificate is shown with its expiry and validity instead of the
                    // add button.
                    if (certificate.isEmpty()) {
                        viewState.setAddCertificateVisible(keyTypeSupported && vaultEditable)
                    } else {
                        viewState.showCertificate(certificate)
                        viewState.setCertificateVisible(true)
                        viewState.setAddCertificateVisible(false)
                        updateCertificateInfo()
                    }
                    updateDeleteState()
                    viewState.setVaultActionsEnabled(vaultEditable)
                }
            }
            viewState.setPublicKeyAvailable(publicKey.isNotEmpty())
            loadKeyUsages()
            // Taken after setup so the loaded values count as saved in the unsaved changes check.
            lastSavedHash = computeStateHash()
            updateVaultSelector()
        }
    }

    fun onHidePassphraseClicked() {
        presenterScope.launch {
            viewState.setPassphraseFieldVisible(false)
        }
    }

    fun onDeleteConfirmed() {
        presenterScope.launch {
            val dbModel = sshKeyData.sshKeyDBModel
            if (dbModel != null) {
                // Deletion goes through the repository by database id; nothing happens without a
                // model.
                keySaver.performFullSync(dbModel.idInDatabase)
                viewState.closeEditor()
            }
        }
    }

    override fun onKeyUsagesLoaded(list: ArrayList<ListItem>) {
        presenterScope.launch {
            // Only host entries count; a list with only groups hides the usages section and uses
            // the plain delete confirmation.
            hasHostGroupItems = list.any { it is HostItem }
            viewState.setKeyUsagesVisible(hasHostGroupItems)
            if (hasHostGroupItems) {
                viewState.showKeyUsages(list)
            }
        }
    }

    fun onRemoveCertificateClicked() {
        presenterScope.launch {
            // With a private key present, the add button returns; without one nothing remains to
            // edit, so the editor closes.
            certificate = ""
            if (keyText.isNotEmpty()) {
                viewState.setCertificateVisible(false)
                viewState.setAddCertificateVisible(keyTypeSupported && vaultEditable)
                viewState.showCertificate(certificate)
            } else {
                viewState.closeEditor()
            }
        }
    }

    fun onDeleteClicked() {
        presenterScope.launch {
            // Which confirmation is shown depends on the host usages found by onKeyUsagesLoaded.
            if (!hasHostGroupItems) {
                viewState.showDeleteConfirmation()
            } else {
                viewState.showDeleteWithUsagesConfirmation()
            }
        }
    }

    fun onShowPassphraseClicked() {
        presenterScope.launch {
            viewState.setPassphraseFieldVisible(true)
        }
    }

    fun onExportToHostButtonClicked() {
        presenterScope.launch {
            analytics.trackExportKeyToHostClicked(false)
            refreshViewState()
        }
    }

    fun onDuplicateClicked() {
        presenterScope.launch {
            val dbModel = sshKeyData.sshKeyDBModel
            if (dbModel != null) {
                viewState.openDuplicateKey(dbModel)
            }
        }
    }

    fun onAttachToHostClicked(hostId: Long) {
        presenterScope.launch {
            // Attaches by the current database id, which is 0 until the key has been saved.
            keyUsageInteractor.attachKeyToHost(hostId, sshKeyData.id, false)
        }
    }

    fun onImportCertificateClicked() {
        presenterScope.launch {
            // The source is recorded before the picker opens, so the resulting certificate is
            // reported as imported.
            certificateSource = Avo.KeySource.IMPORTED
            analytics.trackAddKeyOptionSelected(
                Avo.AddKeyOption.IMPORT, funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_CERTIFICATE
            )
            viewState.openCertificateFilePicker()
        }
    }

    fun onImportKeyClicked() {
        presenterScope.launch {
            // The source is recorded before the picker opens, so the resulting key is reported as
            // imported.
            keySource = Avo.KeySource.IMPORTED
            analytics.trackAddKeyOptionSelected(
                Avo.AddKeyOption.IMPORT, funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_KEY
            )
            viewState.openKeyFilePicker()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both executors are closed after the base cleanup so their threads do not outlive the
        // presenter.
        singleThreadDispatcher.close()
        loaderDispatcher.close()
    }

    companion object {
        // Key types that cannot be combined with a certificate.
        private val unsupportedKeyTypes = setOf(SshKeyType.EcdsaSkKeyType, SshKeyType.DsaKeyType)
    }
}
