package ui.chooseplan.presentation;

import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.i_2;
import a0.q3_2;
import a0.w_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import aw.q_2;

import b1.pg_2;

import app.ui.components.ComposeButton;

import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialSuccessfullyExtendedViewModel;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.util3.DateUtils;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import helpers.ScreenActionsBinder;
import app.ssh.WindowSizeKt;

import icons.AppIcons;
import app.icons.IconPack;

import java.util.Calendar;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import m3.e_2;
import m3.f4_2;

import app.billing.plan.InviteFlowAction;
import app.billing.plan.LocalEndOfTrialNavigator;

import qw.f_2;

import s5.b_2;

import app.theme.ExtendedMaterialTheme;

import u.m3_2;
import u.x3_2;

import y3.h_2;

public abstract class TrialSuccessfullyExtendedScreenKt {

    public static final void TrialSuccessfullyExtendedScreen(final TrialSuccessfullyExtendedViewModel trialSuccessfullyExtendedViewModel, Composer composer, final int changed) {
        int dirty;
        Composer startedComposer = composer.g(1012568089);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.E(trialSuccessfullyExtendedViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (startedComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                // Per-parameter change bits take two bits each: 4 means the view model changed, 2
                // means it is the same, and a set bit in 6 means the caller already knows. The
                // group is skipped only when the first parameter is known unchanged (dirty & 3 ==
                // 2), unless bit 1 forces recomposition.
                ComposerKt.p(1012568089, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreen (TrialSuccessfullyExtendedScreen.kt:53)");
            }
            // The navigator is read from a composition local, so the screen must be hosted where
            // LocalEndOfTrialNavigator is provided.
            final NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(startedComposer, 6);
            f_2 screenActionFlow = trialSuccessfullyExtendedViewModel.getScreenActionFlow();
            // The action handler captures navigationStack, so it is rebuilt whenever the navigator
            // instance changes; otherwise it would keep pushing routes onto a stale stack.
            boolean changedNavigator = startedComposer.E(navigationStack);
            Object actionHandler = startedComposer.C();
            if (changedNavigator || actionHandler == Composer.a.a()) {
                actionHandler = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit navigateToInviteTeamMembers;
                        navigateToInviteTeamMembers = TrialSuccessfullyExtendedScreenKt.navigateToInviteTeamMembers(navigationStack, (InviteFlowAction) obj);
                        return navigateToInviteTeamMembers;
                    }
                };
                startedComposer.t(actionHandler);
            }
            // Screen actions from the view model are forwarded to navigateToInviteTeamMembers; an
            // action of any other type would make the handler throw.
            ScreenActionsBinder.collectActions(screenActionFlow, null, null, (Function1) actionHandler, startedComposer, 0, 6);
            State uiState = b_2.b(trialSuccessfullyExtendedViewModel.getUiState(), null, null, null, startedComposer, 0, 7);
            // Both fields are read from the same State, so a new ui state value recomposes this
            // screen with a consistent days and date pair.
            int extendedByDays = readUiState(uiState).getExtendedByDays();
            Calendar extendedUntilCalendar = readUiState(uiState).getExtendedUntilCalendar();
            // Remembering the function references keyed on the view model keeps their identity
            // stable across recompositions, which lets the content composable skip when nothing
            // else changed.
            boolean changedViewModel = startedComposer.E(trialSuccessfullyExtendedViewModel);
            Object doneClickReference = startedComposer.C();
            if (changedViewModel || doneClickReference == Composer.a.a()) {
                // Function reference to the view model's onDoneClick
                final class OnDoneClickReference extends q_2 implements Function0 {
                    OnDoneClickReference(Object receiver) {
                        super(0, receiver, TrialSuccessfullyExtendedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callOnDoneClick();
                        return Unit.INSTANCE;
                    }

                    public final void callOnDoneClick() {
                        ((TrialSuccessfullyExtendedViewModel) b).onDoneClick();
                    }
                }
                doneClickReference = new OnDoneClickReference(trialSuccessfullyExtendedViewModel);
                startedComposer.t(doneClickReference);
            }
            Function0 function0 = (Function0) doneClickReference;
            boolean changedViewModel2 = startedComposer.E(trialSuccessfullyExtendedViewModel);
            Object backClickReference = startedComposer.C();
            if (changedViewModel2 || backClickReference == Composer.a.a()) {
                // Function reference to the view model's onBackClick
                final class OnBackClickReference extends q_2 implements Function0 {
                    OnBackClickReference(Object receiver) {
                        super(0, receiver, TrialSuccessfullyExtendedViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callOnBackClick();
                        return Unit.INSTANCE;
                    }

                    public final void callOnBackClick() {
                        ((TrialSuccessfullyExtendedViewModel) b).onBackClick();
                    }
                }
                backClickReference = new OnBackClickReference(trialSuccessfullyExtendedViewModel);
                startedComposer.t(backClickReference);
            }
            TrialSuccessfullyExtendedScreenContent(extendedByDays, extendedUntilCalendar, function0, (Function0) backClickReference, startedComposer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        // The restart lambda re-invokes this composable with the original changed flags, with bit
        // 1 set by g4_2.a(changed | 1) so the recomposition is forced.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit restartTrialSuccessfullyExtendedScreen;
                    restartTrialSuccessfullyExtendedScreen = TrialSuccessfullyExtendedScreenKt.restartTrialSuccessfullyExtendedScreen(trialSuccessfullyExtendedViewModel, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return restartTrialSuccessfullyExtendedScreen;
                }
            });
        }
    }

    private static final void TrialSuccessfullyExtendedScreenContent(final int extendedByDays, final Calendar calendar, final Function0 onDoneClick, final Function0 onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer startedComposer = composer.g(-1271375059);
        // Four parameters share the changed mask at two bits each: days in bits 1-2, calendar 4-5
        // (16/32), done 7-8 (128/256), back 10-11 (1024/2048). 1171 selects the low bit of every
        // slot plus the force bit; 1170 means all four are known unchanged, so the body is
        // skipped.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.c(extendedByDays) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.E(calendar) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.E(onDoneClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.E(onBackClick) ? 2048 : 1024;
        }
        if (startedComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1271375059, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreenContent (TrialSuccessfullyExtendedScreen.kt:88)");
            }
            // Shifting dirty right by 6 moves the onBackClick bits (1024/2048) down to the
            // second-parameter slot (16/32) that this call expects, so the back handler's change
            // state is passed through.
            e.m_2.g(false, onBackClick, startedComposer, (dirty >> 6) & 112, 1);
            // The header icon is only shown on large windows; smaller windows leave more room for
            // the message text.
            final boolean showIcon = WindowSizeKt.isLargeWindow(c1.i_2.a(false, startedComposer, 0, 1).b());
            // The scroll state is remembered here, outside the message lambda, so the scroll
            // position survives recomposition of that content.
            final x3_2 scrollState = m3_2.d(0, startedComposer, 0, 1);
            EndOfTrialContainerKt.EndOfTrialContainer(null, v1.m_2.d(-667369753, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit EndOfTrialContainerContent$lambda$3;
                    EndOfTrialContainerContent$lambda$3 = TrialSuccessfullyExtendedScreenKt.EndOfTrialContainerContent$lambda$3(onDoneClick, (w_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return EndOfTrialContainerContent$lambda$3;
                }
            }, startedComposer, 54), v1.m_2.d(1491939069, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit ExtendedMessageContent$lambda$5;
                    ExtendedMessageContent$lambda$5 = TrialSuccessfullyExtendedScreenKt.ExtendedMessageContent$lambda$5(scrollState, showIcon, extendedByDays, calendar, (Composer) obj, ((Integer) obj2).intValue());
                    return ExtendedMessageContent$lambda$5;
                }
            }, startedComposer, 54), startedComposer, 432, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit restartScreenContent;
                    restartScreenContent = TrialSuccessfullyExtendedScreenKt.restartScreenContent(extendedByDays, calendar, onDoneClick, onBackClick, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return restartScreenContent;
                }
            });
        }
    }

    /**
     * Bottom slot of the end-of-trial container; skipped when its changed bits (mask 17, value 16)
     * say nothing changed.
     */
    private static final Unit EndOfTrialContainerContent$lambda$3(Function0 onDoneClick, w_2 endOfTrialContainerScope, Composer composer, int changed) {
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-667369753, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreenContent.<anonymous> (TrialSuccessfullyExtendedScreen.kt:98)");
            }
            BottomBar(onDoneClick, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Full-width action button in a column, padded horizontally and at the bottom by the shared
     * end-of-trial spacing.
     */
    private static final void BottomBar(final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        Composer startedComposer = composer.g(-1898350911);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.E(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (startedComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1898350911, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (TrialSuccessfullyExtendedScreen.kt:167)");
            }
            m_2.a_2 companion = m_2.a_5;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            m_2 paddedModifier = y2_2.r(y2_2.p(companion, endOfTrialFlowHelper.getHorizontalPadding(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getBottomPadding(), 7, null);
            s0_2 measurePolicy = e0_2.a(i_2.a.i(), c2.c_2.a.k(), startedComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            m_2 materializedModifier = j_2.e(startedComposer, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = nodeCompanion.b();
            // A layout node can only be emitted inside an applier; without one the runtime call
            // fails fast instead of building a broken tree.
            if (startedComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            startedComposer.H();
            // A new node is created while inserting; on recomposition the existing node is reused
            // and only the updaters below run.
            if (startedComposer.e()) {
                startedComposer.X(nodeFactory);
            } else {
                startedComposer.s();
            }
            Composer updater = t6_2.c(startedComposer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            i0_2 columnScopeInstance = i0_2.a;
            ComposeButton.ActionButton(onClick, d_2.h(companion, 0.0f, 1, null), false, ComposableSingletons$TrialSuccessfullyExtendedScreenKt.INSTANCE.getButtonContent(), startedComposer, (dirty & 14) | 3120, 4);
            startedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit restartBottomBar;
                    restartBottomBar = TrialSuccessfullyExtendedScreenKt.restartBottomBar(onClick, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return restartBottomBar;
                }
            });
        }
    }

    private static final Unit restartBottomBar(Function0 onClick, int changed, Composer composer, int force) {
        BottomBar(onClick, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Scrollable centered column. Equal-weight spacers before and after the content keep the text
     * vertically centered when it fits, and the scroll modifier takes over when it does not.
     */
    private static final Unit ExtendedMessageContent$lambda$5(x3_2 scrollState, boolean showIcon, int extendedByDays, Calendar calendar, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1491939069, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreenContent.<anonymous> (TrialSuccessfullyExtendedScreen.kt:103)");
            }
            i_2.f_2 verticalArrangement = i_2.a.d();
            c2.c_2.b_2 horizontalAlignment = c2.c_2.a.g();
            m_2.a_2 companion = m_2.a_5;
            m_2 scrollModifier = m3_2.k(d_2.f(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            s0_2 measurePolicy = e0_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            m_2 materializedModifier = j_2.e(composer, scrollModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = t6_2.c(composer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            i0_2 columnScopeInstance = i0_2.a;
            q3_2.a(h0_2.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            // W and Q open and close a replaceable group. Each branch uses its own key so toggling
            // the icon does not mix up the slot state of the two branches.
            if (showIcon) {
                composer.W(-159150762);
                EndOfTrialIcon.HeaderIcon(IconPack.getSuccessIcon(AppIcons.INSTANCE), 0.0f, null, companion, composer, 3072, 6);
                q3_2.a(d_2.i(companion, h_2.m(30)), composer, 6);
            } else {
                composer.W(-163880773);
            }
            composer.Q();
            // Plural resource chosen by extendedByDays, with the count also passed as the format
            // argument, e.g. 7 selects the "other" form and fills in 7.
            String extendedByDaysText = h3.h_2.a(R.plurals.trial_successfully_extended_by_days, extendedByDays, new Object[]{Integer.valueOf(extendedByDays)}, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            f4_2 titleStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            x3.j_2.a_2 textAlignCompanion = x3.j_2.b;
            int titleAlign = textAlignCompanion.a();
            pg_2.j(extendedByDaysText, y2_2.p(d_2.h(companion, 0.0f, 1, null), h_2.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, x3.j_2.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            q3_2.a(d_2.i(companion, h_2.m(5)), composer, 6);
            composer.W(-420750181);
            // The body text is built as annotated text: the access line, a line break, then the
            // formatted end date on its own line.
            e_2.b_2 builder = new e_2.b_2(0, 1, null);
            builder.g(h3.h_2.b(R.string.you_have_regained_full_termius_access_until, composer, 6));
            builder.append('\n');
            builder.g(getExtendedUntilInfo(calendar, composer, 0));
            e_2 extendedUntilText = builder.r();
            composer.Q();
            f4_2 bodyStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long textColor = extendedMaterialTheme.getColors(composer, 6).getSecondaryText();
            int bodyAlign = textAlignCompanion.a();
            pg_2.k(extendedUntilText, d_2.h(companion, 0.0f, 1, null), textColor, null, 0L, null, null, null, 0L, null, x3.j_2.h(bodyAlign), 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 48, 0, 261112);
            q3_2.a(h0_2.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final TrialSuccessfullyExtendedUiState readUiState(State state) {
        return (TrialSuccessfullyExtendedUiState) state.getValue();
    }

    private static final Unit restartTrialSuccessfullyExtendedScreen(TrialSuccessfullyExtendedViewModel trialSuccessfullyExtendedViewModel, int changed, Composer composer, int force) {
        TrialSuccessfullyExtendedScreen(trialSuccessfullyExtendedViewModel, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Replaces the current route rather than stacking on top of it, so back from the invite screen
     * does not return to this confirmation.
     */
    private static final Unit navigateToInviteTeamMembers(NavigationStack navigationStack, InviteFlowAction inviteFlowAction) {
        if (inviteFlowAction instanceof InviteFlowAction.NavigateToInviteColleaguesScreen) {
            navigationStack.popRoute();
            navigationStack.pushRoute(new EndOfTrialRoute.InviteTeamMembersScreenRoute(true, false, false, false));
            return Unit.INSTANCE;
        }
        // Only NavigateToInviteColleaguesScreen is handled; any other action reaching here throws.
        throw new NoWhenBranchMatchedException();
    }

    private static final Unit restartScreenContent(int extendedByDays, Calendar calendar, Function0 onDoneClick, Function0 onBackClick, int changed, Composer composer, int force) {
        TrialSuccessfullyExtendedScreenContent(extendedByDays, calendar, onDoneClick, onBackClick, composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Public entry to the private screen content
    public static final void access$TrialSuccessfullyExtendedScreenContent(int extendedByDays, Calendar calendar, Function0 onDoneClick, Function0 onBackClick, Composer composer, int changed) {
        TrialSuccessfullyExtendedScreenContent(extendedByDays, calendar, onDoneClick, onBackClick, composer, changed);
    }

    /**
     * Builds the localized "until" sentence from the day, month name and year of the calendar.
     */
    private static final String getExtendedUntilInfo(Calendar calendar, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(526437669, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.getExtendedUntilInfo (TrialSuccessfullyExtendedScreen.kt:157)");
        }
        int stringRes = R.string.you_have_regained_full_termius_access_until_date;
        DateUtils dateUtils = DateUtils.INSTANCE;
        Object day = dateUtils.formatDayOfMonth(calendar);
        // Field 2 is Calendar.MONTH and style 2 is Calendar.LONG, so this gives the full month
        // name, always in English whatever the device locale, e.g. "March".
        String displayName = calendar.getDisplayName(2, 2, Locale.ENGLISH);
        // Field 1 is Calendar.YEAR.
        int year = calendar.get(1);
        String info = h3.h_2.c(stringRes, new Object[]{day, displayName, Integer.valueOf(year)}, composer, 6);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return info;
    }
}
