/*
 * Extracts the major.minor OpenSSH version from a server's software version string as a Double. It
 * returns null for any string that the shared pattern does not match.
 */
package app.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.jdk8.RegexExtensionsJDK8Kt;

public abstract class SshVersionParser {

    public static final Companion companion = new Companion(null);
    /**
     * Matches "OpenSSH_" at the very start, then an optional "for_Windows_", then captures digits,
     * a dot and digits as version. A trailing pNN patch is allowed but not captured, and anything
     * after it is ignored.
     */
    private static final Regex versionPattern = new Regex("^OpenSSH_(for_Windows_)?(?<version>\\d+\\.\\d+)(p\\d+)?");

    public static final Regex getVersionPattern() {
        return versionPattern;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final Double parseVersion(String softwareVersion) {
            Intrinsics.checkNotNullParameter(softwareVersion, "softwareVersion");
            try {
                // For example, "OpenSSH_8.9p1 Ubuntu-3" captures "8.9" and returns 8.9,
                // "OpenSSH_for_Windows_9.5" returns 9.5, and "dropbear_2022.83" finds no match.
                MatchResult match = Regex.find$default(SshVersionParser.getVersionPattern(), softwareVersion, 0, 2, null);
                if (match != null) {
                    MatchGroupCollection groups = match.getGroups();
                    if (groups != null) {
                        MatchGroup group = RegexExtensionsJDK8Kt.get(groups, "version");
                        if (group != null) {
                            String value = group.getValue();
                            if (value != null) {
                                return StringsKt.toDoubleOrNull(value);
                            }
                        }
                    }
                }
            } catch (IndexOutOfBoundsException | IllegalArgumentException | UnsupportedOperationException unused) {
            }
            // Reached on no match, on an unparsable value, or when a caught lookup exception was
            // thrown.
            return null;
        }
    }
}
