/*
 * Holds fixed sample data for previews of the SSH ID setup screens: the same phone and desktop,
 * shown at each stage of setup. The lists are read-only, and Kotlin builds them once, when the
 * object is first used.
 */
package preview

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.BiometricType
import com.server.auditor.ssh.client.ui.sshid.data.DeviceBiometricData
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus

/** Sample device lists the SSH ID setup screens' previews show. */
object CalculateSessionLogFileChecksumUseCase {

    /**
     * The devices offered for setup, each paired with the biometric kind it unlocks with.
     */
    val devices: List<DeviceBiometricData> = listOf(
        DeviceBiometricData(1, UserDeviceType.IPHONE, "iPhone", BiometricType.FACEID),
        DeviceBiometricData(2, UserDeviceType.DESKTOP, "MacBook", BiometricType.TOUCHID),
    )

    /**
     * An early stage: the phone is generating while the desktop waits for the main device.
     */
    val waitingDevices: List<DeviceStatusData> = listOf(
        DeviceStatusData(UserDeviceType.GOOGLE, "Pixel", DeviceStatus.GENERATING, 1),
        DeviceStatusData(UserDeviceType.DESKTOP, "MacBook", DeviceStatus.WAITING_FOR_MAIN_DEVICE, 2),
    )

    /**
     * A later stage: the phone reports success while the desktop waits to complete.
     */
    val readyDevicesList: List<DeviceStatusData> = listOf(
        DeviceStatusData(UserDeviceType.GOOGLE, "Pixel", DeviceStatus.GENERATE_SUCCESS_MESSAGE, 1),
        DeviceStatusData(UserDeviceType.DESKTOP, "MacBook", DeviceStatus.WAITING_FOR_COMPLETING, 2),
    )

    /**
     * The last stage, with both devices ready.
     */
    val allDevicesReadyDevices: List<DeviceStatusData> = listOf(
        DeviceStatusData(UserDeviceType.GOOGLE, "Pixel", DeviceStatus.READY, 1),
        DeviceStatusData(UserDeviceType.DESKTOP, "MacBook", DeviceStatus.READY, 2),
    )
}
