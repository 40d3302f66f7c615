package app.utils;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import jw.MatchGroup;
import jw.MatchGroupCollection;
import jw.MatchResult;
import jw.Regex;
import jw.StringsKt;

public abstract class SshVersionParser {

    public static final Companion companion = new Companion(null);
    /**
     * Accepts banners like "OpenSSH_8.9p1" or "OpenSSH_for_Windows_8.1"; only major.minor is
     * captured.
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

        /**
         * Returns the OpenSSH major.minor as a Double, or null for other software or unparseable
         * text.
         */
        public final Double parseVersion(String softwareVersion) {
            Intrinsics.g(softwareVersion, "softwareVersion");
            try {
                MatchResult match = Regex.c(SshVersionParser.getVersionPattern(), softwareVersion, 0, 2, null);
                if (match != null) {
                    MatchGroupCollection groups = match.a();
                    if (groups != null) {
                        MatchGroup group = kw.a_2.a(groups, "version");
                        if (group != null) {
                            String value = group.a();
                            if (value != null) {
                                // Parsing as a double makes "8.10" equal 8.1, so minor versions of
                                // two or more digits compare wrongly.
                                return StringsKt.s(value);
                            }
                        }
                    }
                }
            } catch (IndexOutOfBoundsException | IllegalArgumentException | UnsupportedOperationException unused) {
            }
            return null;
        }
    }
}
