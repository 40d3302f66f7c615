package app.security.trustkit;

import android.util.Log;

/** Logging helpers tagged "TrustKit". */
public abstract class TrustKitLog
{

    private static final String TAG = "TrustKit";


    public static void debug(final String msg)
    {
        // Debug messages are not logged
    }


    /**
     * Info messages go to logcat at INFO level under the TrustKit tag.
     */
    public static void info(final String msg)
    {
        Log.i(TAG, msg);
    }
}
