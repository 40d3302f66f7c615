/*
 * Hosts the Telnet section of a connection config editor. It wires the port, identity, charset and
 * color scheme widgets of a shared view binding to a Moxy presenter, and applies the presenter's
 * view callbacks back onto those widgets. Widget events flow into presenter calls. The edited
 * TelnetProperties sit in the inherited remoteProperties field and are read back through
 * requireProperties. The expand switch drives the confirmed flag, and the port is written on
 * read-out only while the section is confirmed. A parent group change recomputes the inherited
 * port hint and hands the group's properties to the presenter for inheritance.
 */
package app.editors

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import app.ui.binding.ConfigEditorBaseFragmentBinding
import app.utils.isEmptyIdentity
import app.utils.orDefault
import app.utils.toStringOrEmpty
import app.calteto.CalteToData as AuthType
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IdentityEditorView2
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.presenters.TelnetConfigEditorPresenter
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView
import lifecycle.launchWhenStarted
import listeners.CharsetActionsListener
import listeners.ColorSchemeActionsListener
import moxy.ktx.MoxyKtxDelegate
import providers.ConnectionPropertiesProvider

/**
 * Members used here but not declared here, such as remoteProperties, groupModel, port2,
 * rootFragment and setConfirmed, come from the supertypes. The class is open so subclasses can
 * override isGroupEditor and getCharsetOrDefault.
 */
open class TelnetConfigEditorFragment(
    context: Context,
    rootFragment: BaseEditorFragment,
    fragmentManager: FragmentManager,
    groupDBModel: GroupDBModel?,
    binding: ConfigEditorBaseFragmentBinding
) : BaseConfigEditorHost(context, rootFragment, fragmentManager, groupDBModel, binding),
    IdentityEditorView2
{
    // Moxy's delegate supplies the presenter under a tag built from the presenter class name;
    // createPresenter is only the factory it uses when it holds no presenter for that tag.
    override val presenter: TelnetConfigEditorPresenter by MoxyKtxDelegate(
        getMvpDelegate(),
        TelnetConfigEditorPresenter::class.java.name + ".presenter"
    ) { createPresenter() }

    // Both editors are views from the same binding, so supertype code that reaches portEditor or
    // identityEditor acts on the Telnet layouts.
    override val portEditor: ConfigPortEditorLayout
        get() = binding.telnetConfigPortEditorLayout

    override val identityEditor: IdentityEditorLayout
        get() = binding.telnetIdentityEditorLayout

    // Each step only attaches callbacks or sets labels and hints; none of them reads the edited
    // properties.
    override fun initEditor() {
        setupPortListeners()
        setupPortField()
        setupIdentityListeners()
        setupColorSchemeListener()
        setupCharsetListener()
    }

    // Makes sure remoteProperties exists, then copies a stored port into port2 as text if it is
    // neither null nor 0 (port 2323 gives "2323"; null or 0 leaves port2 as it was). It then
    // refreshes the charset and color scheme display, runs the base step, and has the presenter
    // recompute inheritance without group data.
    override fun normalizeFontSize() {
        if (remoteProperties == null) {
            remoteProperties = TelnetProperties()
        }
        val port = (remoteProperties as TelnetProperties?)?.port
        if (port != null && port != 0) {
            port2 = String.format("%s", port)
        }
        presenter.refreshCharset()
        presenter.refreshColorScheme()
        super.normalizeFontSize()
        (remoteProperties as TelnetProperties?)?.let {
            presenter.updateInheritance(it, null, null)
        }
    }

    override fun hideProgress() {
        // Opens the charset picker. The parent charset is the merged charset for the current group
        // id, or "UTF-8" when there is no group or the merge gives null. The selected charset
        // comes from getCharsetOrDefault.
        launchWhenStarted(rootFragment) {
            val parentGroupId = groupModel?.idInDatabase
            val parentCharset =
                parentGroupId?.let { (remoteProperties as TelnetProperties?)?.getMergedCharset(it) }
                    ?: "UTF-8"
            val selectedCharset = getCharsetOrDefault()
            rootFragment.showCharsetPicker(SelectPurpose.TELNET, selectedCharset, parentCharset)
        }
    }

    // Like the other identity setters below, the widget change runs through launchWhenStarted with
    // rootFragment rather than being applied at once.
    override fun setPasswordEnabled(isEnabled: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setPasswordEnabled(isEnabled) }
    }

    // Forwards the credential data and the multi-key flag to rootFragment.openCalteTo; nothing is
    // stored here.
    override fun setCredentialType(
        calteToData: AuthType,
        isMultiKey: Boolean
    ) {
        launchWhenStarted(rootFragment) {
            rootFragment.openCalteTo(isMultiKey, calteToData)
        }
    }

    // Precedence is the section's own charset, then the parent group's charset from
    // configInteractor, then "UTF-8". For example, no own charset and no group gives "UTF-8".
    protected open fun getCharsetOrDefault(): String {
        return (remoteProperties as TelnetProperties?)?.charset ?: getInheritedCharset() ?: "UTF-8"
    }

    // Read once, in setupColorSchemeListener, and passed to the font layout.
    protected open val isGroupEditor: Boolean
        get() = false

    fun onDoneClicked() {
        presenter.onDoneClicked()
    }

    fun onSavePressed() {
        presenter.onSavePressed()
    }

    fun onCancelPressed() {
        presenter.onCancelPressed()
    }

    // Posting defers the check until the switch's queued work has run. Checking the switch also
    // fires expandableToggleListener if the state changes.
    fun postEnableExpandable() {
        binding.showHideTelnet.post { enableExpandableTelnet() }
    }

    // Only the header, the title and the switch are toggled; the expandable content keeps its own
    // enabled state.
    fun setFieldsEnabled(enabled: Boolean) {
        val telnetHeader: View = binding.telnetHeadLayout
        telnetHeader.isEnabled = enabled
        binding.telnetTitle.isEnabled = enabled
        val telnetExpandableSwitch: View = binding.showHideTelnet
        telnetExpandableSwitch.isEnabled = enabled
    }

    // Locks the port, font and charset layouts and leaves identityEditor as it is.
    fun disableEditors() {
        portEditor.isEnabled = false
        binding.telnetFontEditorLayout.isEnabled = false
        binding.telnetCharsetEditorLayout.isEnabled = false
    }

    fun applyCredentialsMode(credentialsMode: String) = presenter.applyCredentialsMode(credentialsMode)

    fun setGroupId(groupId: Long) {
        presenter.setGroupId(groupId)
    }

    fun updateToggleStates(usernameToggleState: Boolean, passwordToggleState: Boolean) {
        presenter.updateToggleStates(
            usernameToggleState,
            passwordToggleState
        )
    }

    // Later writes, such as setCharset and updatePortProperty, change whichever instance is set
    // here.
    fun setPortConfig(config: TelnetProperties) {
        remoteProperties = config
    }

    // With a group, that group's Telnet properties supply the inherited port and its source name.
    // With none, empty TelnetProperties fall back to port 23. The group title is shown in the port
    // editor only when a group exists and sets its own port. Without a group, the title is cleared
    // and the charset and color scheme are redisplayed.
    fun onParentGroupChanged(model: GroupDBModel?) {
        groupModel = model
        val title = model?.title ?: ""
        val groupProperties = if (model != null) {
            ConnectionPropertiesProvider.getTelnetProperties(model.idInDatabase)
        } else {
            TelnetProperties()
        }
        // 23 is the default telnet port
        val inheritedPort = groupProperties.portInheritanceData.value ?: 23
        val inheritedTitle = groupProperties.portInheritanceData.sourceName
        setPort(inheritedPort, inheritedTitle ?: "", model != null && groupProperties.port != null)
        if (model == null) {
            portEditor.setInheritGroupTitle(null)
            presenter.refreshCharset()
            presenter.refreshColorScheme()
        }
        // Labels the group identity, if any, with the group title (empty without a group) before
        // the group properties reach the presenter.
        groupProperties.identity?.groupTitle = title
        (remoteProperties as TelnetProperties?)?.let {
            presenter.updateInheritance(it, groupProperties, model)
        }
    }

    // Syncs the port field into the properties first. It throws IllegalStateException when no
    // properties exist and the section is unconfirmed, because updatePortProperty then creates
    // none.
    fun requireProperties(): TelnetProperties {
        updatePortProperty()

        return remoteProperties as TelnetProperties? ?: throw IllegalStateException()
    }

    // Changes and returns the same object that requireProperties gives: an identity that
    // isEmptyIdentity reports as empty is set to null.
    fun getPropertiesWithoutIdentity(): TelnetProperties {
        val connectionRemoteProperties = requireProperties()
        return connectionRemoteProperties.apply {
            if (identity.isEmptyIdentity()) {
                identity = null
            }
        }
    }

    // When no properties exist, the write is skipped but the presenter is still notified.
    // setColorScheme below follows the same order for the color scheme.
    fun setCharset(charset: String?) {
        (remoteProperties as TelnetProperties?)?.charset = charset
        presenter.onCharsetSelected(charset)
        presenter.refreshCharset()
    }

    fun setColorScheme(colorScheme: String?) {
        (remoteProperties as TelnetProperties?)?.colorScheme = colorScheme
        presenter.onColorSchemeSelected(colorScheme)
        presenter.refreshColorScheme()
    }

    override fun setHostnameError(error: String?) {
        launchWhenStarted(rootFragment) { identityEditor.setHostnameError(error) }
    }

    // A username error stops the password hint from expanding; a null error lets it expand again.
    override fun setUsernameError(error: String?) {
        launchWhenStarted(rootFragment) {
            identityEditor.setUsernameError(error)
            identityEditor.setPasswordHintExpandable(error == null)
        }
    }

    override fun setPassphraseError(inheritanceName: String) {
        launchWhenStarted(rootFragment) { identityEditor.setPassphraseError(inheritanceName) }
    }

    override fun setPasswordRequired(isRequired: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setPasswordRequired(isRequired) }
    }

    // Opens the color scheme picker with the section's own scheme, which may be null, and the
    // value from resolveColorScheme.
    override fun showKeyError() {
        launchWhenStarted(rootFragment) {
            rootFragment.showColorSchemePicker(
                SelectPurpose.TELNET,
                (remoteProperties as TelnetProperties?)?.colorScheme,
                resolveColorScheme()
            )
        }
    }

    override fun setKeyEnabled(isEnabled: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setKeyEnabled(isEnabled) }
    }

    override fun setLayoutState(iconState: IdentityEditorLayout.FieldType, isEnabled: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setLayoutState(iconState, isEnabled) }
    }

    override fun setPassphrase(passphrase: String?) {
        launchWhenStarted(rootFragment) { identityEditor.setPassphrase(passphrase) }
    }

    override fun setPassphraseRequired(isRequired: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setPassphraseRequired(isRequired) }
    }

    override fun setKeyAuthEnabled(isEnabled: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setKeyAuthEnabled(isEnabled) }
    }

    override fun setSaveVisible(isSaveVisible: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setSaveVisible(isSaveVisible) }
    }

    override fun setNameError(error: String?) {
        launchWhenStarted(rootFragment) { identityEditor.setNameError(error) }
    }

    override fun setUsername(inheritanceName: String) {
        launchWhenStarted(rootFragment) { identityEditor.setUsername(inheritanceName) }
    }

    override fun setIdentityEnabled(isEnabled: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setIdentityEnabled(isEnabled) }
    }

    override fun setIdentityName(name: String?) {
        launchWhenStarted(rootFragment) { identityEditor.setIdentityName(name) }
    }

    override fun setLabelText(credentialsMode: String) {
        launchWhenStarted(rootFragment) { identityEditor.setLabelText(credentialsMode) }
    }

    // A non-null password stops the username hint from expanding; null lets it expand again.
    override fun setPassword(password: String?) {
        launchWhenStarted(rootFragment) {
            identityEditor.setPassword(password)
            identityEditor.setUsernameHintExpandable(password == null)
        }
    }

    override fun setLabelVisible(isLabelVisible: Boolean) {
        launchWhenStarted(rootFragment) { identityEditor.setLabelVisible(isLabelVisible) }
    }

    override fun setHostname(inheritanceName: String) {
        launchWhenStarted(rootFragment) { identityEditor.setHostname(inheritanceName) }
    }

    // The port becomes the field's hint, not its text (23 shows hint "23"). The group title is set
    // only in inherit mode, so any other call leaves an earlier title in place.
    private fun setPort(port: Int, hint: String?, isInheritMode: Boolean) {
        portEditor.setHint(port.toString())
        if (isInheritMode) {
            portEditor.setInheritGroupTitle(hint)
        }
    }

    override fun setEditorMode(mode: IdentityEditorLayout.IdentityEditorMode) {
        launchWhenStarted(rootFragment) { identityEditor.setEditorMode(mode) }
    }

    // Puts the given value and name pair into the font layout's color scheme display.
    override fun showCredentials(value: String, charsetName: String?) {
        binding.telnetFontEditorLayout.setColorSchemeName(value, charsetName)
    }

    // Puts the given value and charset onto the charset layout.
    override fun showPasswordInfo(value: String, charset: String?) {
        binding.telnetCharsetEditorLayout.setCharsetForUI(value, charset)
    }

    override fun setSpinnerVisible(isVisible: Boolean) {
        launchWhenStarted(rootFragment) {
            rootFragment.setSpinnerVisible(SelectPurpose.TELNET, isVisible)
        }
    }

    private fun createPresenter(): TelnetConfigEditorPresenter {
        return TelnetConfigEditorPresenter()
    }

    // Tapping the header toggles the switch, so both paths end in expandableToggleListener.
    private fun setupPortListeners() {
        binding.showHideTelnet.setOnCheckedChangeListener(expandableToggleListener)
        binding.telnetHeadLayout.setOnClickListener(toggleClickListener)
    }

    private val expandableToggleListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onExpandableToggled(binding, this, buttonView, isChecked)
        }

    // Sets confirmed directly as well, because checking a switch that is already checked fires no
    // change callback.
    private fun enableExpandableTelnet() {
        binding.showHideTelnet.isChecked = true
        setConfirmed(true)
    }

    private fun setupCharsetListener() {
        val charsetLayout = binding.telnetCharsetEditorLayout
        charsetLayout.setCharsetActionsListener(createCharsetListener())
    }

    // A tap on the credentials mode selector only notifies the presenter.
    private fun createCredentialsModeListener(): CredentialsModeSelectorView.CredentialsModeSelectorCallback {
        return object : CredentialsModeSelectorView.CredentialsModeSelectorCallback {
            override fun onCredentialsModeClick() {
                presenter.onCredentialsModeClicked()
            }
        }
    }

    private fun createCharsetListener(): CharsetActionsListener {
        return object : CharsetActionsListener {
            override fun onCharsetActionsClick() {
                presenter.onCharsetClicked()
            }
        }
    }

    // The group-editor flag is set before the click listener is attached; a click only notifies
    // the presenter.
    private fun setupColorSchemeListener() {
        val fontLayout = binding.telnetFontEditorLayout
        fontLayout.setIsGroupEditor(this.isGroupEditor)
        fontLayout.setColorSchemeActionsListener(object : ColorSchemeActionsListener {
            override fun onColorSchemeActionsClick() {
                presenter.onColorSchemeClicked()
            }
        })
    }

    // Writes the edited port into the properties; an empty field clears it, an unparsable one too.
    private fun updatePortProperty() {
        // With no properties and an unconfirmed section there is nothing to write into, so the
        // method returns.
        if (remoteProperties == null && !canEdit()) {
            return
        }
        if (canEdit()) {
            if (remoteProperties == null) {
                setPortConfig(TelnetProperties())
            }
            // Emptiness is judged by port2, while the stored number is parsed from getPortText.
            val port = port2
            // getPortText falls back to the default port string through orDefault. Text "2323"
            // stores 2323.
            val portText = getPortText()
            if (TextUtils.isEmpty(port)) {
                (remoteProperties as TelnetProperties?)?.port = null
            } else {
                // Text that does not parse, such as "abc", makes toInt throw, so the port is
                // cleared.
                try {
                    (remoteProperties as TelnetProperties?)?.port = portText.toInt()
                } catch (e: NumberFormatException) {
                    (remoteProperties as TelnetProperties?)?.port = null
                }
            }
        }
    }

    // Each identity widget event becomes one presenter call through the method references below.
    private fun setupIdentityListeners() {
        with(identityEditor) {
            setOnCredentialsModeSelectorCallback(createCredentialsModeListener())
            setOnMultikeyClickListener(::onMultikeyClick)
            setOnAttachIdentityButtonClickListener(::onAttachIdentity)
            setOnDetachIdentityButtonClickListener(::onDetachIdentity)
            setOnIdentityContainerClickListener(::onIdentityContainerClick)
            setOnHostChangedListener(::onHostChanged)
            setOnPortChangedListener(::onPortChanged)
            setOnRevealPasswordButtonClickListener(::onRevealPasswordToggled)
            setOnAttachKeyButtonClickListener(::onAttachKey)
            setOnDetachKeyButtonClickListener(::onDetachKey)
        }
    }

    // The View argument is ignored; each handler below only forwards to the presenter.
    private fun onMultikeyClick(view: View) = presenter.onMultikeyClicked()

    private fun onAttachIdentity(view: View) = presenter.onAttachIdentityClicked()

    private fun onDetachIdentity(view: View) = presenter.onDetachIdentityClicked()

    private fun onIdentityContainerClick(view: View) = presenter.onIdentityContainerClicked()

    // Host and port text pass through toStringOrEmpty before reaching the presenter.
    private fun onHostChanged(editable: Editable) =
        presenter.onHostTextChanged(editable.toStringOrEmpty())

    private fun onPortChanged(editable: Editable) =
        presenter.onPortTextChanged(editable.toStringOrEmpty())

    private fun onRevealPasswordToggled(buttonView: CompoundButton, isChecked: Boolean) =
        presenter.onRevealPasswordToggled(isChecked)

    private fun onAttachKey(view: View?) = presenter.onAttachKeyClicked()

    private fun onDetachKey(view: View?) = presenter.onDetachKeyClicked()

    // The label reuses the SSH default-port string. The hint set here can later be replaced by
    // setPort with an inherited port number.
    private fun setupPortField() {
        with(portEditor) {
            setPortLabel(R.string.ssh_default_port_edit_hint)
            setupEditText(
                true,
                R.id.telnet_port_edit_text
            )
            setHint(context.getString(R.string.telnet_port_edit_hint))
        }
    }

    // The visibility of the expandable content and the confirmed flag both follow the switch, so
    // an unchecked section is GONE and canEdit returns false.
    private fun onExpandableToggled(
        binding: ConfigEditorBaseFragmentBinding,
        fragment: TelnetConfigEditorFragment,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        binding.expandableTelnet.visibility = if (isChecked) View.VISIBLE else View.GONE
        fragment.setConfirmed(isChecked)
    }

    // The listener is built when the field initializes and takes effect only once
    // setupPortListeners attaches it.
    private val toggleClickListener: View.OnClickListener = View.OnClickListener { v: View? ->
        toggleExpandable(binding, v)
    }

    // The view argument is unused; the click only flips the switch.
    private fun toggleExpandable(binding: ConfigEditorBaseFragmentBinding, v: View?) {
        binding.showHideTelnet.toggle()
    }

    // Returns the editor's port text, or the telnet_port_default_value string when orDefault
    // substitutes it.
    private fun getPortText(): String {
        val defaultPort = context.getString(R.string.telnet_port_default_value)
        return portEditor.port.orDefault(defaultPort)
    }

    // Writing the port is allowed only while the expand switch has left the section confirmed.
    private fun canEdit(): Boolean = isConfirmed()

    // Null when no parent group is set; otherwise whatever configInteractor returns for the group
    // id.
    private fun getInheritedCharset(): String? {
        return groupModel?.let { configInteractor.getCharset(it.idInDatabase) }
    }
}
