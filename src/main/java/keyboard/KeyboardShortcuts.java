/*
 * Static helpers for terminal keyboard shortcuts: they pick preset shortcut groups by name,
 * unescape key strings, and build a TerminalKeyboardShortcut from a key string. toKeyboardShortcut
 * uses two of the others, mapping the panel key type looked up from the string through toKeyType
 * and taking the span from parseKeySpan.
 */
package keyboard;

import kotlin.jvm.internal.Intrinsics;

import app.connections.TerminalShortcutGroups;

import com.server.auditor.ssh.client.ssh.terminal.KeySpan;
import com.server.auditor.ssh.client.ssh.terminal.KeyType;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.AdditionalPanelKeys;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.text.CharsKt;

public abstract class KeyboardShortcuts {
    public static final List createPresetKeys(String presetName) {
        List list;
        Intrinsics.checkNotNullParameter(presetName, "presetName");
        // The match is exact and case-sensitive: only "Basic" gives the default groups, and any
        // other name, such as "basic", gives an empty list.
        if (Intrinsics.areEqual(presetName, "Basic")) {
            list = new TerminalShortcutGroups().createDefaultGroups();
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public static final KeySpan parseKeySpan(String keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        // Only the exact string "Shift+Tab" gets a double span; every other key, including "Tab",
        // gets a single one.
        return Intrinsics.areEqual(keyValue, "Shift+Tab") ? KeySpan.DOUBLE : KeySpan.SINGLE;
    }

    /**
     * Decodes backslash escapes in one left-to-right pass, replacing \\, \n, \r, \t and \xHH. An
     * unknown escape or a malformed \x keeps its backslash and moves on one character, so the next
     * character is then copied as text. For example, a\x41\q gives a, then hex 41 = 65 = A, then
     * \q unchanged.
     */
    public static final String unescapeString(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            char current = input.charAt(i);
            int next = i + 1;
            // A backslash at the very end has no following character, so it is copied as it is.
            if (current != '\\' || next >= input.length()) {
                builder.append(current);
                i++;
                continue;
            }
            char escaped = input.charAt(next);
            if (escaped == 'X' || escaped == 'x') {
                // \xHH: two hex digits give the character code
                if (i + 3 < input.length() && Character.digit(input.charAt(i + 2), 16) >= 0
                        && Character.digit(input.charAt(i + 3), 16) >= 0) {
                    String substring = input.substring(i + 2, i + 4);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    try {
                        builder.append((char) Integer.parseInt(substring, CharsKt.checkRadix(16)));
                        i += 4;
                        continue;
                    } catch (NumberFormatException ignored) {
                    }
                }
                // A short or non-hex sequence such as \x4 at the end, or \x4G, keeps the backslash
                // and moves on one step, so the rest is copied on the following passes.
                builder.append(current);
                i = next;
            } else if (escaped == '\\') {
                builder.append('\\');
                i += 2;
            } else if (escaped == 'n') {
                builder.append('\n');
                i += 2;
            } else if (escaped == 'r') {
                builder.append('\r');
                i += 2;
            } else if (escaped == 't') {
                builder.append('\t');
                i += 2;
            } else {
                builder.append(current);
                i = next;
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final TerminalKeyboardShortcut toKeyboardShortcut(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        TerminalKeyboardShortcut.Companion companion = TerminalKeyboardShortcut.Companion;
        // A fresh random UUID is made on each call, so converting the same string twice gives
        // shortcuts with different ids.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return new TerminalKeyboardShortcut(uuid, null, str, toKeyType(AdditionalPanelKeys.TypeAdditionalPanelKey.Companion.fromKeyValue(str)), false, parseKeySpan(str), 2, null);
    }

    /**
     * Maps each of the seven panel key types to one KeyType, with UsersCustomKeys becoming CUSTOM;
     * a constant outside these throws NoWhenBranchMatchedException.
     */
    public static final KeyType toKeyType(AdditionalPanelKeys.TypeAdditionalPanelKey typeAdditionalPanelKey) {
        Intrinsics.checkNotNullParameter(typeAdditionalPanelKey, "<this>");
        switch (typeAdditionalPanelKey) {
            case ControlKey:
                return KeyType.CONTROL;
            case DifferentStateKey:
                return KeyType.DIFFERENT_STATE;
            case TerminalInputKey:
                return KeyType.TERMINAL_INPUT;
            case RelatedKeys:
                return KeyType.RELATED_KEYS;
            case ArrowKeys:
                return KeyType.ARROW_KEYS;
            case FnKeys:
                return KeyType.FN_KEYS;
            case UsersCustomKeys:
                return KeyType.CUSTOM;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
