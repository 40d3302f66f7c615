package app.util2;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op hooks: each method hands back its input or a default value and does nothing else.
 */
public final class NoopHelpers {

    public static final NoopHelpers INSTANCE = new NoopHelpers();

    private NoopHelpers() {
    }

    /**
     * Returns the same Runnable unchanged; the tag is ignored.
     */
    public static final Runnable wrapRunnable(Runnable r, String tag) {
        return r;
    }

    public static final void consume(Object value) {

    }

    public static final boolean isDebug() {
        return false;
    }

    public static final void checkThrowable(Object res, Throwable th) {
        // The only check here: a null th throws even though nothing else is done with it.
        Intrinsics.checkNotNullParameter(th, "th");
    }

    public static final Object nullString(String th) {
        return null;
    }

    public static final Object nullObject(Object tag, String name) {
        return null;
    }

}
