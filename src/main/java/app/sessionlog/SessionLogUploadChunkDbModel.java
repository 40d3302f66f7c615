/*
 * Holds one record describing a chunk of a session log upload: the chunk's own id, the connection
 * and remote session-log ids it belongs to, its index, byte offset and size, a checksum, an upload
 * URL with its expiry, an entity tag, the upload status, creation and last-attempt times, and a
 * retry count. Instances are immutable and compared by value over all fourteen fields. A second
 * constructor takes a bit mask that swaps selected arguments for defaults, such as an empty
 * checksum or the current time for createdAt.
 */
package app.sessionlog;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogUploadChunkDbModel {
    private final String checksum;
    private final int chunkIndex;
    private final long chunkOffsetInBytes;
    private final long chunkSizeInBytes;
    /**
     * In milliseconds since the epoch when it is filled by the mask constructor's default.
     */
    private final long createdAt;
    private final String entityTag;
    private final long chunkId;
    /**
     * Defaults to 0 through the mask constructor, as does retryCount.
     */
    private final long lastAttemptAt;
    private final long lastConnectionId;
    private final int retryCount;
    private final long sessionLogRemoteId;
    private final SessionLogChunkUploadStatus uploadStatus;
    private final String url;
    /**
     * Kept as a String; nothing here parses or checks it beyond the non-null check.
     */
    private final String urlExpiresAt;

    /**
     * checksum, url, urlExpiresAt and uploadStatus must be non-null; entityTag may be null.
     */
    public SessionLogUploadChunkDbModel(long chunkId, long lastConnectionId, long sessionLogRemoteId, int chunkIndex, long chunkOffsetInBytes, long chunkSizeInBytes, String checksum, String url, String urlExpiresAt, String entityTag, SessionLogChunkUploadStatus uploadStatus, long createdAt, long lastAttemptAt, int retryCount) {
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(urlExpiresAt, "urlExpiresAt");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        this.chunkId = chunkId;
        this.lastConnectionId = lastConnectionId;
        this.sessionLogRemoteId = sessionLogRemoteId;
        this.chunkIndex = chunkIndex;
        this.chunkOffsetInBytes = chunkOffsetInBytes;
        this.chunkSizeInBytes = chunkSizeInBytes;
        this.checksum = checksum;
        this.url = url;
        this.urlExpiresAt = urlExpiresAt;
        this.entityTag = entityTag;
        this.uploadStatus = uploadStatus;
        this.createdAt = createdAt;
        this.lastAttemptAt = lastAttemptAt;
        this.retryCount = retryCount;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final int getChunkIndex() {
        return this.chunkIndex;
    }

    public final long getChunkOffsetInBytes() {
        return this.chunkOffsetInBytes;
    }

    public final long getChunkSizeInBytes() {
        return this.chunkSizeInBytes;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogUploadChunkDbModel)) {
            return false;
        }
        SessionLogUploadChunkDbModel model = (SessionLogUploadChunkDbModel) other;
        // Compares every field except retryCount here: uploadStatus by reference, and the strings
        // through Intrinsics.areEqual, which accepts a null entityTag. retryCount is checked last.
        if (this.chunkId != model.chunkId || this.lastConnectionId != model.lastConnectionId || this.sessionLogRemoteId != model.sessionLogRemoteId || this.chunkIndex != model.chunkIndex || this.chunkOffsetInBytes != model.chunkOffsetInBytes || this.chunkSizeInBytes != model.chunkSizeInBytes || !Intrinsics.areEqual(this.checksum, model.checksum) || !Intrinsics.areEqual(this.url, model.url) || !Intrinsics.areEqual(this.urlExpiresAt, model.urlExpiresAt) || !Intrinsics.areEqual(this.entityTag, model.entityTag) || this.uploadStatus != model.uploadStatus || this.createdAt != model.createdAt || this.lastAttemptAt != model.lastAttemptAt) {
            return false;
        }
        return this.retryCount == model.retryCount;
    }

    public final String getEntityTag() {
        return this.entityTag;
    }

    public final long getChunkId() {
        return this.chunkId;
    }

    public final long getLastAttemptAt() {
        return this.lastAttemptAt;
    }

    public final long getLastConnectionId() {
        return this.lastConnectionId;
    }

    public final long getSessionLogRemoteId() {
        return this.sessionLogRemoteId;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final SessionLogChunkUploadStatus getUploadStatus() {
        return this.uploadStatus;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUrlExpiresAt() {
        return this.urlExpiresAt;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order; entityTag, which may be null,
        // is handled separately below.
        int hashCode = ((((((((((((((((Long.hashCode(this.chunkId) * 31) + Long.hashCode(this.lastConnectionId)) * 31) + Long.hashCode(this.sessionLogRemoteId)) * 31) + Integer.hashCode(this.chunkIndex)) * 31) + Long.hashCode(this.chunkOffsetInBytes)) * 31) + Long.hashCode(this.chunkSizeInBytes)) * 31) + this.checksum.hashCode()) * 31) + this.url.hashCode()) * 31) + this.urlExpiresAt.hashCode()) * 31;
        String tag = this.entityTag;
        // A null entityTag contributes 0.
        return ((((((((hashCode + (tag == null ? 0 : tag.hashCode())) * 31) + this.uploadStatus.hashCode()) * 31) + Long.hashCode(this.createdAt)) * 31) + Long.hashCode(this.lastAttemptAt)) * 31) + Integer.hashCode(this.retryCount);
    }

    public String toString() {
        // The chunkId field is printed under the label id.
        return "SessionLogUploadChunkDbModel(id=" + this.chunkId + ", lastConnectionId=" + this.lastConnectionId + ", sessionLogRemoteId=" + this.sessionLogRemoteId + ", chunkIndex=" + this.chunkIndex + ", chunkOffsetInBytes=" + this.chunkOffsetInBytes + ", chunkSizeInBytes=" + this.chunkSizeInBytes + ", checksum=" + this.checksum + ", url=" + this.url + ", urlExpiresAt=" + this.urlExpiresAt + ", entityTag=" + this.entityTag + ", uploadStatus=" + this.uploadStatus + ", createdAt=" + this.createdAt + ", lastAttemptAt=" + this.lastAttemptAt + ", retryCount=" + this.retryCount + ")";
    }

    // Each set bit in mask replaces the corresponding argument with its default value.
    public SessionLogUploadChunkDbModel(long chunkId, long lastConnectionId, long sessionLogRemoteId, int chunkIndex, long chunkOffsetInBytes, long chunkSizeInBytes, String checksum, String url, String urlExpiresAt, String entityTag, SessionLogChunkUploadStatus uploadStatus, long createdAt, long lastAttemptAt, int retryCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter positions: 1 sets chunkId to 0; 64, 128 and 256 set checksum, url
        // and urlExpiresAt to ""; 512 sets entityTag to null; 2048 sets createdAt to
        // System.currentTimeMillis(); 4096 and 8192 set lastAttemptAt and retryCount to 0. Bits 2,
        // 4, 8, 16, 32 and 1024 change nothing, so the connection id, remote id, index, offset,
        // size and uploadStatus always come from the arguments. For example, mask 14337 (1 + 2048
        // + 4096 + 8192) gives chunkId 0, createdAt now, and lastAttemptAt and retryCount 0.
        this((mask & 1) != 0 ? 0L : chunkId, lastConnectionId, sessionLogRemoteId, chunkIndex, chunkOffsetInBytes, chunkSizeInBytes, (mask & 64) != 0 ? "" : checksum, (mask & 128) != 0 ? "" : url, (mask & 256) != 0 ? "" : urlExpiresAt, (mask & 512) != 0 ? null : entityTag, uploadStatus, (mask & 2048) != 0 ? System.currentTimeMillis() : createdAt, (mask & 4096) != 0 ? 0L : lastAttemptAt, (mask & 8192) != 0 ? 0 : retryCount);
    }
}
