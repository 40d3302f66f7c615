/*
 * Computes exponential retry delays in milliseconds and decides whether a retry is due by
 * comparing the time since the last attempt with that delay.
 */
package app.sessionlogs.upload;

public final class BackoffCalculator {
    public static final BackoffCalculator INSTANCE = new BackoffCalculator();

    private BackoffCalculator() {
    }

    /**
     * Attempt 1 waits 60 s, 2 waits 120 s, 5 waits 960 s, and 6 or more hit the 1800 s ceiling;
     * zero attempts waits nothing.
     */
    public final long delayFor(int attempts) {
        if (attempts == 0) {
            return 0;
        }
        // the shift is capped so the doubling cannot overflow before the 30 minute limit applies
        long secs = Math.min((1L << Math.min(attempts - 1, 30)) * 60L, 1800L);
        return secs * 1000L;
    }

    public final boolean isDue(int attempts, long lastAttemptTime, long now) {
        if (attempts == 0) {
            return true;
        }
        long delay = delayFor(attempts);
        long elapsed = now - lastAttemptTime;
        return elapsed >= delay;
    }

    public static boolean isDue$default(
            BackoffCalculator backoffCalculator,
            int attempts,
            long lastAttemptTime,
            long now,
            int mask,
            Object marker) {
        // Bit 4 marks now as omitted, so the current wall-clock time in milliseconds is used
        // instead.
        if ((mask & 4) != 0) {
            now = System.currentTimeMillis();
        }
        return backoffCalculator.isDue(attempts, lastAttemptTime, now);
    }
}
