package com.server.auditor.ssh.client.ui.components

/**
 * Logged, not thrown: it marks the first time a D-pad key reached the text selection workaround.
 */
class DpadWorkaroundUsageException : Exception("D-pad selection workaround used")
