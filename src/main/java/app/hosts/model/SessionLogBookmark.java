/*
 * Immutable bookmark holding a non-null comment and an integer status, with a copy method that can
 * replace either field.
 */
package app.hosts.model;

import kotlin.jvm.internal.Intrinsics;

public final class SessionLogBookmark {

    private final String comment;

    /**
     * SessionLogDbModel.isBookmarkEligible treats only the status values 0 and 1 as eligible.
     */
    private final int status;

    /**
     * Default-argument helper for copy: mask bit 1 keeps the current comment and bit 2 keeps the
     * current status; for example, mask 1 with status 2 keeps the comment and sets status 2.
     */
    public static SessionLogBookmark copy$default(SessionLogBookmark sessionLogBookmark, String comment, int status, int mask, Object superCall) {
        if ((mask & 1) != 0) {
            comment = sessionLogBookmark.comment;
        }
        if ((mask & 2) != 0) {
            status = sessionLogBookmark.status;
        }
        return sessionLogBookmark.copy(comment, status);
    }

    public final SessionLogBookmark copy(String comment, int status) {
        // Rejects a null comment before building the new instance.
        Intrinsics.checkNotNullParameter(comment, "comment");
        return new SessionLogBookmark(comment, status);
    }

    public final String getComment() {
        return this.comment;
    }

    public final int getStatus() {
        return this.status;
    }

    public SessionLogBookmark(String comment, int status) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.comment = comment;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogBookmark)) {
            return false;
        }
        SessionLogBookmark sessionLogBookmark = (SessionLogBookmark) other;
        return Intrinsics.areEqual(this.comment, sessionLogBookmark.comment) && this.status == sessionLogBookmark.status;
    }

    @Override
    public int hashCode() {
        // The comment's hash times 31, plus the status; for example, status 1 adds 1.
        return (this.comment.hashCode() * 31) + Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "SessionLogBookmark(comment=" + this.comment + ", status=" + this.status + ")";
    }
}
