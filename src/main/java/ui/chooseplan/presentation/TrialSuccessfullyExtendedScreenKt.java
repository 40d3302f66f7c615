/*
 * Renders the screen shown after a trial has been extended and wires it to
 * TrialSuccessfullyExtendedViewModel. TrialSuccessfullyExtendedScreen takes the navigator from
 * LocalEndOfTrialNavigator and feeds the view model's screen actions into
 * navigateToInviteTeamMembers. It reads the day count and end calendar from the uiState flow and
 * wraps onDoneClick and onBackClick as function references for
 * TrialSuccessfullyExtendedScreenContent. That content hooks the back handler and fills
 * EndOfTrialContainer with BottomBar's button and a scrollable message, whose date line comes from
 * getExtendedUntilInfo. The screen, its content and BottomBar each register a restart lambda that
 * calls them again with their captured arguments and the saved flags ORed with 1.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.compose.material3.TextKt;

import app.ui.components.ComposeButton;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialSuccessfullyExtendedViewModel;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.util3.DateUtils;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import app.icons.CheckmarkCircledIconKt;
import app.icons.IconPack;

import java.util.Calendar;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import app.billing.plan.InviteFlowAction;
import app.billing.plan.LocalEndOfTrialNavigator;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.compose.FlowExtKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.unit.Dp;

/**
 * Only static members live here; every composable is private except the entry screen and the
 * access$ forwarder.
 */
public abstract class TrialSuccessfullyExtendedScreenKt {

    /**
     * Builds the screen from the view model: events go to navigation, state becomes the content's
     * arguments, and the two click handlers are cached references to view model methods.
     */
    public static final void TrialSuccessfullyExtendedScreen(final TrialSuccessfullyExtendedViewModel trialSuccessfullyExtendedViewModel, Composer composer, final int changed) {
        int dirty;
        Composer startedComposer = composer.g(1012568089);
        // When the caller left the low two bits of changed as 0, dirty is computed here: a true
        // result from E on the view model ORs in 4 and a false result ORs in 2; otherwise the
        // caller's flags are kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.E(trialSuccessfullyExtendedViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With dirty & 3 equal to 2 (the false case above) and bit 0 clear, p is given false, and
        // when p returns false, K runs in the else branch instead of the body; a 4, or bit 0 set
        // by a restart, makes p get true.
        if (startedComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1012568089, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreen (TrialSuccessfullyExtendedScreen.kt:53)");
            }
            // The handler below captures this navigator, so E's result for it decides whether the
            // cached handler is rebuilt.
            final NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(startedComposer, 6);
            Flow screenActionFlow = trialSuccessfullyExtendedViewModel.getScreenActionFlow();
            boolean changedNavigator = startedComposer.E(navigationStack);
            // C returns the object stored at this slot on an earlier pass; the handler is rebuilt
            // and written back with t only when E reported true for the navigator or C returned
            // the Composer.Companion.a() marker, so ObserveAsEvents otherwise keeps receiving the
            // same handler instance.
            Object actionHandler = startedComposer.C();
            if (changedNavigator || actionHandler == Composer.Companion.a()) {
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
            // Each value emitted by the view model's screen action flow reaches
            // navigateToInviteTeamMembers with the navigator captured when the handler was made.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, startedComposer, 0, 6);
            // uiState is held in one State; both fields below are read through readUiState on it
            // and handed to the content together.
            State uiState = FlowExtKt.b(trialSuccessfullyExtendedViewModel.getUiState(), null, null, null, startedComposer, 0, 7);
            int extendedByDays = readUiState(uiState).getExtendedByDays();
            Calendar extendedUntilCalendar = readUiState(uiState).getExtendedUntilCalendar();
            boolean changedViewModel = startedComposer.E(trialSuccessfullyExtendedViewModel);
            Object doneClickReference = startedComposer.C();
            // Same caching as the navigation handler, keyed on the view model: a new reference is
            // made only when E reports true for it or C returns the a() marker.
            if (changedViewModel || doneClickReference == Composer.Companion.a()) {
                // Function reference to the view model's onDoneClick
                final class OnDoneClickReference extends FunctionReferenceImpl implements Function0 {
                    OnDoneClickReference(Object receiver) {
                        // Arity 0 plus the owner class, the name and the onDoneClick()V signature
                        // describe the target method; invoke does not consult them and calls
                        // onDoneClick on the captured receiver directly, returning Unit.
                        super(0, receiver, TrialSuccessfullyExtendedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callOnDoneClick();
                        return Unit.INSTANCE;
                    }

                    public final void callOnDoneClick() {
                        ((TrialSuccessfullyExtendedViewModel) receiver).onDoneClick();
                    }
                }
                doneClickReference = new OnDoneClickReference(trialSuccessfullyExtendedViewModel);
                startedComposer.t(doneClickReference);
            }
            Function0 function0 = (Function0) doneClickReference;
            // A separate E check and C slot are used for the back reference, so each reference is
            // cached and rebuilt on its own.
            boolean changedViewModel2 = startedComposer.E(trialSuccessfullyExtendedViewModel);
            Object backClickReference = startedComposer.C();
            if (changedViewModel2 || backClickReference == Composer.Companion.a()) {
                // Function reference to the view model's onBackClick
                final class OnBackClickReference extends FunctionReferenceImpl implements Function0 {
                    OnBackClickReference(Object receiver) {
                        super(0, receiver, TrialSuccessfullyExtendedViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callOnBackClick();
                        return Unit.INSTANCE;
                    }

                    public final void callOnBackClick() {
                        ((TrialSuccessfullyExtendedViewModel) receiver).onBackClick();
                    }
                }
                backClickReference = new OnBackClickReference(trialSuccessfullyExtendedViewModel);
                startedComposer.t(backClickReference);
            }
            // Passing 0 as the flags leaves every parameter slot of the content unset, so the
            // content computes its own dirty bits for all four arguments.
            TrialSuccessfullyExtendedScreenContent(extendedByDays, extendedUntilCalendar, function0, (Function0) backClickReference, startedComposer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        // The restart lambda re-invokes this composable with the original changed flags, with bit
        // 1 set by RecomposeScopeImplKt.updateChangedFlags(changed | 1) so the recomposition is forced.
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

    /**
     * Receives plain values and callbacks rather than the view model, so its skip decision depends
     * only on these four arguments and bit 0 of the flags.
     */
    private static final void TrialSuccessfullyExtendedScreenContent(final int extendedByDays, final Calendar calendar, final Function0 onDoneClick, final Function0 onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer startedComposer = composer.g(-1271375059);
        // Each parameter has its own two-bit slot: extendedByDays in 6 (values 2/4), calendar in
        // 48 (16/32), onDoneClick in 384 (128/256) and onBackClick in 3072 (1024/2048); a slot is
        // filled here only if the caller left it 0, using c for the int and E for the objects.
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
        // 1171 keeps the lower bit of every slot plus bit 0. If all four checks gave their false
        // value, dirty & 1171 is 2 + 16 + 128 + 1024 = 1170 and p is given false, so K runs; any
        // true result, such as 32 for the calendar, changes the sum and makes p get true.
        if (startedComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1271375059, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreenContent (TrialSuccessfullyExtendedScreen.kt:88)");
            }
            // onBackClick's slot sits at 1024/2048; shifting right by 6 moves it to 16/32, and the
            // mask 112 keeps only that range, so a dirty value holding 2048 there forwards 32 with
            // the callback.
            BackHandlerKt.g(false, onBackClick, startedComposer, (dirty >> 6) & 112, 1);
            // showIcon is whatever WindowSizeKt.isCompact reports for the current window size
            // class, so the checkmark icon and its 30 dp spacer appear only when that call returns
            // true.
            final boolean showIcon = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, startedComposer, 0, 1).getWindowSizeClass());
            // The scroll state is created in this composable and captured by the message lambda,
            // which passes it to the column's scroll modifier.
            final ScrollState scrollState = ScrollKt.d(0, startedComposer, 0, 1);
            // The first lambda receives a BoxScope and draws BottomBar; the second draws the
            // message column, capturing the scroll state, showIcon, the day count and the
            // calendar.
            EndOfTrialContainerKt.EndOfTrialContainer(null, ComposableLambdaKt.d(-667369753, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit EndOfTrialContainerContent$lambda$3;
                    EndOfTrialContainerContent$lambda$3 = TrialSuccessfullyExtendedScreenKt.EndOfTrialContainerContent$lambda$3(onDoneClick, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return EndOfTrialContainerContent$lambda$3;
                }
            }, startedComposer, 54), ComposableLambdaKt.d(1491939069, true, new Function2() {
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
     * Places only BottomBar with the onDoneClick captured from the content call, passing 0 so
     * BottomBar computes onClick's flag itself.
     */
    private static final Unit EndOfTrialContainerContent$lambda$3(Function0 onDoneClick, BoxScope endOfTrialContainerScope, Composer composer, int changed) {
        // 17 is bit 0 plus the lower bit of the 16/32 slot; a value of 16 with bit 0 clear gives p
        // false and K skips the bar.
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
     * Lays out one accent button inside a padded column; clicks go straight to onClick, which in
     * this code is the view model's onDoneClick reference.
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
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // Padding is applied in two calls on the same modifier: getLargeSpacing is the first
            // amount of the inner call and getContentPadding the fourth amount of the outer one,
            // with the other amounts 0.
            Modifier paddedModifier = PaddingKt.r(PaddingKt.p(companion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), startedComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(startedComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // Node work needs a non-null result from j(); if it is null, invalidApplier is called
            // before H.
            if (startedComposer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.H();
            // e() chooses between X with nodeFactory and a call to s(); on either path the Updater
            // calls below then apply the measure policy, local map, key hash and materialized
            // modifier.
            if (startedComposer.e()) {
                startedComposer.X(nodeFactory);
            } else {
                startedComposer.s();
            }
            Composer updater = Updater.c(startedComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The label is the shared getTrialExtendedLambda from
            // TrialSuccessfullyExtendedComposables, and dirty & 14 forwards onClick's own flag
            // slot to the button.
            ComposeButton.accentTermiusButton(onClick, SizeKt.h(companion, 0.0f, 1, null), false, TrialSuccessfullyExtendedComposables.INSTANCE.getTrialExtendedLambda(), startedComposer, (dirty & 14) | 3120, 4);
            // H and v bracket the button, which is the only content placed in this column.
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

    /**
     * Reuses the onClick and flags captured when BottomBar last ran, so a restart replays that
     * same call with bit 0 set.
     */
    private static final Unit restartBottomBar(Function0 onClick, int changed, Composer composer, int force) {
        BottomBar(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the scrollable message column: optional icon, plural title, then a two-line body
     * ending with the formatted date.
     */
    private static final Unit ExtendedMessageContent$lambda$5(ScrollState scrollState, boolean showIcon, int extendedByDays, Calendar calendar, Composer composer, int changed) {
        // Only the low two bits and bit 0 matter here: 2 with bit 0 clear gives p false and K
        // skips the column.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1491939069, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialSuccessfullyExtendedScreenContent.<anonymous> (TrialSuccessfullyExtendedScreen.kt:103)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion companion = Modifier.Companion;
            // The scroll modifier is chained after SizeKt.f and uses the scrollState passed in
            // from the content, so the scroll position belongs to that caller.
            Modifier scrollModifier = ScrollKt.k(SizeKt.f(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, scrollModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // This spacer and the last one get the same ColumnScope.b modifier with 1.0f, putting
            // identical spacers above and below the content.
            SpacerKt.a(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            if (showIcon) {
                // W receives a different key in each branch and the single Q after the if closes
                // whichever was opened, so the icon branch and the empty branch never share a key.
                composer.W(-159150762);
                // The icon is followed by a fixed 30 dp spacer; with showIcon false both are left
                // out and the title follows the top spacer directly.
                EndOfTrialIcon.renderIcon(CheckmarkCircledIconKt.getCheckmarkCircledIcon(IconPack.INSTANCE), 0.0f, null, companion, composer, 3072, 6);
                SpacerKt.a(SizeKt.i(companion, Dp.m(30)), composer, 6);
            } else {
                composer.W(-163880773);
            }
            composer.Q();
            // extendedByDays is passed twice, as the count that picks the plural form of
            // R.plurals.trial_successfully_extended_by_days and as its only format argument, so 1
            // and 14 may use different forms, each showing its own number.
            String extendedByDaysText = StringResources_androidKt.a(R.plurals.trial_successfully_extended_by_days, extendedByDays, new Object[]{Integer.valueOf(extendedByDays)}, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.a();
            TextKt.j(extendedByDaysText, PaddingKt.p(SizeKt.h(companion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.a(SizeKt.i(companion, Dp.m(5)), composer, 6);
            // The body is built as one AnnotatedString: the fixed regained-access string, a
            // newline, then getExtendedUntilInfo's date sentence, so the date sentence begins on
            // its own line.
            composer.W(-420750181);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            builder.append(StringResources_androidKt.b(R.string.you_have_regained_full_termius_access_until, composer, 6));
            builder.append('\n');
            builder.append(getExtendedUntilInfo(calendar, composer, 0));
            AnnotatedString extendedUntilText = builder.r();
            composer.Q();
            TextStyle bodyStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long textColor = extendedMaterialTheme.getColors(composer, 6).getTextSecondary();
            int bodyAlign = textAlignCompanion.a();
            // The body uses the secondary text color and the body style from
            // ExtendedMaterialTheme, and this Text call takes the AnnotatedString built above
            // rather than a plain String.
            TextKt.k(extendedUntilText, SizeKt.h(companion, 0.0f, 1, null), textColor, null, 0L, null, null, null, 0L, null, TextAlign.h(bodyAlign), 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 48, 0, 261112);
            SpacerKt.a(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts the State's value without a check; the State must hold
     * TrialSuccessfullyExtendedUiState values, otherwise a ClassCastException is thrown.
     */
    private static final TrialSuccessfullyExtendedUiState readUiState(State state) {
        return (TrialSuccessfullyExtendedUiState) state.getValue();
    }

    /**
     * Replays the screen with the view model captured by the restart lambda and the saved flags
     * with bit 0 set.
     */
    private static final Unit restartTrialSuccessfullyExtendedScreen(TrialSuccessfullyExtendedViewModel trialSuccessfullyExtendedViewModel, int changed, Composer composer, int force) {
        TrialSuccessfullyExtendedScreen(trialSuccessfullyExtendedViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * NavigateToInviteColleaguesScreen pops a route first and then pushes
     * InviteTeamMembersScreenRoute with true followed by three false flags, returning Unit to the
     * event collector.
     */
    private static final Unit navigateToInviteTeamMembers(NavigationStack navigationStack, InviteFlowAction inviteFlowAction) {
        if (inviteFlowAction instanceof InviteFlowAction.NavigateToInviteColleaguesScreen) {
            navigationStack.popRoute();
            navigationStack.pushRoute(new EndOfTrialRoute.InviteTeamMembersScreenRoute(true, false, false, false));
            return Unit.INSTANCE;
        }
        // Any other InviteFlowAction subtype ends here with NoWhenBranchMatchedException, so a new
        // subtype needs its own branch above or its first event throws from the handler.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Restarts the content with the same four values it last received, including the same calendar
     * object, and the saved flags with bit 0 set.
     */
    private static final Unit restartScreenContent(int extendedByDays, Calendar calendar, Function0 onDoneClick, Function0 onBackClick, int changed, Composer composer, int force) {
        TrialSuccessfullyExtendedScreenContent(extendedByDays, calendar, onDoneClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Public entry to the private screen content
    public static final void access$TrialSuccessfullyExtendedScreenContent(int extendedByDays, Calendar calendar, Function0 onDoneClick, Function0 onBackClick, Composer composer, int changed) {
        TrialSuccessfullyExtendedScreenContent(extendedByDays, calendar, onDoneClick, onBackClick, composer, changed);
    }

    /**
     * Formats the end date for the body line: the day with its ordinal suffix from DateUtils, the
     * month's full English name and the year, filled into
     * R.string.you_have_regained_full_termius_access_until_date in that order.
     */
    private static final String getExtendedUntilInfo(Calendar calendar, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(526437669, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.getExtendedUntilInfo (TrialSuccessfullyExtendedScreen.kt:157)");
        }
        int stringRes = R.string.you_have_regained_full_termius_access_until_date;
        DateUtils.Companion dateUtils = DateUtils.companion;
        Object day = dateUtils.dayWithOrdinalSuffix(calendar);
        // The arguments 2 and 2 are Calendar.MONTH and Calendar.LONG, and get(1) reads
        // Calendar.YEAR; Locale.ENGLISH fixes the month name to English regardless of the default
        // locale.
        String displayName = calendar.getDisplayName(2, 2, Locale.ENGLISH);
        int year = calendar.get(1);
        String info = StringResources_androidKt.c(stringRes, new Object[]{day, displayName, Integer.valueOf(year)}, composer, 6);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return info;
    }
}
