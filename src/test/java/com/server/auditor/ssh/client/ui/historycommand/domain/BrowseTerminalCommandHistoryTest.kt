package com.server.auditor.ssh.client.ui.historycommand.domain

import app.history.model.HistoryScreenAction
import com.server.auditor.ssh.client.ui.historycommand.data.TerminalHistoryCommandsEmptyReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The history dialog lists the session's commands newest first, narrows them by the search
 * query, and hands a picked command back to the terminal to run or paste.
 */
class BrowseTerminalCommandHistoryTest {

    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() = Dispatchers.resetMain()

    @Test
    fun searchNarrowsTheHistoryAndAPickedCommandGoesBackToTheTerminal() = runBlocking {
        val model = TerminalHistoryCommandsDialogViewModel(listOf("ls -la", "git status", "git push origin"), true)
        // The content is rebuilt off the main thread: wait until it shows the expected commands.
        suspend fun listed(vararg commands: String) = withTimeout(5_000) {
            model.historyContent.first { content -> content.historyCommands.map { it.command } == commands.toList() }
        }
        assertEquals(null, listed("git push origin", "git status", "ls -la").emptyReason)

        model.onSearchQueryChange("GIT push")
        listed("git push origin")
        model.onSearchQueryChange("rm")
        assertEquals(TerminalHistoryCommandsEmptyReason.NoSearchResults, listed().emptyReason)

        model.onExecuteHistoryClick("git status")
        model.onPasteHistoryClick("ls -la")
        val first = withTimeout(5_000) { model.screenActionFlow.first() }
        val second = withTimeout(5_000) { model.screenActionFlow.first() }
        assertTrue(first is HistoryScreenAction.Execute && first.command == "git status")
        assertTrue(second is HistoryScreenAction.Paste && second.command == "ls -la")
    }
}
