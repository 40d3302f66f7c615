/*
 * Computes one width per column. Each column takes its preferred width, and when the preferred
 * widths leave room, the room is split equally among the columns whose canFillAvailableSpace is
 * true. The result keeps the order and size of columns and reads preferredWidths by the same
 * index, so preferredWidths needs at least as many entries as columns.
 */
package app.sessionlogs.components;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.Dp;

public abstract class SessionLogsColumnWidthsKt {
    /**
     * Splits the width left over after the preferred widths evenly between the columns that can
     * fill available space.
     */
    public static final List distributeColumnWidths(List columns, List preferredWidths, float availableWidth) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(preferredWidths, "preferredWidths");
        float totalWidth = Dp.m(0);
        for (Object width : preferredWidths) {
            totalWidth = Dp.m(totalWidth + ((Dp) width).r());
        }
        int fillCount = 0;
        if (!columns.isEmpty()) {
            int count = 0;
            for (Object obj : columns) {
                // The count throws on overflow instead of wrapping to a negative value.
                int next = count + (((SessionLogsColumn) obj).canFillAvailableSpace() ? 1 : 0);
                if (next >= 0) {
                    count = next;
                } else {
                    CollectionsKt.throwCountOverflow();
                }
            }
            fillCount = count;
        }
        // Each filling column's share is (availableWidth - totalWidth) / fillCount. For example,
        // 300 available with preferred 80, 100 and 60 (total 240) and two filling columns gives 30
        // each, so filling columns of 80 and 60 become 110 and 90. With no filling column the
        // share stays zero and every width keeps its preferred value.
        float extraWidth = (fillCount == 0 || Dp.l(totalWidth, availableWidth) >= 0) ? Dp.m(0) : Dp.m(Dp.m(availableWidth - totalWidth) / ((float) fillCount));
        List<SessionLogsColumn> columnList = columns;
        ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(columnList, 10));
        int index = 0;
        for (Object item : columnList) {
            int nextIndex = index + 1;
            if (index >= 0) {
                SessionLogsColumn column = (SessionLogsColumn) item;
                float width = ((Dp) preferredWidths.get(index)).r();
                if (Dp.l(extraWidth, Dp.m(0)) > 0 && column.canFillAvailableSpace()) {
                    width = Dp.m(((Dp) preferredWidths.get(index)).r() + extraWidth);
                }
                widths.add(Dp.j(width));
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        return widths;
    }
}
