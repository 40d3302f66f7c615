/*
 * Maps a terminal keyboard shortcut's key value to what the UI shows: an icon for keys that have
 * one, and a short text label. toKeyIcon and toDisplayText read from the shortcut and delegate to
 * the two lookup methods. Those lookups match key values exactly and case-sensitively.
 */
package terminal.appearance;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import app.icons.ArrowLeftIcon;
import app.icons.KeyIcon;
import app.icons.BackspaceKt;
import app.icons.MagicWandKt;
import app.icons.PaperclipIcon;
import app.icons.SnippetsOutlineKt;
import app.icons.EnterKeyKt;
import app.icons.IconPack;
import app.icons.ArrowUpIcon;
import app.icons.ArrowKeyDownKt;
import app.icons.ArrowRightIcon;
import app.icons.ArrowsModeNewIconKt;

import java.util.Locale;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class TerminalKeyboardShortcutsKt {

    public static final ImageVector toKeyIcon(TerminalKeyboardShortcut terminalKeyboardShortcut) {
        Intrinsics.checkNotNullParameter(terminalKeyboardShortcut, "<this>");
        return keyValueToIcon(terminalKeyboardShortcut.getKeyValue());
    }

    public static final String toDisplayText(TerminalKeyboardShortcut terminalKeyboardShortcut) {
        Intrinsics.checkNotNullParameter(terminalKeyboardShortcut, "<this>");
        String displayText = terminalKeyboardShortcut.getDisplayText();
        // A non-empty display text set on the shortcut wins; only an empty one falls back to the
        // label derived from the key value.
        return displayText.length() == 0 ? keyValueToDisplayText(terminalKeyboardShortcut.getKeyValue()) : displayText;
    }

    /**
     * Returns null for keys without an icon, for example "Shift" or "Tab", so callers must handle
     * a missing icon.
     */
    public static final ImageVector keyValueToIcon(String str) {
        Intrinsics.checkNotNullParameter(str, "keyValue");
        switch (str) {
            case "Back Space":
                return BackspaceKt.getBackspace(IconPack.INSTANCE);
            case "SFTP":
                return PaperclipIcon.getPaperclip(IconPack.INSTANCE);
            case "AI":
                return MagicWandKt.getMagicWand(IconPack.INSTANCE);
            case "Snippets":
                return SnippetsOutlineKt.getSnippetsOutline(IconPack.INSTANCE);
            case "Left":
                return ArrowLeftIcon.getArrowLeftIcon(IconPack.INSTANCE);
            case "Right":
                return ArrowRightIcon.getArrowRightIcon(IconPack.INSTANCE);
            case "Up":
                return ArrowUpIcon.getArrowUpIcon(IconPack.INSTANCE);
            case "Down":
                return ArrowKeyDownKt.getArrowKeyDown(IconPack.INSTANCE);
            case "Paste_password":
                return KeyIcon.getKeyIcon(IconPack.INSTANCE);
            case "Enter":
                return EnterKeyKt.getEnterKey(IconPack.INSTANCE);
            case "Arrows Lock":
                return ArrowsModeNewIconKt.getArrowsModeNew(IconPack.INSTANCE);
            default:
                return null;
        }
    }

    public static final String keyValueToDisplayText(String str) {
        Intrinsics.checkNotNullParameter(str, "keyValue");
        switch (str) {
            // Labels are short lowercase forms, and a few keys get an abbreviation: for example,
            // "Pg Up" becomes "pgUp" and "Delete" becomes "del".
            case "Shift":
                return "shift";
            case "Shift+Tab":
                return "shift+tab";
            case "Ctrl":
                return "ctrl";
            case "Alt":
                return "alt";
            case "Esc":
            case "Tab":
            case "Home":
            case "End":
            case "Paste":
                // Locale.ROOT keeps the result the same in every device locale, so "Home" becomes
                // "home" everywhere.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                return lowerCase;
            case "Delete":
                return "del";
            case "Insert":
                return "ins";
            case "Pg Up":
                return "pgUp";
            case "Pg Dn":
                return "pgDn";
            default:
                // Any unlisted key value is shown unchanged.
                return str;
        }
    }
}
