/*
 * Places a row's items from left to right with a single shared gap. The space left after the items
 * is split evenly between neighbours and kept within bounds derived from a minimum and a maximum
 * spacing, and positions are then mirrored for right-to-left layouts. The object holds only the
 * two spacing bounds, and those alone decide equality and hashing.
 */
package app.terminal.ui2;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class SpreadLeftoverArrangement implements Arrangement.Horizontal {
    private final float maxSpacing;
    private final float minSpacing;
    /**
     * Always equal to minSpacing; a() returns it.
     */
    private final float spacing;

    private SpreadLeftoverArrangement(float minSpacing, float maxSpacing) {
        this.minSpacing = minSpacing;
        this.maxSpacing = maxSpacing;
        this.spacing = minSpacing;
    }

    public SpreadLeftoverArrangement(float minSpacing, float maxSpacing, DefaultConstructorMarker marker) {
        this(minSpacing, maxSpacing);
    }

    public float a() {
        return this.spacing;
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(outPositions, "outPositions");
        // With no items, nothing is written to outPositions.
        if (sizes.length == 0) {
            return;
        }
        // Example: sizes 40, 60 and 50 in a total of 250 give gapCount 2 and leftover 100, so gap
        // 50 if that lies within the bounds, and positions 0, 90 and 200. Integer division drops
        // any odd remainder, a negative leftover is raised to the lower bound, and coerceIn throws
        // if the lower bound exceeds the upper. A single item gets gap 0.
        int gapCount = sizes.length - 1;
        int source = 0;
        // gap between neighbouring items, clamped between minSpacing and maxSpacing
        int gap = gapCount > 0 ? RangesKt.coerceIn((totalSize - ArraysKt.sum(sizes)) / gapCount, density.D0(this.minSpacing), density.D0(this.maxSpacing)) : 0;
        int index = 0;
        int position = 0;
        for (int size : sizes) {
            outPositions[index] = position;
            position += size + gap;
            index++;
        }
        if (layoutDirection == LayoutDirection.Rtl) {
            // mirror every position across the available width
            int length = outPositions.length;
            int target = 0;
            while (source < length) {
                // Each slot is read and then overwritten at the same index; the example above
                // becomes 210, 100 and 0, and a single item ends flush with the right edge.
                outPositions[target] = totalSize - outPositions[source] - sizes[target];
                source++;
                target++;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpreadLeftoverArrangement)) {
            return false;
        }
        SpreadLeftoverArrangement spreadLeftoverArrangement = (SpreadLeftoverArrangement) other;
        if (!Dp.o(this.minSpacing, spreadLeftoverArrangement.minSpacing)) {
            return false;
        }
        if (!Dp.o(this.maxSpacing, spreadLeftoverArrangement.maxSpacing)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built in 31-based order from the two bounds, the same fields equals compares.
        return (Dp.p(this.minSpacing) * 31) + Dp.p(this.maxSpacing);
    }

    @Override
    public String toString() {
        return "SpreadLeftoverArrangement(minSpacing=" + Dp.q(this.minSpacing) + ", maxSpacing=" + Dp.q(this.maxSpacing) + ')';
    }
}
