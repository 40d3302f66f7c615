/*
 * Zero-argument callback that passes the captured DeviceStatusData's device id and type to
 * onDeviceLogout and returns Unit. DeviceStatusItemContent builds and remembers one per rendered
 * device row.
 */
package melsalia.components;

import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DeviceLogoutAction implements Function0 {
    final Function2 onDeviceLogout;
    final DeviceStatusData data;

    DeviceLogoutAction(Function2 onDeviceLogout, DeviceStatusData data) {
        this.onDeviceLogout = onDeviceLogout;
        this.data = data;
    }

    @Override
    public Object invoke() {
        logoutDevice();
        return Unit.INSTANCE;
    }

    public final void logoutDevice() {
        onDeviceLogout.invoke(data.getDeviceId(), data.getType());
    }
}
