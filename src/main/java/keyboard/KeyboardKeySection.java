/*
 * Holds a shortcut section name together with its list of keys, with equality based on both
 * values.
 */
package keyboard;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.SectionNameEnum;

import java.util.List;

public final class KeyboardKeySection {
    private final List keys;
    private final SectionNameEnum sectionName;

    public KeyboardKeySection(SectionNameEnum sectionName, List keys) {
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.sectionName = sectionName;
        // The list is stored as passed, without a copy, so later changes to the caller's list show
        // through getKeys and change equals and hashCode.
        this.keys = keys;
    }

    public final List getKeys() {
        return this.keys;
    }

    public final SectionNameEnum getSectionName() {
        return this.sectionName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardKeySection)) {
            return false;
        }
        KeyboardKeySection keyboardKeySection = (KeyboardKeySection) other;
        // Section names compare by reference, while key lists compare with List.equals, so both
        // element order and element equality matter.
        return this.sectionName == keyboardKeySection.sectionName && Intrinsics.areEqual(this.keys, keyboardKeySection.keys);
    }

    public int hashCode() {
        return (this.sectionName.hashCode() * 31) + this.keys.hashCode();
    }

    public String toString() {
        return "KeyboardKeySection(sectionName=" + this.sectionName + ", keys=" + this.keys + ")";
    }
}
