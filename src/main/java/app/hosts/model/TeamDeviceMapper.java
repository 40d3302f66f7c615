/*
 * Converts a TeamDeviceDbModel into a HistoryDeviceInfo, keeping the id and name and translating
 * the device type by matching names, with UNKNOWN as the fallback.
 */
package app.hosts.model;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;

import java.util.Iterator;

public abstract class TeamDeviceMapper {
    public static final HistoryDeviceInfo toHistoryDeviceInfo(TeamDeviceDbModel teamDeviceDbModel) {
        Object next;
        Intrinsics.checkNotNullParameter(teamDeviceDbModel, "<this>");
        long id = teamDeviceDbModel.getId();
        // Linear search over the HistoryDeviceType entries: the first entry whose name() equals
        // the device type's name() wins, and running out of entries leaves next null.
        Iterator it = HistoryDeviceType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((HistoryDeviceType) next).name(), teamDeviceDbModel.getDeviceType().name())) {
                break;
            }
        }
        HistoryDeviceType historyDeviceType = (HistoryDeviceType) next;
        // No entry has a matching name, so UNKNOWN is used instead of null.
        if (historyDeviceType == null) {
            historyDeviceType = HistoryDeviceType.UNKNOWN;
        }
        return new HistoryDeviceInfo(id, historyDeviceType, teamDeviceDbModel.getName());
    }
}
