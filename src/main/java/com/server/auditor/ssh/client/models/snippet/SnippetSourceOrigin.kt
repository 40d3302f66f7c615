package com.server.auditor.ssh.client.models.snippet

/** Where a snippet was run from. */
enum class SnippetSourceOrigin { SNIPPETS_SCREEN, SNIPPETS_PANEL, SNIPPETS_PANEL_FULL_SCREEN, AUTOCOMPLETE, STARTUP }
