/*
 * Holds a label and two flags, progress and transfer error, as an immutable value with field-based
 * equality, hashing and text. Equality and hashing use the same three fields, so equal instances
 * hash alike.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.jvm.internal.Intrinsics;

final class TabTransfersButtonPreviewState {
    private final String label;
    private final boolean isProgress;
    private final boolean showTransferError;

    /**
     * The label is checked for null here, so later label.hashCode() and toString calls always have
     * a value.
     */
    public TabTransfersButtonPreviewState(String label, boolean isProgress, boolean showTransferError) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.isProgress = isProgress;
        this.showTransferError = showTransferError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabTransfersButtonPreviewState)) {
            return false;
        }
        TabTransfersButtonPreviewState tabTransfersButtonPreviewState = (TabTransfersButtonPreviewState) other;
        if (!Intrinsics.areEqual(this.label, tabTransfersButtonPreviewState.label)) {
            return false;
        }
        if (this.isProgress != tabTransfersButtonPreviewState.isProgress) {
            return false;
        }
        return this.showTransferError == tabTransfersButtonPreviewState.showTransferError;
    }

    @Override
    public int hashCode() {
        // Combines the fields with factor 31. For label "a" (97), isProgress false (1237) and
        // showTransferError true (1231), the result is (97*31 + 1237)*31 + 1231 = 132795.
        return (this.label.hashCode() * 31 + Boolean.hashCode(this.isProgress)) * 31 + Boolean.hashCode(this.showTransferError);
    }

    @Override
    public String toString() {
        String str = this.label;
        boolean z = this.isProgress;
        boolean z2 = this.showTransferError;
        return "TabTransfersButtonPreviewState(label=" + str + ", isProgress=" + z + ", showTransferError=" + z2 + ")";
    }
}
