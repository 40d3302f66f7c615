package app.account

import app.devicesync.MobileDeviceProvider
import app.sync2.DeviceActivator
import kotlinx.coroutines.runBlocking

/**
 * Activates this device on the server and returns the response code, or -1 for any other result.
 * */
internal class DeviceActivation (
    private val deviceInfoRepository: MobileDeviceProvider,
    private val deviceActivationPutApiRepository: DeviceActivator
) {
    
    /**
     * Blocks the calling thread until activation completes. Success and Failed both return the
     * server code, so callers must tell them apart by the code value.
     */
    fun activateDevice(): Int = runBlocking {
        val mobileDevice = deviceInfoRepository.buildDevice()
        when (val result = deviceActivationPutApiRepository.activateDevice(mobileDevice)) {
            is DeviceActivator.ActivationResult.Success -> {
                return@runBlocking result.code
            }
            is DeviceActivator.ActivationResult.Failed -> {
                return@runBlocking result.code
            }
            else -> {
                // -1 marks any result that carries no response code.
                return@runBlocking -1 // Invalid error code
            }
        }
    }
}
