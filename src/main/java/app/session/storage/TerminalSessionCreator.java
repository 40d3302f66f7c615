/*
 * Builds a terminal session from a transport and the stored size, scrollback and settings, then
 * records it in the shared session registry and announces it. The constructor fixes size and
 * settings. Name, start notification and emulation type come from setters, which must run before
 * createImpl because it reads those fields at creation. Each alias setter at the end forwards to
 * one of the plain setters.
 */
package app.session.storage;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import app.emulation.EmulationType;
import connection.SessionCreator;
import connection.TransportFactory;

import app.session3.ActiveConnectionHolder;
import app.session3.SessionRegistry;
import app.terminal.TerminalSession;
import app.terminal2.SessionSettings;
import app.util.LogFormatter;

import timber.log.Timber;

public final class TerminalSessionCreator extends SessionCreator {
    private final int columns;
    private final int rows;
    private int flags;
    private int scrollbackLines;
    private final SessionSettings sessionSettings;
    private String terminalSessionName;
    private boolean shouldNotifyStart;
    private EmulationType terminalSessionType;


    public TerminalSessionCreator(
            long id,
            int columns,
            int rows,
            int scrollbackLines,
            int flags,
            SessionSettings sessionSettings,
            TransportFactory transportFactory
    ) {
        super(id, transportFactory);
        this.columns = columns;
        this.rows = rows;
        this.flags = flags;
        this.scrollbackLines = scrollbackLines;
        this.sessionSettings = sessionSettings;
    }

    @Override
    protected TerminalSession createImpl(long id, TransportFactory transportFactory) {
        // The factory's result is cast, so a factory returning anything other than a
        // TerminalTransport fails here with ClassCastException.
        TerminalTransport terminalTransport = (TerminalTransport) transportFactory.create();
        // The field is null when setTerminalSessionType was never called, and that null is passed
        // through as is.
        terminalTransport.setTerminalSessionType(terminalSessionType);
        TerminalSession terminalSession = new TerminalSession(
                columns,
                rows,
                scrollbackLines,
                flags,
                terminalTransport,
                terminalSessionName
        );
        terminalSession.getTerminal().setSessionSettings(sessionSettings);
        // Get or create the holder for this session id
        SessionRegistry holderRegistry = SessionRegistry.instance;
        // The registry is keyed by int, so the long id is narrowed to its low 32 bits. A holder is
        // made and stored only when none exists, so a repeated id reuses the existing holder.
        ActiveConnectionHolder holder = holderRegistry.getHolder((int) id, null);
        if (holder == null) {
            holder = new ActiveConnectionHolder();
            holderRegistry.putHolder((int) id, holder);
        }

        // Stays empty when the storage service is absent, so the session's network field is never
        // null.
        String availableNetwork = "";
        if (SessionManager.getInstance().mSessionStorageService != null) {
            availableNetwork = SessionManager.getInstance().mSessionStorageService.getAvailableNetwork();
        }

        timber.log.Timber.d("---NetworkCallback saveTerminalSession availableNetwork %s", availableNetwork);

        terminalSession.network = availableNetwork;

        holder.setSession(terminalSession);
        LogFormatter.appendLogLine(
                SessionManager.getInstance().getRaceLogger(),
                "SessionStorageService",
                String.format(
                        "put session id %d in %s",
                        id,
                        SessionManager.getInstance().getSessionStorageServiceString()
                )
        );
        // The start notification needs both the flag and a live storage service. The
        // connections-changed call below runs in either case.
        if (shouldNotifyStart && SessionManager.getInstance().mSessionStorageService != null) {
            SessionManager.getInstance().mSessionStorageService.updateNotification(
                            NotificationType.NOTIFICATION_START_CONNECTION
            );
        }

        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();

        return terminalSession;
    }

    public void setTerminalSessionName(String terminalSessionName) {
        this.terminalSessionName = terminalSessionName;
    }

    public void setShouldNotifyStart(boolean shouldNotifyStart) {
        this.shouldNotifyStart = shouldNotifyStart;
    }

    public void setTerminalSessionType(EmulationType terminalSessionType) {
        this.terminalSessionType = terminalSessionType;
    }
    /** The session helpers' names for the setters above: the charset is the session's encoding. */
    public void setCharset(String charset) {
        // The charset value is stored as the session name and so becomes the last argument of the
        // TerminalSession constructor.
        setTerminalSessionName(charset);
    }

    public void setInteractive(boolean interactive) {
        // An interactive session asks createImpl to post the start-connection notification.
        setShouldNotifyStart(interactive);
    }

    public void setEmulationType(EmulationType emulationType) {
        setTerminalSessionType(emulationType);
    }
}
