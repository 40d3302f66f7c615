/*
 * Converts a HistoryDeviceInfo into a TeamDeviceDbModel. It carries over the id, matches the
 * device type to a UserDeviceType by constant name, and replaces a null name with an empty string.
 */
package app.sessionlog;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo;

import java.util.Iterator;

import app.hosts.model.TeamDeviceDbModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionLogDeviceMapper {
    public static final TeamDeviceDbModel toSessionDevice(HistoryDeviceInfo historyDeviceInfo) {
        String str;
        Object next;
        Intrinsics.checkNotNullParameter(historyDeviceInfo, "<this>");
        long id = historyDeviceInfo.getId();
        // Linear scan over all UserDeviceType entries comparing name() strings; the first equal
        // name wins and leaves next set, while running off the end leaves next null. The match
        // uses exact, case-sensitive names, not ordinals, so the two enums may order their
        // constants differently.
        Iterator it = UserDeviceType.getEntries().iterator();
        while (true) {
            str = null;
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((UserDeviceType) next).name(), historyDeviceInfo.getDeviceType().name())) {
                break;
            }
        }
        // Device types without a matching name map to UNKNOWN
        UserDeviceType user_device_type = (UserDeviceType) next;
        if (user_device_type == null) {
            user_device_type = UserDeviceType.UNKNOWN;
        }
        UserDeviceType user_device_type2 = user_device_type;
        String name = historyDeviceInfo.getName();
        if (name != null) {
            str = name;
        }
        if (str == null) {
            str = "";
        }
        return new TeamDeviceDbModel(id, user_device_type2, str);
    }
}
