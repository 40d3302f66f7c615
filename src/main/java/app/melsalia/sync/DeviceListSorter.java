/*
 * Reorders device lists so that one chosen entry comes first, using stable sorts on boolean keys.
 * In each comparator false sorts before true, so elements for which the != test is false move to
 * the front while the rest keep their relative order. Each call returns a new sorted list.
 */
package app.melsalia.sync;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sshid.data.DeviceBiometricData;
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData;
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus;

import java.util.Comparator;
import java.util.List;

public final class DeviceListSorter {

    /**
     * The inner sort puts READY devices ahead of all others, then the outer sort moves the device
     * with the given id to the front. Because sortedWith is stable, the READY grouping survives
     * within both groups. For example, [A not ready, B ready, C matching id and not ready] becomes
     * [B, A, C] after the inner pass and [C, B, A] after the outer one.
     */
    public final List<DeviceStatusData> prioritizeDevice(List<DeviceStatusData> devicesList, final long deviceId) {
        Intrinsics.checkNotNullParameter(devicesList, "devicesList");
        return CollectionsKt.sortedWith(CollectionsKt.sortedWith(devicesList, new Comparator()  {
            @Override
            public final int compare(Object deviceStatus1, Object deviceStatus2) {
                return ComparisonsKt.compareValues(((DeviceStatusData) deviceStatus1).getStatus() != DeviceStatus.READY, ((DeviceStatusData) deviceStatus2).getStatus() != DeviceStatus.READY);
            }
        }), new Comparator()  {
            @Override
            public final int compare(Object deviceId1, Object deviceId2) {
                return ComparisonsKt.compareValues(((DeviceStatusData) deviceId1).getDeviceId() != deviceId, ((DeviceStatusData) deviceId2).getDeviceId() != deviceId);
            }
        });
    }

    /**
     * A single stable pass moves the entry whose id equals biometricId to the front. Other entries
     * keep their order, and with no match the order is unchanged.
     */
    public final List<DeviceBiometricData> prioritizeBiometric(List<DeviceBiometricData> devicesList, final long biometricId) {
        Intrinsics.checkNotNullParameter(devicesList, "devicesList");
        return CollectionsKt.sortedWith(devicesList, new Comparator()  {
            @Override
            public final int compare(Object o1, Object o2) {
                return ComparisonsKt.compareValues(((DeviceBiometricData) o1).getId() != biometricId, ((DeviceBiometricData) o2).getId() != biometricId);
            }
        });
    }
}
