package com.server.auditor.ssh.client.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows the in-app messages the router hands it and is told when one was handled.
 */
abstract class InAppMessageRouterActivity : AppCompatActivity() {

    abstract fun onMessageHandled(inAppMessage: NotificationItem)
}
