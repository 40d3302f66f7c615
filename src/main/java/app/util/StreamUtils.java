/*
 * Closes streams and reports success as a boolean: false for null, or when the final close throws,
 * in which case the exception is printed and passed to Logger2.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static boolean closeQuietly(InputStream is) {
        if (null == is) return false;

        try {
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            app.crashreport.Logger2.logException(ex);
            return false;
        }

        return true;
    }

    public static boolean flushAndClose(OutputStream os) {
        return closeWithFlush(os, true);
    }

    public static boolean closeWithFlush(OutputStream os, boolean flush) {
        if (null == os) return false;

        try {
            if (flush)
                os.flush();
            os.close();
        } catch (IOException ex) {
            // a failed flush still gets a second attempt at closing
            try {
                os.close();
            } catch (IOException ex2) {
                ex2.printStackTrace();
                app.crashreport.Logger2.logException(ex2);
                return false;
            }
            // True here even though the flush or the first close failed; that first exception is
            // neither printed nor logged.
            return true;
        }

        return true;
    }
}
