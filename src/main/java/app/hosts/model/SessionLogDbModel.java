/*
 * Immutable record of one session log: the id of its last connection, a remote id, size, checksum,
 * string timestamps, upload status, an optional IP address, location and bookmark, and a retry
 * count with a last attempt time. A defaulting constructor and copy$default fill omitted arguments
 * from bit masks, while copy rebuilds an instance with the same null checks as the main
 * constructor. isBookmarkEligible works out from the bookmark's status whether the log counts as
 * bookmark-eligible.
 */
package app.hosts.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus;

public final class SessionLogDbModel {

    private final String checksum;

    private final String disconnectedAt;

    /**
     * Nullable; a null bookmark makes isBookmarkEligible return false.
     */
    private final SessionLogBookmark bookmark;

    /**
     * A plain long kept as given; no lookup of the connection happens here.
     */
    private final long lastConnectionId;

    /**
     * Set to 0 by the defaulting constructor when mask bit 2048 is set.
     */
    private final long lastAttemptAt;

    private final String location;

    /**
     * Nullable, like location and bookmark; every other reference field is checked non-null on
     * construction.
     */
    private final String ipAddress;

    /**
     * Set to 0 by the defaulting constructor when mask bit 1024 is set.
     */
    private final int retryCount;

    private final long size;

    /**
     * Set to -1 by the defaulting constructor when mask bit 2 is set.
     */
    private final long remoteId;

    private final String updatedAt;

    private final SessionLogUploadStatus uploadStatus;

    /**
     * Defaulting constructor: only bits 2, 1024 and 2048 are honoured, replacing remoteId with -1,
     * retryCount with 0 and lastAttemptAt with 0; every other argument is used as given. For
     * example, mask 3074 (2+1024+2048) yields remoteId -1, retryCount 0 and lastAttemptAt 0.
     */
    public SessionLogDbModel(long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location, SessionLogBookmark bookmark, int retryCount, long lastAttemptAt, int mask, DefaultConstructorMarker marker) {
        this(lastConnectionId, (mask & 2) != 0 ? -1L : remoteId, size, checksum, disconnectedAt, updatedAt, uploadStatus, ipAddress, location, bookmark, (mask & 1024) != 0 ? 0 : retryCount, (mask & 2048) != 0 ? 0L : lastAttemptAt);
    }

    /**
     * Each of the twelve mask bits, 1 through 2048 in parameter order, keeps the current value of
     * its field instead of the argument; for example, mask 4031 (every bit but 64) copies
     * everything and replaces only uploadStatus.
     */
    public static SessionLogDbModel copy$default(SessionLogDbModel sessionLogDbModel, long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location, SessionLogBookmark bookmark, int retryCount, long lastAttemptAt, int mask, Object superCall) {
        return sessionLogDbModel.copy((mask & 1) != 0 ? sessionLogDbModel.lastConnectionId : lastConnectionId, (mask & 2) != 0 ? sessionLogDbModel.remoteId : remoteId, (mask & 4) != 0 ? sessionLogDbModel.size : size, (mask & 8) != 0 ? sessionLogDbModel.checksum : checksum, (mask & 16) != 0 ? sessionLogDbModel.disconnectedAt : disconnectedAt, (mask & 32) != 0 ? sessionLogDbModel.updatedAt : updatedAt, (mask & 64) != 0 ? sessionLogDbModel.uploadStatus : uploadStatus, (mask & 128) != 0 ? sessionLogDbModel.ipAddress : ipAddress, (mask & 256) != 0 ? sessionLogDbModel.location : location, (mask & 512) != 0 ? sessionLogDbModel.bookmark : bookmark, (mask & 1024) != 0 ? sessionLogDbModel.retryCount : retryCount, (mask & 2048) != 0 ? sessionLogDbModel.lastAttemptAt : lastAttemptAt);
    }

    public final SessionLogDbModel copy(long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location, SessionLogBookmark bookmark, int retryCount, long lastAttemptAt) {
        // Applies the same four non-null checks as the main constructor before building the
        // instance; ipAddress, location and bookmark may be null.
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(disconnectedAt, "disconnectedAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        return new SessionLogDbModel(lastConnectionId, remoteId, size, checksum, disconnectedAt, updatedAt, uploadStatus, ipAddress, location, bookmark, retryCount, lastAttemptAt);
    }

    public final SessionLogBookmark getBookmark() {
        return this.bookmark;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final String getDisconnectedAt() {
        return this.disconnectedAt;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final long getLastAttemptAt() {
        return this.lastAttemptAt;
    }

    public final long getLastConnectionId() {
        return this.lastConnectionId;
    }

    public final String getLocation() {
        return this.location;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final SessionLogUploadStatus getUploadStatus() {
        return this.uploadStatus;
    }

    public SessionLogDbModel(long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location, SessionLogBookmark bookmark, int retryCount, long lastAttemptAt) {
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(disconnectedAt, "disconnectedAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        this.lastConnectionId = lastConnectionId;
        this.remoteId = remoteId;
        this.size = size;
        this.checksum = checksum;
        this.disconnectedAt = disconnectedAt;
        this.updatedAt = updatedAt;
        this.uploadStatus = uploadStatus;
        this.ipAddress = ipAddress;
        this.location = location;
        this.bookmark = bookmark;
        this.retryCount = retryCount;
        this.lastAttemptAt = lastAttemptAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogDbModel)) {
            return false;
        }
        SessionLogDbModel sessionLogDbModel = (SessionLogDbModel) other;
        // Compares all twelve fields; uploadStatus is compared by reference with ==, and the rest
        // by value or with Intrinsics.areEqual, which treats two nulls as equal.
        return this.lastConnectionId == sessionLogDbModel.lastConnectionId && this.remoteId == sessionLogDbModel.remoteId && this.size == sessionLogDbModel.size && Intrinsics.areEqual(this.checksum, sessionLogDbModel.checksum) && Intrinsics.areEqual(this.disconnectedAt, sessionLogDbModel.disconnectedAt) && Intrinsics.areEqual(this.updatedAt, sessionLogDbModel.updatedAt) && this.uploadStatus == sessionLogDbModel.uploadStatus && Intrinsics.areEqual(this.ipAddress, sessionLogDbModel.ipAddress) && Intrinsics.areEqual(this.location, sessionLogDbModel.location) && Intrinsics.areEqual(this.bookmark, sessionLogDbModel.bookmark) && this.retryCount == sessionLogDbModel.retryCount && this.lastAttemptAt == sessionLogDbModel.lastAttemptAt;
    }

    @Override
    public int hashCode() {
        // Non-null fields are hashed directly in declaration order with multiplier 31; the
        // nullable fields below contribute 0 when null.
        int hash = ((((((((((((Long.hashCode(this.lastConnectionId) * 31) + Long.hashCode(this.remoteId)) * 31) + Long.hashCode(this.size)) * 31) + this.checksum.hashCode()) * 31) + this.disconnectedAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.uploadStatus.hashCode()) * 31;
        String ipAddress = this.ipAddress;
        int hash2 = (hash + (ipAddress == null ? 0 : ipAddress.hashCode())) * 31;
        String location = this.location;
        int hash3 = (hash2 + (location == null ? 0 : location.hashCode())) * 31;
        SessionLogBookmark sessionLogBookmark = this.bookmark;
        // retryCount and lastAttemptAt are folded in last; for example, retryCount 1 adds 1 before
        // the final multiply by 31.
        return ((((hash3 + (sessionLogBookmark != null ? sessionLogBookmark.hashCode() : 0)) * 31) + Integer.hashCode(this.retryCount)) * 31) + Long.hashCode(this.lastAttemptAt);
    }

    /**
     * Returns false when no bookmark is attached; otherwise it is true only for status 0 or 1, so
     * status 2 or -1 gives false.
     */
    public final boolean isBookmarkEligible() {
        SessionLogBookmark sessionLogBookmark = this.bookmark;
        if (sessionLogBookmark == null) {
            return false;
        }
        int status = sessionLogBookmark.getStatus();
        return status == 0 || status == 1;
    }

    @Override
    public String toString() {
        return "SessionLogDBModel(lastConnectionId=" + this.lastConnectionId + ", remoteId=" + this.remoteId + ", size=" + this.size + ", checksum=" + this.checksum + ", disconnectedAt=" + this.disconnectedAt + ", updatedAt=" + this.updatedAt + ", uploadStatus=" + this.uploadStatus + ", ipAddress=" + this.ipAddress + ", location=" + this.location + ", bookmark=" + this.bookmark + ", retryCount=" + this.retryCount + ", lastAttemptAt=" + this.lastAttemptAt + ")";
    }
}
