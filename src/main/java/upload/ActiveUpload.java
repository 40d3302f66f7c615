/*
 * Pairs a SnapshotUploader with a coroutine Job that may be null. The uploader is fixed when the
 * object is built, and the job can be replaced later through setJob. Equality and hashing cover
 * both fields, so reassigning the job changes the hash. An instance kept in a hash-based
 * collection must not have its job changed while it is stored there.
 */
package upload;

import app.instantupload.SnapshotUploader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ActiveUpload {
    private Job job;
    private final SnapshotUploader uploader;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveUpload)) {
            return false;
        }
        ActiveUpload other = (ActiveUpload) o;
        if (!Intrinsics.areEqual(this.uploader, other.uploader)) {
            return false;
        }
        return Intrinsics.areEqual(this.job, other.job);
    }

    public int hashCode() {
        int result = this.uploader.hashCode();
        return (result * 31) + (this.job == null ? 0 : this.job.hashCode());
    }

    public String toString() {
        SnapshotUploader snapshotUploader = this.uploader;
        return "ActiveUpload(uploader=" + snapshotUploader + ", job=" + this.job + ")";
    }

    public ActiveUpload(SnapshotUploader uploader, Job job) {
        Intrinsics.checkNotNullParameter(uploader, "uploader");
        this.uploader = uploader;
        this.job = job;
    }

    public /* synthetic */ ActiveUpload(SnapshotUploader snapshotUploader, Job job, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask marks the job argument as omitted, so the job starts as null.
        this(snapshotUploader, (i & 2) != 0 ? null : job);
    }

    public final Job getJob() {
        return this.job;
    }

    public final SnapshotUploader getUploader() {
        return this.uploader;
    }

    public final void setJob(Job job) {
        this.job = job;
    }
}
