/*
 * Loads terminal color scheme JSON from the app's assets, one file per Theme, named after the
 * theme inside terminal_schemes/. loadSchemes walks the set in its iteration order, reads each
 * asset fully as UTF-8 and collects the texts in that same order. A theme whose asset fails to
 * open or read with an IOException, IllegalArgumentException or NullPointerException is dropped,
 * so the returned list can be shorter than the input set.
 */
package app.terminal2;

import android.content.Context;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class TerminalSchemeLoader {

    public static final TerminalSchemeLoader.Companion Companion;
    public static final int schemeLimit;
    private final Context context;

    public TerminalSchemeLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final List<String> loadSchemes(LinkedHashSet<Theme> schemes) {
        Intrinsics.checkNotNullParameter(schemes, "schemes");
        ArrayList<String> schemesJson = new ArrayList<>();

        for (Theme scheme : schemes) {
            try {
                // For example, a theme named dark is read from terminal_schemes/dark.json.
                String path = "terminal_schemes/" + scheme.getName() + ".json";
                InputStream stream = this.context.getAssets().open(path);
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                // Holds any exception from readText so that closeFinally can close the reader
                // while keeping that exception primary; the exception is then rethrown to the
                // outer catch.
                Throwable failure = null;
                String json;

                try {
                    json = TextStreamsKt.readText(reader);
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(reader, failure);
                }

                // Reached only after a complete read, so a skipped theme leaves no placeholder and
                // the indexes shift.
                schemesJson.add(json);
            } catch (IOException | IllegalArgumentException | NullPointerException ignored) {
                // Schemes that cannot be read are skipped.
            }
        }

        return schemesJson;
    }

    static {
        Companion = new TerminalSchemeLoader.Companion((DefaultConstructorMarker) null);
        schemeLimit = 8;
    }

    /**
     * Has no members of its own and is only reachable through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
