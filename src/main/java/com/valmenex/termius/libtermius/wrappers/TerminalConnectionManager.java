/*
 * Starts and reopens terminal sessions for connections, and reacts when one connects.
 * enqueueStartTerminalSession merges group defaults into a Host, has SessionManager allocate a
 * session id and passes the resulting active connection to NewConnectionFlowQueue.
 * startTerminalSession fills in default ports and calls startConnection, which builds
 * TerminalSettings and asks SessionManager to connect with a SessionCreatedListener bound to that
 * id. When the session connects, the listener raises the host's use counter, runs any startup
 * snippet, records analytics and may bring TerminalActivity forward. openLastActiveTerminalSession
 * reuses an existing session for the host before it starts a new one.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.IntListener;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import app.di.AppLifecycleTracker;
import app.di.ServiceContainer;
import app.di.ServiceLocator;

import events.EventDispatcher;

import groupconfig.GroupTypeResolver;
import hostconfig.HostConfigurator;
import hostconfig.TelnetHostConfigurator;

import app.hosts.CancelConnectionEvent;

import java.util.List;

import app.ime.TerminalSessionListener;

import app.session3.ActiveConnectionHolder;
import app.session3.SessionIndexHolder;
import app.session3.SessionRegistry;
import app.session3.SftpConnectionHolder;

import app.terminal3.TerminalSettings;

import keystore.KeyValueStorage;

import app.terminal.TerminalSession;

import kotlin.text.Charsets;

import timber.log.Timber;

import app.applock.HashUtilsKt;

public class TerminalConnectionManager {

    /**
     * Starts with no callback, and as a full session rather than snippet only.
     */
    public static void enqueueStartTerminalSession(@NonNull Connection connection) {
        enqueueStartTerminalSession(connection, null);
    }

    /**
     * Passes startOnlySnippet as false, so the full connection path runs.
     */
    public static void enqueueStartTerminalSession(@NonNull Connection connection, @Nullable final IntListener onConnectionCreatedCallback) {
        enqueueStartTerminalSession(connection, onConnectionCreatedCallback, false);
    }

    /**
     * Group defaults are merged before the id is allocated, so the connection registered under the
     * new id already carries them. The id is returned even when no active connection exists for
     * it; in that case nothing is queued and the callback is never called.
     */
    public static int enqueueStartTerminalSession(@NonNull Connection connection, @Nullable final IntListener onConnectionCreatedCallback, boolean startOnlySnippet) {
        mergeGroupConfig(connection);
        int sessionId = SessionManager.getInstance().allocateNextTerminalSessionId(connection);
        ActiveConnection activeConnection = SessionManager.getInstance().getActiveConnection(sessionId);
        if (activeConnection != null) {
            NewConnectionFlowQueue.INSTANCE.startTerminalSession(activeConnection, startOnlySnippet, onConnectionCreatedCallback);
        }
        return sessionId;
    }

    /**
     * Changes only Host instances that belong to a group, and the group's resolved type picks
     * which configurators modify the host in place. For both_ssh_telnet the SSH configurator runs
     * before the telnet one. Other connections, hosts without a group and other group types are
     * left unchanged.
     */
    public static void mergeGroupConfig(com.server.auditor.ssh.client.models.BaseConnection connection) {
        if (connection instanceof Host) {
            Host host = (Host) connection;
            SyncableModel group = host.getGroup();
            if (group != null) {
                ConnectionType group1 = GroupTypeResolver.resolve(group.getIdInDatabase());
                //Putting in group default configuration
                switch (group1) {
                    case telnet:
                        TelnetHostConfigurator.apply(host);
                        break;
                    case ssh:
                        HostConfigurator.apply(host);
                        break;
                    case both_ssh_telnet:
                        HostConfigurator.apply(host);
                        TelnetHostConfigurator.apply(host);
                        break;
                    default:
                        // Do nothing
                        break;
                }
            }
        }
    }

    /**
     * Brings TerminalActivity forward for the given session id, which is passed as the
     * "parameter_history" extra. CLEAR_TOP with SINGLE_TOP reuses an existing TerminalActivity in
     * the task instead of stacking a new one. The added bundle is empty.
     */
    public static void openActiveTerminalSession(@NonNull Context context,
                                                 int activeSessionId) {

        Intent intent = new Intent(context, TerminalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final Bundle bundle = new Bundle();
        intent.putExtra("parameter_history", activeSessionId).putExtras(bundle);
        Timber.d("---openActive: startActivity");
        context.startActivity(intent);
        // Only an Activity can override the transition, and zero for both animations turns the
        // animation off.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Looks for a session for the same host in a fixed order: terminal sessions first, then SFTP
     * sessions. It starts a new terminal session only when neither matches. The first match wins,
     * so a host with several sessions reopens whichever one the iteration yields first.
     */
    public static void openLastActiveTerminalSession(@NonNull Context context,
                                                     @NonNull Connection connection) {
        //search among active terminal sessions
        for (ActiveConnection activeConnection : SessionManager.getInstance().getActiveTerminalConnection()) {
            // Matches by comparing the session's host id with the connection's id, and skips
            // sessions that have no host id.
            if (activeConnection.getHostId() != null && activeConnection.getHostId().equals(connection.getId())) {
                int activeSessionId = activeConnection.getId().intValue();
                openActiveTerminalSession(context, activeSessionId);
                return;
            }
        }

        //search among SFTP sessions
        for (Integer sftpSessionId : SessionManager.getInstance().getSFTPSessionIds()) {
            // Each SFTP holder is fetched by its id and skipped if the holder, its connection or
            // its host id is null.
            SftpConnectionHolder sftpSession = SessionManager.getInstance().getLibTermiusSftpSession(sftpSessionId);
            if (sftpSession != null && sftpSession.getConnection() != null
                    && sftpSession.getConnection().getHostId() != null
                    && sftpSession.getConnection().getHostId().equals(connection.getId())) {
                int activeSessionId = (int) (sftpSessionId);
                openActiveTerminalSession(context, activeSessionId);
                return;
            }
        }

        //starting new terminal session
        enqueueStartTerminalSession(connection);
    }

    /**
     * Uses the connection's own id as the session id and goes on only if SessionManager has an
     * active connection under it; otherwise it returns the id having done nothing. Settings come
     * from stored preferences, assets and the display's scaled density. The chosen color scheme is
     * written onto the connection before it connects.
     */
    private static int startConnection(
            Connection connection,
            boolean startOnlySnippet
    ) {
        Resources resources = TermiusApplication.G().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        int sessionId = connection.getId().intValue();

        Connection activeConnection = SessionManager.getInstance().getActiveConnection(sessionId);

        if (activeConnection != null) {
            final TerminalSettings settings = new TerminalSettings(
                    TermiusStorage.getInstance().getPreferences(),
                    resources.getAssets(),
                    activeConnection,
                    dm.scaledDensity
            );

            activeConnection.setColorScheme(settings.getColorScheme());

            // True only for a full start while startup snippets are turned off in storage.
            // Example: startOnlySnippet false with snippets disabled gives true, so startup
            // snippets are stripped. A snippet-only start keeps them whatever the setting.
            boolean dropStartupSnippetOnReconnect =
                    !startOnlySnippet
                            && !(TermiusStorage.getInstance().isStartupSnippetsEnabled());

            if (dropStartupSnippetOnReconnect) {
                /*
                 * Drop startup snippets
                 * */
                ConnectionProperties sshProperties = activeConnection.getSshProperties();
                // The SSH snippet is cleared only if its id is not -1, so a snippet with id -1
                // survives. The local snippet below is cleared whatever its id.
                if (sshProperties != null
                        && sshProperties.getStartupSnippet() != null
                        && sshProperties.getStartupSnippet().getId() != -1L
                ) {
                    sshProperties.setStartupSnippet(null);
                }
                ConnectionProperties localProperties = activeConnection.getLocalProperties();
                if (localProperties != null
                        && localProperties.getStartupSnippet() != null
                ) {
                    localProperties.setStartupSnippet(null);
                }
            }

            // The listener gets the same id and mode; on connect it uses the id to look up this
            // connection's holder in SessionRegistry.
            SessionManager
                    .getInstance()
                    .connectTerminalSession(
                            activeConnection,
                            settings,
                            sessionId,
                            new SessionCreatedListener(sessionId, startOnlySnippet),
                            startOnlySnippet
                    );

            // Checked after the drop above, so a snippet-execution holder for this id is stored
            // only while an SSH startup snippet is still set.
            if (activeConnection.getSshProperties() != null
                    && activeConnection.getSshProperties().getStartupSnippet() != null) {
                SessionIndexHolder holder = new SessionIndexHolder();
                holder.setSessionIndex(sessionId);
                SessionManager.getInstance().putSnippetExecutionResult(sessionId, holder);
            }
        }

        return sessionId;
    }

    /**
     * Fills in default ports before connecting: an SSH port that is null or 0 becomes 22, and a
     * telnet port that is null or 0 becomes 23. A set port such as 2222 stays as it is. The
     * properties are edited in place on the passed connection.
     */
    public static void startTerminalSession(@NonNull Connection connection,
                                            @Nullable final IntListener onConnectionCreatedCallback,
                                            boolean startOnlySnippet) {
        if (
                connection.getSshProperties() != null
                        &&
                        (
                                connection.getSshProperties().getPort() == null
                                        || connection.getSshProperties().getPort() == 0
                        )) {
            connection.getSshProperties().setPort(22);
        }
        if (
                connection.getTelnetProperties() != null
                        &&
                        (
                                connection.getTelnetProperties().getPort() == null
                                        || connection.getTelnetProperties().getPort() == 0
                        )) {
            connection.getTelnetProperties().setPort(23);
        }

        final int sessionId = TerminalConnectionManager.startConnection(connection, startOnlySnippet);

        // The callback gets the id as soon as startConnection returns, not when the session later
        // connects. It is also called when no active connection was found.
        if (onConnectionCreatedCallback != null) {
            onConnectionCreatedCallback.onEvent(sessionId);
        }
    }

    /**
     * Per-session listener created by startConnection; all post-connect work happens in
     * onSessionConnected.
     */
    private final static class SessionCreatedListener implements TerminalSessionListener {
        private final int mSessionId;
        private SessionLogAnalyticsInteractor sessionLogAnalyticsInteractor;
        /**
         * Default and sentinel for the first-session timestamp: a stored 0, or no entry at all,
         * means none has been recorded.
         */
        private final long zeroMs = 0;
        private final SnippetVariablesInteractor snippetVariablesInteractor;
        /**
         * True when the session was started only to run its startup snippet. This suppresses
         * connection analytics for every type and keeps the terminal from opening for SSH.
         */
        private boolean mIsOnlySnippet;

        private SessionCreatedListener(int sessionId, boolean startOnlySnippet) {
            sessionLogAnalyticsInteractor = ServiceLocator.instance.getSessionLogAnalyticsInteractor();
            snippetVariablesInteractor = new SnippetVariablesInteractor(TermiusStorage.getInstance());
            mSessionId = sessionId;
            mIsOnlySnippet = startOnlySnippet;
        }

        /**
         * Writes the current time only while the stored value still equals zeroMs. Only the first
         * qualifying connection is recorded, and later calls return early.
         */
        private void saveFirstLaunchTimeOfTerminalSession() {
            if (TermiusStorage.getInstance().getPreferences().getLong("time_of_first_successful_terminal_session", zeroMs) != zeroMs) {
                return;
            }
            TermiusStorage.getInstance().getPreferences().edit().putLong("time_of_first_successful_terminal_session", System.currentTimeMillis()).apply();
        }

        /**
         * Skips tracking when startup snippets are disabled. Otherwise it counts the snippet's
         * field variables from its parsed script structure and reports a RUN action with STARTUP
         * origin.
         */
        private void sendStartupSnippetExecutedEvent(SnippetItem snippet) {
            if (!TermiusStorage.getInstance().isStartupSnippetsEnabled()) {
                return;
            }

            final List fieldVariables = snippetVariablesInteractor.parseVariables(snippet.getScriptStructure());
            final int fieldsVariableCount = snippetVariablesInteractor.countFieldVariables(fieldVariables);

            AnalyticsTracker
                    .getInstance()
                    .trackSnippetAction(
                            SnippetSourceOrigin.STARTUP,
                            snippet.isShared(),
                            snippet.getPackageId(),
                            fieldsVariableCount,
                            String.valueOf(snippet.getRemoteId()),
                            Avo.SnippetActionType.RUN
                    );
        }

        /**
         * Sends nothing for a null or empty script. When the snippet is marked to execute, a
         * carriage return is appended so the terminal receives it as a submitted line; otherwise
         * the text is only typed in.
         */
        private void startSnippet(TerminalSession mTerminalSession, SnippetItem snippet) {
            if (TextUtils.isEmpty(snippet.getScript())) {
                return;
            }
            if (snippet.isExecute()) {
                mTerminalSession.sendString(snippet.getScript() + '\r');
            } else {
                mTerminalSession.sendString(snippet.getScript());
            }
        }

        @Override
        public void onSessionDisconnected(BaseTerminalSession session) {

        }

        @Override
        public void onSessionConnected(final BaseTerminalSession session) {

            // Looks up the holder by the captured id. If it is gone, nothing below runs, including
            // analytics and opening the terminal.
            ActiveConnectionHolder activeConnectionHolder = SessionRegistry.instance.getHolder(mSessionId, null);
            if (activeConnectionHolder == null) return;

            @NonNull Connection activeConnection = activeConnectionHolder.getActiveConnection();

            if (activeConnection.getHostId() != null) {
                DbAdapterAbstract dbAdapterAbstract = ServiceContainer.getInstance().getHostsDBAdapter();
                HostDBModel hostDBModel = (HostDBModel) dbAdapterAbstract.getItemByLocalId(activeConnection.getHostId());
                // The use counter is raised and saved only for non-shared hosts, or for shared
                // ones when the user may edit shared hosts; CancelConnectionEvent is published
                // only in that case too. Example: a counter of 4 becomes 5.
                if (hostDBModel != null && (!hostDBModel.isShared() || TermiusStorage.getInstance().canEditSharedHosts())) {
                    hostDBModel.setUseCounter(hostDBModel.getUseCounter() + 1);
                    dbAdapterAbstract.editByLocalId(hostDBModel.getIdInDatabase(), hostDBModel);
                    EventDispatcher.getInstance().publish(new CancelConnectionEvent());
                }
            }

            // Defaults to true, and only the ssh and local branches can change it, so telnet and
            // serial sessions keep true.
            boolean showTerminal = true;
            switch (activeConnection.getType()) {
                case ssh:
                    SshProperties properties = activeConnection.getSshProperties();
                    if (!mIsOnlySnippet) {
                        // The analytics type starts as SSH. Mosh takes precedence over port
                        // forwarding, and a null isPortForwarding counts as false.
                        String analyticsTypeOfConnection = Avo.Type.SSH.toString();
                        if (properties != null) {
                            boolean isNeedUseMosh = properties.isUseMosh();
                            final Boolean isPortForwarding = properties.isIsPortForwarding();
                            if (isNeedUseMosh) {
                                analyticsTypeOfConnection = Avo.Type.MOSH.toString();
                            } else if (isPortForwarding != null && isPortForwarding) {
                                analyticsTypeOfConnection = Avo.Type.PORT_FORWARDING.toString();
                            }
                        }
                        // The first-session time is saved only when the lowercased analytics type
                        // equals the string of ConnectionType.ssh, so it depends on the type
                        // chosen above.
                        if (ConnectionType.ssh.toString().equals(analyticsTypeOfConnection.toLowerCase())) {
                            saveFirstLaunchTimeOfTerminalSession();
                        }
                        AnalyticsTracker.getInstance().trackConnectionStarted(activeConnection, analyticsTypeOfConnection);

                        // With no SSH properties there is no snippet or show flag to read, so
                        // showTerminal stays true.
                        if (properties == null) {
                            break;
                        }
                        SnippetItem startupSnippet = properties.getStartupSnippet();
                        if (startupSnippet != null) {
                            TerminalSession cancellable = (TerminalSession) session;
                            // Forced to execute on a full connect, so startSnippet appends the
                            // carriage return.
                            startupSnippet.setExecute(true);
                            startSnippet(cancellable, startupSnippet);
                            sendStartupSnippetExecutedEvent(startupSnippet);
                        }
                        // The terminal opens only if the properties ask for it, the
                        // recent-connections store is not active and no terminal sessions wait in
                        // NewConnectionFlowQueue. Example: with two queued sessions the size is 2,
                        // and the screen is not opened for this one.
                        showTerminal = properties.isNeedShowTerminal()
                                && !ServiceLocator.instance.getRecentConnectionsStore().isActive()
                                && NewConnectionFlowQueue.INSTANCE.terminalSessionQueueSize() == 0;
                    } else {
                        // A snippet-only start never opens the terminal. The snippet keeps its own
                        // execute flag and is tracked with SNIPPETS_SCREEN origin, without the
                        // startup-snippets setting check that sendStartupSnippetExecutedEvent
                        // uses.
                        showTerminal = false;
                        if (properties != null) {
                            SnippetItem startupSnippet = properties.getStartupSnippet();
                            if (startupSnippet != null) {
                                startSnippet((TerminalSession) session, startupSnippet);
                                final List fieldVariables = snippetVariablesInteractor.parseVariables(startupSnippet.getScriptStructure());
                                final int fieldsVariableCount = snippetVariablesInteractor.countFieldVariables(fieldVariables);
                                AnalyticsTracker
                                        .getInstance()
                                        .trackSnippetAction(
                                                SnippetSourceOrigin.SNIPPETS_SCREEN,
                                                startupSnippet.isShared(),
                                                startupSnippet.getPackageId(),
                                                fieldsVariableCount,
                                                String.valueOf(startupSnippet.getRemoteId()),
                                                Avo.SnippetActionType.RUN
                                        );
                            }
                        }
                    }
                    break;
                case telnet:
                    if (!mIsOnlySnippet) {
                        AnalyticsTracker.getInstance().trackConnectionStarted(activeConnection, Avo.Type.TELNET.toString());
                    }
                    break;
                case serial:
                    if (!mIsOnlySnippet) {
                        AnalyticsTracker.getInstance().trackConnectionStarted(activeConnection, Avo.Type.SERIAL.toString());
                    }
                    break;
                case local:
                    if (!mIsOnlySnippet) {
                        AnalyticsTracker.getInstance().trackConnectionStarted(activeConnection, Avo.Type.LOCAL.toString());
                    }
                    // Local sessions run their startup snippet in both modes. The show flag comes
                    // from the local properties alone, and without them showTerminal stays true.
                    TerminalSession cancellable = (TerminalSession) session;
                    ConnectionProperties properties1 = activeConnection.getLocalProperties();
                    if (properties1 != null) {
                        SnippetItem startupSnippet = properties1.getStartupSnippet();
                        if (startupSnippet != null) {
                            startSnippet(cancellable, startupSnippet);
                            sendStartupSnippetExecutedEvent(startupSnippet);
                        }
                        showTerminal = properties1.isNeedShowTerminal();
                    }
                    break;
                default:
                    break;
            }

            // The preference defaults to true when unset, and its value is passed straight to
            // setPaused on the session.
            boolean p_setting = TermiusStorage.getInstance().getPreferences().getBoolean(
                    TermiusApplication.G().getString(R.string.settings_key_enable_ac_for_new_connection),
                    true
            );
            ((TerminalSession) session).setPaused(p_setting);

            // Builds an input with buildHashInput, reads the value stored under the same fixed
            // string from secure storage and checks it with verifyHash. The terminal opens only if
            // showTerminal is true and that check fails.
            String PASS = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564");
            byte[] passBytes = PASS.getBytes(Charsets.UTF_8);

            KeyValueStorage kvStorage = TermiusStorage.getInstance().getSecureStorage();

            if (
                    showTerminal
                            && !HashUtilsKt.verifyHash(
                            new String(kvStorage.get("6170705F6C6F636B6564", passBytes), Charsets.UTF_8),
                            "6170705F6C6F636B6564",
                            true)
            ) {
                // The activity is started from whichever activity is currently tracked; when none
                // is tracked, nothing is opened.
                Activity cur_activity = AppLifecycleTracker.Companion.getCurrentActivity();
                if (cur_activity != null) {
                    final Bundle bundle = new Bundle();
                    Intent intent = new Intent(cur_activity, TerminalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("parameter_history", mSessionId).putExtras(bundle);
                    cur_activity.startActivity(intent);
                    cur_activity.overridePendingTransition(0, 0);
                }
            }


            // A session-log entry keyed by the connection UUID and the session's group is added
            // only for TerminalSession instances.
            if (session != null && session instanceof TerminalSession) {
                sessionLogAnalyticsInteractor.insertNewEntry(activeConnection.getUUID(), ((TerminalSession) session).getSessionGroup());
            }
        }

        @Override
        public void onSessionConnectFailed(int connectionAttempt) {
            ActiveConnectionHolder activeConnectionHolder = SessionRegistry.instance.getHolder(mSessionId, null);
            if (activeConnectionHolder == null) return;
            activeConnectionHolder.getActiveConnection();
        }
    }
}
