package panelactions

import com.server.auditor.ssh.client.models.SnippetItem

/**
 * One-shot actions of the terminal's snippets panel, for the screen that hosts it: open the
 * editor, run or paste a snippet in the session, or ask for its variables first.
 */
sealed interface ScreenAction {

    data object CreateSnippet : ScreenAction

    data class EditSnippet(val id: Long) : ScreenAction

    data class ExecuteSnippetWithVariables(val id: Long) : ScreenAction

    data class ExecuteSnippet(val snippet: SnippetItem) : ScreenAction

    data class PasteSnippet(val snippet: SnippetItem) : ScreenAction
}
