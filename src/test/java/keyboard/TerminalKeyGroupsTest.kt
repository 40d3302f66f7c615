package keyboard

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.ssh.terminal.KeySpan
import com.server.auditor.ssh.client.ssh.terminal.KeyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The preset key groups of the extra-keys panel, the kinds of their keys, and how a
 * group's keys are laid out in its four slots.
 */
class TerminalKeyGroupsTest {

    private fun group(vararg keys: String) = KeyGroup(keys = keys.map { KeyboardShortcuts.toKeyboardShortcut(it) })

    @Test
    fun basicPresetKeysFitTheirGroups() {
        val groups = KeyboardShortcuts.createPresetKeys("Basic").map { it as KeyGroup }
        assertTrue(groups.isNotEmpty())
        groups.forEach { assertEquals(it.toString(), 4, it.slotSpans().sum()) }
        val keys = groups.flatMap { it.keys }.associateBy { it.keyValue }
        assertEquals(KeyType.DIFFERENT_STATE, keys.getValue("Ctrl").keyType)
        assertEquals(KeyType.ARROW_KEYS, keys.getValue("Up").keyType)
        assertEquals(KeyType.FN_KEYS, keys.getValue("F12").keyType)
        assertEquals(KeyType.CONTROL, keys.getValue("Esc").keyType)
        assertEquals(KeyType.TERMINAL_INPUT, keys.getValue("|").keyType)
        assertEquals(KeySpan.DOUBLE, keys.getValue("Shift+Tab").span)
        assertTrue(KeyboardShortcuts.createPresetKeys("basic").isEmpty())
    }

    @Test
    fun groupsAreLaidOutInFourSlots() {
        assertEquals(listOf(4), group("Esc").slotSpans())
        assertEquals(listOf(2, 2), group("Shift+Tab", "Esc").slotSpans())
        assertEquals(listOf(1, 1, 2), group("Esc", "Tab", "Alt").slotSpans())
        assertTrue(group("Esc", "Tab", "Alt", "Home").isSlotsFull())
        // A group with Shift+Tab drops "/" and then keys from its start until it fits.
        val trimmed = listOf(group("/", "Shift+Tab", "Esc", "Ctrl", "Alt")).trimGroups().single()
        assertEquals(listOf("Esc", "Ctrl", "Alt"), trimmed.keys.map { it.keyValue })
    }
}
