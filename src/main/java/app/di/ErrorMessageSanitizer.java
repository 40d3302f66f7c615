/*
 * Reduces an exception message to a form chosen by the exception's simple name, using one shared
 * instance and a name-to-function table. The static initializer creates INSTANCE, then fills the
 * table with function objects that each call back into one of three private methods on that
 * instance. sanitize looks up the name and applies the matching function. Most of the 18 names map
 * to fullMessage, which returns the text unchanged; two JSON names keep only the text before any
 * newline or "JSON input:" marker; and the SQLite migration name masks single-quoted values. Null
 * arguments and unknown names give an empty string.
 */
package app.di;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.ApiException;
import com.server.auditor.ssh.client.billing.GoogleBillingException;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadException;
import com.server.auditor.ssh.client.ui.util.JsonDecodeFromStringFailed;
import com.server.auditor.ssh.client.ui.util.MissingCryptorException;
import com.server.auditor.ssh.client.utils.ApplySQLiteMigrationPatchException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import com.google.firebase.FirebaseException;

import kotlin.jvm.functions.Function1;

public final class ErrorMessageSanitizer {
    // Returns the cleaned message for a known exception name, or an empty string otherwise.
    public final String sanitize(String errorMessage, String exceptionName) {
        Function1 sanitizer;
        // The lookup runs only when both arguments are non-null, and it is an exact,
        // case-sensitive match on the key. So "SocketException" finds an entry, while
        // "java.net.SocketException" or a subclass's own name does not and falls through to the
        // empty string.
        if (errorMessage != null && exceptionName != null && (sanitizer = (Function1) sanitizers.get(exceptionName)) != null) {
            String result = (String) sanitizer.invoke(errorMessage);
            // None of the three private methods returns null, since each returns its input or a
            // string cut or rewritten from it, so a mapped name with a non-null message returns
            // here.
            if (result != null) {
                return result;
            }
        }

        // Reached for a null message, a null or unmapped name, or a null result, so the caller
        // never gets the raw message back for a name outside the table.
        return "";
    }

    /**
     * Identity step shared by 15 of the 18 table entries: "Connection refused" comes back as
     * "Connection refused".
     */
    private String fullMessage(String message) {
        return message;
    }

    // Keeps only the first line, dropping a bare "JSON input:" marker.
    private String sanitizeJsonContent(String message) {
        // With no newline, the default missing-delimiter value is the whole message, so "Bad
        // token\nrest" gives "Bad token" and "Bad token" stays whole. The marker cut below then
        // uses the first occurrence, turning "Bad value JSON input: {}" into "Bad value " with the
        // trailing space kept.
        String firstLine = StringsKt.substringBefore$default(message, "\n", null, 2, null);
        // When the first line holds "JSON input:", the marker and everything after it are stripped
        // so that no label is returned.
        return firstLine.contains("JSON input:") ? StringsKt.substringBefore$default(firstLine, "JSON input:", null, 2, null) : firstLine;
    }

    // Masks every single-quoted value.
    private String sanitizeApplySQLiteMigrationPatchException(String message) {
        // The pattern is compiled on each call and matches from a quote to the next quote, so
        // "near 'users' and 'x'" becomes "near '[REDACTED]' and '[REDACTED]'". An empty pair '' is
        // masked as well, and a single unmatched quote, as in "it's", is left alone.
        return (new Regex("'[^']*'")).replace(message, "'[REDACTED]'");
    }

    static {
        // Function object for the "ApplicationNotResponding" key that binds fullMessage to a
        // receiver instance. The name and JVM descriptor passed to the base class describe that
        // method for Kotlin reflection, so they must match it if the method is renamed or retyped.
        final class ApplicationNotRespondingSanitizer extends FunctionReferenceImpl implements Function1 {
            ApplicationNotRespondingSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                // Throws if p0 is null; sanitize rejects a null message before invoking, so calls
                // from there never reach this failure.
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                // The unchecked cast means a non-String argument fails with ClassCastException
                // before any sanitizing runs.
                return this.sanitize((String) p1);
            }
        }

        // Registered under FirebaseException's simple name, not ApiException's; forwards the
        // message through fullMessage unchanged.
        final class ApiExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            ApiExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Used for the "JsonDecodingException" literal key, so the message is cut to its first
        // line and then before any "JSON input:" marker.
        final class JsonDecodingExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            JsonDecodingExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "sanitizeJsonContent", "sanitizeJsonContent(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).sanitizeJsonContent(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // The only entry that calls the quote-masking method, keyed by
        // ApplySQLiteMigrationPatchException's simple name.
        final class ApplySQLiteMigrationPatchExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            ApplySQLiteMigrationPatchExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "sanitizeApplySQLiteMigrationPatchException", "sanitizeApplySQLiteMigrationPatchException(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).sanitizeApplySQLiteMigrationPatchException(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by the "BackgroundServiceStartNotAllowedException" literal; passes the message
        // through.
        final class BackgroundServiceStartNotAllowedExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            BackgroundServiceStartNotAllowedExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by ConnectException's simple name. It needs its own entry even though
        // ConnectException extends SocketException, because the table is matched by exact name.
        final class ConnectExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            ConnectExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by the "ConnectionResetException" literal rather than a class reference; passes
        // the message through.
        final class ConnectionResetExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            ConnectionResetExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by the "DiagnosticCoroutineContextException" literal; passes the message through
        // unchanged.
        final class DiagnosticCoroutineContextExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            DiagnosticCoroutineContextExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by the "ForegroundServiceStartNotAllowedException" literal; passes the message
        // through.
        final class ForegroundServiceStartNotAllowedExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            ForegroundServiceStartNotAllowedExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by the simple name of the imported ApiException class; passes the message through.
        final class GmCommonAPIExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            GmCommonAPIExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by GoogleBillingException's simple name; passes the message through.
        final class GoogleBillingExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            GoogleBillingExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by the "IllegalStateException" literal, matching that exact name only; passes the
        // message through.
        final class IllegalStateExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            IllegalStateExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Second user of sanitizeJsonContent, keyed by JsonDecodeFromStringFailed's simple name,
        // so both JSON entries trim messages the same way.
        final class JsonDecodeFromStringFailedSanitizer extends FunctionReferenceImpl implements Function1 {
            JsonDecodeFromStringFailedSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "sanitizeJsonContent", "sanitizeJsonContent(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).sanitizeJsonContent(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by MissingCryptorException's simple name; passes the message through.
        final class MissingCryptorExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            MissingCryptorExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by SessionLogFileUploadException's simple name; passes the message through.
        final class SessionLogFileUploadExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            SessionLogFileUploadExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by SocketException's simple name; subclasses such as ConnectException match only
        // through their own entries.
        final class SocketExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            SocketExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by SocketTimeoutException's simple name; passes the message through.
        final class SocketTimeoutExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            SocketTimeoutExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // Keyed by UnsupportedOperationException's simple name; passes the message through.
        final class UnsupportedOperationExceptionSanitizer extends FunctionReferenceImpl implements Function1 {
            UnsupportedOperationExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((ErrorMessageSanitizer) this.receiver).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // INSTANCE is created before the table so the same object can be handed to every function
        // object as its receiver; each invoke later casts that receiver back to reach the private
        // methods.
        ErrorMessageSanitizer instance = INSTANCE = new ErrorMessageSanitizer();
        // The table is filled only here and afterwards only read by sanitize. Keys taken from
        // getSimpleName follow a class if it is renamed, while literal keys must be kept in step
        // by hand. hashMapOf keeps the later pair for a repeated key, so adding an existing name
        // replaces its entry.
        sanitizers = MapsKt.hashMapOf(
                TuplesKt.to("IllegalStateException", new IllegalStateExceptionSanitizer(instance)),
                TuplesKt.to("BackgroundServiceStartNotAllowedException", new BackgroundServiceStartNotAllowedExceptionSanitizer(instance)),
                TuplesKt.to("ForegroundServiceStartNotAllowedException", new ForegroundServiceStartNotAllowedExceptionSanitizer(instance)),
                TuplesKt.to(GoogleBillingException.class.getSimpleName(), new GoogleBillingExceptionSanitizer(instance)),
                TuplesKt.to(ApiException.class.getSimpleName(), new GmCommonAPIExceptionSanitizer(instance)),
                TuplesKt.to(FirebaseException.class.getSimpleName(), new ApiExceptionSanitizer(instance)),
                TuplesKt.to(MissingCryptorException.class.getSimpleName(), new MissingCryptorExceptionSanitizer(instance)),
                TuplesKt.to(UnsupportedOperationException.class.getSimpleName(), new UnsupportedOperationExceptionSanitizer(instance)),
                TuplesKt.to(SocketTimeoutException.class.getSimpleName(), new SocketTimeoutExceptionSanitizer(instance)),
                TuplesKt.to(SocketException.class.getSimpleName(), new SocketExceptionSanitizer(instance)),
                TuplesKt.to(ConnectException.class.getSimpleName(), new ConnectExceptionSanitizer(instance)),
                TuplesKt.to(SessionLogFileUploadException.class.getSimpleName(), new SessionLogFileUploadExceptionSanitizer(instance)),
                TuplesKt.to("ConnectionResetException", new ConnectionResetExceptionSanitizer(instance)),
                TuplesKt.to("ApplicationNotResponding", new ApplicationNotRespondingSanitizer(instance)),
                TuplesKt.to("DiagnosticCoroutineContextException", new DiagnosticCoroutineContextExceptionSanitizer(instance)),
                TuplesKt.to("JsonDecodingException", new JsonDecodingExceptionSanitizer(instance)),
                TuplesKt.to(JsonDecodeFromStringFailed.class.getSimpleName(), new JsonDecodeFromStringFailedSanitizer(instance)),
                TuplesKt.to(ApplySQLiteMigrationPatchException.class.getSimpleName(), new ApplySQLiteMigrationPatchExceptionSanitizer(instance)));
        STABILITY_FLAGS = 8;
    }

    /**
     * Private, so the instance built in the static initializer is the only one.
     */
    private ErrorMessageSanitizer() {}

    /**
     * Raw map from a simple-name String to a Function1 that takes and returns a String.
     */
    private static final HashMap sanitizers;
    public static final ErrorMessageSanitizer INSTANCE;
    public static final int STABILITY_FLAGS;
}
