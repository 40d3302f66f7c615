package com.server.auditor.ssh.client.ui.terminalsnippets.data;

/**
 * Why the terminal's snippet list is empty: still loading, no snippets, or no match for the search.
 */
public enum TerminalSnippetsEmptyReason {
    Loading,
    NoSnippets,
    NoSearchResults
}
