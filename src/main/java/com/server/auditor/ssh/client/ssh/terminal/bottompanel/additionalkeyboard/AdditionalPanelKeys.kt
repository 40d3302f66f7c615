package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard

/**
 * The keys of the terminal's additional panel, by the kind of thing they do.
 */
object AdditionalPanelKeys {

    enum class TypeAdditionalPanelKey {
        /** Keys that send a control sequence: Esc, Tab, Enter, the editing and paging keys. */
        ControlKey,
        /** Keys that switch a state until pressed again: the modifiers and the arrows lock. */
        DifferentStateKey,
        /** Keys that type their own text. */
        TerminalInputKey,
        /** Keys that open a part of the app: the assistant, SFTP, snippets, password paste. */
        RelatedKeys,
        ArrowKeys,
        FnKeys,
        UsersCustomKeys;

        companion object {
            private val controlKeys = setOf(
                "Esc", "Tab", "Shift+Tab", "Enter", "Back Space", "Insert", "Delete", "Home", "End", "Pg Up", "Pg Dn",
            )
            private val stateKeys = setOf("Ctrl", "Alt", "Shift", "Arrows Lock")
            private val relatedKeys = setOf("AI", "SFTP", "Snippets", "Paste_password")
            private val arrowKeys = setOf("Left", "Up", "Down", "Right")
            private val fnKeys = (1..12).map { "F$it" }.toSet()

            /** The kind of a panel key by its value; any other value types itself. */
            @JvmStatic
            fun fromKeyValue(keyValue: String): TypeAdditionalPanelKey = when (keyValue) {
                in controlKeys -> ControlKey
                in stateKeys -> DifferentStateKey
                in relatedKeys -> RelatedKeys
                in arrowKeys -> ArrowKeys
                in fnKeys -> FnKeys
                else -> TerminalInputKey
            }
        }
    }
}
