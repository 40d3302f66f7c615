/*
 * Exposes one shared EnumNameSerializer, built from every HistoryDeviceType entry together with
 * HistoryDeviceType.UNKNOWN; the private constructor leaves INSTANCE as the only instance.
 */
package app.sessionlog;

import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;

import app.utils.EnumNameSerializer;

public final class HistoryDeviceTypeSet extends EnumNameSerializer {
    public static final int CAPACITY = 8;
    public static final HistoryDeviceTypeSet INSTANCE = new HistoryDeviceTypeSet();

    private HistoryDeviceTypeSet() {
        super((Enum[]) HistoryDeviceType.getEntries().toArray(new HistoryDeviceType[0]), HistoryDeviceType.UNKNOWN);
    }
}
