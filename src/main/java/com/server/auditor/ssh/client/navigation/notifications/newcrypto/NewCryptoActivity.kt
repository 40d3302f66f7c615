package com.server.auditor.ssh.client.navigation.notifications.newcrypto

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The move of a signed-in account to the new crypto, which editors open before variables can be
 * added. No file holds its screens, so it ends at once and the account stays as it is.
 */
class NewCryptoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
