package com.server.auditor.ssh.client.presenters

import app.terminal2.TerminalSchemeRepository
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.IdentityEditorView2
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout

/**
 * The Telnet section of the host and group editors: the charset and colour scheme shown (the
 * host's own, else the group's, else the defaults), the pickers they open, the typed credentials.
 */
class TelnetConfigEditorPresenter : BaseConfigEditorPresenter<IdentityEditorView2>() {
    private var editedProperties: TelnetProperties = TelnetProperties()
    private var groupProperties: TelnetProperties? = null
    private var group: GroupDBModel? = null
    private var groupId: Long? = null
    private var credentialsMode: String = "no_credentials_sharing"
    private var usernameToggleState: Boolean = false
    private var passwordToggleState: Boolean = false

    /** Order: the host's charset, then the group's, then UTF-8. */
    private fun resolveCharset(): String = editedProperties.charset ?: groupProperties?.charset ?: "UTF-8"

    /** Order: the host's scheme, then the group's, then the app's setting, then the default scheme. */
    private fun resolveColorScheme(): String = editedProperties.colorScheme ?: groupProperties?.colorScheme
        ?: AppStorage.getInstance().preferences.getString("color_scheme_settings", null)
        ?: TerminalSchemeRepository.defaultScheme.name

    /** The group a charset comes from, while the host sets none. */
    private fun charsetSource(): String? =
        if (editedProperties.charset == null && groupProperties?.charset != null) groupProperties?.charsetData?.sourceName else null

    private fun colorSchemeSource(): String? =
        if (editedProperties.colorScheme == null && groupProperties?.colorScheme != null) groupProperties?.colorSchemeData?.sourceName else null

    fun refreshCharset() {
        viewState.showPasswordInfo(resolveCharset(), charsetSource())
    }

    fun refreshColorScheme() {
        viewState.showCredentials(resolveColorScheme(), colorSchemeSource())
    }

    /** The edited settings, and what the group [model] hands down ([groupProperties], null: not read yet). */
    fun updateInheritance(properties: TelnetProperties, groupProperties: TelnetProperties?, model: GroupDBModel?) {
        editedProperties = properties
        this.groupProperties = groupProperties
        group = model
        refreshCharset()
        refreshColorScheme()
    }

    fun onCharsetClicked() {
        viewState.hideProgress()
    }

    fun onColorSchemeClicked() {
        viewState.showKeyError()
    }

    fun onCharsetSelected(charset: String?) {
        editedProperties.charset = charset
    }

    fun onColorSchemeSelected(colorScheme: String?) {
        editedProperties.colorScheme = colorScheme
    }

    fun applyCredentialsMode(credentialsMode: String) {
        this.credentialsMode = credentialsMode
        viewState.setLabelText(credentialsMode)
    }

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    fun updateToggleStates(usernameToggleState: Boolean, passwordToggleState: Boolean) {
        this.usernameToggleState = usernameToggleState
        this.passwordToggleState = passwordToggleState
    }


    /** The detached identity leaves the typed username and password. */
    fun onDetachIdentityClicked() {
        editedProperties.identity = null
        viewState.setEditorMode(IdentityEditorLayout.IdentityEditorMode.USERNAME)
    }

    // The Telnet section's identity, key, multikey and credentials mode pickers, the reveal
    // password's PIN step and the section's own buttons have no destination in the editor yet.
    fun onHostTextChanged(host: String) {
    }

    fun onPortTextChanged(port: String) {
    }

    fun onCredentialsModeClicked() {
    }

    fun onMultikeyClicked() {
    }

    fun onAttachIdentityClicked() {
    }

    fun onIdentityContainerClicked() {
    }

    fun onRevealPasswordToggled(isChecked: Boolean) {
    }

    fun onAttachKeyClicked() {
    }

    fun onDetachKeyClicked() {
    }

    fun onDoneClicked() {
    }

    fun onSavePressed() {
    }

    fun onCancelPressed() {
    }
}
