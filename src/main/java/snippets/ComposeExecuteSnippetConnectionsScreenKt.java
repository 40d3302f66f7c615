/*
 * Shows a screen that runs a snippet on a set of hosts by embedding the ExecuteSnippetView
 * fragment, and registers the navigation destination that opens it.
 * registerExecuteSnippetsConnectionsRoute adds a composable destination. Its RouteContent decodes
 * the ExecuteSnippetConnectionsRoute and passes it to ExecuteSnippetConnectionsRouteContent, which
 * calls ComposeExecuteSnippetConnectionsScreen. That screen wraps four view-model flows in State
 * objects: cancelable mode, title, cancel-options visibility and summary status. The top bar icon,
 * back press and footer buttons all close through requestClose or onDismiss. While the cancel
 * options are shown, ScreenContent adds CancelOptionsBottomSheet, whose items first hide the sheet
 * and then send a session action to the view model.
 */
package snippets;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import app.di.ServiceContainer;

import android.os.Bundle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel;

import app.ui.components.ComposeButton;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.theme.ExtendedMaterialTheme;

import app.utils.EventObserverKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.lifecycle.flow.ExecuteSnippetView;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Holds only static functions and is abstract, so it is never instantiated itself.
 */
public abstract class ComposeExecuteSnippetConnectionsScreenKt {
    /**
     * Cancel-options sheet. Bits of the defaults mask mark parameters to be supplied here: 2 for
     * sheetState, 4 for onKeepSessions and 8 for onCloseSessions. Defaulted callbacks become no-op
     * lambdas, and a defaulted sheetState is replaced by the result of ModalBottomSheetKt.T.
     * ScreenContent passes defaults 2 with a null sheetState, so on its first composition that
     * null is replaced while both callbacks are used as given.
     */
    private static final void CancelOptionsBottomSheet(Function0 onDismiss, SheetState sheetState, Function0 onKeepSessions,
            Function0 onCloseSessions, Composer composer, int changed, int defaults) {
        // dirty starts from the caller's mask and gains one field per parameter, set to the higher
        // value when E or V returns true and to the lower one otherwise. The pairs are 4/2 for
        // onDismiss, 32/16 for sheetState, 256/128 for onKeepSessions and 2048/1024 for
        // onCloseSessions.
        int dirty = changed;
        Composer restartComposer = composer.g(-1012605054);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(onDismiss) ? 4 : 2) | changed;
        }
        SheetState state;
        if ((changed & 0x30) == 0) {
            int sheetStateFlag;
            // A defaulted sheetState is given 16 without consulting V, since its value is replaced
            // below before it is used.
            if ((defaults & 2) == 0) {
                state = sheetState;
                if (restartComposer.V(sheetState)) {
                    sheetStateFlag = 32;
                } else {
                    sheetStateFlag = 16;
                }
            } else {
                state = sheetState;
                sheetStateFlag = 16;
            }
            dirty |= sheetStateFlag;
        } else {
            state = sheetState;
        }
        int keepDefault = defaults & 4;
        Function0 keepAction;
        if (keepDefault != 0) {
            // A defaulted callback sets both 128 and 256 (0x180), so the 128 bit the skip test
            // looks for is present just as when the argument was reported unchanged.
            dirty |= 0x180;
            keepAction = onKeepSessions;
        } else if ((changed & 0x180) == 0) {
            keepAction = onKeepSessions;
            dirty |= restartComposer.E(onKeepSessions) ? 256 : 128;
        } else {
            keepAction = onKeepSessions;
        }
        int closeDefault = defaults & 8;
        Function0 closeAction;
        if (closeDefault != 0) {
            dirty |= 0xc00;
            closeAction = onCloseSessions;
        } else if ((changed & 0xc00) == 0) {
            closeAction = onCloseSessions;
            dirty |= restartComposer.E(onCloseSessions) ? 2048 : 1024;
        } else {
            closeAction = onCloseSessions;
        }
        // The first argument to p is false only when the masked dirty equals 1170, which is
        // 2+16+128+1024: every field holds its lower value and bit 0 is clear. For example,
        // onDismiss reporting 4 gives 4+16+128+1024 = 1172, which masks to 1168, so the body runs;
        // otherwise the else branch calls K().
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.F();
            // Bit 0 of changed is set by recomposeCancelOptionsBottomSheet. When it is set and N()
            // is false, defaults are not recomputed, because the arguments already carry the
            // values resolved on the earlier pass. Only a defaulted sheetState's field is cleared
            // from dirty.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                dirty = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
            } else {
                // Resolve defaults: the sheet state comes from ModalBottomSheetKt.T. Each no-op
                // callback is created only when C() returns Composer.Companion.a(). No
                // invalidation flag is checked, so once stored the same lambda object is reused.
                if ((defaults & 2) != 0) {
                    state = ModalBottomSheetKt.T(true, null, restartComposer, 6, 2);
                    dirty &= ~0x70;
                }
                if (keepDefault != 0) {
                    Object cached = restartComposer.C();
                    if (cached == Composer.Companion.a()) {
                        cached = (Function0) () -> defaultKeepSessionsAction();
                        restartComposer.t(cached);
                    }
                    keepAction = (Function0) cached;
                }
                if (closeDefault != 0) {
                    Object cached = restartComposer.C();
                    if (cached == Composer.Companion.a()) {
                        cached = (Function0) () -> defaultCloseSessionsAction();
                        restartComposer.t(cached);
                    }
                    closeAction = (Function0) cached;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1012605054, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.CancelOptionsBottomSheet (ComposeExecuteSnippetConnectionsScreen.kt:251)");
            }
            // The callbacks are copied into fresh locals because keepAction and closeAction are
            // reassigned above, and Java lambdas may only capture effectively final variables.
            Function0 keep = keepAction;
            Function0 close = closeAction;
            // The last mask forwards onDismiss's field unchanged (dirty & 0xe) and shifts
            // sheetState's field from the 0x70 position to 0x380, matching where the resolved
            // state sits in this call's argument list.
            ModalBottomSheetKt.s(onDismiss, null, state, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdaKt.d(264698084, true,
                    (Function3) (scope, contentComposer, contentChanged) -> CancelOptionsSheetContent(onDismiss, keep, close,
                    (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, dirty & 0xe | dirty << 3 & 0x380, 3072, 8186);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda captures the resolved state and callbacks together with the original
        // changed and defaults masks. A later restart therefore receives the defaults computed
        // here as ordinary arguments.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            SheetState finalState = state;
            Function0 finalKeep = keepAction;
            Function0 finalClose = closeAction;
            updateScope.a((scopeComposer, scopeChanged) -> recomposeCancelOptionsBottomSheet(onDismiss, finalState, finalKeep,
                    finalClose, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * No-op defaults for the two session callbacks; each returns Unit without side effects.
     */
    private static final Unit defaultKeepSessionsAction() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultCloseSessionsAction() {
        return Unit.INSTANCE;
    }

    /**
     * Sheet body: a column of three BottomSheetItem rows in fixed order: keep sessions, close
     * sessions, cancel. The first two rows run onDismiss and then their own action; the cancel row
     * runs only onDismiss. sheetScope is checked for null before anything else.
     */
    private static final Unit CancelOptionsSheetContent(Function0 onDismiss, Function0 onKeepSessions, Function0 onCloseSessions,
            ColumnScope sheetScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // The body is skipped only when changed masked by 0x11 equals exactly 16, that is, bit 0
        // is clear and the scope field holds its lower value; otherwise K() is called in the else
        // branch.
        if (composer.p((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(264698084, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.CancelOptionsBottomSheet.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:256)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // A single spacing value of 10 feeds both the vertical arrangement and the padding
            // call on the column modifier.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier columnModifier = PaddingKt.r(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0F, 0.0F, 0.0F,
                    Dp.m(spacing), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeConstructor = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeConstructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, hashCode, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
            Painter keepIcon = PainterResources_androidKt.c(R.drawable.ic_terminals_stack, composer, 6);
            String keepText = StringResources_androidKt.b(R.string.close_snippet_run_dialog_exit_and_keep_sessions_active, composer, 6);
            // The keep handler is rebuilt when V returns true for onDismiss or onKeepSessions, or
            // when C() returns Composer.Companion.a(). The close and cancel rows below repeat the
            // pattern with only the callbacks they capture.
            boolean keepInvalid = composer.V(onDismiss) | composer.V(onKeepSessions);
            Object keepCached = composer.C();
            if (keepInvalid || keepCached == Composer.Companion.a()) {
                keepCached = (Function0) () -> dismissAndKeepSessions(onDismiss, onKeepSessions);
                composer.t(keepCached);
            }
            Function0 onKeepClick = (Function0) keepCached;
            int painterStable = Painter.$stable;
            BottomSheetItemKt.BottomSheetItem(keepIcon, null, keepText, onKeepClick, composer, painterStable, 2);
            Painter closeIcon = PainterResources_androidKt.c(R.drawable.ic_disconnect, composer, 6);
            String closeText = StringResources_androidKt.b(R.string.close_snippet_run_dialog_close_sessions, composer, 6);
            boolean closeInvalid = composer.V(onDismiss) | composer.V(onCloseSessions);
            Object closeCached = composer.C();
            if (closeInvalid || closeCached == Composer.Companion.a()) {
                closeCached = (Function0) () -> dismissAndCloseSessions(onDismiss, onCloseSessions);
                composer.t(closeCached);
            }
            BottomSheetItemKt.BottomSheetItem(closeIcon, null, closeText, (Function0) closeCached, composer, painterStable, 2);
            Painter cancelIcon = PainterResources_androidKt.c(R.drawable.ic_cancel, composer, 6);
            String cancelText = StringResources_androidKt.b(R.string.close_snippet_run_dialog_cancel, composer, 6);
            boolean cancelInvalid = composer.V(onDismiss);
            Object cancelCached = composer.C();
            if (cancelInvalid || cancelCached == Composer.Companion.a()) {
                cancelCached = (Function0) () -> dismissSheet(onDismiss);
                composer.t(cancelCached);
            }
            BottomSheetItemKt.BottomSheetItem(cancelIcon, null, cancelText, (Function0) cancelCached, composer, painterStable, 2);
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
     * onDismiss runs before onKeepSessions. From ScreenContent this means
     * updateShowCancelOptions(false) hides the sheet before KeepSessionsActive is sent to the view
     * model.
     */
    private static final Unit dismissAndKeepSessions(Function0 onDismiss, Function0 onKeepSessions) {
        onDismiss.invoke();
        onKeepSessions.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order as the keep row: the sheet is dismissed first, then CloseSessions is sent via
     * onCloseSessions.
     */
    private static final Unit dismissAndCloseSessions(Function0 onDismiss, Function0 onCloseSessions) {
        onDismiss.invoke();
        onCloseSessions.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissSheet(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: calls CancelOptionsBottomSheet again with the captured arguments and original
     * defaults, passing changed with bit 0 set through RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeCancelOptionsBottomSheet(Function0 onDismiss, SheetState sheetState, Function0 onKeepSessions,
            Function0 onCloseSessions, int changed, int defaults, Composer composer, int forceChanged) {
        CancelOptionsBottomSheet(onDismiss, sheetState, onKeepSessions, onCloseSessions, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Screen entry point. hostListIds and navigationSuiteType are checked for null first. In the
     * defaults mask, bit 1 marks modifier, 0x40 marks onDismiss and 0x100 marks viewModel.
     * ExecuteSnippetConnectionsRouteContent passes 0x100 (256), so the view model is resolved here
     * rather than supplied.
     */
    public static final void ComposeExecuteSnippetConnectionsScreen(Modifier modifier, List hostListIds, long snippetId,
            String script, boolean matchesSuiteType, boolean closeSessionAfterRunning, Function0 onDismiss,
            String navigationSuiteType, ExecuteSnippetConnectionsScreenViewModel viewModel, Composer composer, int changed,
            int defaults) {
        // Fields added to dirty, as higher or lower value: modifier 4/2, hostListIds 32/16,
        // snippetId 256/128, script 2048/1024, matchesSuiteType 16384/8192,
        // closeSessionAfterRunning 131072/65536, onDismiss 1048576/524288, viewModel
        // 67108864/33554432. A defaulted modifier or onDismiss sets both bits of its pair.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(hostListIds, "hostListIds");
        Intrinsics.checkNotNullParameter(navigationSuiteType,
                "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Composer restartComposer = composer.g(-1651112738);
        int modifierDefault = defaults & 1;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            screenModifier = modifier;
        } else if ((changed & 6) == 0) {
            screenModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            screenModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(hostListIds) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.d(snippetId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.V(script) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.a(matchesSuiteType) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.a(closeSessionAfterRunning) ? 131072 : 65536;
        }
        int dismissDefault = defaults & 0x40;
        Function0 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0x180000;
            dismissAction = onDismiss;
        } else if ((changed & 0x180000) == 0) {
            dismissAction = onDismiss;
            dirty |= restartComposer.E(onDismiss) ? 1048576 : 524288;
        } else {
            dismissAction = onDismiss;
        }
        ExecuteSnippetConnectionsScreenViewModel screenViewModel;
        if ((0x6000000 & changed) == 0) {
            int viewModelFlag;
            if ((defaults & 0x100) == 0) {
                screenViewModel = viewModel;
                if (restartComposer.E(viewModel)) {
                    viewModelFlag = 67108864;
                } else {
                    viewModelFlag = 33554432;
                }
            } else {
                screenViewModel = viewModel;
                viewModelFlag = 33554432;
            }
            dirty |= viewModelFlag;
        } else {
            screenViewModel = viewModel;
        }
        // 34153618 is the sum of the lower values of the eight tracked fields:
        // 2+16+128+1024+8192+65536+524288+33554432. So p gets false only when every one of them is
        // unchanged or defaulted and bit 0 is clear; a single changed argument makes the body run.
        if (restartComposer.p((dirty & 0x2092493) != 34153618, dirty & 1)) {
            restartComposer.F();
            // On a restart where N() is false, the previously resolved modifier, onDismiss and
            // view model arrive as arguments. Only the view model's field, bits 0x0e000000, is
            // cleared from dirty.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
            } else {
                if (modifierDefault != 0) {
                    // A defaulted modifier becomes the plain Modifier.Companion, and a defaulted
                    // onDismiss becomes a no-op lambda that is stored once and reused.
                    screenModifier = Modifier.Companion;
                }
                if (dismissDefault != 0) {
                    Object cached = restartComposer.C();
                    if (cached == Composer.Companion.a()) {
                        cached = (Function0) () -> defaultDismissAction();
                        restartComposer.t(cached);
                    }
                    dismissAction = (Function0) cached;
                }
                // The default view model comes from the current LocalViewModelStoreOwner, which
                // must be present or IllegalStateException is thrown. Creation extras are the
                // owner's defaults when it implements HasDefaultViewModelProviderFactory, and
                // CreationExtras.Empty otherwise. The lookup is keyed by the
                // ExecuteSnippetConnectionsScreenViewModel class.
                if ((defaults & 0x100) != 0) {
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    screenViewModel = (ExecuteSnippetConnectionsScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.b(
                            Reflection.getOrCreateKotlinClass(ExecuteSnippetConnectionsScreenViewModel.class), owner, null, null, extras,
                            restartComposer, 0, 0);
                    dirty &= 0xf1ffffff;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1651112738, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen (ComposeExecuteSnippetConnectionsScreen.kt:70)");
            }
            // Called on every pass that is not skipped, each time with the resolved view model.
            ExecuteSnippetConnectionsScreenViewModel.Companion.register(screenViewModel);
            // The helpers isCancelableMode, screenTitle, isShowingCancelOptions and summaryStatus
            // cast these States' values to Boolean or String when read.
            State cancelableModeState = FlowExtKt.b(screenViewModel.isCancelableMode(), null, null, null, restartComposer, 0, 7);
            State screenTitleState = FlowExtKt.b(screenViewModel.getScreenTitle(), null, null, null, restartComposer, 0, 7);
            State showCancelOptionsState = FlowExtKt.b(screenViewModel.getShowCancelOptions(), null, null, null, restartComposer, 0, 7);
            State summaryStatusState = FlowExtKt.b(screenViewModel.getSummaryStatus(), null, null, null, restartComposer, 0, 7);
            kotlinx.coroutines.flow.SharedFlow fragmentActions = screenViewModel.getFragmentActions();
            int dismissChanged = dirty & 0x380000;
            // The onDismiss field equals 1048576 only when E(onDismiss) returned true at the flag
            // step. A defaulted onDismiss leaves 0x180000 and a reported-unchanged one leaves
            // 524288, and in both cases the handler stored earlier is reused.
            int dismissInvalid = dismissChanged == 1048576 ? 1 : 0;
            Object actionCached = restartComposer.C();
            if (dismissInvalid != 0 || actionCached == Composer.Companion.a()) {
                Function0 dismiss = dismissAction;
                actionCached = (Function1) action -> handleFragmentAction(dismiss,
                        (ExecuteSnippetConnectionsScreenViewModel.FragmentAction) action);
                restartComposer.t(actionCached);
            }
            Function1 onFragmentAction = (Function1) actionCached;
            // Fragment actions from the view model go to handleFragmentAction. The handler closes
            // over dismissAction, which is why it is rebuilt when a new onDismiss arrives.
            EventObserverKt.ObserveAsEvents(fragmentActions, null, onFragmentAction, restartComposer, 0, 1);
            // The close handler depends on three inputs: the cancelable-mode State, the view model
            // and onDismiss. A change in any of them, or C() returning Composer.Companion.a(),
            // rebuilds it.
            boolean closeInvalid = restartComposer.V(cancelableModeState) | restartComposer.E(screenViewModel)
                    | dismissChanged == 1048576;
            Object closeCached = restartComposer.C();
            if (closeInvalid || closeCached == Composer.Companion.a()) {
                ExecuteSnippetConnectionsScreenViewModel model = screenViewModel;
                Function0 dismiss = dismissAction;
                // The State object itself is captured rather than its value, so requestClose reads
                // the mode at the moment a close is requested, not when the lambda was built.
                closeCached = (Function0) () -> requestClose(model, dismiss, cancelableModeState);
                restartComposer.t(closeCached);
            }
            Function0 onClose = (Function0) closeCached;
            // The back lambda is registered together with the current cancelable-mode flag. Back
            // presses it receives run onClose, so in cancelable mode they open the cancel options
            // instead of dismissing the screen.
            boolean backEnabled = isCancelableMode(cancelableModeState);
            boolean backInvalid = restartComposer.V(onClose);
            Object backCached = restartComposer.C();
            if (backInvalid || backCached == Composer.Companion.a()) {
                backCached = (Function0) () -> onBackPressed(onClose);
                restartComposer.t(backCached);
            }
            BackHandlerKt.g(backEnabled, (Function0) backCached, restartComposer, 0, 0);
            // The top bar closes over matchesSuiteType, the title State and onClose, so the title
            // text follows the view model's title flow.
            ComposableLambda topBar = ComposableLambdaKt.d(1530875802, true,
                    (Function2) (barComposer, barChanged) -> TopBar(matchesSuiteType, screenTitleState, onClose,
                    (Composer) barComposer, (Integer) barChanged), restartComposer, 54);
            // Copies into effectively final locals so the content lambda can capture the resolved
            // modifier, dismiss action and view model.
            Function0 dismiss = dismissAction;
            Modifier contentModifier = screenModifier;
            ExecuteSnippetConnectionsScreenViewModel model = screenViewModel;
            Function3 content = (padding, contentComposer, contentChanged) -> ScreenContent(contentModifier, matchesSuiteType,
                    model, hostListIds, snippetId, closeSessionAfterRunning, script, dismiss, summaryStatusState,
                    cancelableModeState, showCancelOptionsState, (PaddingValues) padding, (Composer) contentComposer,
                    (Integer) contentChanged);
            ScaffoldKt.f(contentModifier, topBar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.d(911561071, true, content, restartComposer, 54), restartComposer,
                    dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda captures the resolved modifier, dismiss action and view model
        // together with the original masks. A restart therefore does not resolve the view model a
        // second time unless N() is true.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            Modifier finalModifier = screenModifier;
            Function0 finalDismiss = dismissAction;
            ExecuteSnippetConnectionsScreenViewModel finalViewModel = screenViewModel;
            updateScope.a((scopeComposer, scopeChanged) -> recomposeScreen(finalModifier, hostListIds, snippetId, script,
                    matchesSuiteType, closeSessionAfterRunning, finalDismiss, navigationSuiteType, finalViewModel, changed,
                    defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final Unit defaultDismissAction() {
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean held by the cancelable-mode State; read both during composition and
     * inside requestClose when a close happens.
     */
    private static final boolean isCancelableMode(State state) {
        return (Boolean) state.getValue();
    }

    private static final Unit recomposeScreen(Modifier modifier, List hostListIds, long snippetId, String script,
            boolean matchesSuiteType, boolean closeSessionAfterRunning, Function0 onDismiss, String navigationSuiteType,
            ExecuteSnippetConnectionsScreenViewModel viewModel, int changed, int defaults, Composer composer, int forceChanged) {
        ComposeExecuteSnippetConnectionsScreen(modifier, hostListIds, snippetId, script, matchesSuiteType,
                closeSessionAfterRunning, onDismiss, navigationSuiteType, viewModel, composer, RecomposeScopeImplKt.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    private static final String screenTitle(State state) {
        return (String) state.getValue();
    }

    private static final boolean isShowingCancelOptions(State state) {
        return (Boolean) state.getValue();
    }

    private static final String summaryStatus(State state) {
        return (String) state.getValue();
    }

    /**
     * Only FragmentAction.Dismiss is handled, by calling onDismiss. Any other action value throws
     * NoWhenBranchMatchedException. Dismiss is matched by equality against its singleton instance.
     */
    private static final Unit handleFragmentAction(Function0 onDismiss, ExecuteSnippetConnectionsScreenViewModel.FragmentAction action) {
        Intrinsics.checkNotNullParameter(action, "it");
        if (!Intrinsics.areEqual(action, ExecuteSnippetConnectionsScreenViewModel.FragmentAction.Dismiss.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    // In cancelable mode the cancel options are shown instead of closing the screen.
    private static final Unit requestClose(ExecuteSnippetConnectionsScreenViewModel viewModel, Function0 onDismiss,
            State cancelableModeState) {
        if (isCancelableMode(cancelableModeState)) {
            viewModel.updateShowCancelOptions(true);
        } else {
            // From the route, onDismiss is ExecuteSnippetConnectionsRouteContent's navigateBack,
            // so outside cancelable mode closing leaves the route.
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onBackPressed(Function0 onClose) {
        onClose.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Top bar: the container color is the theme's panel background when matchesSuiteType is true
     * and the screen background otherwise. The same choice is made for the content background in
     * ScreenContent, so the two match.
     */
    private static final Unit TopBar(boolean matchesSuiteType, State screenTitleState, Function0 onClose, Composer composer,
            int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1530875802, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:101)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            if (matchesSuiteType) {
                composer.W(-1936560177);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPanelBackground();
                composer.Q();
            } else {
                composer.W(-1936465968);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getScreenBackground();
                composer.Q();
            }
            TopAppBarColors colors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
            AppBarKt.u(ComposableLambdaKt.d(-1162825122, true,
                    (Function2) (titleComposer, titleChanged) -> TopBarTitle(screenTitleState, (Composer) titleComposer,
                    (Integer) titleChanged), composer, 54), null,
                    ComposableLambdaKt.d(2102970336, true,
                    (Function2) (iconComposer, iconChanged) -> TopBarNavigationIcon(onClose, (Composer) iconComposer,
                    (Integer) iconChanged), composer, 54), null, 0.0F,
                    null, colors, null, composer, 390, 186);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title text comes from the screen-title State and uses the theme's title style; it changes
     * whenever the view model's title flow emits.
     */
    private static final Unit TopBarTitle(State screenTitleState, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1162825122, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous>.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:110)");
            }
            TextKt.j(screenTitle(screenTitleState), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The navigation icon's click runs onClose, the same requestClose path as a back press. The
     * icon content comes from ExecuteSnippetConnectionsScreenSingletons.getBackIcon().
     */
    private static final Unit TopBarNavigationIcon(Function0 onClose, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2102970336, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous>.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:116)");
            }
            boolean invalid = composer.V(onClose);
            Object cached = composer.C();
            if (invalid || cached == Composer.Companion.a()) {
                cached = (Function0) () -> onNavigationIconClick(onClose);
                composer.t(cached);
            }
            IconButtonKt.c((Function0) cached, null, false, null, null, null,
                    ExecuteSnippetConnectionsScreenSingletons.INSTANCE.getBackIcon(), composer, 1572864, 62);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onNavigationIconClick(Function0 onClose) {
        onClose.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Scaffold body. It builds the fragment arguments, then lays out a column with the
     * ExecuteSnippetView fragment above a footer holding the optional summary text and one action
     * button. When its State is true it also adds the cancel-options sheet. Three States are read
     * directly here, so a change in summary status, cancelable mode or sheet visibility changes
     * what this function emits.
     */
    private static final Unit ScreenContent(Modifier modifier, boolean matchesSuiteType,
            ExecuteSnippetConnectionsScreenViewModel viewModel, List hostListIds, long snippetId,
            boolean closeSessionAfterRunning, String script, Function0 onDismiss, State summaryStatusState,
            State cancelableModeState, State showCancelOptionsState, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // innerPaddings' field gets 4 or 2 from V only when the caller left it zero. The body is
        // then skipped only if the value masked with 0x13 is exactly 18.
        if ((changed & 6) == 0) {
            changed |= composer.V(innerPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(911561071, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:126)");
            }
            // A new Bundle is built on every pass that is not skipped. It carries three keys:
            // running_hosts, snippet_item and add_extension.
            Bundle bundle = new Bundle();
            // The fragment expects the host ids as ints.
            ArrayList<Integer> runningHosts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hostListIds, 10));
            Iterator iterator = hostListIds.iterator();
            while (iterator.hasNext()) {
                // Each id is narrowed with an int cast, so 42L becomes 42. The list is presized
                // from hostListIds.
                runningHosts.add((int) ((Number) iterator.next()).longValue());
            }
            bundle.putIntegerArrayList("running_hosts", runningHosts);
            // The snippet is loaded by local id through ServiceContainer's snippet DB adapter on
            // every pass. A non-null script overrides the stored script, and execute is set to
            // true in every case before the item is put into the bundle.
            SnippetItem item = new SnippetItem(ServiceContainer.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId));
            if (script != null) {
                item.setScript(script);
            }
            item.setExecute(true);
            Unit unit = Unit.INSTANCE;
            bundle.putParcelable("snippet_item", item);
            // add_extension carries closeSessionAfterRunning unchanged.
            bundle.putBoolean("add_extension", closeSessionAfterRunning);
            Modifier paddedModifier = PaddingKt.l(modifier, innerPaddings);
            long background;
            // Same panel-versus-screen background rule as the top bar, driven by matchesSuiteType.
            if (matchesSuiteType) {
                composer.W(-761477670);
                background = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPanelBackground();
                composer.Q();
            } else {
                composer.W(-761383461);
                background = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getScreenBackground();
                composer.Q();
            }
            Modifier columnModifier = BackgroundKt.d(paddedModifier, background, null, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeConstructor = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeConstructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, hashCode, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ColumnScope column = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fragmentModifier = column.a(companion, 1.0F, false);
            composer.startReplaceableGroup(1765406104);
            // The fragment receives the ExecuteSnippetView class, the bundle built above, fragment
            // state from FragmentStateKt.b and the shared FragmentNoOpCallback instance.
            AndroidFragmentKt.a(ExecuteSnippetView.class, fragmentModifier, FragmentStateKt.b(composer, 0), bundle,
                    FragmentNoOpCallback.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // The footer column is built with the theme's footer background and holds the optional
            // status, a spacer of 10 and one button.
            Modifier footerModifier = SizeKt.y(SizeKt.h(BackgroundKt.d(companion, theme.getColors(composer, 6).getFooterBackground(),
                    null, 2, null), 0.0F, 1, null), null, false, 3, null);
            MeasurePolicy footerPolicy = ColumnKt.a(arrangement.d(), alignment.g(), composer, 54);
            int footerHashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap footerLocalMap = composer.r();
            Modifier footerMaterialized = ComposedModifierKt.e(composer, footerModifier);
            Function0 footerConstructor = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(footerConstructor);
            } else {
                composer.s();
            }
            Composer footerUpdater = Updater.c(composer);
            Updater.i(footerUpdater, footerPolicy, node.d());
            Updater.i(footerUpdater, footerLocalMap, node.f());
            Updater.i(footerUpdater, footerHashCode, node.c());
            Updater.g(footerUpdater, node.a());
            Updater.i(footerUpdater, footerMaterialized, node.e());
            // The leading spacer and the status text appear only when the summary is non-empty. An
            // empty string leaves just the spacer of 10 above the button.
            if (summaryStatus(summaryStatusState).length() > 0) {
                composer.W(503951384);
                SpacerKt.a(SizeKt.i(companion, Dp.m(10)), composer, 6);
                float horizontalPadding = 20;
                Modifier statusModifier = SizeKt.h(PaddingKt.r(companion, Dp.m(horizontalPadding), 0.0F,
                        Dp.m(horizontalPadding), 0.0F, 10, null), 0.0F, 1, null);
                TextKt.j(summaryStatus(summaryStatusState), statusModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, theme.getTypography(composer, 6).getBodyStyle(), composer, 48, 0, 131068);
            } else {
                composer.W(497007911);
            }
            composer.Q();
            SpacerKt.a(SizeKt.i(companion, Dp.m(10)), composer, 6);
            // Cancelable mode shows the light-gray cancel button, which sets the cancel options
            // visible via the view model. Otherwise the accent done button calls onDismiss
            // directly, without going through requestClose. Both buttons get side padding of 20
            // and a bottom value of 15.
            if (isCancelableMode(cancelableModeState)) {
                composer.W(504455847);
                boolean invalid = composer.E(viewModel);
                Object cached = composer.C();
                if (invalid || cached == Composer.Companion.a()) {
                    cached = (Function0) () -> openCancelOptions(viewModel);
                    composer.t(cached);
                }
                Function0 onCancelClick = (Function0) cached;
                Modifier buttonModifier = SizeKt.h(companion, 0.0F, 1, null);
                float horizontalPadding = 20;
                ComposeButton.lightGrayTermiusButton(onCancelClick, PaddingKt.r(buttonModifier, Dp.m(horizontalPadding), 0.0F,
                        Dp.m(horizontalPadding), Dp.m(15), 2, null), false,
                        ExecuteSnippetConnectionsScreenSingletons.INSTANCE.getCancelLabel(), composer, 3120, 4);
                composer.Q();
            } else {
                composer.W(505191074);
                boolean invalid = composer.V(onDismiss);
                Object cached = composer.C();
                if (invalid || cached == Composer.Companion.a()) {
                    cached = (Function0) () -> dismissScreen(onDismiss);
                    composer.t(cached);
                }
                Function0 onCloseClick = (Function0) cached;
                Modifier buttonModifier = SizeKt.h(companion, 0.0F, 1, null);
                float horizontalPadding = 20;
                ComposeButton.accentTermiusButton(onCloseClick, PaddingKt.r(buttonModifier, Dp.m(horizontalPadding), 0.0F,
                        Dp.m(horizontalPadding), Dp.m(15), 2, null), false,
                        ExecuteSnippetConnectionsScreenSingletons.INSTANCE.getDoneLabel(), composer, 3120, 4);
                composer.Q();
            }
            // These two v() calls match the two H() calls that opened the outer column and the
            // footer column, so the sheet below is emitted after both.
            composer.v();
            composer.v();
            // The sheet is added only while the showCancelOptions State is true. Dismissing it
            // sets that State false, and the keep and close rows then send KeepSessionsActive or
            // CloseSessions. Each of the three handlers is rebuilt when E(viewModel) returns true.
            // Passing defaults 2 lets CancelOptionsBottomSheet supply its own sheet state for the
            // null given here.
            if (isShowingCancelOptions(showCancelOptionsState)) {
                composer.W(-758610480);
                boolean hideInvalid = composer.E(viewModel);
                Object hideCached = composer.C();
                if (hideInvalid || hideCached == Composer.Companion.a()) {
                    hideCached = (Function0) () -> closeCancelOptions(viewModel);
                    composer.t(hideCached);
                }
                Function0 onSheetDismiss = (Function0) hideCached;
                boolean keepInvalid = composer.E(viewModel);
                Object keepCached = composer.C();
                if (keepInvalid || keepCached == Composer.Companion.a()) {
                    keepCached = (Function0) () -> keepSessionsActive(viewModel);
                    composer.t(keepCached);
                }
                Function0 onKeepSessions = (Function0) keepCached;
                boolean closeInvalid = composer.E(viewModel);
                Object closeCached = composer.C();
                if (closeInvalid || closeCached == Composer.Companion.a()) {
                    closeCached = (Function0) () -> closeSessions(viewModel);
                    composer.t(closeCached);
                }
                CancelOptionsBottomSheet(onSheetDismiss, null, onKeepSessions, (Function0) closeCached, composer, 0, 2);
            } else {
                composer.W(-767551469);
            }
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit openCancelOptions(ExecuteSnippetConnectionsScreenViewModel viewModel) {
        viewModel.updateShowCancelOptions(true);
        return Unit.INSTANCE;
    }

    private static final Unit dismissScreen(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit closeCancelOptions(ExecuteSnippetConnectionsScreenViewModel viewModel) {
        viewModel.updateShowCancelOptions(false);
        return Unit.INSTANCE;
    }

    private static final Unit keepSessionsActive(ExecuteSnippetConnectionsScreenViewModel viewModel) {
        viewModel.sendComposeAction(ExecuteSnippetConnectionsScreenViewModel.ComposeAction.KeepSessionsActive.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit closeSessions(ExecuteSnippetConnectionsScreenViewModel viewModel) {
        viewModel.sendComposeAction(ExecuteSnippetConnectionsScreenViewModel.ComposeAction.CloseSessions.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Adds a destination keyed by the ExecuteSnippetConnectionsRoute class, with an empty type map
     * and no deep links. Push and pop use the same DialogAnimationSpecs enter and exit
     * transitions. All four arguments are checked for null before anything is registered.
     */
    public static final void registerExecuteSnippetsConnectionsRoute(NavGraphBuilder graphBuilder, NavHostController navController,
            String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(graphBuilder, "$this$registerExecuteSnippetsConnectionsRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType,
                "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Function1 enterTransition = scope -> routeEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> routeExitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> routePopEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> routePopExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.b(-533502394, true,
                (Function4) (scope, entry, entryComposer, entryChanged) -> RouteContent(navigationSuiteType, navController,
                dismissDetailPane, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) entryComposer,
                (Integer) entryChanged));
        Map typeMap = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(graphBuilder,
                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute.class), typeMap, deepLinks,
                enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function4) content);
    }

    private static final EnterTransition routeEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.enterTransition();
    }

    private static final ExitTransition routeExitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.exitTransition();
    }

    private static final EnterTransition routePopEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.enterTransition();
    }

    private static final ExitTransition routePopExitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.exitTransition();
    }

    /**
     * Decodes the typed route from the back-stack entry with toRoute and wraps the screen in
     * TabletPanelWrapper. A new ExecuteSnippetConnectionsRouteContent is created on each call with
     * the decoded route, suite type, controller and dismissDetailPane. This function has no skip
     * test of its own.
     */
    private static final Unit RouteContent(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane,
            AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.k()) {
            ComposerKt.p(-533502394, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerExecuteSnippetsConnectionsRoute.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:302)");
        }
        SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute route = (SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute) androidx.navigation.NavBackStackEntryKt.toRoute(
                navBackStackEntry, Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.d(620285899, true,
                new ExecuteSnippetConnectionsRouteContent(route, navigationSuiteType, navController, dismissDetailPane),
                composer, 54), composer, 48);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }
}
