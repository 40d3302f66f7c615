/*
 * Api options that wrap a Bundle, with equality decided by the bundle's contents.
 */
package authapi;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class BundleOptions implements Api.ApiOptions {
    public static final BundleOptions DEFAULT;

    private final Bundle bundle;

    static {
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = bundle2;
        // DEFAULT wraps an empty bundle.
        BundleOptions bundleOptions = new BundleOptions(bundle3, (BaseOptions) null);
        DEFAULT = bundleOptions;
    }

    BundleOptions(Bundle bundle2, BaseOptions baseOptions) {
        // Keeps the caller's bundle by reference; the second argument is ignored.
        this.bundle = bundle2;
    }

    public final Bundle toBundle() {
        // Returns a new Bundle copied from the stored one, so adding or removing keys on the
        // result does not change this instance.
        return new Bundle(this.bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        Object obj2 = obj;
        if (obj2 == this) {
            z = true;
        } else if (!(obj2 instanceof BundleOptions)) {
            z = false;
        } else {
            Object obj4 = obj2;
            // Equality compares the two bundles' contents rather than their identity.
            z = Objects.checkBundlesEquality(this.bundle, ((BundleOptions) obj4).bundle);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.bundle);
    }
}
