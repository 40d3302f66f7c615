package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the vault move's conflicts screens by the intent's action ("showOrdinaryConflictsScreen",
 * "showPFConflictsScreen"). No file holds those screens, so it ends at once with no result, as a
 * cancelled move would.
 */
class NavigationRouterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
