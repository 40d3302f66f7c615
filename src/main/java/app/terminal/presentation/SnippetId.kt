package app.terminal.presentation

/** A snippet's local id, as the extra panel's pager hands snippets on. */
typealias SnippetId = Long
