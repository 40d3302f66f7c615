/*
 * Holds the two values the success screen shows, the extension length in days and the calendar it
 * now runs until, with equality and hashing over both fields.
 */
package ui.chooseplan.presentation;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TrialSuccessfullyExtendedUiState {
    private final int extendedByDays;

    private final Calendar extendedUntilCalendar;

    public TrialSuccessfullyExtendedUiState(int extendedByDays, Calendar calendar) {
        this.extendedByDays = extendedByDays;
        this.extendedUntilCalendar = calendar;
    }

    public final int getExtendedByDays() {
        return this.extendedByDays;
    }

    public final Calendar getExtendedUntilCalendar() {
        return this.extendedUntilCalendar;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialSuccessfullyExtendedUiState)) {
            return false;
        }
        TrialSuccessfullyExtendedUiState trialSuccessfullyExtendedUiState = (TrialSuccessfullyExtendedUiState) obj;
        // Two states are equal when the day counts match and the calendars compare equal through
        // Intrinsics.areEqual, which defers to Calendar.equals.
        if (this.extendedByDays != trialSuccessfullyExtendedUiState.extendedByDays || !Intrinsics.areEqual(this.extendedUntilCalendar, trialSuccessfullyExtendedUiState.extendedUntilCalendar)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as days * 31 + calendar hash, so 14 days contributes 434; states equal under
        // equals hash the same because Calendar's equals and hashCode agree.
        return (Integer.hashCode(this.extendedByDays) * 31) + this.extendedUntilCalendar.hashCode();
    }

    @Override
    public String toString() {
        return "TrialSuccessfullyExtendedUiState(extendedByDays=" + this.extendedByDays + ", extendedUntilCalendar=" + this.extendedUntilCalendar + ")";
    }
}
