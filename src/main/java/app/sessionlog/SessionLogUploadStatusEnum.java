/*
 * Singleton serializer for SessionLogUploadStatus built on EnumNameSerializer, which receives
 * every entry of that enum and the UNKNOWN constant.
 */
package app.sessionlog;

import app.utils.EnumNameSerializer;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus;

public final class SessionLogUploadStatusEnum extends EnumNameSerializer {
    public static final SessionLogUploadStatusEnum INSTANCE = new SessionLogUploadStatusEnum();
    public static final int VERSION = 8;

    private SessionLogUploadStatusEnum() {
        // toArray with a zero-length array returns a new array sized to the number of entries.
        super((Enum[]) SessionLogUploadStatus.getEntries().toArray(new SessionLogUploadStatus[0]), SessionLogUploadStatus.UNKNOWN);
    }
}
