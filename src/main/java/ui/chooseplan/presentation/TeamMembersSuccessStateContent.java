/*
 * Row body for each member in the success list: called inside TeamMembersContentContainer's
 * column, it draws the captured item through renderKeepTeamMemberItem, or skips when its change
 * bits show nothing new.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import app.billing.plan.EndOfTrialKeepTeamMemberItemData;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

final class TeamMembersSuccessStateContent implements Function3 {
    /**
     * Member shown by this row; set once in the constructor and read on each composition.
     */
    final EndOfTrialKeepTeamMemberItemData item;

    TeamMembersSuccessStateContent(EndOfTrialKeepTeamMemberItemData endOfTrialKeepTeamMemberItemData) {
        this.item = endOfTrialKeepTeamMemberItemData;
    }

    public final void invoke(ColumnScope columnScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(columnScope, "$this$TeamMembersContentContainer");
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(418394242, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.teamMembersSuccessStateContent.<anonymous>.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:260)");
            }
            EndOfTrialKeepTeamMemberItemKt.renderKeepTeamMemberItem(this.item, composer, EndOfTrialKeepTeamMemberItemData.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
