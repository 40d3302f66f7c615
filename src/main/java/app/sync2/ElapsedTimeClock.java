/*
 * Offers one shared instance that returns SystemClock.elapsedRealtime, the milliseconds since boot
 * including deep sleep.
 */
package app.sync2;

import android.os.SystemClock;

public final class ElapsedTimeClock {

    public static final ElapsedTimeClock instance = new ElapsedTimeClock();

    private ElapsedTimeClock() {
    }

    public final long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

}
