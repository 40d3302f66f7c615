package com.server.auditor.ssh.client.database

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Централізований сигнал зміни таблиць БД.
 *
 * Підписники слухають лише потрібні таблиці й отримують подію, коли про їх зміну сповіщено
 * через [notifyTableChanged].
 */
object DatabaseChangeNotifier {
    /** Спільний потік подій. Replay=0, extraBufferCapacity достатньо, щоб відправник не блокувався. */
    private val _changes =
        MutableSharedFlow<String>(
            replay = 0,
            extraBufferCapacity = 64,
            // DROP_OLDEST: при переповненні буфера відкидається найстаріша подія, а не нова.
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /** Сповістити, що [table] змінилась. Повертає результат tryEmit. */
    fun notifyTableChanged(table: String): Boolean = _changes.tryEmit(table)

    /**
     * Спостерігати зміни лише відповідних [tables]. Події фільтруються за присутністю
     * назви таблиці в переданому списку; кожна подія, що пройшла фільтр, дає Unit.
     */
    fun observeTables(vararg tables: String): Flow<Unit> =
        _changes
            .filter { table -> table in tables }
            .map { }
}
