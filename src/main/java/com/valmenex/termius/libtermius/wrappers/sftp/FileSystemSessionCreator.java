/*
 * Builds a file system session for a given session id. The transport factory produces the
 * transport and a session wraps it. The session receives the id and is registered with the helper
 * before it is returned. After registration the shared session storage service, when one exists,
 * is told to show the SFTP-session-start notification.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import connection.SessionCreator;
import connection.TransportFactory;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.SessionStorageService;
import com.valmenex.termius.libtermius.wrappers.SftpSessionHelper;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

public final class FileSystemSessionCreator extends SessionCreator {

    private final SftpSessionHelper sftpSessionHelper;

    public FileSystemSessionCreator(final long sessionId,
            final TransportFactory creator,
            final SftpSessionHelper sftpSessionHelper) {
        super(sessionId, creator);
        this.sftpSessionHelper = sftpSessionHelper;
    }

    @Override
    protected FileSystemSession createImpl(final long sessionId,
            final TransportFactory creator) {
        // The cast requires the factory to yield a FileSystemSessionTransport; any other transport
        // type fails here with a ClassCastException.
        FileSystemSessionTransport fileSystemSessionTransport = (FileSystemSessionTransport) creator.create();
        final FileSystemSession sftpSession = new FileSystemSession(fileSystemSessionTransport);
        sftpSession.setSessionId(sessionId);
        sftpSessionHelper.putSession(sessionId, sftpSession);

        final SessionStorageService mSessionStorageService = SessionManager.getInstance()
                .mSessionStorageService;

        if (mSessionStorageService != null) {
            mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_START_SFTP_SESSION);
        }
        return sftpSession;
    }
}
