package app.devicesync

import android.os.Build
import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper

/**
 * Describes this device for the account service: its model and maker, its token, the system's
 * and the app's versions. No push service is set up here, so the push token is empty.
 */
class MobileDeviceProvider(private val active: Boolean = true) {

    fun buildDevice(): MobileDevice {
        val helper = MobileDeviceHelper()
        return MobileDevice(
            pushToken = "",
            appVersion = helper.appVersion,
            osVersion = helper.osVersion,
            token = helper.token,
            active = active,
            mobileType = helper.type,
            name = Build.MODEL ?: "",
            subName = Build.MANUFACTURER ?: "",
        )
    }
}
