package keyboard

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup

/**
 * Обрезает группы с Shift+Tab, не меняя порядок ключей внутри группы.
 */
fun List<KeyGroup>.trimGroups(): List<KeyGroup> = map { group ->
    // В любой группе с Shift+Tab — обрезаем "/"
    if (group.keys.any { it.keyValue == "Shift+Tab" }) {
        // Removing "/" first can free enough width that no further keys need to be dropped.
        var g = group.copy(keys = group.keys.filter { it.keyValue != "/" })
        // Затем гарантируем, что все ключи такой группы вписываются в 4 слота
        while (g.usedSlots() > 4) {
            // Удаляем по одному ключу с начала списка, порядок остальных не меняется
            g = g.copy(keys = g.keys.drop(1))
        }
        g
    } else {
        group
    }
}

/**
 * Сколько свободных слотов в группе
 */
fun KeyGroup.freeSlots(): Int = 4 - usedSlots()

fun KeyGroup.usedSlots(): Int = keys.sumOf { it.span.slots }

fun KeyGroup.isSlotsFull(): Boolean {
    val freeSlots = freeSlots()
    // A group is full at 4 keys even if they are narrow, for example four 1-slot keys.
    return freeSlots <= 0 || keys.size >= 4
}

fun KeyGroup.hasKeys() = keys.isNotEmpty()

fun KeyGroup.exceedsSlots(): Boolean = usedSlots() > 4

/**
 * Ширины ключей группы, подогнанные так, чтобы в сумме занимать 4 слота
 */
fun KeyGroup.slotSpans(): List<Int> {
    val spans = keys.map { it.span.slots }.toMutableList()
    if (spans.isEmpty()) return spans

    val total = spans.sum()
    if (total == 4) return spans

    return when (spans.size) {
        // A single key always fills the row, and two keys are always split evenly, whatever their
        // own spans are.
        1 -> listOf(4)
        2 -> listOf(2, 2)
        else -> fitToFourSlots(spans)
    }
}

// Сжимает широкие ключи с конца до 1 слота, а недостающие слоты отдаёт последнему ключу
private fun fitToFourSlots(spans: MutableList<Int>): List<Int> {
    // For example, [2,2,2] becomes [2,2,1] and then [2,1,1], which is 4. Five 1-slot keys cannot
    // shrink, so they stay at 5.
    while (spans.sum() > 4) {
        val lastShrinkable = spans.indexOfLast { it > 1 }
        if (lastShrinkable < 0) break
        spans[lastShrinkable] = 1
    }

    // For example, [1,1,1] becomes [1,1,2].
    if (spans.sum() < 4) {
        spans[spans.lastIndex] = spans[spans.lastIndex] + (4 - spans.sum())
    }

    return spans.toList()
}
