package app.sessionlogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpStatusChecker {
    public static final Companion Companion = new Companion(null);

    /**
     * Any code of 100 or above counts, so 4xx and 5xx responses also return true.
     */
    public final boolean isSuccessCode(int statusCode) {
        return statusCode >= 100;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
