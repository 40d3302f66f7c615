/*
 * Drives the work library's logcat logger and its tag helper under Robolectric. Sentry is started
 * with a hook that captures every breadcrumb, then four lines are logged with a minimum level of
 * DEBUG. The test reads logcat through ShadowLog and compares the breadcrumb messages. A second
 * test checks the tag prefix, the tag length cap, and that setting a logger leaves an existing one
 * in place.
 */
package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

/**
 * The logs: the background work's log lines go to logcat by level, and its errors and
 * warnings also reach the crash reporter (Sentry) as breadcrumbs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportLogsTest {

    @Test
    public void errorsAndWarningsReachTheCrashReporterAndQuieterLinesFollowTheLevel() {
        List<Breadcrumb> crumbs = new ArrayList<>();
        // The DSN only needs to be well formed so Sentry starts. The before-breadcrumb hook
        // records each crumb and returns it unchanged, so the crumb is kept.
        Sentry.init(options -> {
            options.setDsn("https://key@localhost/1");
            options.setBeforeBreadcrumb((breadcrumb, hint) -> {
                crumbs.add(breadcrumb);
                return breadcrumb;
            });
        });
        try {
            ShadowLog.clear();
            // With DEBUG as the minimum level, the verbose line is dropped, which is why three
            // lines are expected.
            Logger2 logger = new Logger2.LogcatLogger(Log.DEBUG);
            String tag = Logger2.createTag("WorkerWrapper");
            logger.verbose(tag, "starting");
            logger.debug(tag, "scheduled");
            logger.error(tag, "work failed");
            logger.warningThrowable(tag, "will retry", new IllegalStateException("busy"));

            List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("WM-WorkerWrapper");
            assertEquals(3, lines.size());
            assertEquals("scheduled", lines.get(0).msg);
            assertEquals(Log.ERROR, lines.get(1).type);
            assertEquals("work failed", lines.get(1).msg);
            assertEquals(Log.WARN, lines.get(2).type);
            assertTrue(lines.get(2).throwable instanceof IllegalStateException);

            List<String> reported = new ArrayList<>();
            for (Breadcrumb crumb : crumbs) {
                reported.add(crumb.getMessage());
            }
            assertEquals(List.of("work failed", "will retry"), reported);
        } finally {
            // Closing Sentry in finally keeps its state from carrying into other tests, even when
            // an assertion fails.
            Sentry.close();
        }
    }

    @Test
    public void tagsArePrefixedAndCutAndTheFirstLoggerStays() {
        assertEquals("WM-Worker", Logger2.createTag("Worker"));
        // The tag keeps only the first 20 characters after the prefix, so a 25-letter name loses
        // its last five.
        assertEquals("WM-ABCDEFGHIJKLMNOPQRST", Logger2.createTag("ABCDEFGHIJKLMNOPQRSTUVWXY"));

        Logger2 first = Logger2.getInstance();
        // getInstance() already returned a logger, so this later setLogger leaves that same
        // instance in place.
        Logger2.setLogger(new Logger2.LogcatLogger(Log.VERBOSE));
        assertSame(first, Logger2.getInstance());
    }
}
