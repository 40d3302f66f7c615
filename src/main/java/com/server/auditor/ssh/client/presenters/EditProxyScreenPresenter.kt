/*
 * Keeps an editable copy of one proxy's fields, filled from the given proxy or from defaults when
 * it is null, and pushes them to the view on first attach. Text callbacks only store what was
 * typed. Attaching an identity goes through the shared ProxyEditorScreenViewModel, and the pick
 * comes back through onComposeUpdate. That call and detach both rewrite all four credential fields
 * and redraw the identity row. Save checks the address, then the port, and only then hands a new
 * ProxyDataMediator to the view.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.HostIdentityView
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ProxyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter

/**
 * The proxy editor: the type, address and port of the [proxy] the screen opened, and its
 * credentials (a typed username and password, or an attached identity); the save hands the
 * edited proxy back through [HostIdentityView.setProxyData].
 */
class EditProxyScreenPresenter(
    private val proxy: ProxyDataMediator?,
    private val vaultKeyId: VaultKeyId,
) : MvpPresenter<HostIdentityView>() {

    /**
     * The stored type text must equal a constant's name exactly. A null proxy, or text that equals
     * no name, falls back to http.
     */
    private var type: ProxyType = ProxyType.values().firstOrNull { it.name == proxy?.type } ?: ProxyType.http
    private var address: String = proxy?.host.orEmpty()
    /**
     * This is null for a new proxy or one with no port. Save refuses null, so the user must type a
     * port first.
     */
    private var port: Int? = proxy?.port
    private var identityId: Long? = proxy?.identityId
    private var username: String? = proxy?.username
    private var password: String? = proxy?.password
    /**
     * This is true only when a proxy was given and its flag is true.
     */
    private var isVisibleIdentity: Boolean = proxy?.isVisible == true

    /**
     * The dialog is shown first and the stored fields are filled in after it.
     */
    override fun onFirstViewAttach() {
        viewState.showDialog()
        viewState.setProxyType(type)
        viewState.showProxyError(address)
        viewState.setPort(port)
        showIdentity()
    }

    private fun showIdentity() {
        // The row is rebuilt from the current username and password. Only a visible identity gets
        // a title, so a typed username is not shown as an identity name.
        val identity = Identity(username, password, null, isVisibleIdentity)
        identity.title = if (isVisibleIdentity) username else null
        viewState.setIdentity(identity, isVisibleIdentity)
    }

    fun onProxyTypeSelected(proxyType: ProxyType) {
        type = proxyType
    }

    fun onAddressChanged(text: String) {
        address = text
    }

    fun onPortChanged(text: String) {
        // The text is trimmed and then parsed: " 8080 " gives 8080, while "" or "80a" gives null.
        // A number such as 70000 parses here and is refused at save.
        port = text.trim().toIntOrNull()
    }

    fun onUsernameChanged(text: String) {
        username = text
    }

    fun onPasswordChanged(text: String) {
        password = text
    }

    /** The password field shows its text itself; nothing is kept here. */
    fun onRevealPasswordChanged(isChecked: Boolean) {}

    fun onPinConfirmed() {}

    fun onPinCancelled() {}

    fun onAttachIdentityClicked() {
        // With no live view model instance the click does nothing. The picked identity arrives
        // later through onComposeUpdate.
        ProxyEditorScreenViewModel.getInstance()?.sendFragmentAction(
            ProxyEditorScreenViewModel.FragmentAction.OpenIdentitySelection(vaultKeyId)
        )
    }

    fun onDetachIdentityClicked() {
        // All four fields are cleared so the saved proxy carries neither the identity nor the
        // credentials it supplied.
        identityId = null
        username = null
        password = null
        isVisibleIdentity = false
        showIdentity()
    }

    /** A picked identity (from the identity picker) becomes the proxy's credentials. */
    fun onComposeUpdate(value: Any?) {
        // A null value or any value that is not an Identity is ignored.
        val identity = value as? Identity ?: return
        identityId = identity.id
        username = identity.username
        password = identity.password
        isVisibleIdentity = identity.isVisible
        showIdentity()
    }

    fun onSaveClicked() {
        // A blank address such as "   " shows the message through showInfo and stops. The port is
        // not checked until the address passes.
        if (address.isBlank()) {
            viewState.showInfo(HelpMessage.ResourceTextLabel(R.string.required_field))
            return
        }
        // Clears an address message left by an earlier failed save.
        viewState.showInfo(null)
        // This local copy lets the nullable var be smart-cast to Int below.
        val port = port
        // The range is inclusive: 0 is refused and 65535 is accepted.
        if (port == null || port !in 1..65535) {
            viewState.showTip(HelpMessage.ResourceTextLabel(R.string.required_field))
            return
        }
        viewState.showTip(null)
        // Passing proxy?.id keeps the edited proxy's id, and a new proxy gets null. The type is
        // saved by its enum name, the address trimmed, and an empty username or password becomes
        // null.
        viewState.setProxyData(
            ProxyDataMediator(
                proxy?.id,
                type.name,
                address.trim(),
                port,
                identityId,
                username?.ifEmpty { null },
                password?.ifEmpty { null },
                isVisibleIdentity,
                vaultKeyId,
            )
        )
    }
}
