package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * The session logs' storage screen that the security settings open. Its content is not in the
 * build yet.
 */
class LogsStorageScreen : AppCompatActivity()
