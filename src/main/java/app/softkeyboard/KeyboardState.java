/*
 * The closed set of soft-keyboard layout states. Docked carries a bottom inset held as a Dp float.
 * Hidden and Floating have no data and expose INSTANCE singletons.
 */
package app.softkeyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.unit.Dp;

public sealed interface KeyboardState {

    public static final class Docked
    implements KeyboardState {
    /**
     * The inset is stored as a raw float. toString, hashCode and equals all go through Dp helpers
     * instead of Float methods.
     */
    private final
    float bottomInset;

    /**
     * The marker argument is ignored; it only routes to the private constructor that stores the
     * inset.
     */
    public
    Docked(float bottomInset, DefaultConstructorMarker defaultConstructorMarker) {
        this (bottomInset);
    }

    private
    Docked(float bottomInset) {
        this.bottomInset = bottomInset;
    }

    public
    float getBottomInset() {
        return bottomInset;
    }

    public
    String toString() {
        String string = Dp.q(bottomInset);
        return "Docked(bottomInset=" + string + ")";
    }

    public
    int hashCode() {
        return Dp.p(this.bottomInset);
    }

    public
    boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Docked)) return false;
        Docked docked = (Docked) other;
        // Two Docked values are equal exactly when Dp.o reports their insets equal.
        if (!Dp.o(this.bottomInset, docked.bottomInset)) return false;
        return true;
    }
    }

    public static final class Hidden
    implements KeyboardState {
    public static final
    Hidden INSTANCE =
    new

    Hidden();

    private
    Hidden() {
    }

    public
    String toString() {
        return "Hidden";
    }

    public
    int hashCode() {
        // A constant hash fits here because equals accepts any Hidden, not only INSTANCE.
        return 1609902048;
    }

    public
    boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Hidden)) return false;
        return true;
    }
    }

    public static final class Floating
    implements KeyboardState {
    public static final
    Floating INSTANCE =
    new

    Floating();

    private
    Floating() {
    }

    public
    String toString() {
        return "Floating";
    }

    public
    int hashCode() {
        // Floating uses the same scheme as Hidden: a constant hash paired with class-only
        // equality.
        return 417127612;
    }

    public
    boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Floating)) return false;
        return true;
    }
    }
}
