/*
 * Splits host:port text into a host and an optional port, and opens URIs while routing an
 * IllegalArgumentException to a callback instead of throwing it.
 */
package app.ssh;

import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class HostPortKt {
    public static final Pair parseHostPort(String $this$parseHostPort) {
        Intrinsics.checkNotNullParameter($this$parseHostPort, "<this>");
        Integer port = null;
        String host;
        // Bracketed form: [::1]:22 gives host ::1 and port 22, while [::1] alone gives no port
        // because its last colon comes before the closing bracket.
        if (StringsKt.startsWith$default($this$parseHostPort, "[", false, 2, (Object) null) && StringsKt.contains$default($this$parseHostPort, "]", false, 2, (Object) null)) {
            int closingBracketIndex = StringsKt.indexOf$default($this$parseHostPort, "]", 0, false, 6, (Object) null);
            String part = $this$parseHostPort.substring(1, closingBracketIndex);
            Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
            host = part;
            int portDelimiterIndex = StringsKt.lastIndexOf$default($this$parseHostPort, ":", 0, false, 6, (Object) null);
            if (portDelimiterIndex > closingBracketIndex) {
                part = $this$parseHostPort.substring(portDelimiterIndex + 1);
                Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                port = StringsKt.toIntOrNull(part);
            }
        } else {
            // Unbracketed form splits on the last colon: example.com:22 gives example.com and 22,
            // and a:b:c gives host a:b with no port since c is not a number.
            host = $this$parseHostPort;
            int portDelimiterIndex = StringsKt.lastIndexOf$default($this$parseHostPort, ":", 0, false, 6, (Object) null);
            if (portDelimiterIndex != -1) {
                String part = $this$parseHostPort.substring(0, portDelimiterIndex);
                Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                host = part;
                part = $this$parseHostPort.substring(portDelimiterIndex + 1);
                Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                port = StringsKt.toIntOrNull(part);
            }
        }

        // A port outside 0 to 65535 is dropped but the host keeps its shortened form, so
        // host:70000 gives host and null.
        if (port != null) {
            int portValue = port;
            if (portValue >= 0 && portValue < 65536) {
                return new Pair(host, port);
            }
        }

        return new Pair(host, null);
    }

    public static final void tryOpenUri(UriHandler $this$tryOpenUri, String uri, Function1 onFail) {
        Intrinsics.checkNotNullParameter($this$tryOpenUri, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(onFail, "onFail");

        try {
            $this$tryOpenUri.openUri(uri);
        } catch (IllegalArgumentException exception) {
            onFail.invoke(exception);
        }

    }

    public static void tryOpenUri$default(UriHandler $this$tryOpenUri, String uri, Function1 onFail, int mask, Object marker) {
        // Bit 2 marks onFail as omitted, so the failure is swallowed by ignoreError.
        if ((mask & 2) != 0) {
            onFail = (throwable) -> ignoreError((IllegalArgumentException) throwable);
        }

        tryOpenUri($this$tryOpenUri, uri, onFail);
    }

    private static Unit ignoreError(IllegalArgumentException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
