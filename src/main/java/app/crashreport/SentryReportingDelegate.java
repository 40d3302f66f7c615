package app.crashreport;

import android.content.Context;

import app.di.ErrorMessageSanitizer;

import io.sentry.Breadcrumb;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.User;

/**
 * Logger2's delegate over the crash reporter: each call goes to Sentry, whose reports keep the
 * last MAX_BREADCRUMBS breadcrumbs and the tags set. Sentry starts from its DSN setting (the
 * "sentry.dsn" system property, SENTRY_DSN or sentry.properties); with none, it stays off and
 * nothing is sent. Exception messages are cut to what ErrorMessageSanitizer keeps.
 */
public final class SentryReportingDelegate implements ReportingDelegate {

    /** Starts Sentry from the DSN setting and routes Logger2 to it. */
    public static void install(Context context) {
        SentryAndroid.init(context, options -> {
            options.setDsn("");
            options.setEnableExternalConfiguration(true);
            options.setMaxBreadcrumbs(Logger2.MAX_BREADCRUMBS);
            // A report keeps of each exception's message only what its sanitizer allows.
            options.setBeforeSend((event, hint) -> {
                if (event.getExceptions() != null) {
                    for (SentryException exception : event.getExceptions()) {
                        exception.setValue(ErrorMessageSanitizer.INSTANCE.sanitize(exception.getValue(), exception.getType()));
                    }
                }
                return event;
            });
        });
        Logger2.setDelegate(new SentryReportingDelegate());
    }

    @Override
    public void captureError(String errorMessage) {
        Sentry.captureMessage(errorMessage, SentryLevel.ERROR);
    }

    @Override
    public void captureThrowable(Throwable exception) {
        Sentry.captureException(exception);
    }

    @Override
    public void captureExceptionInScope(Throwable exception, ScopeCallback scope) {
        Sentry.captureException(exception, scope);
    }

    @Override
    public void logException(Throwable exception, String detailMessage) {
        Sentry.captureException(exception, scope -> scope.setExtra("detail_message", detailMessage));
    }

    @Override
    public void captureMessage(String errorMessage, ScopeCallback scope) {
        Sentry.captureMessage(errorMessage, SentryLevel.INFO, scope != null ? scope : unchanged -> { });
    }

    @Override
    public void captureWarning(String warningMessage, ScopeCallback scope) {
        Sentry.captureMessage(warningMessage, SentryLevel.WARNING, scope != null ? scope : unchanged -> { });
    }

    @Override
    public void addBreadcrumb(Breadcrumb breadcrumb) {
        Sentry.addBreadcrumb(breadcrumb);
    }

    @Override
    public void addBreadcrumbMessage(String message) {
        Sentry.addBreadcrumb(message);
    }

    @Override
    public void addCategorizedBreadcrumb(String message, String category) {
        Sentry.addBreadcrumb(message, category);
    }

    @Override
    public void addTag(String key, String value) {
        Sentry.setTag(key, value);
    }

    @Override
    public void removeTag(String key) {
        Sentry.removeTag(key);
    }

    @Override
    public void setUserId(Integer userId) {
        User user = null;
        if (userId != null) {
            user = new User();
            user.setId(userId.toString());
        }
        Sentry.setUser(user);
    }

    @Override
    public void clearBreadcrumbs() {
        Sentry.clearBreadcrumbs();
    }
}
