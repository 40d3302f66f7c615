/*
 * Immutable value pairing a tablet flag with two tab widths, one for the selected tab and one for
 * the others, stored as plain ints with no conversion. It compares, hashes and prints by all three
 * fields.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

public final class TermiusScreenMetrics {
    private final boolean isTablet;
    private final int selectedTabWidth;
    private final int unselectedTabWidth;

    public TermiusScreenMetrics(boolean isTablet, int selectedTabWidth, int unselectedTabWidth) {
        this.isTablet = isTablet;
        this.selectedTabWidth = selectedTabWidth;
        this.unselectedTabWidth = unselectedTabWidth;
    }

    public final int getSelectedTabWidth() {
        return this.selectedTabWidth;
    }

    public final int getUnselectedTabWidth() {
        return this.unselectedTabWidth;
    }

    public final boolean isTablet() {
        return this.isTablet;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when all three fields match; the instanceof test also
        // returns false for null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermiusScreenMetrics)) {
            return false;
        }
        TermiusScreenMetrics termiusScreenMetrics = (TermiusScreenMetrics) obj;
        return this.isTablet == termiusScreenMetrics.isTablet && this.selectedTabWidth == termiusScreenMetrics.selectedTabWidth && this.unselectedTabWidth == termiusScreenMetrics.unselectedTabWidth;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31, matching the fields used by equals.
        return (((Boolean.hashCode(this.isTablet) * 31) + Integer.hashCode(this.selectedTabWidth)) * 31) + Integer.hashCode(this.unselectedTabWidth);
    }

    @Override
    public String toString() {
        return "TermiusScreenMetrics(isTablet=" + this.isTablet + ", selectedTabWidth=" + this.selectedTabWidth + ", unselectedTabWidth=" + this.unselectedTabWidth + ')';
    }
}
