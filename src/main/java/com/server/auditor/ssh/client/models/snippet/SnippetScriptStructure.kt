package com.server.auditor.ssh.client.models.snippet

import kotlinx.serialization.Serializable

/** One piece of a snippet's script: for a variable, [content] is its name. */
@Serializable
data class SnippetScriptStructure(val type: SnippetScriptStructureType, val content: String)
