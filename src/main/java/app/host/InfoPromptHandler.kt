/*
 * Turns pending host info requests from the connection library into UI prompts, then routes the
 * user's answers back to the waiting connection. processNextRequest reads the shared status held
 * by the RequestController and dispatches an Initiated request by its action string to a handler.
 * The handler marks the request Presented and calls one PromptView method, and processNextRequest
 * then registers itself again as the controller's listener. The public submit, set, confirm and
 * cancel methods read the same status, check that it is not Idle and, in most cases, that the
 * action matches. They then pack the answer into a Bundle, send it with a result code through the
 * request's info receiver, and set the status to Resolved or Canceled. The host chain helpers
 * disconnect the session that a chained request points at and return what is needed to start that
 * session over.
 */
package app.host

import android.os.Bundle
import android.text.Editable
import app.keygen2.SshKeyItem
import app.packagelist.SnippetViewHolder
import app.sync.MultiKeyRepository
import app.sync.SshKeyRepository
import app.ui.HostChainStartOverData
import app.utils.CredentialsModeResolver
import app.vault.sharing.SharingFeatureFlags
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.connection.TypeOfConnect
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData
import com.server.auditor.ssh.client.sshid.SshIdAuthData
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import hostinfo.request.RequestController
import hostinfo.request.RequestController.RequestStatus
import identities.IdentityPicker
import keystore.KeyValueStorage
import sessiontype.SessionType

/**
 * Handles the host info request lifecycle: takes the current [InfoActivityRequest] from
 * [HostInfoRequestManager], dispatches it by action to [PromptView], and sends the user's
 * response back through the request's info receiver.
 */
class InfoPromptHandler(

    private val requestRepository: RequestController,
    private val sshKeyDBRepository: SshKeyRepository,
    private val hostDBAdapter: HostsDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val multikeyDBRepository: MultiKeyRepository,
    private val certificateDBAdapter: SshCertificateDBAdapter,
    private val keyValueStorage: KeyValueStorage,
    private val termiusStorage: TermiusStorage,
    private val avoAnalytics: AnalyticsTracker,
    private val callback: PromptView,

) {

    /** Reactions the handler emits back to the host UI. */
    interface PromptView {
        /**
         * Used for ACTION_PROMPT_WEB_AUTHN_AUTH. hostname is the text built by describeHost, so it
         * may hold a label and a "<br>" separator. ssoAuth is passed as the options hold it and
         * may be null.
         */
        fun showWebAuthnPrompt(hostname: String, ssoAuth: WebAuthnAuth?)
        fun showAuthBanner(message: String)
        /**
         * Used for keyboard-interactive requests, not for ACTION_PROMPT_YES_NO. The two flags come
         * from the marker strings checked in handleKeyboardInteractive.
         */
        fun showYesNoPrompt(hostname: String, message: String, allowClipboard: Boolean, enableInteractive: Boolean)
        /**
         * Used for the username prompt. credentialsMode is one of the two strings produced by
         * credentialsModeOf, or "no_credentials_sharing" when the connection has no host id.
         */
        fun showPasswordPrompt(hostId: Long?, hostDescription: String, hasIdentityChooser: Boolean, canShareCredentials: Boolean, credentialsMode: String)
        /**
         * Used for the password prompt. The chooser flag is false whenever the connection has no
         * host id.
         */
        fun showPasswordPromptWithHost(hostId: Long?, hostDescription: String, hasIdentityChooser: Boolean)
        fun showSshKeyPrompt(hostId: Long?, hostDescription: String, hasIdentityChooser: Boolean)
        /**
         * The connect type tells the UI which kind of session failed and whether it was at most
         * the only entry queued for that kind.
         */
        fun showFailedConnection(message: String, sessionId: Int, connectType: TypeOfCurrentConnection)
        /**
         * Only the connection type prompt uses this. Ports arrive as strings and are null when the
         * matching protocol properties are missing.
         */
        fun showConnectionTypePrompt(hostId: Long?, hostLabel: String, hostname: String, hostUuid: String?, hasSshProperties: Boolean, sshPort: String?, moshCommand: String?, hasTelnetProperties: Boolean, telnetPort: String?, canShareCredentials: Boolean)
        fun showPasskeyPicker(passkeysData: List<SshIdAuthData>, connectType: TypeOfCurrentConnection, message: String)
        fun showHardwareKeyPicker(passkeysData: List<HardwareSshIdKeyData>, connectType: TypeOfCurrentConnection, message: String)
        /**
         * canShareKey is true for a key that is not shared, and true for a shared key only when
         * team access is present.
         */
        fun showPassphrasePrompt(keyLabel: String, keyType: String, keyId: Long, canShareKey: Boolean)
        /**
         * Used for ACTION_PROMPT_YES_NO, whose answer is sent by submitYesNoResultIfYesOrNoPrompt.
         */
        fun showHostFingerprintPrompt(message: String, fingerprintType: String, fingerprint: String)
        fun showSnippetVariablesPrompt(hostId: Long?, hostDescription: String, snippetTitle: String, snippetContent: String, variablesData: Editable?)
        fun showBiometricPrompt(hostDescription: String)
        /**
         * Called by handleSuccess. hasHostChain is true when the options carry a host chain
         * session id. isFirstSession is true when the terminal queue held at most one entry at the
         * start of dispatch.
         */
        fun notifySessionConnected(sessionId: Int, isTerminalSession: Boolean, hasHostChain: Boolean, isFirstSession: Boolean)
        /**
         * Called at the end of every cancelCurrentRequest call, even when no request was pending.
         */
        fun onCanceled()
    }

    /**
     * Drops the listener registered by processNextRequest, so later status changes no longer
     * trigger dispatch until processNextRequest runs again.
     */
    fun resetState() {
        requestRepository.clearListener()
    }

    // -- Action dispatcher --------------------------------------------------

    fun processNextRequest() {
        // Only an Initiated status is dispatched. Any other status, or any action not listed
        // below, leaves the prompts unchanged but still reaches the listener registration at the
        // end.
        val hostInfoRequest = requestRepository.status
        // Read before any handler runs, so handleSuccess sees the terminal queue size as it was
        // when dispatch began.
        val terminalQueueSize = NewConnectionFlowQueue.terminalSessionQueueSize()
        if (hostInfoRequest is RequestStatus.Initiated) {
            when (hostInfoRequest.request.action) {
                ACTION_PROMPT_PASSWORD -> handlePasswordPrompt(hostInfoRequest.request)
                ACTION_PROMPT_YES_NO -> handleYesNoPrompt(hostInfoRequest.request)
                ACTION_PROMPT_PASSPHRASE -> handlePassphrasePrompt(hostInfoRequest.request)
                ACTION_PROMPT_AUTH_BANNER -> handleAuthBanner(hostInfoRequest.request)
                ACTION_PROMPT_KEYBOARD_INTERACTIVE -> handleKeyboardInteractive(hostInfoRequest.request)
                ACTION_FAILED -> handleFailedConnection(hostInfoRequest.request)
                ACTION_PROMPT_USERNAME -> handleUsernamePrompt(hostInfoRequest.request)
                ACTION_PROMPT_CONNECTION_TYPE -> handleConnectionType(hostInfoRequest.request)
                ACTION_FAILED_SSH_ID_KEY -> handleFailedMelsaLiaKey(hostInfoRequest.request)
                ACTION_PROMPT_SSH_KEY_INTERACTIVE -> handleSshKeyPrompt(hostInfoRequest.request)
                ACTION_PROMPT_BIOMETRIC_AUTH -> handleBiometricPrompt(hostInfoRequest.request)
                ACTION_PROMPT_SNIPPET_VARIABLES -> handleSnippetVariables(hostInfoRequest.request)
                ACTION_SUGGEST_HARDWARE_KEYS_FOR_MELSALIA -> handleHardwareKeySuggestion(hostInfoRequest.request)
                ACTION_PROMPT_WEB_AUTHN_AUTH -> handleWebAuthnPrompt(hostInfoRequest.request)
                ACTION_SUCCESS -> handleSuccess(hostInfoRequest.request, terminalQueueSize)
            }
        }
        // Clears any earlier listener and registers this method again. Each later notification
        // from the controller then repeats the dispatch against whatever status is current at that
        // time.
        requestRepository.clearListener()
        requestRepository.setListener { processNextRequest() }
    }

    private fun handlePasswordPrompt(request: InfoActivityRequest) {
        // Each prompt handler first marks the request Presented, so a repeated dispatch no longer
        // finds it Initiated and does not show the same prompt twice.
        requestRepository.status = RequestStatus.Presented(request)
        avoAnalytics.trackPassword(request.sshOptions.connection?.uuid)
        val hostDescription = describeHost(request.sshOptions)
        val hostId = request.sshOptions.connection.hostId
        var shouldAllowPassword = false
        // Without a host id the chooser flag stays false. With one, the value stored as
        // shouldHideCrypto is true when credential sharing is off for the host's credentials mode
        // or the user has team access, and it becomes the prompt's chooser flag.
        hostId?.let {
            val hostCredentialsMode = CredentialsModeResolver()
                .hostCredentialsMode(hostDBAdapter.getItemByLocalId(it))
            val shouldHideCrypto = !SharingFeatureFlags.isCredentialsSharingEnabled(hostCredentialsMode) ||
                    termiusStorage.hasTeamAccess()
            shouldAllowPassword = shouldHideCrypto
        }
        callback.showPasswordPromptWithHost(
            request.sshOptions.connection.hostId,
            hostDescription,
            shouldAllowPassword
        )
    }

    private fun handleYesNoPrompt(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        // A yes/no request is shown as a host fingerprint check, with the fingerprint type and
        // value read from the SSH options.
        callback.showHostFingerprintPrompt(request.message, request.sshOptions.getHostFingerprintType(), request.sshOptions.getHostFingerprint())
    }

    private fun handlePassphrasePrompt(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        avoAnalytics.trackPassphrase(request.sshOptions.connection?.uuid)
        // Nothing is shown when the connection's SSH properties carry no key, even though the
        // request is already Presented.
        request.sshOptions.connection.safeSshProperties.sshKey?.let {
            val keyId = it.idInDatabase
            var hide = it.isShared
            // hide ends up as the key's share permission: an unshared key gives true and a shared
            // key gives hasTeamAccess(). For example, a shared key without team access gives
            // false. A missing key type is passed as an empty string.
            hide = if (hide) termiusStorage.hasTeamAccess() else true
            callback.showPassphrasePrompt(it.label, it.keyType ?: "", keyId, hide)
        }

    }

    private fun handleAuthBanner(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        callback.showAuthBanner(request.message)
    }

    private fun handleKeyboardInteractive(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        avoAnalytics.trackKeyboardInteractive(request.sshOptions.connection?.uuid)
        val hostDescription = describeHost(request.sshOptions)
        var msg = request.message
        val isYubikey: Boolean
        var enableInteractive = false
        // A message containing the verification code marker is replaced by the localized NFC text,
        // sets the clipboard flag and keeps interactive input off. Otherwise both flags follow
        // whether the message contains the second marker string, and the server message is shown
        // unchanged.
        if (msg.contains("Verification code:")) {
            msg = TermiusApplication.getInstance().getString(R.string.nfc_verification_message)
            isYubikey = true
        } else {
            isYubikey = msg.contains("YubiKey")
            enableInteractive = isYubikey
        }
        callback.showYesNoPrompt(hostDescription, msg, isYubikey, enableInteractive)
    }

    private fun handleFailedConnection(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        val hostId = request.sshOptions.connection?.hostId
        val session = request.sshOptions.session
        // Each session type reads its own queue: terminal, SFTP or port forwarding. The first flag
        // is true when that queue holds at most one entry, so a size of 1 gives true and a size of
        // 2 gives false. No session, or any other type, gives Unknown.
        val connectType = if (session == null) {
            TypeOfCurrentConnection.Unknown.INSTANCE
        } else {
            when (session.type) {
                SessionType.Terminal -> {
                    val count = NewConnectionFlowQueue.terminalSessionQueueSize()
                    TypeOfCurrentConnection.TerminalConnection(count <= 1, hostId)
                }
                SessionType.FileSystem -> {
                    val count = NewConnectionFlowQueue.sftpQueueSize()
                    TypeOfCurrentConnection.SftpConnection(count <= 1, hostId)
                }
                SessionType.Background -> {
                    val count = NewConnectionFlowQueue.portForwardingQueueSize()
                    TypeOfCurrentConnection.PortForwardingConnection(count <= 1, hostId)
                }
                else -> TypeOfCurrentConnection.Unknown.INSTANCE
            }
        }
        // The passkey picker replaces the failure screen only when all three hold:
        // isConnectionViaMelsaLia is true, the identity's mode is exactly "default", and an
        // authentication attempt already happened. A null anywhere along the chain makes
        // autoPassKey false.
        val autoPassKey = request.sshOptions.connection?.safeSshProperties?.identity?.melsaLiaMode == "default"
        val isAuthAttemptOccurred = request.sshOptions.wasAuthAttempt()
        if (request.sshOptions.isConnectionViaMelsaLia && (autoPassKey && isAuthAttemptOccurred)) {
            // The picker gets an empty list here, while handleFailedMelsaLiaKey passes the request's
            // passkey data.
            callback.showPasskeyPicker(emptyList(), connectType, request.message)
        } else {
            callback.showFailedConnection(request.message, request.sshOptions.sessionId, connectType)
        }
    }

    private fun handleFailedMelsaLiaKey(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        val hostId = request.sshOptions.connection?.hostId
        // Same mapping as in handleFailedConnection, written with a safe call so that a null
        // session falls to Unknown.
        val connectType = when (request.sshOptions.session?.type) {
            SessionType.Terminal -> {
                val count = NewConnectionFlowQueue.terminalSessionQueueSize()
                TypeOfCurrentConnection.TerminalConnection(count <= 1, hostId)
            }
            SessionType.FileSystem -> {
                val count = NewConnectionFlowQueue.sftpQueueSize()
                TypeOfCurrentConnection.SftpConnection(count <= 1, hostId)
            }
            SessionType.Background -> {
                val count = NewConnectionFlowQueue.portForwardingQueueSize()
                TypeOfCurrentConnection.PortForwardingConnection(count <= 1, hostId)
            }
            else -> TypeOfCurrentConnection.Unknown.INSTANCE
        }
        // Here the picker receives all passkey data the SSH options hold.
        // proceedCurrentRequestIfOpenPasskeyPickerAction is the only answer method that checks for
        // this action.
        callback.showPasskeyPicker(request.sshOptions.allPasskeysData, connectType, request.message)
    }

    private fun handleUsernamePrompt(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        avoAnalytics.trackUsername(request.sshOptions.connection?.uuid)
        // Without a host id the mode defaults to "no_credentials_sharing". With one,
        // credentialsModeOf narrows the stored mode to one of two strings.
        val hostCredentialsMode = request.sshOptions.connection.hostId?.let {
            credentialsModeOf(it)
        } ?: "no_credentials_sharing"
        val hostDescription = describeHost(request.sshOptions)
        // Counts the choices for the identity chooser: multikey items that are not deleted, plus
        // visible identities that are not deleted. Multikey items count as 0 when the username is
        // missing. For example, a missing username with 2 identities gives 2, so the chooser is
        // offered, while a total of 0 turns it off.
        val usernameCount =
            (if (multikeyDBRepository.isUsernameMissing()) 0 else multikeyDBRepository.getItemsNotDeleted().size) +
                identityDBAdapter.visibleItemsCountWhichNotDeleted
        var canShareCredentials = false
        // Same rule as in handlePasswordPrompt: false without a host id, otherwise true when
        // sharing is off for the host's mode or team access exists.
        request.sshOptions.connection.hostId?.let {
            val shouldHideCrypto = !SharingFeatureFlags.isCredentialsSharingEnabled(
                CredentialsModeResolver().hostCredentialsMode(hostDBAdapter.getItemByLocalId(it))
            ) || termiusStorage.hasTeamAccess()
            canShareCredentials = shouldHideCrypto
        }
        callback.showPasswordPrompt(
            request.sshOptions.connection.hostId,
            hostDescription,
            usernameCount > 0,
            canShareCredentials,
            hostCredentialsMode
        )
    }

    private fun handleConnectionType(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        avoAnalytics.trackConnectionType(request.sshOptions.connection?.uuid)
        // Port values become strings for the UI and stay null when the SSH or Telnet properties
        // are absent, so each protocol's option can be judged separately.
        val hasSshProps = request.sshOptions.connection.sshProperties != null
        val sshPort = request.sshOptions.connection.sshProperties?.port?.toString()
        val moshServerCommand = request.sshOptions.connection.sshProperties?.moshServerCommand
        val hasTelnetProps = request.sshOptions.connection.telnetProperties != null
        val telnetPort = request.sshOptions.connection.telnetProperties?.port?.toString()
        val currentHost = request.sshOptions.connection?.hostId?.let {
            hostDBAdapter.getItemByLocalId(it)
        }
        val isTeamAccessAvailable = termiusStorage.hasTeamAccess()
        // A host that is missing or not shared always allows the chooser, and a shared host allows
        // it only with team access. For example, a shared host without team access gives false.
        // The label falls back to an empty string when the connection has no alias.
        val shouldAllowIdentityChooser = currentHost?.isShared != true || isTeamAccessAvailable
        callback.showConnectionTypePrompt(
            request.sshOptions.connection.hostId,
            request.sshOptions.connection.alias ?: "",
            request.sshOptions.connection.host,
            request.sshOptions.connection.uuid,
            hasSshProps,
            sshPort,
            moshServerCommand,
            hasTelnetProps,
            telnetPort,
            shouldAllowIdentityChooser
        )
    }

    private fun handleSshKeyPrompt(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        avoAnalytics.trackSshKeyInteractive(request.sshOptions.connection?.uuid)
        val hostDescription = describeHost(request.sshOptions)
        val hostId = request.sshOptions.connection.hostId
        var shouldAllowKeyChooser = false
        // Same permission rule as the password prompt, here deciding the flag the key prompt
        // receives.
        hostId?.let {
            val shouldHideCrypto = !SharingFeatureFlags.isCredentialsSharingEnabled(
                CredentialsModeResolver().hostCredentialsMode(hostDBAdapter.getItemByLocalId(it))
            ) || termiusStorage.hasTeamAccess()
            shouldAllowKeyChooser = shouldHideCrypto
        }
        callback.showSshKeyPrompt(
            request.sshOptions.connection.hostId,
            hostDescription,
            shouldAllowKeyChooser
        )
    }

    private fun handleBiometricPrompt(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        val hostDescription = describeHost(request.sshOptions)
        callback.showBiometricPrompt(hostDescription)
    }

    private fun handleSnippetVariables(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        val hostDescription = describeHost(request.sshOptions)
        // The prompt is shown only when the connection has a startup snippet. The block runs with
        // the snippet as its receiver, so title and script are the snippet's fields and
        // buildScriptText is given the snippet itself.
        request.sshOptions.connection.safeSshProperties.startupSnippet?.run {
            callback.showSnippetVariablesPrompt(
                request.sshOptions.connection.hostId,
                hostDescription,
                title,
                script,
                SnippetViewHolder.FACTORY.buildScriptText(this)
            )
        }
    }

    private fun handleHardwareKeySuggestion(request: InfoActivityRequest) {
        // The connect type follows the same queue rule as the failure handlers. The picker lists
        // the hardware passkeys the options prepare for the selector.
        val connection = request.sshOptions.connection
        val connectType = when (request.sshOptions.session?.type) {
            SessionType.Terminal -> {
                val isNeedBackPress = NewConnectionFlowQueue.terminalSessionQueueSize() <= 1
                TypeOfCurrentConnection.TerminalConnection(isNeedBackPress, connection?.hostId)
            }
            SessionType.FileSystem -> {
                val isNeedBackPress = NewConnectionFlowQueue.sftpQueueSize() <= 1
                TypeOfCurrentConnection.SftpConnection(isNeedBackPress, connection?.hostId)
            }
            SessionType.Background -> {
                val isNeedBackPress = NewConnectionFlowQueue.portForwardingQueueSize() <= 1
                TypeOfCurrentConnection.PortForwardingConnection(isNeedBackPress, connection?.hostId)
            }
            else -> {
                TypeOfCurrentConnection.Unknown.INSTANCE
            }
        }
        callback.showHardwareKeyPicker(request.sshOptions.allHardwarePasskeysForSelector, connectType, request.message)
    }

    private fun handleWebAuthnPrompt(request: InfoActivityRequest) {
        requestRepository.status = RequestStatus.Presented(request)
        val hostDescription = describeHost(request.sshOptions)
        // The WebAuthn data is passed as the options hold it. The signed result returns through
        // setFingerPrintIfCompatibleHostInfo, and a cancel returns through
        // cancelIfWebAuthnCancelPrompt.
        callback.showWebAuthnPrompt(hostDescription, request.sshOptions.webAuthnAuth)
    }

    private fun handleSuccess(request: InfoActivityRequest, queueSize: Int) {
        // A success needs no answer, so within one call the request is marked Presented, the UI is
        // told, and the request is marked Resolved. isFirstSession uses the queue size read at the
        // start of dispatch, so a size of 0 or 1 gives true.
        requestRepository.status = RequestStatus.Presented(request)
        callback.notifySessionConnected(
            request.sshOptions.sessionId,
            request.isTerminalSession,
            request.sshOptions.hostChainSessionId != null,
            queueSize <= 1
        )
        requestRepository.status = RequestStatus.Resolved(request)
    }

    private fun describeHost(options: SshOptions): String {
        val label = options.connection.alias
        val hostname = (options.originHost ?: options.host) + ":" + (options.originPort
            ?: options.port).toString()
        return if (label != null && label.isNotEmpty()) {
            label + "<br>" + hostname
        } else {
            hostname
        }
    }

    private fun credentialsModeOf(hostId: Long): String {
        val host = hostDBAdapter.getItemByLocalId(hostId)
        // Any value other than exactly "credentials_sharing", including a missing host or a null
        // mode, maps to "no_credentials_sharing".
        return if (host?.credentialsMode == "credentials_sharing") "credentials_sharing" else "no_credentials_sharing"
    }

    /**
     * Each answer method starts with this guard, because an Idle status means nothing is pending.
     * Here the value goes out first under code 3, then a separate confirmation goes out under code
     * 1 with no bundle, and the request is Resolved.
     */
    fun submitCredentialsIfPasswordPrompt(value: String) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_PASSWORD) {
            val request = current.request
            val fragmentBundle = Bundle()
            fragmentBundle.putString(ACTION_USER_CREDENTIAL, value)
            request.sshOptions.infoReceiver.send(ACTION_USER_CREDENTIAL_CODE, fragmentBundle)
            request.sshOptions.infoReceiver.send(ACTION_DIALOG_CONFIRMED, null)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun submitCredentialsIfKeyboardInteractivePrompt(value: String) {
        val current = requestRepository.status
        // Same two-step send as the password path, except that the value goes out under code 8
        // before the confirmation.
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_KEYBOARD_INTERACTIVE) {
            val request = current.request
            val fragmentBundle = Bundle()
            fragmentBundle.putString(ACTION_USER_CREDENTIAL, value)
            request.sshOptions.infoReceiver.send(ACTION_KEYBOARD_INTERACTIVE_CODE, fragmentBundle)
            request.sshOptions.infoReceiver.send(ACTION_DIALOG_CONFIRMED, null)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun submitUsernameIfUsernamePrompt(value: String) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_USERNAME) {
            val request = current.request
            val fragmentBundle = Bundle()
            // The typed name becomes an Identity with no password or key and is sent under code 5.
            // Unlike the password paths, no confirmation code follows.
            val identity = Identity(value, null, null, false)
            fragmentBundle.putParcelable(ACTION_IDENTITY_DATA, identity)
            request.sshOptions.infoReceiver.send(ACTION_USER_INFO_CODE, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    suspend fun setPassphraseForCurrentRequest(sshKeyId: Long?, value: String) {
        val current = requestRepository.status
        // An Idle status returns at once. Any action other than the two below is ignored, and the
        // status stays unchanged.
        if (current == RequestStatus.Idle.INSTANCE) return

        val request = current.request
        when (request.action) {
            ACTION_PROMPT_PASSPHRASE -> {
                val fragmentBundle = Bundle()
                fragmentBundle.putString(ACTION_KEY_PASSPHRASE, value)
                request.sshOptions.infoReceiver.send(ACTION_PASSPHRASE_CODE, fragmentBundle)
                requestRepository.status = RequestStatus.Resolved(request)
            }

            // Runs only with a non-null key id. If the key is not found, an empty bundle is still
            // sent under code 15 and the request is Resolved. Otherwise the public and private
            // parts are added only when non-empty, while the typed passphrase is always added.
            ACTION_PROMPT_SSH_KEY_INTERACTIVE -> if (sshKeyId != null) {
                val sshKey = sshKeyDBRepository.getKeyByLocalId(sshKeyId)
                val fragmentBundle = Bundle()
                if (sshKey != null) {
                    if (!sshKey.publicKey.isNullOrEmpty()) {
                        fragmentBundle.putString("ssh_key_public", sshKey.publicKey)
                    }
                    if (!sshKey.privateKey.isNullOrEmpty()) {
                        fragmentBundle.putString("ssh_key_private", sshKey.privateKey)
                    }
                    fragmentBundle.putString("ssh_key_passphrase", value)
                    fragmentBundle.putParcelable("ssh_key_model", sshKey)
                }
                request.sshOptions.infoReceiver.send(ACTION_USER_SSH_KEY_CODE, fragmentBundle)
                requestRepository.status = RequestStatus.Resolved(request)
            }
        }
    }

    fun submitYesNoResultIfYesOrNoPrompt() {
        val current = requestRepository.status
        // The answer carries an empty bundle, so the receiver learns the outcome from code 1
        // alone.
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_YES_NO) {
            val request = current.request
            val fragmentBundle = Bundle()
            request.sshOptions.infoReceiver.send(ACTION_YES_NO_RESULT_CODE, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun setFingerPrintIfCompatibleHostInfo(bytes: ByteArray) {
        val current = requestRepository.status
        // This answers a WebAuthn request, not a fingerprint prompt: the given bytes go under the
        // signature key with code 16.
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_WEB_AUTHN_AUTH) {
            val request = current.request
            val fragmentBundle = Bundle()
            fragmentBundle.putByteArray(ACTION_WEB_AUTH_SIGN_RESULT_DATA, bytes)
            request.sshOptions.infoReceiver.send(ACTION_WEB_AUTHN_SIGN_RESULT_CODE, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun cancelIfWebAuthnCancelPrompt() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_WEB_AUTHN_AUTH) {
            val request = current.request
            // A canceled WebAuthn prompt sends code 17 with no bundle and marks the request
            // Canceled rather than Resolved. Unlike cancelCurrentRequest, it does not disconnect
            // the session.
            request.sshOptions.infoReceiver.send(ACTION_WEB_AUTHN_CANCELED_CODE, null)
            requestRepository.status = RequestStatus.Canceled(request)
        }
    }

    fun confirmIfBiometricPrompt() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_BIOMETRIC_AUTH) {
            val request = current.request
            // Confirmation sends code 12 and resolves the request. The denied path below sends
            // code 13 and marks the request Canceled. Neither sends a bundle.
            request.sshOptions.infoReceiver.send(ACTION_BIOMETRIC_CONFIRMED_CODE, null)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun cancelIfBiometricDeniedPrompt() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_BIOMETRIC_AUTH) {
            val request = current.request
            request.sshOptions.infoReceiver.send(ACTION_BIOMETRIC_RESULT_CODE, null)
            requestRepository.status = RequestStatus.Canceled(request)
        }
    }

    fun setConnectionTypeIfConnectionTypePrompt(value: String) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_CONNECTION_TYPE) {
            val request = current.request
            val fragmentBundle = Bundle()
            // The value is port text, and SSH is chosen in both branches. Empty or non-numeric
            // text gives port 22, so "2222" gives 2222 and "abc" gives 22.
            if (value.isEmpty()) {
                fragmentBundle.putString(ACTION_CONNECTION_TYPE, "ssh")
                fragmentBundle.putInt(ACTION_CONNECTION_TYPE_PORT, 22)
            } else {
                fragmentBundle.putString(ACTION_CONNECTION_TYPE, "ssh")
                fragmentBundle.putInt(ACTION_CONNECTION_TYPE_PORT, value.toIntOrNull() ?: 22)
            }
            request.sshOptions.infoReceiver.send(ACTION_CONNECTION_TYPE_CODE, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun setTelnetTypeIfConnectionTypePrompt(value: String) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_CONNECTION_TYPE) {
            val request = current.request
            val fragmentBundle = Bundle()
            // Same parsing as the SSH choice, with 23 as the default port: "" or "x" gives 23, and
            // "2323" gives 2323.
            if (value.isEmpty()) {
                fragmentBundle.putString(ACTION_CONNECTION_TYPE, "telnet")
                fragmentBundle.putInt(ACTION_CONNECTION_TYPE_PORT, 23)
            } else {
                fragmentBundle.putString(ACTION_CONNECTION_TYPE, "telnet")
                fragmentBundle.putInt(ACTION_CONNECTION_TYPE_PORT, value.toIntOrNull() ?: 23)
            }
            request.sshOptions.infoReceiver.send(ACTION_CONNECTION_TYPE_CODE, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun setMoshTypeIfConnectionTypePrompt(value: String, moshCommand: String) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE && current.request.action == ACTION_PROMPT_CONNECTION_TYPE) {
            val request = current.request
            val fragmentBundle = Bundle()
            // Mosh is sent as SSH plus the mosh flag. An empty command falls back to
            // MOSH_DEFAULT_SERVER_COMMAND, and port text that does not parse falls back to 22.
            val mosh = if (moshCommand.isEmpty()) MOSH_DEFAULT_SERVER_COMMAND else moshCommand
            fragmentBundle.putString(ACTION_CONNECTION_TYPE, "ssh")
            fragmentBundle.putBoolean(ACTION_CONNECTION_TYPE_MOSH, true)
            fragmentBundle.putString(ACTION_CONNECTION_TYPE_MOSH_COMMAND, mosh)
            fragmentBundle.putInt(ACTION_CONNECTION_TYPE_PORT, value.toIntOrNull() ?: 22)
            request.sshOptions.infoReceiver.send(ACTION_CONNECTION_TYPE_CODE, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    suspend fun setSshKeyIfPromptSshKeyInteractive(sshKeyItem: SshKeyItem) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            if (current.request.action == ACTION_PROMPT_SSH_KEY_INTERACTIVE) {
                val request = current.request
                // The item's id is widened to Long for the lookup. Unlike
                // setPassphraseForCurrentRequest, the passphrase here comes from the stored key
                // rather than from user input, and a certificate is added when one is available.
                val sshKey = sshKeyDBRepository.getKeyByLocalId(sshKeyItem.id.toLong())
                val fragmentBundle = Bundle()
                if (sshKey != null) {
                    if (!sshKey.publicKey.isNullOrEmpty()) {
                        fragmentBundle.putString("ssh_key_public", sshKey.publicKey)
                    }
                    if (!sshKey.privateKey.isNullOrEmpty()) {
                        fragmentBundle.putString("ssh_key_private", sshKey.privateKey)
                    }
                    if (!sshKey.passphrase.isNullOrEmpty()) {
                        fragmentBundle.putString("ssh_key_passphrase", sshKey.passphrase)
                    }
                    // Adds only the first certificate's material, and only when certificates are
                    // enabled in storage.
                    val certificateData = loadCertificateMaterial(sshKey.idInDatabase)
                    if (certificateData != null) {
                        fragmentBundle.putString("ssh_key_certificate", certificateData)
                    }
                    fragmentBundle.putParcelable("ssh_key_model", sshKey)
                }
                request.sshOptions.infoReceiver.send(ACTION_USER_SSH_KEY_CODE, fragmentBundle)
                requestRepository.status = RequestStatus.Resolved(request)
            }
        }
    }

    fun setIdentityIfPasswordPrompt(selection: IdentityPicker.Selection) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            val request = current.request
            // Only a username request is answered here, despite the method name. A chosen identity
            // is sent as it is.
            if (request.action == ACTION_PROMPT_USERNAME) {
                var identity = selection.identity
                if (identity == null) {
                    // No identity chosen: build a multikey identity for the selected user
                    val multiKey = selection.multiKey
                    // The stored byte array is read under a fixed key with an empty default and
                    // decoded as UTF-8. A missing team name decodes as an empty string. The
                    // decoded value is passed as the third argument of the SSH key model, and the
                    // identity is flagged as multikey with a title naming the team.
                    identity = if (multiKey != null) {
                        val storedValue = String(
                            keyValueStorage.getByteArray("7465616D5F6465766963655F7373685F707269766174655F6B6579", ByteArray(0)),
                            Charsets.UTF_8
                        )
                        val teamName = String(termiusStorage.getTeamNameBytes() ?: ByteArray(0), Charsets.UTF_8)
                        val sshKey = SshKeyDBModel("", "", storedValue, "")
                        Identity(multiKey.username, "", sshKey, false).apply {
                            setMultiKey(true)
                            setTitle(
                                TermiusApplication.getInstance().resources
                                    .getString(R.string.multikey_with_team_name, teamName)
                            )
                        }
                    } else {
                        null
                    }
                }
                // When neither an identity nor a multikey was selected, a null identity goes into
                // the bundle and the request is still Resolved.
                val fragmentBundle = Bundle()
                fragmentBundle.putParcelable(ACTION_IDENTITY_DATA, identity)
                request.sshOptions.infoReceiver.send(ACTION_USER_INFO_CODE, fragmentBundle)
                requestRepository.status = RequestStatus.Resolved(request)
            }
        }
    }

    fun setSnippetVariablesIfDialogShown() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            val request = current.request
            if (request.action == ACTION_PROMPT_SNIPPET_VARIABLES) {
                // No data travels with snippet variables here; code 14 only signals that the entry
                // was made.
                request.sshOptions.infoReceiver.send(ACTION_SNIPPET_VARIABLES_ENTRY_CODE, null)
                requestRepository.status = RequestStatus.Resolved(request)
            }
        }
    }

    /**
     * No action check is made, so the index is sent under code 20 for whatever request is not
     * Idle.
     */
    fun setHardwareKeyIfDialogShown(index: Long) {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            val request = current.request
            val fragmentBundle = Bundle()
            fragmentBundle.putLong("index_of_ssh_id_hardware_key_to_try", index)
            request.sshOptions.infoReceiver.send(ACTION_MELSALIA_HARDWARE_KEY, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    /**
     * Sends code 21 with an empty bundle and resolves the request, again without checking the
     * action.
     */
    fun confirmHardwareKeyIfDialogShown() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            val request = current.request
            val fragmentBundle = Bundle()
            request.sshOptions.infoReceiver.send(ACTION_MELSALIA_HARDWARE_KEY_OPENED, fragmentBundle)
            requestRepository.status = RequestStatus.Resolved(request)
        }
    }

    fun proceedCurrentRequestIfOpenPasskeyPickerAction() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            val request = current.request
            if (request.action == ACTION_FAILED_SSH_ID_KEY) {
                // Sends code 19 with an empty bundle and resolves the request. Any other action is
                // left untouched.
                request.sshOptions.infoReceiver.send(ACTION_MELSALIA_OPEN_PASSKEY_PICKER, Bundle())
                requestRepository.status = RequestStatus.Resolved(request)
            }
        }
    }

    fun processCurrentRequestIfFailedMelsaLia() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            // Whatever the pending action is, it is canceled the same way as a user cancel.
            cancelCurrentRequest()
        }
    }

    fun cancelCurrentRequest() {
        val current = requestRepository.status
        if (current != RequestStatus.Idle.INSTANCE) {
            val request = current.request
            // The steps run in this order: the options are flagged as canceled, the session, if
            // any, is disconnected, and code 9 is sent. Then the controller's status is reset and
            // finally set to Canceled, so the last value it holds is Canceled.
            request.sshOptions.isCanceled = true
            request.sshOptions.session?.disconnect()
            request.sshOptions.infoReceiver.send(ACTION_USER_CANCELED_CODE, null)
            requestRepository.resetStatus()
            requestRepository.status = RequestStatus.Canceled(request)
        }
        callback.onCanceled()
    }

    // -- Host chain ---------------------------------------------------------

    fun setupHostChainIfAllowsAnalytics(): HostChainStartOverData? {
        val options = requestRepository.status
        // Returns null when the status is Idle.
        if (options == RequestStatus.Idle.INSTANCE) return null

        // Reading the host chain id may throw. Any exception is treated as no chain, which also
        // leads to null.
        val hostChainSessionId: Number? = try {
            options.request.hostChainSessionId
        } catch (exc: Exception) {
            null
        }
        // The Number is narrowed to Int before the session lookup.
        return if (hostChainSessionId != null) findActiveSession(hostChainSessionId.toInt()) else null
    }

    private fun findActiveSession(sessionId: Int): HostChainStartOverData? {
        val sm = SessionManager.getInstance()
        // Terminal sessions are checked before SFTP. A session found under this id is
        // disconnected, and its host id and connect type are returned for starting the chain over.
        val termSession = sm.getActiveConnection(sessionId)
        if (termSession != null) {
            val data = closeTerminalSession(sessionId, termSession)
            if (data != null) return data
        }
        val sftpSession = sm.getSftpSession(sessionId)
        if (sftpSession != null) return closeSftpSession(sessionId, sftpSession)

        return null
    }

    private fun closeSftpSession(sessionId: Int, connection: Connection): HostChainStartOverData {
        val data = HostChainStartOverData(connection.hostId, TypeOfConnect.SFTP)
        val sessionManager = SessionManager.getInstance()
        // The SFTP disconnect takes the id as a Long plus a true flag. The returned data was
        // already built from the connection passed in.
        sessionManager.disconnectSftpSession(sessionId.toLong(), true)
        return data
    }

    private fun closeTerminalSession(sessionId: Int, connection: ActiveConnection): HostChainStartOverData {
        // The data is built from the connection before the terminal session is disconnected.
        val data = HostChainStartOverData(connection.hostId, TypeOfConnect.Terminal)
        SessionManager.getInstance().disconnectTerminalSession(sessionId)
        return data
    }

    fun logEventIfAllowsAnalytics(logCategory: Int, severity: Int, message: String) {
        // Forwards a log line to the pending request's options. The category and severity integers
        // are passed through unchanged.
        requestRepository.status.request.sshOptions.onLogMessage(logCategory, severity, message)
    }

    private fun loadCertificateMaterial(sshKeyId: Long): String? {
        // When the storage flag is off, certificates are skipped entirely. Otherwise the first
        // stored certificate for the key is used, and null means there is none.
        if (!termiusStorage.isCertificatesEnabled) return null

        return certificateDBAdapter.getCertificatesBySshKeyId(sshKeyId)
            .firstOrNull()
            ?.material
    }

    companion object {
        /**
         * Action strings compared against request.action, both in processNextRequest and in the
         * answer methods.
         */
        private const val ACTION_PROMPT_PASSWORD = "action_prompt_password"
        private const val ACTION_PROMPT_YES_NO = "action_prompt_yes_no"
        private const val ACTION_PROMPT_PASSPHRASE = "action_prompt_passphrase"
        private const val ACTION_PROMPT_AUTH_BANNER = "action_prompt_auth_banner"
        private const val ACTION_PROMPT_KEYBOARD_INTERACTIVE = "action_prompt_keyboard_interactive"
        private const val ACTION_FAILED = "action_failed"
        private const val ACTION_PROMPT_USERNAME = "action_prompt_username"
        private const val ACTION_PROMPT_CONNECTION_TYPE = "action_prompt_connection_type"
        private const val ACTION_FAILED_SSH_ID_KEY = "action_failed_ssh_id_key"
        private const val ACTION_PROMPT_SSH_KEY_INTERACTIVE = "action_prompt_ssh_key_interactive"
        private const val ACTION_PROMPT_BIOMETRIC_AUTH = "action_prompt_biometric_auth"
        private const val ACTION_PROMPT_SNIPPET_VARIABLES = "action_prompt_snippet_variables"
        private const val ACTION_SUGGEST_HARDWARE_KEYS_FOR_MELSALIA = "action_suggest_hardware_keys_for_melsalia"
        private const val ACTION_PROMPT_WEB_AUTHN_AUTH = "action_prompt_web_authn_auth"
        private const val ACTION_SUCCESS = "action_success"

        /**
         * Bundle keys under which answers are packed for the info receiver.
         */
        private const val ACTION_USER_CREDENTIAL = "password"
        private const val ACTION_IDENTITY_DATA = "identity"
        private const val ACTION_KEY_PASSPHRASE = "passphrase"
        private const val ACTION_WEB_AUTH_SIGN_RESULT_DATA = "extra_web_authn_signed_signature_key"
        private const val ACTION_CONNECTION_TYPE = "connection_type"
        private const val ACTION_CONNECTION_TYPE_MOSH = "use_mosh"
        private const val ACTION_CONNECTION_TYPE_MOSH_COMMAND = "mosh_command"
        private const val ACTION_CONNECTION_TYPE_PORT = "connection_port"
        /**
         * Default mosh server command, used when the UI passes an empty one.
         */
        private const val MOSH_DEFAULT_SERVER_COMMAND = "mosh-server new -s -l LANG=en_US.UTF-8"

        /**
         * Result codes sent through the info receiver. ACTION_DIALOG_CONFIRMED and
         * ACTION_YES_NO_RESULT_CODE share the value 1.
         */
        private const val ACTION_DIALOG_CONFIRMED = 1
        private const val ACTION_YES_NO_RESULT_CODE = 1
        private const val ACTION_USER_CREDENTIAL_CODE = 3
        private const val ACTION_PASSPHRASE_CODE = 4
        private const val ACTION_USER_INFO_CODE = 5
        private const val ACTION_KEYBOARD_INTERACTIVE_CODE = 8
        private const val ACTION_USER_CANCELED_CODE = 9
        private const val ACTION_CONNECTION_TYPE_CODE = 10
        private const val ACTION_BIOMETRIC_CONFIRMED_CODE = 12
        private const val ACTION_BIOMETRIC_RESULT_CODE = 13
        private const val ACTION_SNIPPET_VARIABLES_ENTRY_CODE = 14
        private const val ACTION_USER_SSH_KEY_CODE = 15
        private const val ACTION_WEB_AUTHN_SIGN_RESULT_CODE = 16
        private const val ACTION_WEB_AUTHN_CANCELED_CODE = 17
        private const val ACTION_MELSALIA_OPEN_PASSKEY_PICKER = 19
        private const val ACTION_MELSALIA_HARDWARE_KEY = 20
        private const val ACTION_MELSALIA_HARDWARE_KEY_OPENED = 21
    }
}
