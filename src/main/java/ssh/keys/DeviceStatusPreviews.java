/*
 * Holds fixed sample device data for previews, reached through the static Companion field, which
 * holds a PreviewFactory. Each factory method builds a new list of DeviceBiometricData or
 * DeviceStatusData from hardcoded device types, names, statuses and ids. Nothing is cached or
 * shared between calls, so callers may change a result without affecting later ones.
 */
package ssh.keys;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;
import com.server.auditor.ssh.client.ui.sshid.data.BiometricType;
import com.server.auditor.ssh.client.ui.sshid.data.DeviceBiometricData;
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData;
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Facade for device status preview instances.
 * Call DeviceStatusPreviews.Companion.createXxx() to get preview data.
 */
public abstract class DeviceStatusPreviews {

    /**
     * Created once when the class loads, through the marker constructor.
     */
    public static final DeviceStatusPreviews.PreviewFactory Companion = new DeviceStatusPreviews.PreviewFactory((DefaultConstructorMarker) null);

    public static final class PreviewFactory {

        private PreviewFactory() {
        }

        /**
         * Every entry uses id 1, so code that tells devices apart by id sees four equal ids here.
         */
        public final List createBiometricDevices() {
            return CollectionsKt.listOf(new DeviceBiometricData[]{new DeviceBiometricData(1L, UserDeviceType.GOOGLE, "Gnusmas x100", BiometricType.TOUCHID), new DeviceBiometricData(1L, UserDeviceType.DESKTOP, "MacBook Pro", BiometricType.TOUCHID), new DeviceBiometricData(1L, UserDeviceType.IPHONE, "iPhone 15 Pro Max", BiometricType.FACEID), new DeviceBiometricData(1L, UserDeviceType.DESKTOP, "ASUS ZenBook Flip S", BiometricType.WINHELLO)});
        }

        public final List createSingleDeviceStatus() {
            // One READY device, for layouts that show a single entry.
            return CollectionsKt.listOf(new DeviceStatusData(UserDeviceType.GOOGLE, "Gnusmas x100", DeviceStatus.READY, 1L));
        }

        public final List createDeviceStatuses() {
            // Three READY devices with distinct ids 1, 2 and 3.
            return CollectionsKt.listOf(new DeviceStatusData[]{new DeviceStatusData(UserDeviceType.GOOGLE, "Gnusmas x100", DeviceStatus.READY, 1L), new DeviceStatusData(UserDeviceType.DESKTOP, "MacBook Pro", DeviceStatus.READY, 2L), new DeviceStatusData(UserDeviceType.IPHONE, "iPhone 15 Pro Max", DeviceStatus.READY, 3L)});
        }

        public final List createGeneratingStatuses() {
            // One device per status, in this order: GENERATING, GENERATE_SUCCESS_MESSAGE, READY,
            // WAITING_FOR_MAIN_DEVICE, WAITING_FOR_COMPLETING, GENERATE_ERROR_MESSAGE,
            // RETRY_GENERATION, with ids 1 to 7.
            return CollectionsKt.listOf(new DeviceStatusData[]{new DeviceStatusData(UserDeviceType.IPHONE, "Samsung S24 Ultra", DeviceStatus.GENERATING, 1L), new DeviceStatusData(UserDeviceType.GOOGLE, "Xiaomi Mega X5", DeviceStatus.GENERATE_SUCCESS_MESSAGE, 2L), new DeviceStatusData(UserDeviceType.GOOGLE, "Gnusmas x100", DeviceStatus.READY, 3L), new DeviceStatusData(UserDeviceType.IPHONE, "iPhone 15 Pro Max", DeviceStatus.WAITING_FOR_MAIN_DEVICE, 4L), new DeviceStatusData(UserDeviceType.DESKTOP, "MacBook Pro", DeviceStatus.WAITING_FOR_COMPLETING, 5L), new DeviceStatusData(UserDeviceType.GOOGLE, "Pixel 9 Pro", DeviceStatus.GENERATE_ERROR_MESSAGE, 6L), new DeviceStatusData(UserDeviceType.GOOGLE, "POCO X6", DeviceStatus.RETRY_GENERATION, 7L)});
        }

        /**
         * The marker argument is ignored; this just reaches the private constructor.
         */
        public PreviewFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
