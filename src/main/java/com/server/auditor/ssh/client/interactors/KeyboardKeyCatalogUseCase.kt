/*
 * Lists every key the key group editor can offer, in seven sections built in a fixed order by
 * getSections. Plain keys (common, modifier, navigation, function and punctuation keys) are turned
 * into shortcuts by panelKey from their panel names. Tmux bindings and control characters are
 * built by customKey from a title and an escaped byte sequence. Each call builds every key anew,
 * so the custom keys get new ids every time.
 */
package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.SectionNameEnum
import com.server.auditor.ssh.client.ssh.terminal.KeySpan
import com.server.auditor.ssh.client.ssh.terminal.KeyType
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import keyboard.KeyboardKeySection
import keyboard.KeyboardShortcuts
import java.util.UUID

/**
 * The keys a custom key group can be made of, section by section, in the order the key group
 * editor lists them. Panel keys are built as the extra-keys panel builds its own; tmux bindings and
 * control characters send their byte sequence as custom keys.
 */
class KeyboardKeyCatalogUseCase {

    /**
     * Builds a fresh list on each call; section order and key order inside each section are the
     * order the editor shows. Function keys come from the range 1..12, giving "F1" through "F12".
     * Tmux keys take a double-width slot and control-character keys a single one.
     */
    fun getSections(): List<KeyboardKeySection> = listOf(
        section(SectionNameEnum.COMMON, listOf("Esc", "Tab", "Shift+Tab", "Enter", "Back Space").map(::panelKey)),
        section(SectionNameEnum.MODIFIERS, listOf("Ctrl", "Alt", "Shift", "Arrows Lock").map(::panelKey)),
        section(
            SectionNameEnum.NAVIGATION,
            listOf("Left", "Up", "Down", "Right", "Home", "End", "Pg Up", "Pg Dn", "Insert", "Delete").map(::panelKey),
        ),
        section(
            SectionNameEnum.TMUX,
            listOf(
                "ctrl+B, c" to "\\x02c", "ctrl+B, n" to "\\x02n", "ctrl+B, p" to "\\x02p",
                "ctrl+B, %" to "\\x02\\x25", "ctrl+B, \"" to "\\x02\\x22", "ctrl+B, O" to "\\x02\\x6f",
                "ctrl+B, X" to "\\x02\\x78", "ctrl+B, d" to "\\x02d",
            ).map { (title, sequence) -> customKey(title, sequence, KeySpan.DOUBLE) },
        ),
        section(
            SectionNameEnum.RELATED_KEYS,
            listOf(
                "^C" to "\\x03", "^D" to "\\x04", "^Z" to "\\x1a", "^L" to "\\x0c",
                "^R" to "\\x12", "^A" to "\\x01", "^E" to "\\x05", "^U" to "\\x15", "^W" to "\\x17",
            ).map { (title, sequence) -> customKey(title, sequence, KeySpan.SINGLE) },
        ),
        section(SectionNameEnum.FN_KEYS, (1..12).map { panelKey("F$it") }),
        section(
            SectionNameEnum.TERMINAL_INPUT,
            listOf("|", "/", "\\", "~", "`", "-", "_", "=", "+", "*", "&", "$", "#", "!", "?", ":", ";", "'", "\"")
                .map(::panelKey),
        ),
    )

    /**
     * Pairs a section name with its keys, kept in the order given.
     */
    private fun section(name: SectionNameEnum, keys: List<TerminalKeyboardShortcut>) = KeyboardKeySection(name, keys)

    /**
     * Hands the panel name (for example "Esc" or "Pg Up") to KeyboardShortcuts.toKeyboardShortcut
     * unchanged.
     */
    private fun panelKey(value: String): TerminalKeyboardShortcut = KeyboardShortcuts.toKeyboardShortcut(value)

    /**
     * Every call draws a new random UUID, so the same key gets a different id on each getSections
     * call. The title stays as written, and the escape text goes through
     * KeyboardShortcuts.unescapeString before it is stored as keyValue. The key is typed CUSTOM
     * while isCustom is false.
     */
    private fun customKey(title: String, sequence: String, span: KeySpan) = TerminalKeyboardShortcut(
        id = UUID.randomUUID().toString(),
        displayText = title,
        keyValue = KeyboardShortcuts.unescapeString(sequence),
        keyType = KeyType.CUSTOM,
        isCustom = false,
        span = span,
    )
}
