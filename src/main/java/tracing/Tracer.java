/*
 * Static pass-throughs to android.os.Trace; each beginSection needs a matching endSection on the
 * same thread.
 */
package tracing;

import android.os.Trace;

public abstract class Tracer {

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
