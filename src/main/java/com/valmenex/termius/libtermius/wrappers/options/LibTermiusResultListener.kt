/*
 * Gives each prompt answer of the connection flow its own callback, so an implementer overrides
 * only the answers it handles.
 */
package com.valmenex.termius.libtermius.wrappers.options

import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry

/**
 * The answers of the connection flow's prompts, handed back by SshOptions. Every callback does
 * nothing unless a session helper overrides it.
 */
interface LibTermiusResultListener {
    fun onCancel() {}

    fun onSetIdentity(identity: Identity) {}

    fun onSetPassphrase(passphrase: String) {}

    fun onRetry(id: Int?) {}

    /**
     * The passkey retry carries both passkey data sets, which may not be null, together with the
     * optional id, the choice to save credentials, and an expiry that may be null.
     */
    fun onRetryMelsaLia(
        id: Int?,
        melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
        melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry,
        isNeedToSaveCredentials: Boolean,
        expiresAt: Long?,
    ) {}

    fun onConnectionTypeSelected(type: ConnectionType, index: Int, isEnabled: Boolean, value: String?) {}

    fun onChainConnected(hostChainSessionId: Int?, port: Int) {}

    fun onStartupSnippetVariablesChanged() {}
}
