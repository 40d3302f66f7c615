package com.server.auditor.ssh.client.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * The container of the account flow (action "accountFlow"), which the settings' account row and
 * the login result open. Its screens are not in the build yet.
 */
class FragmentNavigationContainerActivity : AppCompatActivity()
