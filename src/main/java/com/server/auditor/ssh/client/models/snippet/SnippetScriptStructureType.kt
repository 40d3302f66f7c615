package com.server.auditor.ssh.client.models.snippet

import kotlinx.serialization.Serializable

/** A piece of a snippet's script: plain text, or a variable the user fills in. */
@Serializable
enum class SnippetScriptStructureType { TEXT, VARIABLE }
