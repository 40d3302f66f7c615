/*
 * Three upload states: Hidden, a single shared instance; Uploading, which carries a float
 * progress; and Failed, which carries the UploadError behind it. UploadStatusStore starts in
 * Hidden and replaces the whole status value on each change.
 */
package upload;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface UploadStatus {

    final class Hidden implements UploadStatus {
        public static final Hidden instance = new Hidden();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Hidden;
        }

        private Hidden() {
        }

        public int hashCode() {
            // A constant hash agrees with equals, since all Hidden values are equal.
            return -511025167;
        }

        public String toString() {
            return "Hidden";
        }
    }

    final class Uploading implements UploadStatus {
        private final float progress;

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Uploading)) {
                return false;
            }
            Uploading other = (Uploading) o;
            // Unlike ==, Float.compare treats NaN as equal to itself and 0.0f as different from
            // -0.0f, which matches Float.hashCode below.
            return Float.compare(this.progress, other.progress) == 0;
        }

        public int hashCode() {
            return Float.hashCode(this.progress);
        }

        public String toString() {
            return "Uploading(progress=" + this.progress + ")";
        }

        /**
         * The value is stored unchecked; nothing here limits it to a range.
         */
        public Uploading(float f) {
            this.progress = f;
        }

        public /* synthetic */ Uploading(float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of the mask means progress was omitted, which gives 0.01f.
            this((i & 1) != 0 ? 0.01f : f);
        }

        public final float getProgress() {
            return this.progress;
        }
    }

    final class Failed implements UploadStatus {
        private final UploadError failReason;

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failed)) {
                return false;
            }
            Failed other = (Failed) o;
            return Intrinsics.areEqual(this.failReason, other.failReason);
        }

        public int hashCode() {
            return this.failReason.hashCode();
        }

        public String toString() {
            UploadError uploadError = this.failReason;
            return "Failed(failReason=" + uploadError + ")";
        }

        /**
         * failReason must be non-null, which lets hashCode call it without a guard.
         */
        public Failed(UploadError failReason) {
            Intrinsics.checkNotNullParameter(failReason, "failReason");
            this.failReason = failReason;
        }

        public final UploadError getFailReason() {
            return this.failReason;
        }
    }
}
