package app.sessionlogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpStatusChecker {
    public static final Companion Companion = new Companion(null);

    /**
     * Only codes from 200 to 299 count, so 4xx and 5xx responses return false.
     */
    public final boolean isSuccessCode(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
