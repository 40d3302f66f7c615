package app.utils;

import aw.Intrinsics;

public abstract class AppendSpaceKt {
    /**
     * Appends a single space to the builder.
     */
    public static final void appendSpace(m3.e_2.b_2 builder) {
        Intrinsics.g(builder, "<this>");
        builder.g(" ");
    }
}
