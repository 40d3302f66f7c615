/*
 * Immutable value holding what the session logs screen renders: two refresh flags, table data, an
 * optional promotion and an empty-state warning. Table data and empty state are null-checked in
 * the constructor and in copy, while promotion may be null. copy$default fills in, from the
 * receiver, each field whose mask bit is set, and the masked constructor fills in fixed defaults
 * the same way. Both use bits 1, 2, 4, 8 and 16 for the five fields in parameter order.
 */
package ui.sessionlogs.presentation;

import app.sessionlog.SessionLogsTableData;
import app.sessionlog.VaultLogsWarning;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion;

public final class SessionLogsUiState {
    private final boolean canPullToRefresh;
    private final VaultLogsWarning emptyState;
    private final boolean isRefreshing;
    private final SessionLogsScreenPromotion promotion;
    private final SessionLogsTableData sessionLogsTableData;

    /**
     * Throws before any field is set if table data or empty state is null.
     */
    public SessionLogsUiState(boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, SessionLogsScreenPromotion promotion, VaultLogsWarning emptyState) {
        Intrinsics.checkNotNullParameter(sessionLogsTableData, "sessionLogsTableData");
        Intrinsics.checkNotNullParameter(emptyState, "emptyState");
        this.isRefreshing = isRefreshing;
        this.canPullToRefresh = canPullToRefresh;
        this.sessionLogsTableData = sessionLogsTableData;
        this.promotion = promotion;
        this.emptyState = emptyState;
    }

    /**
     * Example: mask 30 = 2 + 4 + 8 + 16 takes every field but isRefreshing from state, so
     * copy$default(state, true, false, null, null, null, 30, null) returns a copy with only
     * isRefreshing set to true, and the null arguments are replaced before copy checks them.
     */
    public static SessionLogsUiState copy$default(SessionLogsUiState state, boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, SessionLogsScreenPromotion promotion, VaultLogsWarning emptyState, int mask, Object unused) {
        if ((mask & 1) != 0) {
            isRefreshing = state.isRefreshing;
        }
        if ((mask & 2) != 0) {
            canPullToRefresh = state.canPullToRefresh;
        }
        if ((mask & 4) != 0) {
            sessionLogsTableData = state.sessionLogsTableData;
        }
        if ((mask & 8) != 0) {
            promotion = state.promotion;
        }
        if ((mask & 16) != 0) {
            emptyState = state.emptyState;
        }
        return state.copy(isRefreshing, canPullToRefresh, sessionLogsTableData, promotion, emptyState);
    }

    /**
     * Builds a new instance holding the references passed in; the receiver is not changed.
     */
    public final SessionLogsUiState copy(boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, SessionLogsScreenPromotion promotion, VaultLogsWarning emptyState) {
        Intrinsics.checkNotNullParameter(sessionLogsTableData, "sessionLogsTableData");
        Intrinsics.checkNotNullParameter(emptyState, "emptyState");
        return new SessionLogsUiState(isRefreshing, canPullToRefresh, sessionLogsTableData, promotion, emptyState);
    }

    public final boolean getCanPullToRefresh() {
        return this.canPullToRefresh;
    }

    public final VaultLogsWarning getEmptyState() {
        return this.emptyState;
    }

    public final SessionLogsScreenPromotion getPromotion() {
        return this.promotion;
    }

    /**
     * Compares the two booleans first, then the three objects with Intrinsics.areEqual, which also
     * treats two null promotions as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogsUiState)) {
            return false;
        }
        SessionLogsUiState state = (SessionLogsUiState) other;
        if (this.isRefreshing != state.isRefreshing) {
            return false;
        }
        if (this.canPullToRefresh != state.canPullToRefresh) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionLogsTableData, state.sessionLogsTableData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotion, state.promotion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emptyState, state.emptyState)) {
            return false;
        }
        return true;
    }

    public final SessionLogsTableData getSessionLogsTableData() {
        return this.sessionLogsTableData;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    /**
     * Folds the five fields with the usual 31 multiplier in constructor order; a null promotion
     * contributes 0, and the two non-null fields are hashed directly.
     */
    @Override
    public int hashCode() {
        int result = ((((((Boolean.hashCode(this.isRefreshing) * 31) + Boolean.hashCode(this.canPullToRefresh)) * 31) + this.sessionLogsTableData.hashCode()) * 31) + (this.promotion == null ? 0 : this.promotion.hashCode())) * 31;
        return result + this.emptyState.hashCode();
    }

    @Override
    public String toString() {
        return "SessionLogsUiState(isRefreshing=" + this.isRefreshing + ", canPullToRefresh=" + this.canPullToRefresh + ", sessionLogsTableData=" + this.sessionLogsTableData + ", promotion=" + this.promotion + ", emptyState=" + this.emptyState + ")";
    }

    /**
     * Masked constructor: a set bit replaces its argument with false for either flag, a new
     * SessionLogsTableData(null, null, 3, null), a null promotion or
     * VaultLogsWarning.CommonWarning.INSTANCE. The canPullToRefresh test is written the other way
     * round but gives the same result.
     */
    public SessionLogsUiState(boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, SessionLogsScreenPromotion promotion, VaultLogsWarning emptyState, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isRefreshing, (mask & 2) == 0 ? canPullToRefresh : false, (mask & 4) != 0 ? new SessionLogsTableData(null, null, 3, null) : sessionLogsTableData, (mask & 8) != 0 ? null : promotion, (mask & 16) != 0 ? VaultLogsWarning.CommonWarning.INSTANCE : emptyState);
    }

    /** The state before anything is loaded: every field at its default. */
    public SessionLogsUiState() {
        // 31 = 1 + 2 + 4 + 8 + 16 sets every mask bit, so the null table data and empty state are
        // replaced before the null checks see them.
        this(false, false, null, null, null, 31, null);
    }
}
