package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Build
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import java.util.UUID

/**
 * This device as the account service knows it: a token made once per installation and kept in the
 * app's storage, the device type, and the system's and the app's versions.
 */
class MobileDeviceHelper {
    val token: String = deviceToken()
    val type: String = "android"
    val osVersion: String = Build.VERSION.RELEASE ?: ""
    val appVersion: String = TermiusApplication.getTermiusAppContext().let { context ->
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    private fun deviceToken(): String {
        val preferences = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        return preferences.getString(KEY_DEVICE_TOKEN, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_TOKEN, it).apply() }
    }

    companion object {
        private const val KEY_DEVICE_TOKEN = "mobile_device_token"
    }
}
