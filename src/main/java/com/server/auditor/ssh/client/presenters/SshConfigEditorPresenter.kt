/*
 * Presenter for an SSH config editor: it holds the properties being edited next to saved parent
 * properties and a group, and it recomputes what the identity, username, password, SSH key and
 * MelsaLia-mode controls show after each change. Most input methods first change
 * editedProperties.identity, creating an Identity when it is null. They then call
 * refreshIdentityViews for a full redraw or updateSshKeyFields for the key section, and both push
 * their results into viewState. setPropertiesFromSaved loads the edited, saved and group data;
 * until it runs, savedProperties and group are null, so every inherited value and label is null or
 * empty. Environment variables are kept as one encoded value and are decoded and re-encoded
 * through variablesMapper on every read or edit.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.IdentityEditorView
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.interactors.CreateRawSessionLogRecordUseCase
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.InheritableProperty
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.ui.sshid.data.SshIdParametersFieldValue
import com.server.auditor.ssh.client.ui.sshid.data.SshIdSettingsData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import app.db.model.MelsaLiaDbModel
import app.utils.orDefault
import app.utils.ConnectionUris
import app.utils.IdentityResolver
import kotlinx.coroutines.launch
import moxy.presenterScope
import pickers.AuthType
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.terminal2.TerminalSchemeRepository

/**
 * getHostVaultKeyId, bindView and the overridden isUsernameValid link this presenter to
 * BaseConfigEditorPresenter. Public methods mostly do their work inside presenterScope coroutines.
 * resetMelsaLiaMode, setCharsetOverride and setColorSchemeOverride run on the calling thread.
 */
class SshConfigEditorPresenter : BaseConfigEditorPresenter<IdentityEditorView>() {
    private val appSettings: AppStorage = AppStorage.getInstance()
    private val dbManager: ServiceContainer = ServiceContainer.getInstance()
    private val identityDbAdapter: IdentityDBAdapter = dbManager.identityDBAdapter
    private val sshKeyDbAdapter: SshKeyDBAdapter = dbManager.sshKeyDBAdapter
    private val keyInteractor: MelsaLiaRepository2 = MelsaLiaRepository2.getInstance()
    private val variablesInteractor: MelsaLiaRepository = MelsaLiaRepository.getInstance()
    private val identityChecker: IdentityResolver = IdentityResolver()
    private val variablesMapper: CreateRawSessionLogRecordUseCase =
        CreateRawSessionLogRecordUseCase(ServiceLocator.jsonDefault)
    /**
     * Anyone may read this, but only setPropertiesFromSaved replaces the object. Many methods
     * change its identity in place, so they all share one Identity instance until it is set to
     * null or replaced.
     */
    var editedProperties: SshProperties = SshProperties()
        private set
    /**
     * Parent values shown as inherited. This stays null until setPropertiesFromSaved runs, and in
     * that state every fallback lookup below returns null. resetMelsaLiaMode and
     * setCredentialsMode change its identity's mode in place.
     */
    private var savedProperties: SshProperties? = null
    private var group: GroupDBModel? = null
    /**
     * The code compares this against "no_credentials_sharing" (the starting value),
     * "credentials_sharing" and "multikey". Only setCredentialsMode changes it.
     */
    private var credentialsMode: String = "no_credentials_sharing"
    /**
     * Remembers the saved identity's mode when setPropertiesFromSaved runs. setCredentialsMode
     * uses it to restore that mode on return to "no_credentials_sharing", and resetMelsaLiaMode
     * clears it.
     */
    private var melsaLiaMode: String? = null
    /**
     * resetMelsaLiaMode sets this after it removes the inherited mode. While it is set,
     * setPropertiesFromSaved removes the mode from newly supplied saved properties, and
     * updateSshKeyFields may clear the form. updateSshKeyFields turns it off whenever it does not
     * take its inherited-key branch.
     */
    private var melsaLiaModeCleared: Boolean = false
    /**
     * Decoded once as UTF-8 on first use. When storedSecretBytes is null, an empty array is
     * decoded instead. refreshIdentityViews shows the result as the identity name.
     */
    private val storedSecret: String by lazy {
        return@lazy String(appSettings.storedSecretBytes ?: byteArrayOf(), Charsets.UTF_8)
    }

    /**
     * Fallback chain for the charset: the edited value, then the saved value, then "UTF-8". For
     * example, edited null and saved "KOI8-R" gives "KOI8-R".
     */
    private fun resolveCharset(): String {
        var out_charset = editedProperties.charset
        if (out_charset == null) {
            out_charset = savedProperties?.charset
            if (out_charset == null) out_charset = "UTF-8"
        }
        return out_charset
    }

    /**
     * Fallback chain for the color scheme: the edited value, then the saved value, then the stored
     * "color_scheme_settings" preference, then the default scheme's name. The last step covers a
     * null result from getString.
     */
    private fun resolveColorScheme(): String {
        var out_color_scheme = editedProperties.colorScheme
        if (out_color_scheme == null) {
            out_color_scheme = savedProperties?.colorScheme
            if (out_color_scheme == null) {
                out_color_scheme = appSettings.preferences.getString(
                    "color_scheme_settings",
                    TerminalSchemeRepository.defaultScheme.name
                )
                if (out_color_scheme == null) out_color_scheme =
                    TerminalSchemeRepository.defaultScheme.name
            }
        }
        return out_color_scheme
    }

    /**
     * Returns the saved charset's source name (where the inherited value comes from) only while no
     * charset is set locally. Otherwise it returns null, so the view shows no inherited-from
     * label.
     */
    private fun resolveCharsetOverride(): String? {
        val from_identity = savedProperties?.charsetData?.sourceName
        return if (editedProperties.charset == null
        ) {
            from_identity
        } else null
    }

    /**
     * Same as the charset label, but it also needs a saved color scheme value. With saved
     * colorScheme null it returns null even when the edited value is null.
     */
    private fun resolveColorSchemeOverride(): String? {
        val from_identity = savedProperties?.colorSchemeData?.sourceName
        return if (editedProperties.colorScheme == null &&
            savedProperties?.colorScheme != null
        ) {
            from_identity
        } else null
    }

    /**
     * Collects the SSH ID settings: the mode, the edited username and password, the MelsaLia
     * entity's username, the label list, the public key, the inherited username and password, and
     * a hide flag. It sends them to the view as one SshIdSettingsData. The work runs in its own
     * presenterScope coroutine.
     */
    private fun refreshMelsaLiaSettings() {
        presenterScope.launch {
            // This local value hides the field of the same name. The edited mode wins, then the
            // saved mode, then "default". For example, edited null and saved null gives "default".
            val melsaLiaMode: String = if (editedProperties.identity?.melsaLiaMode == null) {
                savedProperties?.identity?.melsaLiaMode.orDefault("default")
            } else {
                editedProperties.identity?.melsaLiaMode.orDefault("default")
            }
            val username: String = editedProperties.identity?.username ?: ""
            val password: String = editedProperties.password ?: ""
            val melsaLia: MelsaLiaDbModel? = keyInteractor.loadMelsaLiaEntity()
            val variable: String = melsaLia?.let { melsaLia.username } ?: ""
            val variableList: List<String> = variablesInteractor.getLabels()
            val melsaLiaPublicKey: String = keyInteractor.melsaLiaValue ?: ""
            // When hasVisibleIdentityInternal is true, the inherited username and password below
            // are suppressed (set to null). They are also suppressed when they are null or empty.
            val hideMelsaLiaMode = hasVisibleIdentityInternal()
            var usernameValue: String?
            usernameValue = savedProperties?.identity?.username
            if (usernameValue.isNullOrEmpty() || hideMelsaLiaMode) {
                usernameValue = null
            }

            var passwordValue: String?
            passwordValue = savedProperties?.identity?.password
            if (passwordValue.isNullOrEmpty() || hideMelsaLiaMode) {
                passwordValue = null
            }
            // Only true when neither a key nor a mode is set locally but the parent has an SSH ID mode
            var hideControls = true
            if (editedProperties.identity?.sshKey == null) {
                if (editedProperties.identity?.melsaLiaMode == null) {
                    if (savedProperties?.identity?.melsaLiaMode == null) {
                        hideControls = false
                    }
                } else {
                    hideControls = false
                }
            } else {
                hideControls = false
            }

            // Label for where the inherited value comes from: the saved identity data's source
            // name, else the group title, else an empty string. The password label below follows
            // the same chain.
            val usernameResolveValue: String = savedProperties?.identityData?.value?.usernameData?.sourceName ?: group?.title ?: ""
            val passwordResolveValue: String = savedProperties?.identityData?.value?.passwordData?.sourceName ?: group?.title ?: ""
            val usernameData: SshIdParametersFieldValue =
                SshIdParametersFieldValue(username, usernameValue, usernameResolveValue)
            val passwordData: SshIdParametersFieldValue =
                SshIdParametersFieldValue(password, passwordValue, passwordResolveValue)
            val data: SshIdSettingsData = SshIdSettingsData(usernameData, passwordData, variable, melsaLiaMode, melsaLiaPublicKey, variableList, hideControls)
            viewState.applySettings(data)
        }
    }

    /**
     * Starts refreshMelsaLiaSettings from a new coroutine. refreshMelsaLiaSettings launches its
     * own coroutine too, so this returns before the view is updated.
     */
    private fun launchMelsaLiaSettingsRefresh() {
        presenterScope.launch {
            refreshMelsaLiaSettings()
        }
    }

    /**
     * True only when the host's vault key is not local and the mode is "credentials_sharing".
     */
    private fun canShareCredentialsInternal(): Boolean {
        return !VaultKeyUtils.isVaultKeyLocal(getHostVaultKeyId()) && credentialsMode == "credentials_sharing"
    }

    /**
     * Multikey mode wins and gives INVISIBLE. Otherwise a visible identity or a usable fallback
     * gives IDENTITY, and anything else gives USERNAME. For example, (false, false, true) gives
     * IDENTITY.
     */
    private fun selectIdentityEditorModeInternal(isMultikeyMode: Boolean, isIdentityVisible: Boolean, shouldShowAllFields: Boolean): IdentityEditorLayout.IdentityEditorMode {
        return if (isMultikeyMode) {
            IdentityEditorLayout.IdentityEditorMode.INVISIBLE
        } else if (isIdentityVisible || shouldShowAllFields) {
            IdentityEditorLayout.IdentityEditorMode.IDENTITY
        } else {
            IdentityEditorLayout.IdentityEditorMode.USERNAME
        }
    }

    /**
     * Used as the default hint and source label when no inherited source name exists.
     */
    private fun groupTitleOrEmpty(): String = group?.title ?: ""

    /**
     * Checks run in order and the first match decides. A key on a non-visible identity gives
     * Hidden. A parent key, with no local mode and no visible identity, gives Hidden. Any
     * applicable mode gives Blank. In "no_credentials_sharing" the result is Generate or Choose.
     * Anything else falls through to Default.
     */
    private fun resolveIdentityEditorState(identity: Identity?, fallbackIdentity: Identity?): IdentityEditorLayout.KeyPickListener {
        val out_mode: IdentityEditorLayout.KeyPickListener = IdentityEditorLayout.KeyPickListener.Default
        val secret_identity = identity
        if (secret_identity?.sshKey != null && !secret_identity.isVisible) {
            return IdentityEditorLayout.KeyPickListener.Hidden
        }
        if (fallbackIdentity?.sshKey != null && identity?.melsaLiaMode == null && !hasVisibleIdentityInternal()) {
            return IdentityEditorLayout.KeyPickListener.Hidden
        }

        if (identity?.melsaLiaMode != null || (fallbackIdentity?.melsaLiaMode != null && identity?.sshKey == null)) {
            return IdentityEditorLayout.KeyPickListener.Blank
        } else if (credentialsMode == "no_credentials_sharing") {
            // This branch can never be taken: the check above already returned when
            // identity?.melsaLiaMode was non-null.
            if (identity?.melsaLiaMode != null) {
                return IdentityEditorLayout.KeyPickListener.Default
            }
            // Generate when AppStorage allows key generation, otherwise Choose.
            val keyGenAllowed = AppStorage.getInstance().isKeyGenerationAllowed()
            return if (keyGenAllowed) IdentityEditorLayout.KeyPickListener.Generate else IdentityEditorLayout.KeyPickListener.Choose
        }
        return out_mode
    }

    /**
     * With no SSH key given, a local mode gives (mode, false). If there is no local mode but the
     * parent has one, the result is (parent mode, true). Any other case gives (null, false). For
     * example, local null, parent "x" and key null gives ("x", true).
     */
    private fun buildMelsaLiaInfo(identity: Identity?, fallbackIdentity: Identity?, secretKey: SshKeyDBModel?): MelsaLiaInfo {
        var currentIdentity = identity
        if (currentIdentity?.melsaLiaMode != null && secretKey == null) {
            return MelsaLiaInfo(currentIdentity.melsaLiaMode, false)
        }
        if (currentIdentity?.melsaLiaMode == null && fallbackIdentity?.melsaLiaMode != null && secretKey == null) {
            currentIdentity = fallbackIdentity
            return MelsaLiaInfo(currentIdentity.melsaLiaMode, true)
        }
        return MelsaLiaInfo(null, false)
    }

    /**
     * Sends the same computed state to setVaultKeyPickListener. updateIdentityEditorState sends it
     * to setKeyPickListener instead.
     */
    private fun notifyIdentityEditorState(identity: Identity?, fallbackIdentity: Identity?) {
        viewState.setVaultKeyPickListener(resolveIdentityEditorState(identity, fallbackIdentity))
    }

    /**
     * Full redraw of the identity section. It computes the editor mode once and the group title
     * once, then passes them to the title, username, password and SSH key updaters in that order.
     * The key updater runs last because it also refreshes the picker state.
     */
    private fun refreshIdentityViews(identity: Identity?, fallbackProperty: InheritableProperty<Identity>?, showAnimation: Boolean) {
        val isMultikeyMode = isMultikeyModeInternal(credentialsMode)
        val appearanceId: String = storedSecret

        viewState.showIdentityName(appearanceId)
        viewState.setLoading(isMultikeyMode)
        viewState.setHost(credentialsMode)
        // Key generation is enabled only when the host's vault key is not local.
        viewState.setGenerateKeyEnabled(!VaultKeyUtils.isVaultKeyLocal(getHostVaultKeyId()))
        val mode = selectIdentityEditorModeInternal(isMultikeyMode, identityChecker.isIdentityVisible(identity), identityChecker.shouldUseFallback(
                identity,
                fallbackProperty?.value
            ))
        val resolvedTitle: String = groupTitleOrEmpty()
        updateIdentityTitles(identity, fallbackProperty, resolvedTitle, mode, showAnimation)
        updateUsernameFields(identity, fallbackProperty?.value, resolvedTitle)
        updatePasswordFields(identity, fallbackProperty?.value, resolvedTitle, mode)
        updateSshKeyFields(identity, fallbackProperty?.value, resolvedTitle, mode, showAnimation)
    }

    private fun updateIdentityEditorState(identity: Identity?, fallbackIdentity: Identity?) {
        viewState.setKeyPickListener(resolveIdentityEditorState(identity, fallbackIdentity))
    }

    /**
     * The title comes from the visible identity's non-blank title, else from the identity's
     * username. The description comes from the inherited parent's non-blank title, else the
     * parent's username. The hint uses the property's source name and falls back to the passed
     * string, which is the group title.
     */
    private fun updateIdentityTitles(identity: Identity?, fallbackProperty: InheritableProperty<Identity>?, appearanceId: String, mode: IdentityEditorLayout.IdentityEditorMode, showRefreshButton: Boolean) {
        val visible = identityChecker.isIdentityVisible(identity)
        val inherited = identityChecker.shouldUseFallback(identity, fallbackProperty?.value)
        viewState.setEditorMode(mode)
        // Filled when the identity is visible or a fallback applies; Empty otherwise.
        val type = if (visible || inherited) IdentityEditorLayout.FieldType.Filled else IdentityEditorLayout.FieldType.Empty
        viewState.setFieldState(type, showRefreshButton)
        val fallbackTitle = when {
            identity != null && visible -> identity.title.takeIf { !it.isNullOrBlank() }
            else -> null
        }
        val titleValue: String? = fallbackTitle ?: identity?.username
        viewState.setKeyName(titleValue)
        val inheritedTitle = when {
            fallbackProperty != null && inherited -> {
                fallbackProperty.value?.title.takeIf { !it.isNullOrBlank() }
            }
            else -> null
        }
        val fallbackUsername: String? = fallbackProperty?.value?.username
        val descriptionValue: String? = inheritedTitle ?: fallbackUsername
        viewState.setDescription(descriptionValue)
        val identityHint: String = fallbackProperty?.sourceName ?: appearanceId
        viewState.setIdentityHint(identityHint)
        // Auth controls are enabled only while the inherited identity applies.
        viewState.setAuthEnabled(inherited)
    }

    /**
     * The local username is shown only when the identity is not visible. The inherited username is
     * shown only when the parent identity is not visible.
     */
    private fun updateUsernameFields(identity: Identity?, fallbackIdentity: Identity?, appearanceId: String) {
        val shouldReplaceUsername = identity?.username?.takeIf { !identityChecker.isIdentityVisible(identity) }
        val usernameData = fallbackIdentity?.usernameData
        val fallbackUsername = usernameData?.value?.takeIf { !identityChecker.isFallbackIdentityVisible(fallbackIdentity) }

        // The check `?.isBlank() != false` is true when the local username is null or blank. For
        // example, local null with inherited "root" enables sharing; local "admin" disables it.
        val showPlaceholder = fallbackUsername?.isNotBlank() == true && shouldReplaceUsername?.isBlank() != false
        viewState.setMelsaLiaName(shouldReplaceUsername)
        viewState.setInheritedUsername(fallbackUsername)
        val placeholder: String? = usernameData?.sourceName
        val hintValue = placeholder ?: appearanceId
        viewState.showError(hintValue)
        viewState.setShareEnabled(showPlaceholder)
    }

    /**
     * Same pattern as the username. The inherited password reaches the view only through
     * maskPassword, and saving is enabled only in USERNAME mode.
     */
    private fun updatePasswordFields(identity: Identity?, fallbackIdentity: Identity?, appearanceId: String, mode: IdentityEditorLayout.IdentityEditorMode) {
        val shouldReplacePassword = identity?.password?.takeIf { !identityChecker.isIdentityVisible(identity) }
        val passwordData = fallbackIdentity?.passwordData
        val fallbackPassword = passwordData?.value?.takeIf { !identityChecker.isFallbackIdentityVisible(fallbackIdentity) }
        // For example, inherited "pw" with local null or "" shows the placeholder; local "abc"
        // hides it.
        val showPlaceholder = fallbackPassword != null && fallbackPassword.isNotEmpty() && (shouldReplacePassword.isNullOrEmpty())
        viewState.setPassword(shouldReplacePassword)
        viewState.setPasswordRequired(if (fallbackPassword != null) maskPassword(fallbackPassword) else null)
        val placeholder: String? = passwordData?.sourceName
        val hintValue = placeholder ?: appearanceId
        viewState.setAlias(hintValue)
        viewState.setPasswordVisible(showPlaceholder)
        viewState.setSaveEnabled(mode == IdentityEditorLayout.IdentityEditorMode.USERNAME)
    }

    /**
     * The local key counts only when the identity is not visible. When hasVisibleIdentityInternal
     * is true, the parent's key and mode data are ignored. The inherited key value is dropped
     * whenever shouldUseFallback reports a fallback.
     */
    private fun updateSshKeyFields(identity: Identity?, fallbackIdentity: Identity?, appearanceId: String, mode: IdentityEditorLayout.IdentityEditorMode, showPassphrase: Boolean) {
        val shouldReplaceKey = identity?.sshKey?.takeIf { !identityChecker.isIdentityVisible(identity) }
        val hasStoredKey: Boolean = shouldReplaceKey != null
        val hideInheritance = hasVisibleIdentityInternal()
        val sshKey = if (hideInheritance) null else fallbackIdentity?.sshKeyData
        val melsaLiaMode = if (hideInheritance) null else fallbackIdentity?.melsaLiaModeData
        val keyValue: SshKeyDBModel? = sshKey?.value.takeUnless { identityChecker.shouldUseFallback(identity, fallbackIdentity) }
        val shouldHideUsername = !hasStoredKey && keyValue != null
        viewState.setSshKeyTitle(shouldReplaceKey?.toString())
        val usernameValue = keyValue?.takeIf { !hasStoredKey }?.toString()
        viewState.setUsername(usernameValue)
        // The passphrase label and the key-generation visibility are set again further down,
        // depending on whether the key is inherited.
        val passphrase = sshKey?.sourceName ?: appearanceId
        viewState.setPassphrase(passphrase)
        viewState.setKeyGenerationVisible(!hasStoredKey && shouldHideUsername)
        // Shown when a local key exists. Unset when neither the local nor the parent identity has
        // a mode. Set otherwise, and Set always forces the passphrase to hidden.
        val toggleField = when {
            hasStoredKey -> IdentityEditorLayout.ToggleField.Shown
            identity?.melsaLiaMode == null && fallbackIdentity?.melsaLiaMode == null -> IdentityEditorLayout.ToggleField.Unset
            else -> IdentityEditorLayout.ToggleField.Set
        }
        val shouldShowPassphrase = if (toggleField == IdentityEditorLayout.ToggleField.Set) false else showPassphrase
        viewState.setToggleField(toggleField, shouldShowPassphrase)
        // Hosts are visible only in USERNAME mode when the identity is not explicitly visible; a
        // null identity counts as not visible.
        val modeVisible = mode == IdentityEditorLayout.IdentityEditorMode.USERNAME && (identity?.isVisible != true)
        viewState.setHostsVisible(modeVisible)

        val inherited = isSshKeyInherited(shouldReplaceKey, keyValue, identity, fallbackIdentity)
        // An inherited key shows the key's source name, else the mode's source name, else the
        // group title.
        if (inherited && !hideInheritance) {
            val sshKeyValue = sshKey?.sourceName ?: melsaLiaMode?.sourceName
            val resolvedKey = sshKeyValue ?: appearanceId
            viewState.setPassphrase(resolvedKey)
            viewState.setKeyGenerationVisible(true)
        } else {
            viewState.setKeyGenerationVisible(false)
            melsaLiaModeCleared = false
        }
        // `&&` binds tighter than `||`, so this runs when a local mode exists, or when the parent
        // has a mode and there is no local key.
        if (identity?.melsaLiaMode != null || fallbackIdentity?.melsaLiaMode != null && shouldReplaceKey == null) {
            val info = buildMelsaLiaInfo(identity, fallbackIdentity, shouldReplaceKey)
            // A visible identity clears and hides the SSH ID form. Otherwise the form is filled
            // with the resolved mode and its inherited flag. Username and password prefer
            // non-empty local values; the parent's username is used only when the parent is not
            // visible.
            if (identity != null && identity.isVisible) {
                viewState.fillForm(null, false, null, null)
                viewState.setAdvancedVisible(false)
                viewState.hideProgress2()
            } else {
                val melsaLiaUsername = identity?.username?.takeIf { it.isNotEmpty() }
                    ?: fallbackIdentity?.takeIf { !it.isVisible }?.username
                val melsaLiaPassword = identity?.password?.takeIf { it.isNotEmpty() }
                    ?: fallbackIdentity?.password
                viewState.fillForm(info.mode, info.isInherited, melsaLiaUsername, melsaLiaPassword)
                viewState.setAdvancedVisible(true)
            }
        } else if (melsaLiaModeCleared) {
            viewState.setAdvancedVisible(false)
            viewState.fillForm(null, false, null, null)
            if (identity?.isVisible == true) {
                viewState.hideProgress2()
            }
        }
        // Picker state is refreshed after all field updates so it reflects the final identity.
        notifyIdentityEditorState(identity, fallbackIdentity)
    }

    /**
     * True when the edited identity is visible, or when the saved identity is visible and the
     * edited one is explicitly not visible. For example, saved visible with edited null gives
     * false.
     */
    private fun hasVisibleIdentityInternal(): Boolean {
        val currentIdentity = savedProperties?.identity
        val originalIdentity = editedProperties.identity
        if (currentIdentity?.isVisible == true && originalIdentity?.isVisible == false) {
            return true
        }
        return originalIdentity?.isVisible == true
    }

    /**
     * False whenever a local key exists. Otherwise true when there is no local mode and the parent
     * has a mode or an inherited key value remains.
     */
    private fun isSshKeyInherited(shouldReplaceKey: SshKeyDBModel?, sshKey: SshKeyDBModel?, identity: Identity?, fallbackIdentity: Identity?): Boolean {
        if (shouldReplaceKey != null) {
            return false
        }
        return identity?.melsaLiaMode == null && (fallbackIdentity?.melsaLiaMode != null || sshKey != null)
    }

    private fun isMultikeyModeInternal(credentialsMode: String): Boolean {
        return credentialsMode == "multikey"
    }

    fun showVaultState() {
        presenterScope.launch {
            viewState.showKeyPicked(getHostVaultKeyId())
        }
    }

    /**
     * Both the first and the seventh AuthType arguments are the host's vault key id, and "Move" is
     * passed as the label.
     */
    fun showMoveIdentityDialog() {
        presenterScope.launch {
            val authType = AuthType(getHostVaultKeyId(), false, "Move", false, true, false, getHostVaultKeyId(), "no_credentials_sharing")
            viewState.showVaultKey(authType, true)
        }
    }

    /**
     * If a fallback applies, the edited identity becomes a blank Identity; otherwise it is dropped
     * to null. The views are then redrawn with animation.
     */
    fun resetIdentityIfInherited() {
        presenterScope.launch {
            val shouldUseFallback = identityChecker.shouldUseFallback(editedProperties.identity, savedProperties?.identity)
            editedProperties.identity = when {
                shouldUseFallback -> Identity()
                else -> null
            }
            refreshIdentityViews(editedProperties.identity, savedProperties?.identityData, true)
        }
    }

    /**
     * `apply` on a null identity yields null, so a missing identity stays missing. The saved key
     * then fills the username placeholder, and the key fields are recomputed without animation.
     */
    fun clearSshKeyFromIdentity() {
        presenterScope.launch {
            editedProperties.identity?.apply { this.sshKey = null }.also { editedProperties.identity = it }
            val savedSshKey = savedProperties?.identity?.sshKey
            viewState.setSshKeyTitle(null)
            viewState.setUsername(savedSshKey?.toString())
            val identity = editedProperties.identity
            val savedIdentity = savedProperties?.identity
            updateSshKeyFields(
                identity, savedIdentity, groupTitleOrEmpty(),
                selectIdentityEditorModeInternal(
                    isMultikeyModeInternal(credentialsMode),
                    identityChecker.isIdentityVisible(editedProperties.identity),
                    identityChecker.shouldUseFallback(editedProperties.identity, savedIdentity)
                ),
                false)
        }
    }

    /**
     * Runs synchronously. If only the saved identity has a mode, this removes that mode from
     * savedProperties and from the remembered field, and sets the flag so a later
     * setPropertiesFromSaved keeps it removed.
     */
    fun resetMelsaLiaMode() {
        val identity = editedProperties.identity
        if (identity?.melsaLiaMode == null) {
            val melsaLiaMode = savedProperties?.identity?.melsaLiaMode
            if (melsaLiaMode != null) {
                melsaLiaModeCleared = true
                savedProperties?.identity?.melsaLiaMode = null
                this.melsaLiaMode = null
            }
        }
        (editedProperties.identity ?: Identity()).apply { this.melsaLiaMode = null }.also { editedProperties.identity = it }
        val shouldUseFallback = identityChecker.shouldUseFallback(editedProperties.identity, savedProperties?.identity)
        // Collapses the identity: a blank Identity when a fallback applies, null when every
        // credential field is null, otherwise unchanged.
        editedProperties.identity = when {
            shouldUseFallback -> Identity()
            editedProperties.identity?.areAllCredentialsFieldsNull() == true -> null
            else -> editedProperties.identity
        }
        refreshIdentityViews(editedProperties.identity, savedProperties?.identityData, false)
        updateIdentityEditorState(editedProperties.identity, savedProperties?.identityData?.value)
    }

    fun showKeyPickerScreen() {
        presenterScope.launch {
            viewState.openKeyPickerScreen(getHostVaultKeyId())
        }
    }

    fun promptIfNotInherited() {
        presenterScope.launch {
            // The identity picker opens only when identityChecker reports the edited identity as
            // not visible.
            if (!identityChecker.isIdentityVisible(editedProperties.identity)) {
                showExistingInfo()
            }
        }
    }

    /**
     * Returns early when nothing changed; a null password counts as "". Otherwise it stores the
     * password, creating the identity if needed. For example, old "abc", new "" and an inherited
     * "pw" shows the notice.
     */
    fun setPassword(newPassword: String) {
        presenterScope.launch {
            if ((editedProperties.identity?.password ?: "") == newPassword) {
                return@launch
            }
            (editedProperties.identity ?: Identity()).apply {
                password = newPassword
            }.also {
                editedProperties.identity = it
            }
            val resolvedPassword = identityChecker.resolvePassword(editedProperties.identity, savedProperties?.identity)
            val showNotice = newPassword.isEmpty() && resolvedPassword != null && resolvedPassword.isNotEmpty()
            viewState.setPasswordVisible(showNotice)
        }
    }

    /**
     * A missing identity row sets the edited identity to null. A row without sshKeyId gets no key.
     * The views are then fully redrawn with animation.
     */
    fun selectIdentityById(idInDatabase: Long) {
        presenterScope.launch {
            val identity: Identity?
            val insertedModel: IdentityDBModel? = identityDbAdapter.getItemByLocalId(idInDatabase)
            identity = if (insertedModel != null) {
                val sshKey: SshKeyDBModel? = if (insertedModel.sshKeyId != null) {
                    sshKeyDbAdapter.getItemByLocalId(insertedModel.sshKeyId.toLong())
                } else null
                Identity(insertedModel.title, insertedModel.username, insertedModel.password, sshKey, insertedModel.idInDatabase, true, insertedModel.vaultKeyId, insertedModel.melsaLiaMode)
            } else null
            editedProperties.identity = identity
            refreshIdentityViews(editedProperties.identity, savedProperties?.identityData, true)
        }
    }

    /**
     * Only a non-visible identity accepts edits. The untrimmed input is compared but the trimmed
     * value is stored. For example, stored "root" and input "root " differ, so "root" is stored
     * again.
     */
    fun setUsername(newUsername: String) {
        presenterScope.launch {
            val persistedValue = editedProperties.identity?.username.orEmpty()
            if (persistedValue != newUsername) {
                if (editedProperties.identity?.isVisible != true) {
                    val identity: Identity = editedProperties.identity ?: Identity()
                    identity.username = newUsername.trim()
                    editedProperties.identity = identity
                    val identityFallback = editedProperties.identity
                    val fallbackIdentity: Identity? = savedProperties?.identity
                    val resolvedUsername: String? = identityChecker.resolveUsername(identityFallback, fallbackIdentity)
                    val shareEnabled = newUsername.isBlank() && resolvedUsername != null && resolvedUsername.isNotBlank()
                    viewState.setShareEnabled(shareEnabled)
                }
            }
        }
    }

    /**
     * Falls through to showKeyNotFound when there is no identity, the identity is visible, or it
     * has no key.
     */
    fun checkKeyVisibility() {
        presenterScope.launch {
            val currentIdentity = editedProperties.identity
            if (currentIdentity == null || currentIdentity.isVisible || currentIdentity.sshKey == null) {
                showKeyNotFound()
            }
        }
    }

    /**
     * If the lookup returns null, the key is set to null. A new Identity is created when none
     * exists, and the key fields are redrawn with animation.
     */
    fun selectSshKeyById(idInDatabase: Long) {
        presenterScope.launch {
            val sshKey: SshKeyDBModel? = sshKeyDbAdapter.getItemByLocalId(idInDatabase)
            editedProperties.identity =
                editedProperties.identity?.apply { this.sshKey = sshKey } ?: Identity().apply { this.sshKey = sshKey }
            val identity = editedProperties.identity
            val savedIdentity = savedProperties?.identity
            updateSshKeyFields(
                identity, savedIdentity, groupTitleOrEmpty(),
                selectIdentityEditorModeInternal(isMultikeyModeInternal(credentialsMode), identityChecker.isIdentityVisible(identity), identityChecker.shouldUseFallback(identity, savedIdentity)),
                true)
        }
    }

    fun hideBusyState() { presenterScope.launch { viewState.hideLoading() } }

    fun hideSshKeyProgress() { presenterScope.launch { viewState.showSavedMessage() } }

    fun hideProgress() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    fun showEnvironmentState() {
        presenterScope.launch {
            viewState.showEnvironmentEditor()
        }
    }

    /**
     * The list is decoded on each call. An index outside the list is ignored with no view call.
     */
    fun showEnvironmentVariable(index: Int) {
        presenterScope.launch {
            val dataList: List<Pair<String, String>> =
                variablesMapper.decode(editedProperties.environmentVariables)
            if (index in dataList.indices) {
                val resolvedPair = dataList[index]
                viewState.editEnvironmentVariable(resolvedPair.first, resolvedPair.second, index)
            }
        }
    }

    /**
     * Only stores the value. The view changes only when setCharsetOverride runs; setColorScheme2
     * works the same way.
     */
    fun setCharset2(charset2: String?) { presenterScope.launch { editedProperties.charset = charset2 } }

    fun setColorScheme2(colorScheme2: String?) { presenterScope.launch { editedProperties.colorScheme = colorScheme2 } }

    fun setMelsaLiaModeAndNotify(melsaLiaMode: String) {
        presenterScope.launch {
            (editedProperties.identity ?: Identity()).apply {
                this.melsaLiaMode = melsaLiaMode
            }.also {
                editedProperties.identity = it
            }
            val identity = editedProperties.identity
            val savedIdentity = savedProperties?.identity
            updateSshKeyFields(
                identity, savedIdentity, groupTitleOrEmpty(),
                selectIdentityEditorModeInternal(isMultikeyModeInternal(credentialsMode), identityChecker.isIdentityVisible(identity), identityChecker.shouldUseFallback(identity, savedIdentity)),
                true)
        }
    }

    fun clearMelsaLiaModeAndNotify() {
        presenterScope.launch {
            (editedProperties.identity ?: Identity()).apply {
                melsaLiaMode = null
            }.also {
                editedProperties.identity = it
            }
            val identity = editedProperties.identity
            val savedIdentity = savedProperties?.identity
            updateSshKeyFields(
                identity, savedIdentity, groupTitleOrEmpty(),
                selectIdentityEditorModeInternal(isMultikeyModeInternal(credentialsMode), identityChecker.isIdentityVisible(identity), identityChecker.shouldUseFallback(identity, savedIdentity)),
                true)
        }
    }

    /**
     * The mode is kept only in "no_credentials_sharing" and cleared in any other mode. Username
     * and password are always written and echoed to the view.
     */
    fun updateCredentials(melsaLiaMode: String, username: String?, password: String?) {
        presenterScope.launch {
            val identity: Identity = editedProperties.identity ?: Identity()
            val setMelsaLiaMode = credentialsMode == "no_credentials_sharing"
            if (!setMelsaLiaMode) identity.melsaLiaMode = null else {
                identity.melsaLiaMode = melsaLiaMode
            }
            identity.setUsername(username)
            identity.setPassword(password)
            editedProperties.identity = identity
            viewState.setMelsaLiaName(username)
            viewState.setPassword(password)
            val identity1 = editedProperties.identity
            val fallbackIdentity = savedProperties?.identity
            updateSshKeyFields(
                identity1, fallbackIdentity, groupTitleOrEmpty(),
                selectIdentityEditorModeInternal(isMultikeyModeInternal(credentialsMode), identityChecker.isIdentityVisible(identity1), identityChecker.shouldUseFallback(identity1, fallbackIdentity)),
                true)
        }
    }

    /**
     * An index outside the list removes nothing, but the list is still re-encoded and pushed to
     * the view.
     */
    fun removeEnvironmentVariable(index: Int) {
        presenterScope.launch {
            val variablesList: MutableList<Pair<String, String>> =
                variablesMapper.decode(editedProperties.environmentVariables).toMutableList()
            if (index in variablesList.indices) variablesList.removeAt(index)
            editedProperties.environmentVariables = variablesMapper.encode(variablesList)
            viewState.setVaultKeys(variablesList)
        }
    }

    /**
     * Decides whether the selected key must be dropped. With a non-local host vault it drops the
     * key in sharing mode; when identity.id equals -1 and the identity's vault is not local; or
     * when the key is shared. With a local host it drops the key when either the identity or the
     * key is not local.
     */
    fun showKeyPicker() {
        presenterScope.launch {
            val identity = editedProperties.identity ?: return@launch
            val sshKey: SyncableModel? = identity.sshKey
            // The selected key belongs to a shared (non-local) vault
            var hasSharedKey = false
            if (sshKey != null) {
                val keyVaultId = sshKey.vaultKeyId
                if (keyVaultId != null && !VaultKeyUtils.isVaultKeyLocal(keyVaultId)) {
                    hasSharedKey = true
                }
            }
            val authOwnerUuid: VaultKeyId = identity.vaultKeyId
            val isIdentityLocal = VaultKeyUtils.isVaultKeyLocal(authOwnerUuid)
            if (!VaultKeyUtils.isVaultKeyLocal(getHostVaultKeyId())) {
                if (credentialsMode == "credentials_sharing") {
                    clearIdentityKey()
                } else if (identity.id == -1L) {
                    if (!isIdentityLocal) {
                        clearIdentityKey()
                    }
                } else if (hasSharedKey) {
                    clearIdentityKey()
                }
            } else if (!isIdentityLocal || hasSharedKey) {
                clearIdentityKey()
            }
        }
    }

    /**
     * A visible identity is replaced by a fresh Identity without a key. A non-visible one keeps
     * its other fields and loses only the key.
     */
    fun clearIdentityKey() {
        presenterScope.launch {
            val identity: Identity? = when {
                editedProperties.identity?.isVisible != true -> editedProperties.identity
                else -> null
            }
            (identity ?: Identity()).apply { this.sshKey = null }.also { editedProperties.identity = it }
            refreshIdentityViews(editedProperties.identity, savedProperties?.identityData, true)
        }
    }

    fun showVaultPicker() {
        presenterScope.launch {
            viewState.openVaultPicker(getHostVaultKeyId())
        }
    }

    /**
     * Appends without checking for duplicates, stores the encoded list, and closes the editor.
     */
    fun addEnvironmentVariable(newVariable: Pair<String, String>) {
        presenterScope.launch {
            val variablesList: MutableList<Pair<String, String>> =
                variablesMapper.decode(editedProperties.environmentVariables).toMutableList()
            variablesList.add(newVariable)
            editedProperties.environmentVariables = variablesMapper.encode(variablesList)
            viewState.setVaultKeys(variablesList)
            viewState.closeEnvironmentEditor()
        }
    }

    /**
     * Forwards the view to the base class's bindView.
     */
    override fun attachView(view: IdentityEditorView?) {
        super.bindView(view)
    }

    /**
     * Sends the resolved charset and its inherited-from label together; setColorSchemeOverride
     * does the same for the scheme.
     */
    fun setCharsetOverride() {
        val resolvedCharset = resolveCharset()
        val customCharset = resolveCharsetOverride()
        viewState.showPasswordInfo(resolvedCharset, customCharset)
    }

    fun setColorSchemeOverride() {
        val resolvedScheme = resolveColorScheme()
        val customScheme = resolveColorSchemeOverride()
        viewState.showCredentials(resolvedScheme, customScheme)
    }

    /**
     * Leaving "no_credentials_sharing" clears the local mode. Returning to it puts the remembered
     * parent mode back on the saved identity. Both paths refresh the picker state, then redraw
     * without animation.
     */
    fun setCredentialsMode(newCredentialsMode: String) {
        presenterScope.launch {
            credentialsMode = newCredentialsMode
            if (credentialsMode != "no_credentials_sharing") {
                editedProperties.identity?.melsaLiaMode = null //reset for ssh-id authentication
                updateIdentityEditorState(editedProperties.identity, savedProperties?.identity)
            } else {
                // Puts back the parent mode remembered in setPropertiesFromSaved; null if none was
                // stored or it was reset.
                savedProperties?.identity?.melsaLiaMode = melsaLiaMode
                updateIdentityEditorState(editedProperties.identity, savedProperties?.identity)
            }
            refreshIdentityViews(editedProperties.identity, savedProperties?.identityData, false)
        }
    }

    fun updateFlags(hideSaveCredentials: Boolean, hideIgnoreUsername: Boolean) {
        presenterScope.launch {
            viewState.setGenerateKeyEnabled(hideSaveCredentials)
            viewState.setIgnoreUsernameVisible(hideIgnoreUsername)
        }
    }

    /**
     * An index outside the list changes nothing, but the list is still re-encoded, pushed and the
     * editor closed.
     */
    fun updateEnvironmentVariable(updatedVariable: Pair<String, String>, index: Int) {
        presenterScope.launch {
            val variablesList: MutableList<Pair<String, String>> =
                variablesMapper.decode(editedProperties.environmentVariables).toMutableList()
            if (index in variablesList.indices) variablesList[index] = updatedVariable
            editedProperties.environmentVariables = variablesMapper.encode(variablesList)
            viewState.setVaultKeys(variablesList)
            viewState.closeEnvironmentEditor()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    /**
     * Must run before the other inputs. The order matters: apply the cleared flag to the new saved
     * data, store the three inputs, remember the parent mode, redraw, then push the variables,
     * charset and color scheme.
     */
    fun setPropertiesFromSaved(updatedSshProperties: SshProperties, savedSshProperties: SshProperties?, group: GroupDBModel?) {
        presenterScope.launch {
            if (melsaLiaModeCleared) savedSshProperties?.identity?.melsaLiaMode = null
            editedProperties = updatedSshProperties
            savedProperties = savedSshProperties
            this@SshConfigEditorPresenter.group = group
            melsaLiaMode = savedProperties?.identity?.melsaLiaMode
            refreshIdentityViews(editedProperties.identity, savedProperties?.identityData, false)
            viewState.setVaultKeys(variablesMapper.decode(editedProperties.environmentVariables))
            setCharsetOverride()
            setColorSchemeOverride()
        }
    }

    fun hideSecretFields() {
        presenterScope.launch {
            viewState.setKeyFieldsVisible(false)
            viewState.setProxyEnabled(false)
            viewState.setRequired(false)
        }
    }

    /**
     * Only a non-visible edited identity has its username validated. A missing or visible identity
     * always passes.
     */
    override fun isUsernameValid(): Boolean {
        val authData: Identity? =
            if (editedProperties.identity != null && !editedProperties.identity!!.isVisible) {
                editedProperties.identity
            } else null
        return if (authData != null) {
            ConnectionUris.isValidUsername(authData.username)
        } else {
            true
        }
    }

    fun showExistingInfo() {
        presenterScope.launch {
            viewState.showIdentityPicker(canShareCredentialsInternal())
        }
    }

    /**
     * With no local key or mode but an inherited mode, it refreshes the SSH ID settings and stops.
     * A local mode also refreshes them. Otherwise it marks the view dirty with the sharing flag.
     */
    fun showKeyNotFound() {
        presenterScope.launch {
            if (editedProperties.identity?.sshKey == null && editedProperties.identity?.melsaLiaMode == null) {
                val inheritedMelsaLiaMode = savedProperties?.identity?.melsaLiaMode
                if (inheritedMelsaLiaMode != null) {
                    launchMelsaLiaSettingsRefresh()
                    return@launch
                }
            }
            if (editedProperties.identity?.melsaLiaMode != null) {
                refreshMelsaLiaSettings()
            } else {
                viewState.setDirty(canShareCredentialsInternal())
            }
        }
    }

    fun checkProxyState() {
        presenterScope.launch {
            val proxy: Proxy? = editedProperties.proxy
            viewState.setProxyAndKey(proxy, getHostVaultKeyId())
        }
    }

    /**
     * Result of buildMelsaLiaInfo: the mode to show and whether it comes from the parent, passed
     * to fillForm.
     */
    data class MelsaLiaInfo(val mode: String?, val isInherited: Boolean)
}
