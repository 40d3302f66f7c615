/*
 * Accepts codes of 4 to 10 ASCII letters or digits. Length is tested first, and the regex,
 * compiled anew on each call that reaches it, checks both the character set and the same bounds.
 */
package app.validation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class CodeValidator {
    public static final Companion Companion = new Companion(null);
    private static final int CODE_MIN_LENGTH = 4;
    private static final int CODE_MAX_LENGTH = 10;
    private static final String CODE_REGEX = "^[a-zA-Z0-9]{4,10}$";

    public final boolean isValidCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // The strict < CODE_MAX_LENGTH + 1 admits length 10. For example, "ab12" and "abcde12345"
        // pass, "ab1" and an 11-character code fail on length, and "ab-12" fails only the pattern.
        return code.length() >= CODE_MIN_LENGTH && code.length() < CODE_MAX_LENGTH + 1 && new Regex(CODE_REGEX).matches(code);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
