/*
 * Wraps System.currentTimeMillis so callers obtain epoch milliseconds through an injectable
 * object.
 */
package app.sync;

public final class Clock {
    public final long nowMillis() {
        return System.currentTimeMillis();
    }
}
