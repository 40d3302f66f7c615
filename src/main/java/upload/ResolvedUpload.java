/*
 * Immutable value holding a file to upload, an optional extension, a total byte count and a
 * deleteWhenDone flag that this class only stores. Nothing here reads, measures or deletes the
 * file. Equality covers all four fields, and a null extension is allowed.
 */
package upload;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ResolvedUpload {
    private final boolean deleteWhenDone;
    private final String extension;
    private final File file;
    private final long totalBytes;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolvedUpload)) {
            return false;
        }
        ResolvedUpload other = (ResolvedUpload) o;
        if (!Intrinsics.areEqual(this.file, other.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, other.extension)) {
            return false;
        }
        if (this.totalBytes != other.totalBytes) {
            return false;
        }
        return this.deleteWhenDone == other.deleteWhenDone;
    }

    public int hashCode() {
        int result = this.file.hashCode();
        // A null extension adds 0 before the next multiply by 31, so it never throws here.
        int result2 = ((result * 31) + (this.extension == null ? 0 : this.extension.hashCode())) * 31;
        long j = this.totalBytes;
        // Long.hashCode folds the 64-bit size into an int as (int)(v ^ (v >>> 32)), so sizes
        // beyond the int range still change the hash.
        return ((result2 + Long.hashCode(j)) * 31) + Boolean.hashCode(this.deleteWhenDone);
    }

    public String toString() {
        File file = this.file;
        String str = this.extension;
        long j = this.totalBytes;
        return "ResolvedUpload(file=" + file + ", extension=" + str + ", totalBytes=" + j + ", deleteWhenDone=" + this.deleteWhenDone + ")";
    }

    public ResolvedUpload(File file, String extension, long totalBytes, boolean deleteWhenDone) {
        // Only file is checked for null; extension may be null and totalBytes has no range check,
        // so a negative count is kept as given.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.extension = extension;
        this.totalBytes = totalBytes;
        this.deleteWhenDone = deleteWhenDone;
    }

    public final boolean getDeleteWhenDone() {
        return this.deleteWhenDone;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final File getFile() {
        return this.file;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }
}
