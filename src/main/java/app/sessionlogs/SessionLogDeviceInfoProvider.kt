/*
 * Resolves the device shown for a session log entry from a nullable device id. A null id yields a
 * shared unknown placeholder. Long.MIN_VALUE yields a Google-type entry whose name is read from
 * storage. Any other id is looked up through the team devices loader and converted with
 * toHistoryDeviceInfo.
 */
package app.sessionlogs

import app.hosts.model.TeamDeviceMapper.toHistoryDeviceInfo
import app.team.cache.TeamDevicesLoader
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType

class SessionLogDeviceInfoProvider(
    private val termiusStorage: TermiusStorage,
    private val getTeamDeviceInfoUseCase: TeamDevicesLoader,
) {
    suspend fun getDeviceInfo(deviceId: Long?): HistoryDeviceInfo {
        if (deviceId == null)
            return UNKNOWN_DEVICE_INFO

        if (deviceId == Long.MIN_VALUE)
            return createGoogleDeviceInfo()

        // When the loader returns null for this id, the result falls back to the unknown
        // placeholder instead of failing.
        val teamDevices = getTeamDeviceInfoUseCase.loadDevices(deviceId)

        return if (teamDevices != null) {
            toHistoryDeviceInfo(teamDevices as app.hosts.model.TeamDeviceDbModel)
        } else {
            UNKNOWN_DEVICE_INFO
        }
            ?: UNKNOWN_DEVICE_INFO
    }

    private fun createGoogleDeviceInfo(): HistoryDeviceInfo {
        return HistoryDeviceInfo(
            Long.MIN_VALUE,
            HistoryDeviceType.GOOGLE,
            termiusStorage.getGoogleDeviceName()
        )
    }

    companion object {
        /**
         * One shared instance, with an empty name, is returned both for null ids and for devices
         * the loader cannot find.
         */
        private val UNKNOWN_DEVICE_INFO = HistoryDeviceInfo(
            -1L,
            HistoryDeviceType.UNKNOWN,
            ""
        )
    }
}
