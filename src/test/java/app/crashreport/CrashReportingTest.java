/*
 * Checks two parts of crash reporting. Logger2 forwards its calls to the ReportingDelegate set on
 * it, so the test installs a recorder that appends each call's argument, or a string built from
 * it, to one list. Order and content are then checked. ErrorMessageSanitizer.sanitize is checked
 * per exception name: some names keep a redacted or shortened message, while unknown or null names
 * give an empty string. After each test a delegate that does nothing replaces the recorder.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.di.ErrorMessageSanitizer;

import io.sentry.Breadcrumb;
import io.sentry.ScopeCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Crash reporting: what the logger hands to the reporter, and what of an error message the
 * report may keep.
 */
public class CrashReportingTest {

    /**
     * One log for all delegate calls, in call order. Composite strings such as "ui:opened" or
     * "key=value" show which method produced an entry.
     */
    private final List<Object> reported = new ArrayList<>();

    private final ReportingDelegate recorder = new ReportingDelegate() {
        @Override public void captureError(String errorMessage) { reported.add(errorMessage); }
        @Override public void captureThrowable(Throwable exception) { reported.add(exception); }
        @Override public void captureExceptionInScope(Throwable exception, ScopeCallback scope) { reported.add(exception); }
        @Override public void logException(Throwable exception, String detailMessage) { reported.add(detailMessage); }
        @Override public void captureMessage(String errorMessage, ScopeCallback scope) { reported.add(errorMessage); }
        @Override public void captureWarning(String warningMessage, ScopeCallback scope) { reported.add(warningMessage); }
        @Override public void addBreadcrumb(Breadcrumb breadcrumb) { reported.add(breadcrumb); }
        @Override public void addBreadcrumbMessage(String message) { reported.add(message); }
        // Category comes first, so addCategorizedBreadcrumb("opened", "ui") records "ui:opened".
        @Override public void addCategorizedBreadcrumb(String message, String category) { reported.add(category + ":" + message); }
        @Override public void addTag(String key, String value) { reported.add(key + "=" + value); }
        @Override public void removeTag(String key) { reported.add("-" + key); }
        @Override public void setUserId(Integer userId) { reported.add(userId); }
        @Override public void clearBreadcrumbs() { reported.add("clear"); }
    };

    @After
    public void restoreDefaultReporter() {
        // The delegate is set through a static call on Logger2, so the recorder is swapped out
        // after each test and its list is not fed by later logging.
        Logger2.setDelegate(new ReportingDelegate() {
            @Override public void captureError(String errorMessage) { }
            @Override public void captureThrowable(Throwable exception) { }
            @Override public void captureExceptionInScope(Throwable exception, ScopeCallback scope) { }
            @Override public void logException(Throwable exception, String detailMessage) { }
            @Override public void captureMessage(String errorMessage, ScopeCallback scope) { }
            @Override public void captureWarning(String warningMessage, ScopeCallback scope) { }
            @Override public void addBreadcrumb(Breadcrumb breadcrumb) { }
            @Override public void addBreadcrumbMessage(String message) { }
            @Override public void addCategorizedBreadcrumb(String message, String category) { }
            @Override public void addTag(String key, String value) { }
            @Override public void removeTag(String key) { }
            @Override public void setUserId(Integer userId) { }
            @Override public void clearBreadcrumbs() { }
        });
    }

    @Test
    public void loggedErrorsReachTheReporter() {
        Logger2.setDelegate(recorder);
        IllegalStateException failure = new IllegalStateException("boom");
        Logger2.logException(failure);
        Logger2.INSTANCE.captureError("sync failed");
        Logger2.addCategorizedBreadcrumb("opened", "ui");
        // Calls captureMessage with its scope left to the default. The recorder keeps only the
        // message, "no scope".
        Logger2.captureMessage$default(Logger2.INSTANCE, "no scope", null, 2, null);
        // assertSame proves the same Throwable object reached the delegate. Logging the exception
        // passes the throwable itself, not a detail string.
        assertSame(failure, reported.get(0));
        assertEquals(List.of(failure, "sync failed", "ui:opened", "no scope"), reported);
    }

    @Test
    public void reportsKeepOnlyWhatTheirSanitizerAllows() {
        ErrorMessageSanitizer sanitizer = ErrorMessageSanitizer.INSTANCE;
        // For a migration-patch failure the quoted values are replaced with [REDACTED], so table
        // and value text is kept out of the report.
        assertEquals("update '[REDACTED]' set name = '[REDACTED]'",
                sanitizer.sanitize("update 'hosts' set name = 'secret'", "ApplySQLiteMigrationPatchException"));
        // For a JSON decoding error only the first line is kept, which drops the "JSON input:"
        // part holding the decoded data.
        assertEquals("Unexpected JSON token at offset 3",
                sanitizer.sanitize("Unexpected JSON token at offset 3\nJSON input: {\"password\":1}", "JsonDecodingException"));
        // The input on the message's first line is cut off with its marker.
        assertEquals("Unexpected JSON token at offset 3 ",
                sanitizer.sanitize("Unexpected JSON token at offset 3 JSON input: {\"password\":1}", "JsonDecodingException"));
        // A socket timeout's message passes through unchanged.
        assertEquals("timeout", sanitizer.sanitize("timeout", "SocketTimeoutException"));
        // Unknown exception types and missing names report no message at all.
        assertEquals("", sanitizer.sanitize("user@example.com", "NullPointerException"));
        assertEquals("", sanitizer.sanitize("x", null));
    }
}
