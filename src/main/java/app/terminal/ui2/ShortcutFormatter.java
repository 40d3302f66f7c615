/*
 * Turns shortcut key groups into short display strings, one per group, for at most the first four
 * groups.
 */
package app.terminal.ui2;

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public abstract class ShortcutFormatter {
    public static final List formatShortcutGroups(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Pre-sized from the input size, or 10 when the input is not a collection. Every group is
        // formatted before take keeps the first four, so an empty input yields an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // joins the labels of one group's keys with commas
            arrayList.add(CollectionsKt.joinToString$default(((KeyGroup) it.next()).getKeys(), ",", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, shortcut -> shortcutLabel((TerminalKeyboardShortcut) shortcut), 30, (Object) null));
        }
        return CollectionsKt.take(arrayList, 4);
    }

    private static final CharSequence shortcutLabel(TerminalKeyboardShortcut shortcut) {
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        CharSequence displayText = shortcut.getDisplayText();
        // Empty display text falls back to the key value; for keys shown as "Ctrl" and "C", the
        // group string is "Ctrl,C".
        if (displayText.length() == 0) {
            return shortcut.getKeyValue();
        }
        return displayText;
    }
}
