/*
 * Appends one space to the given AnnotatedString builder, after rejecting a null receiver.
 */
package app.utils;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppendSpaceKt {
    public static final void appendSpace(AnnotatedString.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.append(" ");
    }
}
