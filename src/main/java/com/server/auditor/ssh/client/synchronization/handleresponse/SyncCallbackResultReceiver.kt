package com.server.auditor.ssh.client.synchronization.handleresponse

import android.os.Bundle

/**
 * A listener of the sync: told the result code of each finished sync action, with a bundle that
 * names the action ("bundle_action") and carries its extras.
 */
fun interface SyncCallbackResultReceiver {
    fun onServiceCallback(resultCode: Int, resultData: Bundle?)
}
