package app.di;

import aw.q_2;
import aw.t_2;

import com.google.android.gms.common.api.b_2;
import com.server.auditor.ssh.client.billing.GoogleBillingException;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadException;
import com.server.auditor.ssh.client.ui.util.JsonDecodeFromStringFailed;
import com.server.auditor.ssh.client.ui.util.MissingCryptorException;
import com.server.auditor.ssh.client.utils.ApplySQLiteMigrationPatchException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import jw.p_2;
import jw.s_2;

import lv.b0_2;

import mv.u0_2;

import qf.k_2;

import zv.l_2;

/**
 * Maps an exception's simple class name to a function that reduces its message to what may be
 * kept. Names are matched exactly, so a subclass or a renamed class gets an empty string.
 */
public final class ErrorMessageSanitizer {
    // Returns the cleaned message for a known exception name, or an empty string otherwise.
    public final String sanitize(String errorMessage, String exceptionName) {
        l_2 sanitizer;
        if (errorMessage != null && exceptionName != null && (sanitizer = (l_2) sanitizers.get(exceptionName)) != null) {
            String result = (String) sanitizer.invoke(errorMessage);
            if (result != null) {
                return result;
            }
        }

        return "";
    }

    private String fullMessage(String message) {
        return message;
    }

    // Keeps only the first line, dropping a bare "JSON input:" marker.
    private String sanitizeJsonContent(String message) {
        // The message is cut at the first newline. For "Bad token\nJSON input: {...}" the result
        // is "Bad token".
        String firstLine = s_2.i1(message, "\n", null, 2, null);
        // When the first line is exactly "JSON input:", the marker itself is stripped so that no
        // label is returned.
        return firstLine.contentEquals("JSON input:") ? s_2.i1(firstLine, "JSON input:", null, 2, null) : firstLine;
    }

    // Masks every single-quoted value.
    private String sanitizeApplySQLiteMigrationPatchException(String message) {
        // Each quoted span is replaced as a whole. For example, "table 'users' col 'id'" becomes
        // "table '[REDACTED]' col '[REDACTED]'". An unpaired quote is left as it is.
        return (new p_2("'[^']*'")).g(message, "'[REDACTED]'");
    }

    static {
        // Each nested class binds one private method of the singleton as a one-argument function.
        // The name and signature passed to super must match that method.
        final class ApplicationNotRespondingSanitizer extends q_2 implements l_2 {
            ApplicationNotRespondingSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class ApiExceptionSanitizer extends q_2 implements l_2 {
            ApiExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class JsonDecodingExceptionSanitizer extends q_2 implements l_2 {
            JsonDecodingExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "sanitizeJsonContent", "sanitizeJsonContent(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).sanitizeJsonContent(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class ApplySQLiteMigrationPatchExceptionSanitizer extends q_2 implements l_2 {
            ApplySQLiteMigrationPatchExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "sanitizeApplySQLiteMigrationPatchException", "sanitizeApplySQLiteMigrationPatchException(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).sanitizeApplySQLiteMigrationPatchException(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class BackgroundServiceStartNotAllowedExceptionSanitizer extends q_2 implements l_2 {
            BackgroundServiceStartNotAllowedExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class ConnectExceptionSanitizer extends q_2 implements l_2 {
            ConnectExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class ConnectionResetExceptionSanitizer extends q_2 implements l_2 {
            ConnectionResetExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class DiagnosticCoroutineContextExceptionSanitizer extends q_2 implements l_2 {
            DiagnosticCoroutineContextExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class ForegroundServiceStartNotAllowedExceptionSanitizer extends q_2 implements l_2 {
            ForegroundServiceStartNotAllowedExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class GmCommonAPIExceptionSanitizer extends q_2 implements l_2 {
            GmCommonAPIExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class GoogleBillingExceptionSanitizer extends q_2 implements l_2 {
            GoogleBillingExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class IllegalStateExceptionSanitizer extends q_2 implements l_2 {
            IllegalStateExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class JsonDecodeFromStringFailedSanitizer extends q_2 implements l_2 {
            JsonDecodeFromStringFailedSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "sanitizeJsonContent", "sanitizeJsonContent(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).sanitizeJsonContent(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class MissingCryptorExceptionSanitizer extends q_2 implements l_2 {
            MissingCryptorExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class SessionLogFileUploadExceptionSanitizer extends q_2 implements l_2 {
            SessionLogFileUploadExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class SocketExceptionSanitizer extends q_2 implements l_2 {
            SocketExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class SocketTimeoutExceptionSanitizer extends q_2 implements l_2 {
            SocketTimeoutExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        final class UnsupportedOperationExceptionSanitizer extends q_2 implements l_2 {
            UnsupportedOperationExceptionSanitizer(Object receiver) {
                super(1, receiver, ErrorMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
            }

            public final String sanitize(String p0) {
                t_2.g(p0, "p0");
                return ((ErrorMessageSanitizer) this.b).fullMessage(p0);
            }

            @Override
            public Object invoke(Object p1) {
                return this.sanitize((String) p1);
            }
        }

        // INSTANCE must be assigned before the map is built, because every entry holds the
        // instance as its receiver.
        ErrorMessageSanitizer instance = INSTANCE = new ErrorMessageSanitizer();
        // Keys mix string literals and getSimpleName results. A duplicate key keeps only one of
        // its entries, and renaming a listed class changes which name matches.
        sanitizers = u0_2.j(
                b0_2.a("IllegalStateException", new IllegalStateExceptionSanitizer(instance)),
                b0_2.a("BackgroundServiceStartNotAllowedException", new BackgroundServiceStartNotAllowedExceptionSanitizer(instance)),
                b0_2.a("ForegroundServiceStartNotAllowedException", new ForegroundServiceStartNotAllowedExceptionSanitizer(instance)),
                b0_2.a(GoogleBillingException.class.getSimpleName(), new GoogleBillingExceptionSanitizer(instance)),
                b0_2.a(b_2.class.getSimpleName(), new GmCommonAPIExceptionSanitizer(instance)),
                b0_2.a(k_2.class.getSimpleName(), new ApiExceptionSanitizer(instance)),
                b0_2.a(MissingCryptorException.class.getSimpleName(), new MissingCryptorExceptionSanitizer(instance)),
                b0_2.a(UnsupportedOperationException.class.getSimpleName(), new UnsupportedOperationExceptionSanitizer(instance)),
                b0_2.a(SocketTimeoutException.class.getSimpleName(), new SocketTimeoutExceptionSanitizer(instance)),
                b0_2.a(SocketException.class.getSimpleName(), new SocketExceptionSanitizer(instance)),
                b0_2.a(ConnectException.class.getSimpleName(), new ConnectExceptionSanitizer(instance)),
                b0_2.a(SessionLogFileUploadException.class.getSimpleName(), new SessionLogFileUploadExceptionSanitizer(instance)),
                b0_2.a("ConnectionResetException", new ConnectionResetExceptionSanitizer(instance)),
                b0_2.a("ApplicationNotResponding", new ApplicationNotRespondingSanitizer(instance)),
                b0_2.a("DiagnosticCoroutineContextException", new DiagnosticCoroutineContextExceptionSanitizer(instance)),
                b0_2.a("JsonDecodingException", new JsonDecodingExceptionSanitizer(instance)),
                b0_2.a(JsonDecodeFromStringFailed.class.getSimpleName(), new JsonDecodeFromStringFailedSanitizer(instance)),
                b0_2.a(ApplySQLiteMigrationPatchException.class.getSimpleName(), new ApplySQLiteMigrationPatchExceptionSanitizer(instance)));
        STABILITY_FLAGS = 8;
    }

    private ErrorMessageSanitizer() {}

    private static final HashMap sanitizers;
    public static final ErrorMessageSanitizer INSTANCE;
    public static final int STABILITY_FLAGS;
}
