/*
 * Displays a laptop icon with the enterprise_continue_on_desktop title and description strings,
 * and finishes the activity once the view model's introduction status is anything but Pending.
 * onCreate enables edge-to-edge and installs themedContent, which wraps screenContent in
 * TermiusTheme. screenContent observes the status flow, routes back presses and pop-up dismissal
 * to the view model, runs LockScreenOrientation only when isTablet is false, and then calls
 * EnterpriseContinueOnDesktopContent. That method gives PopUpWhenTabletMobile two layouts:
 * MobileContent, a Scaffold around a padded column, and TabletContent, a plain column. Both end in
 * BasicScreenContent, and each composable method registers a restart lambda that calls it again
 * with its original flags plus bit 1.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.enterprise.domain.ConflictEntry;
import com.server.auditor.ssh.client.ui.enterprise.domain.EnterpriseContinueOnDesktopViewModel;

import app.ui.components.PopUpWhenTabletKt;
import app.ui.components.PopUpWhenTabletProperties;
import app.ui.components.ScreenUtilKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlinx.coroutines.flow.Flow;

import app.ssh.ObserveAsEventsKt;

import app.theme.TermiusThemeKt;
import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * An activity whose UI is entirely Compose and whose only field is the lazily created view model;
 * of the composable methods, only EnterpriseContinueOnDesktopContent is public.
 */
public final class EnterpriseContinueOnDesktopScreen extends ComponentActivity {
    /**
     * ViewModelLazy resolves the view model from the activity's store, its default factory and,
     * because the extras producer is null, its default creation extras; nothing is created until
     * getViewModel first reads the value, which happens inside screenContent.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EnterpriseContinueOnDesktopViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Emits the shared body: a 64 dp ic_gradient_laptop icon, a 20 dp spacer, the title in the
     * theme's title style with 7 dp and 12 dp of padding, another 20 dp spacer, and the
     * description in the body style and secondary text colour. It needs the caller's ColumnScope
     * for the icon's modifier, so both layouts call it with ColumnScopeInstance from inside a
     * column.
     */
    private final void BasicScreenContent(final ColumnScope columnScope, Composer parentComposer, final int changed) {
        int dirty;
        Composer composer = parentComposer.g(-5489595);
        // Mask 6 carries what the caller knows about columnScope; when both bits are clear the
        // check on columnScope decides, so changed 0 becomes dirty 4 on true or 2 on false. A
        // caller passing 6, as both layouts do, bypasses the check.
        if ((changed & 6) == 0) {
            dirty = (composer.V(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is false only when the low two bits are exactly 2: dirty 2 or 6 gives
        // false, dirty 4 or 7 gives true, while bit 1 is passed separately. All the drawing calls
        // run only in this branch.
        if (composer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-5489595, dirty, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.BasicScreenContent (EnterpriseContinueOnDesktopScreen.kt:142)");
            }
            IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_gradient_laptop, composer, 54), null, SizeKt.p(columnScope.c(Modifier.Companion, Alignment.Companion.g()), Dp.m(64)), Color.Companion.g(), composer, 3120, 0);
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(20)), composer, 6);
            String title = StringResources_androidKt.b(R.string.enterprise_continue_on_desktop_screen_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextKt.j(title, PaddingKt.r(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, Dp.m(7), 0.0f, Dp.m(12), 5, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getTitle(), composer, 48, 0, 130044);
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(20)), composer, 6);
            TextKt.j(StringResources_androidKt.b(R.string.enterprise_continue_on_desktop_screen_description, composer, 6), SizeKt.h(Modifier.Companion, 0.0f, 1, null), extendedMaterialTheme.getColors(composer, 6).getSecondaryText(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getBody(), composer, 48, 0, 130040);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        // The restart lambda captures the incoming changed value, not dirty, so a re-run
        // recomputes the columnScope bits instead of reusing this pass's result.
        ScopeUpdateScope endRestartGroup = composer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> restartBasicScreenContent(this, columnScope, changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Re-entry point for the restart lambda: the force argument is ignored, and changed | 1 sets
     * bit 1 before RecomposeScopeImplKt.a, so changed 6 goes in as 7.
     */
    private static final Unit restartBasicScreenContent(EnterpriseContinueOnDesktopScreen screen, ColumnScope columnScope, int changed, Composer composer, int force) {
        int updatedFlags = RecomposeScopeImplKt.a(changed | 1);
        screen.BasicScreenContent(columnScope, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry pattern, keeping the original onDismissPopUpRequest so a re-run uses the same
     * dismiss callback.
     */
    private static final Unit restartEnterpriseContinueOnDesktopContent(EnterpriseContinueOnDesktopScreen screen, Function0 onDismissPopUpRequest, int changed, Composer composer, int force) {
        int updatedFlags = RecomposeScopeImplKt.a(changed | 1);
        screen.EnterpriseContinueOnDesktopContent(onDismissPopUpRequest, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * First content lambda given to PopUpWhenTabletMobile; flags 0 make MobileContent run its own
     * check on the activity.
     */
    private static final Unit popUpMobileContent(EnterpriseContinueOnDesktopScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1222370463, changed, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.EnterpriseContinueOnDesktopContent.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:100)");
            }
            screen.MobileContent(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second content lambda for PopUpWhenTabletMobile, drawing TabletContent the same way.
     */
    private static final Unit popUpTabletContent(EnterpriseContinueOnDesktopScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1854317216, changed, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.EnterpriseContinueOnDesktopContent.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:103)");
            }
            screen.TabletContent(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Phone layout: a Scaffold with systemBarsPadding, which matters because onCreate enables
     * edge-to-edge drawing; its content colour comes from ColorSchemeKt.g applied to the Material
     * background colour, and its body is mobileScaffoldContent.
     */
    private final void MobileContent(Composer parentComposer, final int changed) {
        int dirty;
        Composer composer = parentComposer.g(764159161);
        if ((changed & 6) == 0) {
            // The activity is the only tracked input; its check fills mask 6 with 4 or 2 as in
            // BasicScreenContent.
            dirty = (composer.E(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(764159161, dirty, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.MobileContent (EnterpriseContinueOnDesktopScreen.kt:109)");
            }
            long containerColor = Color.Companion.f();
            ScaffoldKt.f(WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion), null, null, null, null, 0, containerColor, ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getBackground_0d7_KjU(), composer, 0), null, ComposableLambdaKt.d(-1722790262, true, (Function3) (given0, given1, given2) -> mobileScaffoldContent(this, (PaddingValues) given0, (Composer) given1, (Integer) given2), composer, 54), composer, 806879232, 318);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope endRestartGroup = composer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> restartMobileContent(this, changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Scaffold body: builds a column by hand, padded by the scaffold's contentPaddings plus fixed
     * 46 dp and 15 dp values, with a 15 dp spacer above BasicScreenContent, so phones get extra
     * top space that TabletContent lacks.
     */
    private static final Unit mobileScaffoldContent(EnterpriseContinueOnDesktopScreen screen, PaddingValues contentPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        if ((changed & 6) == 0) {
            changed |= composer.V(contentPaddings) ? 4 : 2;
        }
        // Mask 19 covers bits 1, 2 and 16; the first argument is false only when they read exactly
        // 18, so changed 18 or 22 gives false, while 4, 19 or 20 gives true.
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1722790262, changed, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.MobileContent.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:116)");
            }
            Modifier columnModifier = PaddingKt.p(PaddingKt.r(PaddingKt.l(Modifier.Companion, contentPaddings), 0.0f, Dp.m(46), 0.0f, 0.0f, 13, null), Dp.m(15), 0.0f, 2, null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            // The composite key hash, current locals and materialized modifier are gathered before
            // the node is set up, then written into it through Updater with the measure policy;
            // the factory from nodeCompanion.b() is used only when composer.e() is true.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            // The spacer and BasicScreenContent come after the node setup and before composer.v(),
            // the same order TabletContent uses.
            SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(15)), composer, 6);
            // Passing 6 fills BasicScreenContent's mask-6 bits, so it skips its columnScope check,
            // and since 6 & 3 is 2 its guard gets false with bit 1 clear.
            screen.BasicScreenContent(ColumnScopeInstance.INSTANCE, composer, 6);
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
     * Only changed | 1 is needed, since the activity is MobileContent's sole tracked input.
     */
    private static final Unit restartMobileContent(EnterpriseContinueOnDesktopScreen screen, int changed, Composer composer, int force) {
        int updatedFlags = RecomposeScopeImplKt.a(changed | 1);
        screen.MobileContent(composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Tablet layout: no Scaffold and no top spacer, just a column with 15 dp padding and the
     * vertical arrangement from Arrangement.INSTANCE.d(), holding BasicScreenContent.
     */
    private final void TabletContent(Composer parentComposer, final int changed) {
        int dirty;
        Composer composer = parentComposer.g(-91356035);
        if ((changed & 6) == 0) {
            dirty = (composer.E(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-91356035, dirty, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.TabletContent (EnterpriseContinueOnDesktopScreen.kt:130)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Modifier columnModifier = PaddingKt.p(SizeKt.f(Modifier.Companion, 0.0f, 1, null), Dp.m(15), 0.0f, 2, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            // The activity's bits are shifted left by 3, masked with 0x70 and combined with 6:
            // dirty 4 gives 32 | 6 = 38 and dirty 2 gives 16 | 6 = 22; as 38 & 6 is still 6,
            // BasicScreenContent skips its columnScope check.
            BasicScreenContent(ColumnScopeInstance.INSTANCE, composer, ((dirty << 3) & 0x70) | 6);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope endRestartGroup = composer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> restartTabletContent(this, changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Re-entry for TabletContent with bit 1 set, as in restartMobileContent.
     */
    private static final Unit restartTabletContent(EnterpriseContinueOnDesktopScreen screen, int changed, Composer composer, int force) {
        int updatedFlags = RecomposeScopeImplKt.a(changed | 1);
        screen.TabletContent(composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Returns the instance held by the lazy; the first call creates it through the three
     * providers, and it lives in the activity's ViewModelStore, so it survives configuration
     * changes that recreate the activity.
     */
    private final EnterpriseContinueOnDesktopViewModel getViewModel() {
        return (EnterpriseContinueOnDesktopViewModel) this.viewModel.getValue();
    }

    /**
     * Root content installed by onCreate: wraps screenContent in TermiusTheme with false as its
     * first argument.
     */
    private static final Unit themedContent(EnterpriseContinueOnDesktopScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1365205632, changed, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.onCreate.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:57)");
            }
            TermiusThemeKt.TermiusTheme(false, ComposableLambdaKt.d(-805027716, true, (Function2) (given0, given1) -> screenContent(screen, (Composer) given0, (Integer) given1), composer, 54), composer, 48, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wires the view model before drawing: the status flow goes to onIntroductionStatus, back
     * presses to onBack and dismissal to onDismissPopUp, and only then is
     * EnterpriseContinueOnDesktopContent called.
     */
    private static final Unit screenContent(EnterpriseContinueOnDesktopScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-805027716, changed, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.onCreate.<anonymous>.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:58)");
            }
            Flow statusFlow = screen.getViewModel().getEnterpriseIntroductionStatusFlow();
            boolean changedScreen = composer.E(screen);
            // Each handler is stored in the composition and rebuilt only when the check on screen
            // returns true or the stored value equals Composer.Companion.a(); otherwise the same
            // lambda object is passed on later passes.
            Object statusHandler = composer.C();
            if (changedScreen || statusHandler == Composer.Companion.a()) {
                statusHandler = (Function1) given0 -> onIntroductionStatus(screen, (ConflictEntry.Status) given0);
                composer.t(statusHandler);
            }
            ObserveAsEventsKt.ObserveAsEvents(statusFlow, null, null, (Function1) statusHandler, composer, 0, 6);
            boolean changedScreen2 = composer.E(screen);
            Object backHandler = composer.C();
            if (changedScreen2 || backHandler == Composer.Companion.a()) {
                backHandler = (Function0) () -> onBack(screen);
                composer.t(backHandler);
            }
            // Back presses reach the view model through the cached onBack lambda; in this class
            // finish is called only from onIntroductionStatus.
            androidx.activity.compose.BackHandlerKt.g(false, (Function0) backHandler, composer, 0, 1);
            // LockScreenOrientation runs only when isTablet reports false; each branch gives
            // composer.W its own key before the shared composer.Q() call.
            if (!ScreenUtilKt.isTablet(composer, 0)) {
                composer.W(517535687);
                ScreenUtilKt.LockScreenOrientation(screen, 0, composer, 0, 1);
            } else {
                composer.W(514081574);
            }
            composer.Q();
            boolean changedScreen3 = composer.E(screen);
            Object dismissHandler = composer.C();
            if (changedScreen3 || dismissHandler == Composer.Companion.a()) {
                dismissHandler = (Function0) () -> onDismissPopUp(screen);
                composer.t(dismissHandler);
            }
            // Flags 0 leave EnterpriseContinueOnDesktopContent to run its own checks on the
            // dismiss handler and the activity.
            screen.EnterpriseContinueOnDesktopContent((Function0) dismissHandler, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // Pending leaves the screen open; every other status closes it.
    private static final Unit onIntroductionStatus(EnterpriseContinueOnDesktopScreen screen, ConflictEntry.Status event) {
        Intrinsics.checkNotNullParameter(event, "it");
        if (!Intrinsics.areEqual(event, ConflictEntry.Status.Pending.INSTANCE)) {
            // A status other than Pending, Completed, Skipped or Closed throws
            // NoWhenBranchMatchedException instead of finishing, so a newly added
            // ConflictEntry.Status value reaching this handler would throw.
            if (!Intrinsics.areEqual(event, ConflictEntry.Status.Completed.INSTANCE) && !Intrinsics.areEqual(event, ConflictEntry.Status.Skipped.INSTANCE) && !Intrinsics.areEqual(event, ConflictEntry.Status.Closed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            screen.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both callbacks only report to the view model; in this class the screen changes only through
     * the status flow's handler.
     */
    private static final Unit onBack(EnterpriseContinueOnDesktopScreen screen) {
        screen.getViewModel().onBackPressed();
        return Unit.INSTANCE;
    }

    private static final Unit onDismissPopUp(EnterpriseContinueOnDesktopScreen screen) {
        screen.getViewModel().onDismissPopUpRequested();
        return Unit.INSTANCE;
    }

    /**
     * Hosts the two layouts in PopUpWhenTabletMobile, which also gets the dismiss callback and the
     * Material background colour, both derived through ColorSchemeKt.g and inside
     * PopUpWhenTabletProperties.
     */
    public final void EnterpriseContinueOnDesktopContent(Function0 onDismissPopUpRequest, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismissPopUpRequest, "onDismissPopUpRequest");
        Composer composer = parentComposer.g(-1901828612);
        // Two tracked inputs: mask 6 for onDismissPopUpRequest and mask 48 for the activity, each
        // set by its own check when the caller left it blank. With changed 0 and both checks
        // false, dirty is 2 | 16 = 18 and (dirty & 19) != 18 is false; with both true, it is 4 |
        // 32 = 36, and 36 & 19 = 0 gives true.
        if ((changed & 6) == 0) {
            dirty = (composer.E(onDismissPopUpRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.E(this) ? 32 : 16;
        }
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1901828612, dirty, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.EnterpriseContinueOnDesktopContent (EnterpriseContinueOnDesktopScreen.kt:91)");
            }
            // The callback's bits are shifted left by 9 into mask 7168 and combined with 221184:
            // dirty 36 gives 2048 | 221184 = 223232.
            PopUpWhenTabletKt.PopUpWhenTabletMobile(0L, ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getBackground_0d7_KjU(), composer, 0), new PopUpWhenTabletProperties(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getBackground_0d7_KjU(), 0.0f, 0.0f, null, 0.0f, null, 46, null), onDismissPopUpRequest, ComposableLambdaKt.d(1222370463, true, (Function2) (given0, given1) -> popUpMobileContent(this, (Composer) given0, (Integer) given1), composer, 54), ComposableLambdaKt.d(-1854317216, true, (Function2) (given0, given1) -> popUpTabletContent(this, (Composer) given0, (Integer) given1), composer, 54), composer, ((dirty << 9) & 7168) | 221184, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        ScopeUpdateScope endRestartGroup = composer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> restartEnterpriseContinueOnDesktopContent(this, onDismissPopUpRequest, changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * EdgeToEdge.enable runs before super.onCreate, and the composable root, themedContent, is
     * installed afterwards through ComponentActivityKt.b.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        androidx.activity.compose.ComponentActivityKt.b(this, null, ComposableLambdaKt.b(-1365205632, true, (Function2) (given0, given1) -> themedContent(this, (Composer) given0, (Integer) given1)), 1, null);
    }
}
