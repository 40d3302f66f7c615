/*
 * Four kinds of upload failure, each a small value class implementing UploadError. CannotReadFile,
 * Failed and NoDirectory each carry the UploadSource involved, which may be null. Failed and
 * NoDirectory also carry a non-null directory string, and Failed adds a non-null reason message.
 * NotAvailable carries nothing and exists as one shared instance. Each variant's equals accepts
 * only its own class, so two different kinds never compare equal, even with the same source.
 */
package upload;

import kotlin.jvm.internal.Intrinsics;

public interface UploadError {

    /**
     * Holds only the source; a null source hashes to 0, and two instances that both have null
     * sources are equal.
     */
    final class CannotReadFile implements UploadError {
        private final UploadSource source;

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CannotReadFile)) {
                return false;
            }
            CannotReadFile other = (CannotReadFile) o;
            return Intrinsics.areEqual(this.source, other.source);
        }

        public int hashCode() {
            if (this.source == null) {
                return 0;
            }
            return this.source.hashCode();
        }

        public String toString() {
            UploadSource uploadSource = this.source;
            return "CannotReadFile(source=" + uploadSource + ")";
        }

        public CannotReadFile(UploadSource source) {
            this.source = source;
        }
    }

    final class Failed implements UploadError {
        private final String directory;
        private final String reasonMessage;
        private final UploadSource source;

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failed)) {
                return false;
            }
            Failed other = (Failed) o;
            if (!Intrinsics.areEqual(this.directory, other.directory)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.reasonMessage, other.reasonMessage)) {
                return false;
            }
            return Intrinsics.areEqual(this.source, other.source);
        }

        public int hashCode() {
            // Calls hashCode on directory and reasonMessage with no guard because the constructor
            // rejects null for both; only source needs the null check.
            int result = this.directory.hashCode();
            return (((result * 31) + this.reasonMessage.hashCode()) * 31) + (this.source == null ? 0 : this.source.hashCode());
        }

        public String toString() {
            String str = this.directory;
            String str2 = this.reasonMessage;
            UploadSource uploadSource = this.source;
            return "Failed(directory=" + str + ", reasonMessage=" + str2 + ", source=" + uploadSource + ")";
        }

        public Failed(String directory, String reasonMessage, UploadSource source) {
            Intrinsics.checkNotNullParameter(directory, "directory");
            Intrinsics.checkNotNullParameter(reasonMessage, "reasonMessage");
            this.directory = directory;
            this.reasonMessage = reasonMessage;
            this.source = source;
        }

        public final String getDirectory() {
            return this.directory;
        }

        public final String getReasonMessage() {
            return this.reasonMessage;
        }

        public final UploadSource getSource() {
            return this.source;
        }
    }

    /**
     * Like Failed but without a reason message: a required directory plus an optional source.
     */
    final class NoDirectory implements UploadError {
        private final String directory;
        private final UploadSource source;

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoDirectory)) {
                return false;
            }
            NoDirectory other = (NoDirectory) o;
            if (!Intrinsics.areEqual(this.directory, other.directory)) {
                return false;
            }
            return Intrinsics.areEqual(this.source, other.source);
        }

        public int hashCode() {
            int result = this.directory.hashCode();
            // Example: with a null source the result is directory.hashCode() * 31.
            return (result * 31) + (this.source == null ? 0 : this.source.hashCode());
        }

        public String toString() {
            String str = this.directory;
            UploadSource uploadSource = this.source;
            return "NoDirectory(directory=" + str + ", source=" + uploadSource + ")";
        }

        public NoDirectory(String directory, UploadSource source) {
            Intrinsics.checkNotNullParameter(directory, "directory");
            this.directory = directory;
            this.source = source;
        }

        public final String getDirectory() {
            return this.directory;
        }

        public final UploadSource getSource() {
            return this.source;
        }
    }

    final class NotAvailable implements UploadError {
        /**
         * The private constructor allows no other instances, so callers refer to this field.
         */
        public static final NotAvailable instance = new NotAvailable();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any NotAvailable counts as equal, which matches the fixed hash below.
            return obj instanceof NotAvailable;
        }

        private NotAvailable() {
        }

        public int hashCode() {
            // A fixed constant keeps the hash consistent with equals, since every NotAvailable
            // equals every other.
            return 1434832238;
        }

        public String toString() {
            return "NotAvailable";
        }
    }
}
