/*
 * Immutable totals for a private storage tree: its root File, a byte total, a file count and a
 * directory count. Value equality and the hash cover all four fields in declaration order.
 */
package app.cache2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LegacyPrivateStorageSummary {
    private final File privateRoot;
    private final long totalBytes;
    private final int fileCount;
    private final int directoryCount;

    public LegacyPrivateStorageSummary(File privateRoot, long totalBytes, int fileCount, int directoryCount) {
        // Only privateRoot is rejected when null, which also keeps hashCode from failing on it.
        // The byte total and the counts are stored without range checks.
        Intrinsics.checkNotNullParameter(privateRoot, "privateRoot");
        this.privateRoot = privateRoot;
        this.totalBytes = totalBytes;
        this.fileCount = fileCount;
        this.directoryCount = directoryCount;
    }

    public final int getDirectoryCount() {
        return this.directoryCount;
    }

    public final int getFileCount() {
        return this.fileCount;
    }

    /**
     * True only for a positive count. A zero or negative fileCount gives false even when
     * totalBytes or directoryCount is above zero.
     */
    public final boolean hasFiles() {
        return this.fileCount > 0;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LegacyPrivateStorageSummary)) {
            return false;
        } else {
            LegacyPrivateStorageSummary that = (LegacyPrivateStorageSummary) other;
            // Roots compare through Intrinsics.areEqual, which falls back to File.equals, so two
            // File objects with the same path match.
            if (!Intrinsics.areEqual(this.privateRoot, that.privateRoot)) {
                return false;
            } else if (this.totalBytes != that.totalBytes) {
                return false;
            } else if (this.fileCount != that.fileCount) {
                return false;
            } else {
                return this.directoryCount == that.directoryCount;
            }
        }
    }

    public int hashCode() {
        // Folds the four fields with multiplier 31, letting int overflow wrap. For example, root
        // hash h with every other field 0 gives ((h*31)*31)*31 = 29791*h.
        return ((((this.privateRoot.hashCode() * 31 + Long.hashCode(this.totalBytes)) * 31) + Integer.hashCode(this.fileCount)) * 31) + Integer.hashCode(this.directoryCount);
    }

    public String toString() {
        File root = this.privateRoot;
        long bytes = this.totalBytes;
        int files = this.fileCount;
        int directories = this.directoryCount;

        return "LegacyPrivateStorageSummary(privateRoot=" + root + ", totalBytes=" + bytes + ", fileCount=" + files + ", directoryCount=" + directories + ")";
    }
}
