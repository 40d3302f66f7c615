/*
 * Holds a terminal font size in sp and a chosen typeface, which may be null, as an immutable value
 * with field-wise equality.
 */
package terminal.appearance;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;

public final class TerminalFontState {

    public static final int FIELD_COUNT = 8;

    private final int fontSizeSp;

    private final TypefaceModel selectedFont;

    public final int getFontSizeSp() {
        return this.fontSizeSp;
    }

    public final TypefaceModel getSelectedFont() {
        return this.selectedFont;
    }

    public TerminalFontState(int i, TypefaceModel typefaceModel) {
        this.fontSizeSp = i;
        this.selectedFont = typefaceModel;
    }

    /**
     * Equality and hashCode use the same two fields, and they must stay in step if a field is
     * added.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalFontState)) {
            return false;
        }
        TerminalFontState terminalFontState = (TerminalFontState) obj;
        if (this.fontSizeSp != terminalFontState.fontSizeSp) {
            return false;
        }
        // The font is compared null-safely, so two states with the same size and no font are
        // equal.
        return Intrinsics.areEqual(this.selectedFont, terminalFontState.selectedFont);
    }

    public int hashCode() {
        // The hash is size times 31 plus the font hash, with 0 for no font; size 14 with no font
        // gives 14 * 31 = 434.
        int hashCode = Integer.hashCode(this.fontSizeSp) * 31;
        TypefaceModel typefaceModel = this.selectedFont;
        int hashCode2 = typefaceModel == null ? 0 : typefaceModel.hashCode();
        return hashCode + hashCode2;
    }

    public String toString() {
        return "TerminalFontState(fontSizeSp=" + this.fontSizeSp + ", selectedFont=" + this.selectedFont + ")";
    }
}
