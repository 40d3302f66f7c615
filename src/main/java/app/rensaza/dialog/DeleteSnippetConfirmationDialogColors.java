/*
 * Holds the four colors of the delete-snippet confirmation dialog as packed Compose color longs,
 * with equality, hashing and text output built from all four. Callers use the public constructor
 * that takes a DefaultConstructorMarker and pass null for it; that constructor forwards to the
 * private one, which fixes the argument order container, title, text, button.
 */
package app.rensaza.dialog;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeleteSnippetConfirmationDialogColors {
    /**
     * The fields are declared alphabetically, but the constructors, equals, hashCode and toString
     * all use the order container, title, text, button, so arguments must be passed in that order.
     */
    private final long buttonColor;
    private final long containerColor;
    private final long textColor;
    private final long titleColor;

    private DeleteSnippetConfirmationDialogColors(long containerColor, long titleColor, long textColor, long buttonColor) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
    }

    public final long getButtonColor() {
        return this.buttonColor;
    }

    public final long getContainerColor() {
        return this.containerColor;
    }

    public final long getTextColor() {
        return this.textColor;
    }

    public final long getTitleColor() {
        return this.titleColor;
    }

    public int hashCode() {
        // Folds the four colors with multiplier 31 in the same order that equals compares them, so
        // equal instances give equal hashes.
        return (((((Color.v(this.containerColor) * 31) + Color.v(this.titleColor)) * 31) + Color.v(this.textColor)) * 31) + Color.v(this.buttonColor);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSnippetConfirmationDialogColors)) {
            return false;
        }
        DeleteSnippetConfirmationDialogColors deleteSnippetConfirmationDialogColors = (DeleteSnippetConfirmationDialogColors) other;
        // Stops at the first color that differs; all four must match to return true.
        if (!Color.p(this.containerColor, deleteSnippetConfirmationDialogColors.containerColor) || !Color.p(this.titleColor, deleteSnippetConfirmationDialogColors.titleColor) || !Color.p(this.textColor, deleteSnippetConfirmationDialogColors.textColor) || !Color.p(this.buttonColor, deleteSnippetConfirmationDialogColors.buttonColor)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "DeleteSnippetConfirmationDialogColors(containerColor=" + Color.w(this.containerColor) + ", titleColor=" + Color.w(this.titleColor) + ", textColor=" + Color.w(this.textColor) + ", buttonColor=" + Color.w(this.buttonColor) + ")";
    }

    /**
     * Forwards to the private constructor and ignores the marker.
     */
    public DeleteSnippetConfirmationDialogColors(long containerColor, long titleColor, long textColor, long buttonColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(containerColor, titleColor, textColor, buttonColor);
    }
}
