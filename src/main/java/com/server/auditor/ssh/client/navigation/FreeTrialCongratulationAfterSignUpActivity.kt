package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import app.freetrial.FreeTrialCongratulationFragment

/**
 * Opened by the sign-up password screen once a new account has its free trial: shows the
 * congratulation screen, which closes the activity when it is done.
 */
class FreeTrialCongratulationAfterSignUpActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FreeTrialCongratulationFragment())
                .commit()
        }
    }
}
