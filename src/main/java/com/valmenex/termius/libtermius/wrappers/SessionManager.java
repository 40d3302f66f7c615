/*
 * Keeps one process-wide object that hands out session ids, stores a copy of each connection in
 * `SessionRegistry` under that id, and passes connect and disconnect requests to one helper per
 * session kind (terminal, SFTP, exec, port forwarding, host chain). Terminal and SFTP ids come
 * from one persisted counter in shared preferences, while exec ids come from a separate one. The
 * object also binds to `SessionStorageService` as its `ServiceConnection`, keeps the bound
 * instance in a public field and uses it to stop the foreground notification or start SFTP
 * transfers. Calls that need the service do nothing or return false until `onServiceConnected` has
 * run. A one-way mode field records whether SFTP transfers run in the service or in a worker.
 */
package com.valmenex.termius.libtermius.wrappers;

import app.di.ServiceLocator;
import app.ime.TerminalSessionListener;
import app.session3.ActiveConnectionHolder;
import app.session3.SessionIndexHolder;
import app.session3.SessionRegistry;
import app.session3.SftpConnectionHolder;
import app.terminal.TerminalSession;
import app.terminal3.SessionSettings;
import app.terminal3.TerminalSettings;
import app.util.LogFormatter;
import app.utils.SharedStateHolder;
import app.crashreport.Logger2;
import ui.notifications.NotificationHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * The single instance is created by `getInstance()` and reached through it everywhere, including
 * from its own methods. The helpers and registry it uses are shared by all callers.
 */
public final class SessionManager implements ServiceConnection {

    private static final String TAG = "SessionManager";

    public static final String TERMINAL_SESSION_COUNTER_KEY = "terminal_session_counter";
    public static final String EXEC_SESSION_COUNTER_KEY = "exec_session_counter";

    /**
     * `Unknown` is the state until one of the two transfer paths is chosen.
     * `requestSftpTransferStart` moves to `Service` and `useSftpWorkerFallbackMode` moves to
     * `Worker`. Each refuses to leave the other's state, and nothing in this class sets `Unknown`
     * again.
     */
    public enum SftpTransferExecutionMode {
        Unknown,
        Service,
        Worker
    }

    private static SessionManager sInstance;
    /**
     * Set in `onServiceConnected` and cleared in `onServiceDisconnected` or
     * `clearSessionStorageServiceBinder`. A null value means no bound service, so
     * service-dependent calls are skipped.
     */
    public SessionStorageService mSessionStorageService;
    public SftpTaskManager sftpTaskManager = new SftpTaskManager();
    /**
     * Cleared when the service path takes over SFTP transfers in `requestSftpTransferStart`.
     */
    public UUID sftpWorkerId = null;
    public TerminalSessionHelper terminalSessionHelper = new TerminalSessionHelper();
    public PortForwardingSessionHelper portForwardingSessionHelper = new PortForwardingSessionHelper();
    public SftpSessionHelper sftpSessionHelper = new SftpSessionHelper();
    public ExecSessionHelper execSessionHelper = new ExecSessionHelper();
    public HostChainSessionHelper hostChainSessionHelper = new HostChainSessionHelper();
    /**
     * Shared with the terminal helper in the constructor, so the text returned by `getRaceLogger`
     * includes what that helper writes. `StringBuffer` keeps appends from several threads intact.
     */
    private StringBuffer sessionsRaceLogger = new StringBuffer();
    /**
     * Collects one line for each connect, disconnect and bind event handled here, and
     * `getSessionManagerLogger` returns it.
     */
    private StringBuffer mSessionManagerLogger = new StringBuffer();

    private SftpTransferExecutionMode sftpTransferExecutionMode = SftpTransferExecutionMode.Unknown;

    /**
     * Built from the application context at field initialisation, so the application must exist
     * before the first `getInstance()` call.
     */
    private final NotificationHelper notificationHelper = new NotificationHelper(TermiusApplication.getTermiusAppContext());

    public int allocateNextTerminalSessionId(Connection connection) {
        return allocateNextTerminalSessionId(null, connection);
    }

    /**
     * Reserves the next terminal id and registers an `ActiveConnectionHolder` for it. It locks on
     * the manager, so two callers cannot read the same counter value and get the same id. The
     * counter always advances, even when the caller supplies `sessionId`. For example, with a
     * stored value of 41 and `sessionId` 7, the counter becomes 42 but the holder is keyed 7 and 7
     * is returned.
     */
    public int allocateNextTerminalSessionId(@Nullable Integer sessionId, Connection connection) {
        synchronized (this) {
            SessionRegistry registry = SessionRegistry.INSTANCE;
            // Creates the shared agent storage on first use only. If creation fails, the field
            // stays null, so the next allocation tries again.
            if (registry.getAgentStorage() == null) {
                try {
                    // SshAgentStorage needs native libraries that may be missing
                    registry.setAgentStorage(new SshAgentStorage(
                            TermiusApplication.getApp()));
                } catch (UnsatisfiedLinkError error) {
                    // The error is reported and allocation continues without agent storage instead
                    // of failing the session.
                    Logger2.INSTANCE.report(error);
                }
            }
            // The counter is read and written with `apply()`. `SharedPreferences` updates its
            // in-memory value at once, so the next call under the lock sees 42 even before the
            // disk write ends.
            SharedPreferences pref = TermiusStorage.getInstance().getPreferences();

            //One session id for all terminals sessions
            int terminalSessionId = pref.getInt(TERMINAL_SESSION_COUNTER_KEY, 0) + 1;
            pref.edit().putInt(TERMINAL_SESSION_COUNTER_KEY, terminalSessionId).apply();

            if (sessionId == null) {
                sessionId = terminalSessionId;
            }
            // Init holder
            ActiveConnection connectionWithId = new ActiveConnection(connection);
            connectionWithId.setId(sessionId);
            // A UUID is generated only when the copy has none, so a connection that already
            // carries one keeps it across reallocation.
            if (connectionWithId.getUUID() == null) {
                connectionWithId.setUUID(UUID.randomUUID().toString());
            }
            // The meta host address and port are copied explicitly when the source is already an
            // `ActiveConnection`.
            if (connection instanceof ActiveConnection) {
                ActiveConnection activeConnection = (ActiveConnection) connection;
                connectionWithId.setMetaHostAddress(activeConnection.getMetaHostAddress());
                connectionWithId.setMetaPort(activeConnection.getMetaPort());
            }
            ActiveConnectionHolder holder = new ActiveConnectionHolder();
            holder.setActiveConnection(connectionWithId);

            // Putting the holder under an existing id replaces the holder registered there.
            SessionRegistry.INSTANCE.putHolder(sessionId, holder);
            Timber.d("allocateNextTerminalSessionId for %s; return sessionId = %d", connection.getHost(), terminalSessionId);

            return sessionId;
        }
    }

    public int allocateNextExecSessionId() {
        return allocateNextExecSessionId(null);
    }

    /**
     * Exec sessions use their own counter, which defaults to -1, so the first id ever handed out
     * is 0, then 1, and so on. No holder is registered here; the id is only reserved. A
     * caller-supplied `sessionId` is returned as is, but the counter still advances.
     */
    public int allocateNextExecSessionId(@Nullable Integer sessionId) {
        synchronized (this) {
            SharedPreferences preferences = TermiusStorage.getInstance().getPreferences();
            int id = preferences.getInt(EXEC_SESSION_COUNTER_KEY, -1) + 1;
            preferences.edit().putInt(EXEC_SESSION_COUNTER_KEY, id).apply();
            if (sessionId == null) {
                sessionId = id;
            }
            return sessionId;
        }
    }

    public int allocateNextSftpSessionId(Connection connection) {
        return allocateNextSftpSessionId(null, connection);
    }

    /**
     * Works like the terminal allocation but registers an `SftpConnectionHolder`. Both draw from
     * `TERMINAL_SESSION_COUNTER_KEY`, so terminal and SFTP ids never collide. With a stored 5, a
     * terminal allocation gets 6 and a following SFTP allocation gets 7. The agent storage is not
     * set up here.
     */
    public int allocateNextSftpSessionId(@Nullable Integer sessionId, Connection connection) {
        synchronized (this) {
            SharedPreferences pref = TermiusStorage.getInstance().getPreferences();

            //Sftp sessions share the terminal session counter
            int sftpSessionId = pref.getInt(TERMINAL_SESSION_COUNTER_KEY, 0) + 1;
            pref.edit().putInt(TERMINAL_SESSION_COUNTER_KEY, sftpSessionId).apply();
            // Init holder
            if (sessionId == null) {
                sessionId = sftpSessionId;
            }
            ActiveConnection connectionWithId = new ActiveConnection(connection);
            connectionWithId.setId(sessionId);
            if (connectionWithId.getUUID() == null) {
                connectionWithId.setUUID(UUID.randomUUID().toString());
            }
            if (connection instanceof ActiveConnection) {
                ActiveConnection activeConnection = (ActiveConnection) connection;
                connectionWithId.setMetaHostAddress(activeConnection.getMetaHostAddress());
                connectionWithId.setMetaPort(activeConnection.getMetaPort());
            }
            // The holder starts with null arguments; only its connection is filled in before it is
            // registered.
            SftpConnectionHolder holder = new SftpConnectionHolder(null, null);
            holder.setConnection(connectionWithId);

            SessionRegistry.INSTANCE.putSftpHolder(sessionId, holder);
            Timber.d("allocateNextSftpSessionId for %s; return sessionId = %d", connection.getHost(), sftpSessionId);

            return sessionId;
        }
    }


    /**
     * Private so that the only way to obtain the manager is `getInstance()`.
     */
    private SessionManager() {
        terminalSessionHelper.setSessionsRaceLogger(sessionsRaceLogger);
    }

    /**
     * @return - SessionManager
     */
    public static SessionManager getInstance() {
        // Lazy creation on first access. The instance is then kept for the life of the process.
        if (sInstance == null) {
            sInstance = new SessionManager();
        }
        return sInstance;
    }

    /**
     * Binds with flags 0, which does not create the service, so `startService` is issued first
     * whenever no service is held yet. Android throws `IllegalStateException` when a service may
     * not be started, for example from the background; that case is reported and false is
     * returned. A true result means the bind was requested, not that `onServiceConnected` has
     * already run.
     */
    public boolean bindService(Context context) {
        try {
            if (mSessionStorageService == null) {
                context.startService(new Intent(context, SessionStorageService.class));
            }
            context.bindService(new Intent(context, SessionStorageService.class), this, 0);
            return true;
        } catch (IllegalStateException exception) {
            Logger2.INSTANCE.report(exception);
            return false;
        }
    }

    /**
     * Drops the service reference without unbinding, so later calls behave as if no service were
     * bound.
     */
    public void clearSessionStorageServiceBinder() {
        Timber.d("clearSessionStorageServiceBinder");
        mSessionStorageService = null;
    }

    /**
     * @return - notification helper
     */
    public NotificationHelper getNotificationHelper() {
        return notificationHelper;
    }

    /**
     * This method connect to new Exec Session
     *
     * @param connection - connection to host
     * @param command    - command for execution
     * @param listener   - listener for session callbacks
     */
    public int connectExecSession(@NonNull Connection connection,
                                  @NonNull ExecCommand command,
                                  @Nullable TerminalSessionListener listener,
                                  @Nullable SessionSettings settings){
        // The exec id is only reserved; the exec helper receives it and builds the session.
        int sessionId = SessionManager.getInstance().allocateNextExecSessionId();
        UUID uuid = UUID.randomUUID();
        // Writes a fresh UUID into the caller's own connection object, replacing any UUID it had.
        connection.setUUID(uuid.toString());
        execSessionHelper.createExecSession(connection, command, sessionId, listener, settings, null, null, false, null);
        return sessionId;
    }

    /**
     * Passes the host list and request straight to the host-chain helper; no id is allocated here.
     */
    public void connectHostChainSession(List<Host> hosts, InfoActivityRequest request) {
        hostChainSessionHelper.createHostChainSession(hosts, request);
    }

    /**
     * This method connect to new Port Forwarding Session
     *
     * @param connection     - connection to host
     */
    public void connectPFSession(@NonNull Connection connection,
                                 @NonNull IPFRule iPFRule,
                                 long sessionId) {
        // The caller supplies the id, typically the rule id that `getPFSessionById` and
        // `disconnectPFSession` later use.
        portForwardingSessionHelper.createPortForwardingSession(connection, iPFRule, sessionId, null, null,false, null);
    }

    /**
     * This method connect to new Sftp Session
     *
     * @param connection      - connection to host
     * @param sftpEventListener - listener for session callbacks
     */
    public void connectSftpSession(@NonNull Connection connection,
                                   @Nullable TerminalSessionListener sftpEventListener) {
        Timber.d("--- start connect sftp session");

        LogFormatter
                .appendLogLine(mSessionManagerLogger, TAG, "connectSftpSession");

        // Allocation both reserves the id and registers the holder, so the lookup below finds the
        // copy made there, with its new id and UUID, rather than the caller's object.
        int sessionId = SessionManager.getInstance().allocateNextSftpSessionId(connection);
        SftpConnectionHolder sftpSession =
                SessionManager.getInstance().getLibTermiusSftpSession(sessionId);

        if (sftpSession != null) {
            Connection existedConnection = sftpSession.getConnection();
            if (existedConnection != null) {
                // Queues the start per host instead of creating the session at once. The SFTP
                // helper runs only when the queue invokes the callback, and that callback returns
                // null as its result.
                NewConnectionFlowQueue.INSTANCE.startSftpSession(sessionId, existedConnection.getHostId(), () -> {
                    sftpSessionHelper.createSftpSession(
                            existedConnection,
                            sessionId,
                            sftpEventListener,
                            null,
                            null,
                            false,
                            null);
                    return null;
                });
            }
        }

    }

    /**
     * This method connect to new Terminal Session
     *
     * @param connection      - connection to host
     * @param terminalSettings - terminal settings
     * @param sessionId - session id
     * @param sessionListener - listener for session callbacks
     */
    public void connectTerminalSession(@NonNull Connection connection,
                                       @NonNull TerminalSettings terminalSettings,
                                       int sessionId,
                                       @Nullable TerminalSessionListener sessionListener,
                                       boolean needUpdateHostInDB) {
        // The id must already be allocated by the caller, normally through
        // `allocateNextTerminalSessionId`, so the helper can find the registered holder.
        terminalSessionHelper.createTerminalSession(connection, terminalSettings, sessionId, sessionListener,needUpdateHostInDB, null, null, false, null);
        // Analytics are recorded right after the helper call returns, with the same
        // `needUpdateHostInDB` flag.
        AnalyticsTracker.getInstance().trackTerminalSessionConnect(connection, needUpdateHostInDB);
    }

    /**
     * This method close all existing sessions and delete list of sessions
     * without resetting sessionIds.
     */
    public void disconnectAllSessions() {
        // Exec and host-chain sessions are not closed here; only terminal, SFTP and port
        // forwarding sessions are closed.
        LogFormatter.appendLogLine(mSessionManagerLogger, TAG, "disconnectAllSessions");
        terminalSessionHelper.disconnectAllTerminalSessions();
        sftpSessionHelper.disconnectAllSftpSessions("");
        portForwardingSessionHelper.disconnectAllPFRules("");
    }

    /**
     * This method close all existing SFTP sessions and delete list of sessions
     * without resetting sessionId.
     */
    public void disconnectAllSftpSessions() {
        sftpSessionHelper.disconnectAllSftpSessions("");
    }

    /**
     * This method close all existing terminal sessions and delete list of sessions
     * without resetting sessionIds.
     */
    public void disconnectAllTerminalSessions() {
        LogFormatter.appendLogLine(mSessionManagerLogger, TAG, "disconnectAllTerminalSessions");

        terminalSessionHelper.disconnectAllTerminalSessions();

    }

    /**
     * This method disconnects host's SFTP sessions
     *
     * @param sessionId - ssh session id
     */
    public void disconnectHostSftpSession(long sessionId) {
        sftpSessionHelper.disconnectHostSftpSession(sessionId);
    }

    /**
     * This method closes actual session by session_id
     *
     * @param sessionId - ssh port worker session id
     */
    public void disconnectPFSession(long sessionId) {
        // The id is narrowed from `long` to `int` because the helper and registry key port
        // forwarding sessions by `int`.
        portForwardingSessionHelper.disconnectPortForwardingSession((int) sessionId);
    }

    public void closeHostChainSession(int session_id) {
        hostChainSessionHelper.closeHostChainSession(session_id);
    }

    /**
     * This method closes actual session by session_id
     *
     * @param sftpSessionId - ssh sftp worker session id
     * @param needResetSessionId - reset session id flag
     */
    public void disconnectSftpSession(long sftpSessionId, boolean needResetSessionId) {
        sftpSessionHelper.disconnectSftpSession(sftpSessionId, needResetSessionId);
    }

    /**
     * Disconnect session by sessionId
     *
     * @param sessionId - session id
     */
    public void disconnectTerminalSession(int sessionId) {
        terminalSessionHelper.disconnectTerminalSession(sessionId);
    }

    /**
     * Disconnect session by connection
     *
     * @param connection - session connection
     */
    public void disconnectTerminalSession(Connection connection) {
        terminalSessionHelper.disconnectTerminalSession(connection);
    }

    /**
     * Get ActiveConnection by session id
     */
    public ActiveConnection getActiveConnection(int id) {
        // Returns null when no holder exists for the id, including ids of exec sessions, which
        // never register one.
        ActiveConnectionHolder activeConnectionHolder = SessionRegistry.INSTANCE.getHolder(id, null);
        if (activeConnectionHolder == null) {
            return null;
        }
        ActiveConnection activeConnection = activeConnectionHolder.getActiveConnection();
        TerminalSession session = activeConnectionHolder.getSession();
        // Before returning, the live session's log size is copied onto the stored connection, so
        // callers see the current size. The stored object itself is changed.
        if (session != null && activeConnection != null) {
            activeConnection.setSessionLogSize(session.getSessionLogSize());
        }
        return activeConnection;
    }

    /**
     * Get Terminal ActiveConnection List.
     *
     * @return - list of active connections
     */
    public synchronized List<ActiveConnection> getActiveTerminalConnection() {
        return terminalSessionHelper.getActiveTerminalConnection();
    }

    /**
     * @return - Last interacted session id
     */
    public Integer getLastInteractedSessionId() {
        return terminalSessionHelper.getLastInteractedTerminalSessionId();
    }

    public SftpConnectionHolder getLibTermiusSftpSession(int sessionId) {
        return SessionRegistry.INSTANCE.getSftpHolder(sessionId);
    }

    public PortForwardingSession getPFSessionById(long ruleId) {
        // Narrows the rule id to `int` in the same way as `disconnectPFSession`.
        return SessionRegistry.INSTANCE.getPortForwardingSession((int) ruleId);
    }

    /**
     * @return - list with all existed ssh port forwarding session ids
     */
    public List<Integer> getPFSessionsIds() {
        return portForwardingSessionHelper.getPFRulesIds();
    }

    /** The port forwarding rules whose sessions are open, for the session tabs. */
    public List<com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem> getActivePFRules(List<Integer> pfSessionIds) {
        // Maps the given open session ids to view items using the top-level Kotlin function
        // `activePfRules`.
        return ActivePfRulesKt.activePfRules(pfSessionIds);
    }

    /**
     * This method return SessionManager Logger with raceCondition problems
     *
     * @return - StringBuffer - debug log
     */
    public StringBuffer getRaceLogger() {
        return sessionsRaceLogger;
    }

    /**
     * @return - list with all existed ssh sftp session ids
     */
    public List<Integer> getSFTPSessionIds() {
        return sftpSessionHelper.getSftpSessionIds();
    }

    /**
     * This method return Logger
     *
     * @return - StringBuffer - debug log
     */
    public StringBuffer getSessionManagerLogger() {
        return mSessionManagerLogger;
    }

    public String getSessionStorageServiceString() {
        if (mSessionStorageService != null) {
           // Used in diagnostics; the text notes explicitly when no service is bound.
           return mSessionStorageService.toString();
        }
        return "SessionStorageService is null";
    }

    public Connection getSftpSession(int id) {
        // Returns null both when no holder exists and when the holder has no connection.
        SftpConnectionHolder holder = SessionRegistry.INSTANCE.getSftpHolder(id);
        if (holder != null && holder.getConnection() != null) {
            return holder.getConnection();
        }
        return null;
    }

    public SftpTransferExecutionMode getSftpTransferExecutionMode() {
        return sftpTransferExecutionMode;
    }

    /**
     * Results are stored by `putSnippetExecutionResult` under the same session id.
     */
    public SessionIndexHolder getSnippetExecutionResult(int sessionId) {
        return SessionRegistry.INSTANCE.getResult(sessionId);
    }

    public ActiveConnectionHolder getTerminalConnectionHolder(int sessionId) {
        return SessionRegistry.INSTANCE.getHolder(sessionId, null);
    }

    public TerminalSession getTerminalSession(int id) {
        // Returns null when the holder is missing or its session has not been attached yet.
        ActiveConnectionHolder holder = SessionRegistry.INSTANCE.getHolder(id, null);
        if (holder != null && holder.getSession() != null) {
            return holder.getSession();
        }
        return null;
    }

    /**
     * @return - list with all existed ssh session ids
     */
    public List<Integer> getTerminalSessionIds() {
        return terminalSessionHelper.getTerminalSessionIds();
    }

    public boolean isSessionStorageServiceNull() {
        return mSessionStorageService == null;
    }

    /**
     * @return - true if any terminal, SFTP or port forwarding session exists
     */
    public boolean isSessionsExisted() {
        // True as soon as any of the three registries holds an entry. `updateNotification` uses
        // this to decide whether the service may leave the foreground.
        SessionRegistry registry = SessionRegistry.INSTANCE;
        return registry.getHolderCount() != 0 ||
               registry.getSftpHolderCount() != 0 ||
               registry.getPortForwardingSessionCount() != 0;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        LogFormatter.appendLogLine(mSessionManagerLogger, TAG, "onServiceConnected");
        SessionStorageService.SessionStorageServiceBinder binder =
                (SessionStorageService.SessionStorageServiceBinder) service;
        mSessionStorageService = binder.getService();
        // Cancels a stop already scheduled by the service, because a client is attached again.
        mSessionStorageService.cancelPendingStop();
        // Posts an event through the shared state holder, so code waiting for the service can
        // continue once the field is set.
        SharedStateHolder.getInstance().post(new OnSessionStorageServiceConnectedEvent());
    }


    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        LogFormatter.appendLogLine(mSessionManagerLogger, TAG, "onServiceDisconnected");
        // Runs when the service process is lost; calls needing the service are skipped until a new
        // bind succeeds.
        mSessionStorageService = null;
    }

    public void putSnippetExecutionResult(int sessionId, SessionIndexHolder result) {
        SessionRegistry.INSTANCE.putResult(sessionId, result);
    }

    /**
     * Returns false when transfers are already committed to the worker or no service is bound. On
     * success, the worker id is cleared and the mode becomes `Service`, which blocks any later
     * worker fallback.
     */
    public boolean requestSftpTransferStart() {
        if (sftpTransferExecutionMode == SftpTransferExecutionMode.Worker) {
            return false;
        }
        if (mSessionStorageService != null) {
            mSessionStorageService.startSftpFileTransfer();
            sftpWorkerId = null;
            sftpTransferExecutionMode = SftpTransferExecutionMode.Service;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skips unbinding when no service is held. The field itself is not cleared here; that happens
     * only in `onServiceDisconnected` or `clearSessionStorageServiceBinder`.
     */
    public void unbindService(Context context) {
        if (null != mSessionStorageService) {
          LogFormatter.appendLogLine(mSessionManagerLogger, TAG, "unbindService");
          context.unbindService(this);
        }
    }

    /**
     * This method replaces the ActiveConnection of the session holder
     */
    public void updateActiveConnection(int id, ActiveConnection updatedConnection) {
        // Only replaces the connection of an existing holder. An unknown id is ignored and no
        // holder is created.
        SessionRegistry registry = SessionRegistry.INSTANCE;
        ActiveConnectionHolder activeConnectionHolder = registry.getHolder(id, null);
        if (activeConnectionHolder != null) {
            activeConnectionHolder.setActiveConnection(updatedConnection);
            registry.putHolder(id, activeConnectionHolder);
        }
    }

    /**
     * This method updates a notification
     */
    public void updateNotification(int sessionId) {
        // With a bound service and no sessions left, the foreground service is stopped. In all
        // other cases, including when no service is bound, the terminal notification is shown for
        // the given session if its connection still exists.
        if (mSessionStorageService != null && !isSessionsExisted()) {
            mSessionStorageService.stopForegroundService();
        } else {
            ActiveConnection activeConnection = SessionManager
                    .getInstance()
                    .getActiveConnection(sessionId);
            if (activeConnection != null) {
                SessionManager
                        .getInstance()
                        .getNotificationHelper()
                        .showTerminalNotification(
                                activeConnection,
                                sessionId,
                                activeConnection.getOsModelType());
            }
        }
    }

    public void updateSessionLogSizeValuesForActiveConnections() {
        SessionLogAnalyticsInteractor sessionLogAnalyticsInteractor =
                ServiceLocator.INSTANCE.getSessionLogAnalyticsInteractor();
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // The interactor is called only when at least one terminal holder is registered.
        if (registry.getHolderCount() != 0) {
            sessionLogAnalyticsInteractor.handleActiveSessions(registry.getHolderList());
        }
    }

    /**
     * Switches to the worker unless transfers already run in the service. Calling it in `Unknown`
     * or `Worker` leaves the mode at `Worker`.
     */
    public void useSftpWorkerFallbackMode() {
        if (sftpTransferExecutionMode != SftpTransferExecutionMode.Service) {
            sftpTransferExecutionMode = SftpTransferExecutionMode.Worker;
        }
    }

    /**
     * A marker with no fields, posted from `onServiceConnected`; receiving it is the signal that
     * the bound service is now available.
     */
    public class OnSessionStorageServiceConnectedEvent {}
}
