package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.StartAccountFragment

/**
 * The container of the account flow (action "accountFlow"), which the settings' account row and
 * the login result open: it shows the account screen, whose rows open the flow's other screens.
 */
class FragmentNavigationContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && intent.action == ACCOUNT_FLOW) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, StartAccountFragment())
                .commit()
        }
    }

    companion object {
        const val ACCOUNT_FLOW = "accountFlow"
    }
}
