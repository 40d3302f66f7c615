/*
 * Pairs the table's column list with its list of SessionLogItem rows. The fields are raw Lists
 * stored exactly as passed, and the getters return those same references typed as
 * SessionLogsColumn and SessionLogItem lists. Both constructors and copy reject null lists, and
 * the second constructor substitutes empty lists by mask.
 */
package app.sessionlog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogsTableData {
    private final List columns;
    private final List data;

    /**
     * Bit 1 keeps the current columns and bit 2 the current rows; for example, i = 1 with a new
     * row list replaces only the data.
     */
    public static SessionLogsTableData copy$default(SessionLogsTableData sessionLogsTableData, List list, List list2, int i, Object obj) {
        if ((i & 1) != 0) {
            list = sessionLogsTableData.columns;
        }
        if ((i & 2) != 0) {
            list2 = sessionLogsTableData.data;
        }
        return sessionLogsTableData.copy(list, list2);
    }

    public final SessionLogsTableData copy(List columns, List data) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(data, "data");
        return new SessionLogsTableData(columns, data);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogsTableData)) {
            return false;
        }
        SessionLogsTableData sessionLogsTableData = (SessionLogsTableData) other;
        return Intrinsics.areEqual(this.columns, sessionLogsTableData.columns) && Intrinsics.areEqual(this.data, sessionLogsTableData.data);
    }

    public final List<com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn> getColumns() {
        return this.columns;
    }

    public final List<SessionLogItem> getData() {
        return this.data;
    }

    public int hashCode() {
        return (this.columns.hashCode() * 31) + this.data.hashCode();
    }

    public String toString() {
        List list = this.columns;
        return "SessionLogsTableData(columns=" + list + ", data=" + this.data + ")";
    }

    public SessionLogsTableData(List columns, List data) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(data, "data");
        this.columns = columns;
        this.data = data;
    }

    /**
     * A set bit replaces the argument with an empty list: i = 3 yields a table with no columns and
     * no rows, and i = 2 keeps the given columns with no rows.
     */
    public SessionLogsTableData(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? CollectionsKt.emptyList() : list2);
    }
}
