package com.server.auditor.ssh.client.ui.util

/** Stored JSON could not be decoded; [prettyPrintJson] is the text that failed, for the report. */
class JsonDecodeFromStringFailed(val prettyPrintJson: String, cause: Throwable) : Exception(cause)
