/*
 * Value-style holder that pairs a file system session with its connection; both are nullable. It
 * has field-based equals, hashCode and toString, and a copy that can keep either field. Only the
 * connection can be replaced after construction.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;
import com.server.auditor.ssh.client.models.connections.Connection;

public final class SftpConnectionHolder {
    private FileSystemSession session;
    private Connection connection;

    /**
     * Bit 1 of i keeps the current session and bit 2 keeps the current connection. For example, i
     * = 1 gives copy(this.session, connection argument).
     */
    public static SftpConnectionHolder copy$default(SftpConnectionHolder sftpConnectionHolder, FileSystemSession fileSystemSession, Connection connection, int i, Object obj) {
        if ((i & 1) != 0) {
            fileSystemSession = sftpConnectionHolder.session;
        }
        if ((i & 2) != 0) {
            connection = sftpConnectionHolder.connection;
        }
        return sftpConnectionHolder.copy(fileSystemSession, connection);
    }

    public final SftpConnectionHolder copy(FileSystemSession session, Connection connection) {
        return new SftpConnectionHolder(session, connection);
    }

    /**
     * Two holders are equal when both sessions and both connections are equal, with null counting
     * as equal to null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SftpConnectionHolder)) {
            return false;
        }
        SftpConnectionHolder sftpConnectionHolder = (SftpConnectionHolder) other;
        if (!Intrinsics.areEqual(this.session, sftpConnectionHolder.session)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connection, sftpConnectionHolder.connection)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        FileSystemSession fileSystemSession = this.session;
        int result = 0;
        // Computed as 31 * session hash + connection hash, using 0 for a null field; both null
        // gives 0.
        int hashCode = (fileSystemSession == null ? 0 : fileSystemSession.hashCode()) * 31;
        Connection connection = this.connection;
        if (connection != null) {
            result = connection.hashCode();
        }
        return hashCode + result;
    }

    public String toString() {
        FileSystemSession fileSystemSession = this.session;
        Connection connection = this.connection;
        return "SftpConnectionHolder(session=" + fileSystemSession + ", connection=" + connection + ")";
    }

    public SftpConnectionHolder(FileSystemSession session, Connection connection) {
        this.session = session;
        this.connection = connection;
    }

    public final Connection getConnection() {
        return this.connection;
    }

    /**
     * This changes equals and hashCode in place. A holder already stored in SessionRegistry's map
     * does not trigger a new flow emission through this change; a new map must be set for that.
     */
    public final void setConnection(Connection connection) {
        this.connection = connection;
    }

    public final FileSystemSession getSession() {
        return this.session;
    }
}
