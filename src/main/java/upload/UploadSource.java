/*
 * Pairs an Android Uri with an optional no-argument callback named releasePermission. The class
 * only stores the callback and never invokes it. Equality and hashing include the callback. Two
 * sources with the same Uri but different function objects are therefore unequal unless those
 * objects themselves compare equal.
 */
package upload;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadSource {
    private final Uri uri;
    private final kotlin.jvm.functions.Function0 releasePermission;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadSource)) {
            return false;
        }
        UploadSource other = (UploadSource) o;
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        return Intrinsics.areEqual(this.releasePermission, other.releasePermission);
    }

    public int hashCode() {
        int result = this.uri.hashCode();
        // Example: with no callback the hash is uri.hashCode() * 31.
        return (result * 31) + (this.releasePermission == null ? 0 : this.releasePermission.hashCode());
    }

    public String toString() {
        Uri uri = this.uri;
        return "UploadSource(uri=" + uri + ", releasePermission=" + this.releasePermission + ")";
    }

    public UploadSource(Uri uri, kotlin.jvm.functions.Function0 releasePermission) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.releasePermission = releasePermission;
    }

    public /* synthetic */ UploadSource(Uri uri, kotlin.jvm.functions.Function0 releasePermission, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask marks releasePermission as omitted, leaving it null.
        this(uri, (i & 2) != 0 ? null : releasePermission);
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getReleasePermission() {
        return this.releasePermission;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
