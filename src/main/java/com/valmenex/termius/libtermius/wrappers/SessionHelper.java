/*
 * Gives session helpers shared steps for preparing a connection before a session starts. These
 * steps copy an identity onto a cloned connection, set its ssh or telnet configuration, check the
 * host, username and key passphrase, and attach loggers from the session registry. Validation
 * methods report problems through SshOptions callbacks and return false, so callers stop before
 * connecting. The username use case is built once at construction from the app context, which
 * therefore must be available then. Connection-change events are posted to the main thread through
 * the shared state holder.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.valmenex.termius.libtermius.wrappers.options.melsalia.GetUsernameForConnectionUseCase;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import app.cache.MelsaLiaRepository2;

import app.session3.SessionRegistry;

import events.ConnectionsChangedEvent;

import app.utils.SharedStateHolder;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public abstract class SessionHelper<T> {

    /**
     * Logged into the mosh exec session just before getMoshCommandErrorLog formats its entries.
     */
    private static final String MOSH_FINAL_ERROR_MESSAGE = "No response from Mosh server";

    private final GetUsernameForConnectionUseCase getUsernameForConnectionUseCase;
    private final GetPostQuantumCryptoSettingsUseCase getPostQuantumCryptoSettingsUseCase =
            new GetPostQuantumCryptoSettingsUseCase();

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private static final String EMPTY_LOG = "";

    public SessionHelper() {
        MelsaLiaRepository2.Companion companion = MelsaLiaRepository2.Companion;
        Context context = TermiusApplication.G();
        Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
        // Checked non-null because the repository and the use case are built from this context at
        // construction.
        this.getUsernameForConnectionUseCase = new GetUsernameForConnectionUseCase(companion.getInstance(context));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private static final void notifyConnectionsChanged$lambda$0() {
        SharedStateHolder.getInstance().post(new ConnectionsChangedEvent());
    }

    /**
     * Works on a clone so the caller's connection stays unchanged. A visible identity replaces the
     * clone's identity outright. A hidden one only copies its username onto the existing identity
     * or a new empty one, plus its key and multi-key flag when it has a key. For example, a hidden
     * identity with username root and no key sets the username to root and leaves the clone's key
     * as it was.
     */
    protected final Connection getClonedConnection(Identity identity, Connection connection) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Connection clonedConnection = connection.cloneConnection();
        if (identity.isVisible()) {
            clonedConnection.getOrCreateSshPropertiesIfNotExist().setIdentity(identity);
        } else {
            if (clonedConnection.getOrCreateSshPropertiesIfNotExist().getIdentity() == null) {
                clonedConnection.getOrCreateSshPropertiesIfNotExist().setIdentity(new Identity());
            }
            //noinspection DataFlowIssue
            clonedConnection.getOrCreateSshPropertiesIfNotExist().getIdentity().setUsername(identity.getUsername());

            if (identity.getSshKey() != null) {
                clonedConnection.getOrCreateSshPropertiesIfNotExist().getIdentity().setSshKey(identity.getSshKey());
                clonedConnection.getOrCreateSshPropertiesIfNotExist().getIdentity().setMultiKey(identity.isMultiKey());
            }
        }
        Intrinsics.checkNotNull(clonedConnection);
        return clonedConnection;
    }

    /**
     * Appends the mosh final error to the log of the exec session that ran the mosh server, then returns all log
     * entries formatted. Returns an empty string when the session is missing, and formats an empty
     * list when there is no logger.
     */
    protected final String getMoshCommandErrorLog(int sessionId) {
        // Looks up the exec session by id in the registry; without it there is nothing to log to,
        // so an empty string is returned.
        BaseTerminalSession session = SessionRegistry.getExecSession$default(SessionRegistry.instance, sessionId, null, 2, null);
        if (session == null) {
            return "";
        }
        ConnectionLogger connectionLogger = session.getConnectionLogger();
        if (connectionLogger != null) {
            // Logged before the entries are read so that the formatted result includes this
            // message.
            connectionLogger.log(1, 3, MOSH_FINAL_ERROR_MESSAGE);
        }
        LoggingUtils.Formatting formatting = LoggingUtils.Formatting;
        ConnectionLogger sessionLogger = session.getConnectionLogger();
        List logs = sessionLogger != null ? sessionLogger.getLogs() : null;
        if (logs == null) {
            logs = CollectionsKt.emptyList();
        }
        return formatting.formatEntries(logs);
    }

    /**
     * Queries the settings use case on every call; the result is not cached here.
     */
    protected final boolean isPostQuantumCryptoEnabled() {
        return getPostQuantumCryptoSettingsUseCase.invoke();
    }

    /**
     * When the connection belongs to a host chain whose session is still in the registry, the new
     * session writes into that chain's logger so both share one log; otherwise the session's
     * logger is left as it was.
     */
    protected final void maybeSetHostChainLogger(Connection connection, BaseTerminalSession session) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(session, "session");
        Integer hostChainSessionId = connection.getSafeSshProperties().getHostChainSessionId();
        if (hostChainSessionId != null) {
            int hostChainId = hostChainSessionId.intValue();
            HostChainSession hostChainSession = SessionRegistry.getHostChainSession$default(SessionRegistry.instance, hostChainId, null, 2, null);
            if (hostChainSession != null) {
                session.setConnectionLogger(hostChainSession.getConnectionLogger());
            }
        }
    }

    /**
     * Posts to the main looper so the event is sent from the main thread, whichever thread calls
     * this.
     */
    public synchronized void notifyConnectionsChanged() {
        new Handler(Looper.getMainLooper()).post(() -> {
            notifyConnectionsChanged$lambda$0();
        });
    }

    /**
     * Sets the type, clears the other protocol's config, then updates the matching properties in
     * place or creates and attaches new ones. Mosh settings apply only to ssh; for telnet, useMosh
     * and moshServerCommand are ignored. For example, type telnet with port 23 drops any ssh
     * config and leaves telnet properties with port 23.
     */
    protected final void updateConnectionByType(Connection connection, ConnectionType type, int port, boolean useMosh, String moshServerCommand) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(type, "type");
        connection.setType(type);
        switch (type) {
            case ssh:
                connection.setConfig(ConnectionType.telnet, null);
                SshProperties sshProperties = connection.getSshProperties();
                if (sshProperties != null) {
                    sshProperties.setPort(port);
                    sshProperties.setUseMosh(useMosh);
                    sshProperties.setMoshServerCommand(moshServerCommand);
                    break;
                } else {
                    SshProperties newSshProperties = new SshProperties();
                    newSshProperties.setPort(port);
                    newSshProperties.setUseMosh(useMosh);
                    newSshProperties.setMoshServerCommand(moshServerCommand);
                    connection.setConfig(ConnectionType.ssh, newSshProperties);
                    break;
                }
            case telnet:
                connection.setConfig(ConnectionType.ssh, null);
                ConnectionRemoteProperties connectionRemoteProperties = connection.getTelnetProperties();
                if (connectionRemoteProperties != null) {
                    connectionRemoteProperties.setPort(port);
                    break;
                } else {
                    ConnectionRemoteProperties telnetProperties = new TelnetProperties();
                    telnetProperties.setPort(port);
                    connection.setConfig(ConnectionType.telnet, telnetProperties);
                    break;
                }
            default:
                // The type has already been set on the connection by the time this throws.
                throw new IllegalArgumentException("Unexpected connection type: It must be ssh or telnet only, but it is: " + type.name());
        }
    }

    /**
     * Fails for a null, empty or whitespace-only host. For example, a host of two spaces trims to
     * an empty string, so onFailed gets the localized invalid URI message and the method returns
     * false.
     */
    protected final boolean validateAddress(Connection connection, SshOptions sshOptions) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(sshOptions, "sshOptions");
        String host = connection.getHost();
        String trimmedHost = host != null ? StringsKt.trim(host).toString() : null;
        if (trimmedHost != null && trimmedHost.length() != 0) {
            return true;
        }
        sshOptions.onFailed(TermiusApplication.G().getString(R.string.invalid_uri_format));
        return false;
    }

    /**
     * Checks the username first and stops there if it is empty. It then checks the key: an
     * encrypted private key with a null or empty passphrase triggers a passphrase prompt. A key
     * without private key text, or no key at all, passes.
     */
    protected final boolean validateLibTermiusConnection(Connection connection, SshOptions sshOptions) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(sshOptions, "sshOptions");
        if (this.getUsernameForConnectionUseCase.invoke(connection.getSshProperties()).length() == 0) {
            sshOptions.onPromptUsername();
            return false;
        }
        SshKeyDBModel sshKey = connection.getSafeSshProperties().getSshKey();
        if (sshKey != null && !TextUtils.isEmpty(sshKey.getPrivateKey())) {
            SshKeyDBModel keyForPrivateKey = connection.getSafeSshProperties().getSshKey();
            Intrinsics.checkNotNull(keyForPrivateKey);
            String privateKey = keyForPrivateKey.getPrivateKey();
            SshKeyDBModel keyForPassphrase = connection.getSafeSshProperties().getSshKey();
            Intrinsics.checkNotNull(keyForPassphrase);
            CharSequence passphrase = keyForPassphrase.getPassphrase();
            if (Keygen.checkPrivateKeyEncrypted(privateKey) && (passphrase == null || passphrase.length() == 0)) {
                sshOptions.onPromptPassphrase("Passphrase:");
                return false;
            }
        }
        return true;
    }
}
