/*
 * Defines four Compose lambdas, each created once when the class loads through
 * composableLambdaInstance with a fixed integer key that its trace event also reports. Two are
 * content slots exposed through getters: a row-scoped button body and a column-scoped body that
 * shows one loading team-member item. The other two render showScreenContent with the downgrade
 * target action, passing either a Success list of three sample items or an Empty state, plus
 * remembered no-op callbacks. Every lambda body runs in the same order: skip check, optional trace
 * start, content, then optional trace end.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.billing.plan.EndOfTrialKeepTeamMemberItemData;
import app.billing.plan.TeamMembersState;

/**
 * Stateless holder; all lambdas live in static fields, so every caller shares the same instances.
 */
public final class EndOfTrialKeepTeamMembersSingletons {
    public static final EndOfTrialKeepTeamMembersSingletons INSTANCE = new EndOfTrialKeepTeamMembersSingletons();

    /**
     * Passing false creates the lambda untracked, which suits a body that captures no changing
     * state; the key must stay equal to the one given to traceEventStart in the body.
     */
    private static Function3 accentButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1499391752, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The boxed Integer is unboxed into the int parameter, so a null changed-mask would
            // throw here.
            return accentButtonLambda$lambda$0((RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    });

    private static Function2 avatarsLambda = ComposableLambdaKt.composableLambdaInstance(-634004180, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return avatarsLambda$lambda$2((Composer) obj, (Integer) obj2);
        }
    });

    private static Function2 downgradeToStarterPlanLambda = ComposableLambdaKt.composableLambdaInstance(1974375925, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return downgradeToStarterPlanLambda$lambda$1((Composer) obj, (Integer) obj2);
        }
    });

    private static Function3 teamMembersContainerLambda = ComposableLambdaKt.composableLambdaInstance(2035722273, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return teamMembersContainerLambda$lambda$0((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    });

    private static final Unit accentButtonLambda$lambda$0(RowScope rowScope, Composer composer, int i10) {
        // Throws a NullPointerException naming the receiver if the RowScope passed in is null.
        Intrinsics.checkNotNullParameter(rowScope, "$this$AccentTermiusButton");
        // (i10 & 17) != 16 is false only when these bits mark the receiver unchanged and the force
        // bit is clear: for i10 = 16 it gives false with flag 0, letting the composer skip; for
        // i10 = 17 it gives true and the body runs. On a skip, skipToGroupEnd keeps the earlier
        // output.
        if (!composer.shouldExecute((i10 & 17) != 16, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Tracing is started only when a trace is running, and the matching traceEventEnd below
        // checks the same condition, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1499391752, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepTeamMembersScreenKt.lambda$-1499391752.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:373)");
        }
        TextKt.j(StringResources_androidKt.stringResource(R.string.keep_the_team, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        // A 10 dp horizontal gap separates the label from the icon.
        SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.constructorImpl(10)), composer, 6);
        // The external-link icon has a null content description and a fixed 14 dp size.
        IconKt.Icon(ExternalLinkKt.getExternalLink(IconPack.INSTANCE), null, SizeKt.size(Modifier.Companion, Dp.constructorImpl(14)), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses mask 3 instead of 17 because there is no receiver, only the composer-supplied changed
     * bits.
     */
    private static final Unit avatarsLambda$lambda$2(Composer composer, int i10) {
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-634004180, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepTeamMembersScreenKt.lambda$-634004180.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:521)");
        }
        EndOfTrialTargetAction.DowngradeToStarterPlan downgradeToStarterPlan = EndOfTrialTargetAction.DowngradeToStarterPlan.INSTANCE;
        // Three sample items in a Success state, each built from a drawable resource and fixed
        // strings, with one much longer address string than the others.
        TeamMembersState.Success teamMembersPreview = new TeamMembersState.Success(CollectionsKt.listOf(new EndOfTrialKeepTeamMemberItemData[]{new EndOfTrialKeepTeamMemberItemData(null, R.drawable.ic_simple_avatar_1, "MT", "mia@company.example", "Mia Tran", 1, null), new EndOfTrialKeepTeamMemberItemData(null, R.drawable.ic_simple_avatar_2, "UT", "user@company.example", "", 1, null), new EndOfTrialKeepTeamMemberItemData(null, R.drawable.ic_simple_avatar_4, "LN", "user-with-very-long-username+30-jan-2025@company.example", "", 1, null)}));
        // On first composition rememberedValue returns the Empty marker, so a callback is created
        // and stored; later recompositions read back the same instance, keeping the argument to
        // showScreenContent stable. The three remember calls fill consecutive slots, so reordering
        // them would swap which stored callback each one reads.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return EndOfTrialKeepTeamMembersSingletons.onAvatarPrimaryAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new Function0() {
                @Override
                public final Object invoke() {
                    return EndOfTrialKeepTeamMembersSingletons.onAvatarSecondaryAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 function02 = (Function0) objRememberedValue2;
        Object objRememberedValue3 = composer.rememberedValue();
        if (objRememberedValue3 == companion.getEmpty()) {
            objRememberedValue3 = new Function0() {
                @Override
                public final Object invoke() {
                    return EndOfTrialKeepTeamMembersSingletons.onAvatarDismissAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue3);
        }
        // Arguments go in order: target action, member state, primary, secondary and dismiss
        // callbacks, then the composer and the changed mask combined with the action's $stable
        // value.
        EndOfTrialKeepTeamMembersScreenKt.showScreenContent(downgradeToStarterPlan, teamMembersPreview, function0, function02, (Function0) objRememberedValue3, composer, EndOfTrialTargetAction.DowngradeToStarterPlan.$stable | 28032);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as the avatars lambda, but shows the screen with an Empty state instead of the
     * sample member list.
     */
    private static final Unit downgradeToStarterPlanLambda$lambda$1(Composer composer, int i10) {
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1974375925, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepTeamMembersScreenKt.lambda$1974375925.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:506)");
        }
        EndOfTrialTargetAction.DowngradeToStarterPlan downgradeToStarterPlan = EndOfTrialTargetAction.DowngradeToStarterPlan.INSTANCE;
        TeamMembersState.Empty planPreview = new TeamMembersState.Empty(2);
        // Remembered in three slots in the same order as the avatars lambda, each holding one
        // no-op callback.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return EndOfTrialKeepTeamMembersSingletons.onPrimaryAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new Function0() {
                @Override
                public final Object invoke() {
                    return EndOfTrialKeepTeamMembersSingletons.onSecondaryAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 function02 = (Function0) objRememberedValue2;
        Object objRememberedValue3 = composer.rememberedValue();
        if (objRememberedValue3 == companion.getEmpty()) {
            objRememberedValue3 = new Function0() {
                @Override
                public final Object invoke() {
                    return EndOfTrialKeepTeamMembersSingletons.onDismissAction();
                }
            };
            composer.updateRememberedValue(objRememberedValue3);
        }
        EndOfTrialKeepTeamMembersScreenKt.showScreenContent(downgradeToStarterPlan, planPreview, function0, function02, (Function0) objRememberedValue3, composer, EndOfTrialTargetAction.DowngradeToStarterPlan.$stable | 28032);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The six callbacks below do nothing and return Unit, so buttons in these renderings have no
     * effect.
     */
    private static final Unit onAvatarDismissAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onAvatarPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onAvatarSecondaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onDismissAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit onSecondaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Column-scoped slot body that emits a single loading placeholder item; the receiver is
     * null-checked and the same skip rule as the button body applies.
     */
    private static final Unit teamMembersContainerLambda$lambda$0(ColumnScope columnScope, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(columnScope, "$this$TeamMembersContentContainer");
        if (!composer.shouldExecute((i10 & 17) != 16, i10 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2035722273, i10, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialKeepTeamMembersScreenKt.lambda$2035722273.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:247)");
        }
        EndOfTrialKeepTeamMemberItemLoadingKt.EndOfTrialKeepTeamMemberItemLoading(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static instance, the same object on every call.
     */
    public final Function3 getAccentButtonLambda() {
        return accentButtonLambda;
    }

    public final Function3 getTeamMembersContainerLambda() {
        return teamMembersContainerLambda;
    }
}
