/*
 * Builds the default layout of terminal keyboard shortcut rows as an ordered list of nineteen
 * KeyGroup objects. Most rows come from lists of key names, each mapped one by one through
 * KeyboardShortcuts.toKeyboardShortcut. Two rows hold custom shortcuts whose sequences are built
 * from escaped text. The method keeps no state, so every call rebuilds all groups, and the list
 * order is the order in which the groups are created.
 */
package app.connections;

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;
import com.server.auditor.ssh.client.ssh.terminal.KeySpan;
import com.server.auditor.ssh.client.ssh.terminal.KeyType;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import keyboard.KeyboardShortcuts;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TerminalShortcutGroups {
    /**
     * Returns a new list on each call; because the custom shortcuts draw fresh random UUIDs, their
     * ids differ from one call to the next.
     */
    public final List createDefaultGroups() {
        // Names are converted in array order, so the order of shortcuts inside each group follows
        // the array literal.
        Iterable keyNames1 = CollectionsKt.listOf(new String[]{"AI", "Paste_password", "Arrows Lock", "SFTP"});
        // collectionSizeOrDefault gives the real size for a Collection and falls back to 10 only
        // for other Iterables. listOf returns a collection, so the capacity here is exactly 4 and
        // the loop fills it without resizing.
        int capacity1 = CollectionsKt.collectionSizeOrDefault(keyNames1, 10);
        ArrayList arrayList = new ArrayList(capacity1);
        // The loop casts each element to String; every name list in this method holds only String
        // literals, so the cast cannot fail.
        Iterator it = keyNames1.iterator();
        while (it.hasNext()) {
            arrayList.add(KeyboardShortcuts.toKeyboardShortcut((String) it.next()));
        }
        // Mask 1 tells the KeyGroup constructor to use its default for the first parameter, so the
        // null passed here is not what it receives. Every group below is built the same way.
        KeyGroup keyGroup = new KeyGroup((String) null, arrayList, 1, (DefaultConstructorMarker) null);
        // This row has three names, so its capacity is 3; rows need not all be the same length.
        Iterable keyNames2 = CollectionsKt.listOf(new String[]{"Shift+Tab", "Esc", "Ctrl"});
        int capacity2 = CollectionsKt.collectionSizeOrDefault(keyNames2, 10);
        ArrayList arrayList2 = new ArrayList(capacity2);
        Iterator it2 = keyNames2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(KeyboardShortcuts.toKeyboardShortcut((String) it2.next()));
        }
        KeyGroup keyGroup2 = new KeyGroup((String) null, arrayList2, 1, (DefaultConstructorMarker) null);
        // Arrow key names, converted in the listed order like every other row.
        Iterable keyNames3 = CollectionsKt.listOf(new String[]{"Left", "Up", "Down", "Right"});
        int capacity3 = CollectionsKt.collectionSizeOrDefault(keyNames3, 10);
        ArrayList arrayList3 = new ArrayList(capacity3);
        Iterator it3 = keyNames3.iterator();
        while (it3.hasNext()) {
            arrayList3.add(KeyboardShortcuts.toKeyboardShortcut((String) it3.next()));
        }
        KeyGroup keyGroup3 = new KeyGroup((String) null, arrayList3, 1, (DefaultConstructorMarker) null);
        // Ctrl+B prefix sequences
        KeyGroup keyGroup4 = new KeyGroup((String) null, CollectionsKt.listOf(new TerminalKeyboardShortcut[]{new TerminalKeyboardShortcut(UUID.randomUUID().toString(), "ctrl+B, %", KeyboardShortcuts.unescapeString("\\x02\\x25"), KeyType.CUSTOM, false, KeySpan.DOUBLE, 16, (DefaultConstructorMarker) null), new TerminalKeyboardShortcut(UUID.randomUUID().toString(), "ctrl+B, \"", KeyboardShortcuts.unescapeString("\\x02\\x22"), KeyType.CUSTOM, false, KeySpan.DOUBLE, 16, (DefaultConstructorMarker) null)}), 1, (DefaultConstructorMarker) null);
        // As in the row above, each custom shortcut gets a random UUID as its id, the label as its
        // second argument and the unescaped string as its sequence, with type CUSTOM and span
        // DOUBLE. Mask 16 sets bit 4, so the constructor uses its default for the fifth parameter
        // rather than the false passed.
        KeyGroup keyGroup5 = new KeyGroup((String) null, CollectionsKt.listOf(new TerminalKeyboardShortcut[]{new TerminalKeyboardShortcut(UUID.randomUUID().toString(), "ctrl+B, O", KeyboardShortcuts.unescapeString("\\x02\\x6f"), KeyType.CUSTOM, false, KeySpan.DOUBLE, 16, (DefaultConstructorMarker) null), new TerminalKeyboardShortcut(UUID.randomUUID().toString(), "ctrl+B, X", KeyboardShortcuts.unescapeString("\\x02\\x78"), KeyType.CUSTOM, false, KeySpan.DOUBLE, 16, (DefaultConstructorMarker) null)}), 1, (DefaultConstructorMarker) null);
        // From here on, every row follows the same four-name pattern as the first one.
        Iterable keyNames4 = CollectionsKt.listOf(new String[]{"Alt", "Tab", "Insert", "Delete"});
        int capacity4 = CollectionsKt.collectionSizeOrDefault(keyNames4, 10);
        ArrayList arrayList4 = new ArrayList(capacity4);
        Iterator it4 = keyNames4.iterator();
        while (it4.hasNext()) {
            arrayList4.add(KeyboardShortcuts.toKeyboardShortcut((String) it4.next()));
        }
        KeyGroup keyGroup6 = new KeyGroup((String) null, arrayList4, 1, (DefaultConstructorMarker) null);
        Iterable keyNames5 = CollectionsKt.listOf(new String[]{"Home", "Pg Up", "Pg Dn", "End"});
        int capacity5 = CollectionsKt.collectionSizeOrDefault(keyNames5, 10);
        ArrayList arrayList5 = new ArrayList(capacity5);
        Iterator it5 = keyNames5.iterator();
        while (it5.hasNext()) {
            arrayList5.add(KeyboardShortcuts.toKeyboardShortcut((String) it5.next()));
        }
        KeyGroup keyGroup7 = new KeyGroup((String) null, arrayList5, 1, (DefaultConstructorMarker) null);
        // In symbol rows, each symbol is passed as a one-character name; the backslash literal is
        // a single character after Java escaping.
        Iterable keyNames6 = CollectionsKt.listOf(new String[]{"/", "\\", "?", "-"});
        int capacity6 = CollectionsKt.collectionSizeOrDefault(keyNames6, 10);
        ArrayList arrayList6 = new ArrayList(capacity6);
        Iterator it6 = keyNames6.iterator();
        while (it6.hasNext()) {
            arrayList6.add(KeyboardShortcuts.toKeyboardShortcut((String) it6.next()));
        }
        KeyGroup keyGroup8 = new KeyGroup((String) null, arrayList6, 1, (DefaultConstructorMarker) null);
        Iterable keyNames7 = CollectionsKt.listOf(new String[]{"|", ":", ";", "!"});
        int capacity7 = CollectionsKt.collectionSizeOrDefault(keyNames7, 10);
        ArrayList arrayList7 = new ArrayList(capacity7);
        Iterator it7 = keyNames7.iterator();
        while (it7.hasNext()) {
            arrayList7.add(KeyboardShortcuts.toKeyboardShortcut((String) it7.next()));
        }
        KeyGroup keyGroup9 = new KeyGroup((String) null, arrayList7, 1, (DefaultConstructorMarker) null);
        Iterable keyNames8 = CollectionsKt.listOf(new String[]{"~", "@", "$", "*"});
        int capacity8 = CollectionsKt.collectionSizeOrDefault(keyNames8, 10);
        ArrayList arrayList8 = new ArrayList(capacity8);
        Iterator it8 = keyNames8.iterator();
        while (it8.hasNext()) {
            arrayList8.add(KeyboardShortcuts.toKeyboardShortcut((String) it8.next()));
        }
        KeyGroup keyGroup10 = new KeyGroup((String) null, arrayList8, 1, (DefaultConstructorMarker) null);
        Iterable keyNames9 = CollectionsKt.listOf(new String[]{"^", "%", "=", "`"});
        int capacity9 = CollectionsKt.collectionSizeOrDefault(keyNames9, 10);
        ArrayList arrayList9 = new ArrayList(capacity9);
        Iterator it9 = keyNames9.iterator();
        while (it9.hasNext()) {
            arrayList9.add(KeyboardShortcuts.toKeyboardShortcut((String) it9.next()));
        }
        KeyGroup keyGroup11 = new KeyGroup((String) null, arrayList9, 1, (DefaultConstructorMarker) null);
        Iterable keyNames10 = CollectionsKt.listOf(new String[]{"<", ">", "(", ")"});
        int capacity10 = CollectionsKt.collectionSizeOrDefault(keyNames10, 10);
        ArrayList arrayList10 = new ArrayList(capacity10);
        Iterator it10 = keyNames10.iterator();
        while (it10.hasNext()) {
            arrayList10.add(KeyboardShortcuts.toKeyboardShortcut((String) it10.next()));
        }
        KeyGroup keyGroup12 = new KeyGroup((String) null, arrayList10, 1, (DefaultConstructorMarker) null);
        // Brackets and braces share one row, and each is a separate one-character name.
        Iterable keyNames11 = CollectionsKt.listOf(new String[]{"{", "}", "[", "]"});
        int capacity11 = CollectionsKt.collectionSizeOrDefault(keyNames11, 10);
        ArrayList arrayList11 = new ArrayList(capacity11);
        Iterator it11 = keyNames11.iterator();
        while (it11.hasNext()) {
            arrayList11.add(KeyboardShortcuts.toKeyboardShortcut((String) it11.next()));
        }
        KeyGroup keyGroup13 = new KeyGroup((String) null, arrayList11, 1, (DefaultConstructorMarker) null);
        // Function keys are split over three rows of four, F1 through F12.
        Iterable keyNames12 = CollectionsKt.listOf(new String[]{"F1", "F2", "F3", "F4"});
        int capacity12 = CollectionsKt.collectionSizeOrDefault(keyNames12, 10);
        ArrayList arrayList12 = new ArrayList(capacity12);
        Iterator it12 = keyNames12.iterator();
        while (it12.hasNext()) {
            arrayList12.add(KeyboardShortcuts.toKeyboardShortcut((String) it12.next()));
        }
        KeyGroup keyGroup14 = new KeyGroup((String) null, arrayList12, 1, (DefaultConstructorMarker) null);
        Iterable keyNames13 = CollectionsKt.listOf(new String[]{"F5", "F6", "F7", "F8"});
        int capacity13 = CollectionsKt.collectionSizeOrDefault(keyNames13, 10);
        ArrayList arrayList13 = new ArrayList(capacity13);
        Iterator it13 = keyNames13.iterator();
        while (it13.hasNext()) {
            arrayList13.add(KeyboardShortcuts.toKeyboardShortcut((String) it13.next()));
        }
        KeyGroup keyGroup15 = new KeyGroup((String) null, arrayList13, 1, (DefaultConstructorMarker) null);
        Iterable keyNames14 = CollectionsKt.listOf(new String[]{"F9", "F10", "F11", "F12"});
        int capacity14 = CollectionsKt.collectionSizeOrDefault(keyNames14, 10);
        ArrayList arrayList14 = new ArrayList(capacity14);
        Iterator it14 = keyNames14.iterator();
        while (it14.hasNext()) {
            arrayList14.add(KeyboardShortcuts.toKeyboardShortcut((String) it14.next()));
        }
        KeyGroup keyGroup16 = new KeyGroup((String) null, arrayList14, 1, (DefaultConstructorMarker) null);
        // Caret-prefixed names are handed over as plain text; toKeyboardShortcut decides what they
        // become.
        Iterable keyNames15 = CollectionsKt.listOf(new String[]{"^_", "^W", "^R", "^XX"});
        int capacity15 = CollectionsKt.collectionSizeOrDefault(keyNames15, 10);
        ArrayList arrayList15 = new ArrayList(capacity15);
        Iterator it15 = keyNames15.iterator();
        while (it15.hasNext()) {
            arrayList15.add(KeyboardShortcuts.toKeyboardShortcut((String) it15.next()));
        }
        KeyGroup keyGroup17 = new KeyGroup((String) null, arrayList15, 1, (DefaultConstructorMarker) null);
        // Like the other caret rows, these four names are passed through unchanged.
        Iterable keyNames16 = CollectionsKt.listOf(new String[]{"^C", "^L", "^S", "^Z"});
        int capacity16 = CollectionsKt.collectionSizeOrDefault(keyNames16, 10);
        ArrayList arrayList16 = new ArrayList(capacity16);
        Iterator it16 = keyNames16.iterator();
        while (it16.hasNext()) {
            arrayList16.add(KeyboardShortcuts.toKeyboardShortcut((String) it16.next()));
        }
        KeyGroup keyGroup18 = new KeyGroup((String) null, arrayList16, 1, (DefaultConstructorMarker) null);
        // The last row's list is built here, but its KeyGroup is created inline in the return
        // statement.
        Iterable keyNames17 = CollectionsKt.listOf(new String[]{"^X", "^G", "^N", "^P"});
        int capacity17 = CollectionsKt.collectionSizeOrDefault(keyNames17, 10);
        ArrayList arrayList17 = new ArrayList(capacity17);
        Iterator it17 = keyNames17.iterator();
        while (it17.hasNext()) {
            arrayList17.add(KeyboardShortcuts.toKeyboardShortcut((String) it17.next()));
        }
        // The array order fixes the row order: three named rows, the two custom rows at positions
        // 4 and 5, then the remaining named rows, nineteen in all.
        return CollectionsKt.listOf(new KeyGroup[]{keyGroup, keyGroup2, keyGroup3, keyGroup4, keyGroup5, keyGroup6, keyGroup7, keyGroup8, keyGroup9, keyGroup10, keyGroup11, keyGroup12, keyGroup13, keyGroup14, keyGroup15, keyGroup16, keyGroup17, keyGroup18, new KeyGroup((String) null, arrayList17, 1, (DefaultConstructorMarker) null)});
    }
}
