/*
 * Applies one or more character styles to the first occurrence of a target string inside a span
 * builder, then returns that same, now changed, builder.
 */
package app.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class SpanHelper {

    public static final Companion companion = new Companion(null);

    /** The companion's applySpan, as Kotlin callers name it. */
    public static SpannableStringBuilder applySpan(SpannableStringBuilder builder, String target, CharacterStyle... what) {
        return companion.applySpan(builder, target, what);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final SpannableStringBuilder applySpan(SpannableStringBuilder builder, String target, CharacterStyle... what) {
            Intrinsics.checkNotNullParameter(builder, "<this>");
            Intrinsics.checkNotNullParameter(target, "target");
            Intrinsics.checkNotNullParameter(what, "what");
            // The search is case-sensitive and starts at index 0. For example, in "Connect to
            // host" the target "host" is found at 11, so every style covers 11 to 15.
            int indexOfFirst = StringsKt.indexOf$default(builder, target, 0, false, 6, null);
            int end = indexOfFirst + target.length();
            // When the target is absent, indexOf gives -1 and the builder is returned untouched,
            // so end is never used.
            if (indexOfFirst > -1) {
                for (CharacterStyle characterStyle : what) {
                    builder.setSpan(characterStyle, indexOfFirst, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }
    }
}
