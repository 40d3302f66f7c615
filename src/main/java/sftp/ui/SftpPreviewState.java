/*
 * Models preview state as one of four immutable types. Prepared names a file, InProgress adds a
 * percentage, Downloaded adds size, MIME type and a Uri, and HiddenTransfer is a shared instance
 * with no data. The three data types all carry a short name, an absolute path and a session id,
 * and each compares and hashes by every field, so a new percentage or a different session gives an
 * unequal state. Nothing here enforces an order between the types.
 */
package sftp.ui;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public interface SftpPreviewState {

    public final class Downloaded implements SftpPreviewState {
        private final String shortName;
        private final String absPath;
        private final int sessionId;
        private final long size;
        private final String mime;
        private final Uri uri;

        /**
         * mime and uri must be non-null and throw otherwise; size is not checked, so zero or
         * negative values are kept as given.
         */
        public Downloaded(String shortName, String absPath, int sessionId, long size, String mime, Uri uri) {
            Intrinsics.checkNotNullParameter(shortName, "shortName");
            Intrinsics.checkNotNullParameter(absPath, "absPath");
            Intrinsics.checkNotNullParameter(mime, "mime");
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.shortName = shortName;
            this.absPath = absPath;
            this.sessionId = sessionId;
            this.size = size;
            this.mime = mime;
            this.uri = uri;
        }

        /**
         * Only shortName and uri have getters; absPath, sessionId, size and mime are reachable
         * only through equals, hashCode and toString.
         */
        public final String getShortName() {
            return this.shortName;
        }

        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SftpPreviewState.Downloaded)) {
                return false;
            } else {
                SftpPreviewState.Downloaded other = (SftpPreviewState.Downloaded) o;
                if (!Intrinsics.areEqual(this.shortName, other.shortName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.absPath, other.absPath)) {
                    return false;
                } else if (this.sessionId != other.sessionId) {
                    return false;
                } else if (this.size != other.size) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mime, other.mime)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.uri, other.uri);
                }
            }
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32-bit halves of size, so sizes 1 and 4294967296
            // both contribute the same value, 1.
            return ((((this.shortName.hashCode() * 31 + this.absPath.hashCode()) * 31 + this.sessionId) * 31 + Long.hashCode(this.size)) * 31 + this.mime.hashCode()) * 31 + this.uri.hashCode();
        }

        @Override
        public String toString() {
            return "Downloaded(shortName=" + this.shortName + ", absPath=" + this.absPath + ", sessionId=" + this.sessionId + ", size=" + this.size + ", mime=" + this.mime + ", uri=" + this.uri + ")";
        }
    }

    public final class HiddenTransfer implements SftpPreviewState {
        /**
         * This is the only instance, through the private constructor; as a data-free state it is
         * equal only to itself or another HiddenTransfer.
         */
        public static final SftpPreviewState.HiddenTransfer instance = new SftpPreviewState.HiddenTransfer();

        private HiddenTransfer() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                return !(o instanceof SftpPreviewState.HiddenTransfer) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return 2104941168;
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    public final class InProgress implements SftpPreviewState {
        private final String shortName;
        private final String absPath;
        private final int sessionId;
        private final int percent;

        /**
         * percent is stored as given with no range check, so values below 0 or above 100 pass
         * through.
         */
        public InProgress(String shortName, String absPath, int sessionId, int percent) {
            Intrinsics.checkNotNullParameter(shortName, "shortName");
            Intrinsics.checkNotNullParameter(absPath, "absPath");
            this.shortName = shortName;
            this.absPath = absPath;
            this.sessionId = sessionId;
            this.percent = percent;
        }

        public final int getPercent() {
            return this.percent;
        }

        public final String getShortName() {
            return this.shortName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SftpPreviewState.InProgress)) {
                return false;
            } else {
                SftpPreviewState.InProgress other = (SftpPreviewState.InProgress) o;
                if (!Intrinsics.areEqual(this.shortName, other.shortName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.absPath, other.absPath)) {
                    return false;
                } else if (this.sessionId != other.sessionId) {
                    return false;
                } else {
                    // percent is part of equality, so each new percentage for the same file, path
                    // and session makes a state that is not equal to the previous one.
                    return this.percent == other.percent;
                }
            }
        }

        @Override
        public int hashCode() {
            // The int fields are added without their own multiplier, so with all else equal,
            // percent 40 and percent 41 give hashes exactly 1 apart.
            return ((this.shortName.hashCode() * 31 + this.absPath.hashCode()) * 31 + this.sessionId) * 31 + this.percent;
        }

        @Override
        public String toString() {
            return "InProgress(shortName=" + this.shortName + ", absPath=" + this.absPath + ", sessionId=" + this.sessionId + ", percent=" + this.percent + ")";
        }
    }

    public final class Prepared implements SftpPreviewState {
        private final String shortName;
        private final String absPath;
        private final int sessionId;

        /**
         * As in the other data types, only the string fields are null-checked; sessionId is a
         * plain int with no range rule.
         */
        public Prepared(String shortName, String absPath, int sessionId) {
            Intrinsics.checkNotNullParameter(shortName, "shortName");
            Intrinsics.checkNotNullParameter(absPath, "absPath");
            this.shortName = shortName;
            this.absPath = absPath;
            this.sessionId = sessionId;
        }

        public final String getShortName() {
            return this.shortName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SftpPreviewState.Prepared)) {
                return false;
            } else {
                SftpPreviewState.Prepared other = (SftpPreviewState.Prepared) o;
                if (!Intrinsics.areEqual(this.shortName, other.shortName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.absPath, other.absPath)) {
                    return false;
                } else {
                    // Two Prepared states for the same file and path but different sessions are
                    // unequal, since sessionId is compared too.
                    return this.sessionId == other.sessionId;
                }
            }
        }

        @Override
        public int hashCode() {
            // With the names fixed, sessions 3 and 4 give hashes one apart, because sessionId is
            // added last without a multiplier.
            return (this.shortName.hashCode() * 31 + this.absPath.hashCode()) * 31 + this.sessionId;
        }

        @Override
        public String toString() {
            return "Prepared(shortName=" + this.shortName + ", absPath=" + this.absPath + ", sessionId=" + this.sessionId + ")";
        }
    }
}
