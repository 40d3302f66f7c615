package com.server.auditor.ssh.client.fragments.hostngroups

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Tells the lists of hosts and keys that the account's rights on the team's shared entries
 * changed, so that they are read again (as after a sync) and show them as they may now be used.
 */
class SharingHelper(private val context: Context) {

    /** The account may no longer edit the entries its team shares. */
    fun onEditPermissionRevoked() {
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.sendBroadcast(Intent("com.valmenex.gloria.SA_REFRESH_CONNECTIONS"))
        broadcastManager.sendBroadcast(Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS"))
    }
}
