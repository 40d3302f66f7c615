package app.melsalia.sync

import app.cache.EntryRepository
import app.cache.MelsaLiaRepository
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.DeviceKeyBoundApiModel

class DeviceKeyBindingChecker(
    private val melsaLiaDevicesDaoRepository: EntryRepository = EntryRepository.getInstance(),
    private val localDeviceBoundKeyDaoRepository: MelsaLiaRepository = MelsaLiaRepository.getInstance()
) {

    // Order-insensitive comparison of the trimmed keys.
    private fun List<String>.areTrimmedListsEqual(other: List<String>): Boolean {
        // Duplicates count: ["k", "k"] against ["k"] is unequal, while [" a", "b"] equals ["b",
        // "a"].
        return map { it.trim() }.sorted() == other.map { it.trim() }.sorted()
    }

    /**
     * True only when exactly one list is empty; two empty lists do not count as a mismatch.
     */
    private fun List<String>.isOneEmpty(other: List<String>): Boolean {
        return this.isEmpty() xor other.isEmpty()
    }

    /**
     * Checks whether the device key bindings on the backend for this device are in sync
     * with the local ssh keys.
     *
     * @param deviceKeyBindings List of device key bindings fetched from the backend.
     * @return true if the bindings on the backend for this device are out of sync
     *   (i.e. mismatch between local keys and remote bindings), false otherwise.
     */
    suspend fun isKeyBindingStale(deviceKeyBindings: List<DeviceKeyBoundApiModel>): Boolean {
        val activeMelsaLiaDevice = melsaLiaDevicesDaoRepository.getFirstActiveId()
        val localPublicKeys = localDeviceBoundKeyDaoRepository.getPublicKeys()

        // Only bindings for the active device are compared; with no matching binding the backend
        // list is empty.
        val publicKeysFromBackend = deviceKeyBindings
            .filter { it.device.id == activeMelsaLiaDevice }
            .map { it.publicKey }

        // Two empty lists are in sync; any difference in trimmed keys or their counts is out of
        // sync.
        val isOutOfSync = when {
            localPublicKeys.isOneEmpty(publicKeysFromBackend) ||
                !localPublicKeys.areTrimmedListsEqual(publicKeysFromBackend) -> true
            else -> false
        }

        return isOutOfSync
    }

}
