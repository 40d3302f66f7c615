/*
 * Shows a dialog listing the hosts found by DiscoverLocalDevicesViewModel and hands the chosen one
 * back to the caller. DiscoverLocalDevicesScreen resolves the view model, turns its isSearching
 * and getFoundHosts flows into State objects and opens a Dialog whose content reads them and calls
 * DiscoverLocalDevicesContent. That builds a Scaffold with a top bar from
 * DiscoverLocalDevicesTopBar and a body from DiscoveryListContent, which animates between a
 * LocalDevicesGrid of results and an isSearching-driven block depending on whether the list is
 * empty. A tap on a grid item travels from HostPortSelector through forwardSelectedHost to the
 * onSelectHostPort given to the screen. Each public function ends by giving the scope from k a
 * lambda that calls it again with the resolved arguments.
 */
package app.bonjour.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenShapedIcon;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel;
import com.server.auditor.ssh.client.widget.PulseEffect;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ShadowKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static functions and their helper lambdas and keeps no fields, so every value moves
 * through parameters and captured locals.
 */
public abstract class DiscoverLocalDevicesScreenKt {
    /**
     * Lays out the dialog body as a Scaffold. Each parameter has a slot in changed and dirty, each
     * three bits above the last: isSearching uses mask 6, list 0x30, onSelectHostPort 0x180,
     * onDismissRequest 0xc00, onPrimaryAction 0x6000, useAltColors 0x30000, showSecondaryIcon
     * 0x180000, isAnimated 0xc00000 and modifier 0x6000000. The defaults bits 0x10, 0x20, 0x40,
     * 0x80 and 0x100 mark the last five as not passed, and each marked value is replaced inside
     * the run branch.
     */
    public static final void DiscoverLocalDevicesContent(boolean isSearching, List list, Function1 onSelectHostPort,
            Function0 onDismissRequest, Function0 onPrimaryAction, boolean useAltColors, boolean showSecondaryIcon,
            boolean isAnimated, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onSelectHostPort, "onSelectHostPort");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(-1225790799);
        // A slot is probed only when the caller left both of its bits clear; the probe writes 4
        // when the composer check returns true and 2 when it returns false, and bits the caller
        // set are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isSearching) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(list) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSelectHostPort) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        int primaryActionDefault = defaults & 0x10;
        Function0 primaryAction;
        // A defaulted slot is set to 0x6000 without probing, so its low bit, which the skip test
        // reads, is always set whatever value was passed.
        if (primaryActionDefault != 0) {
            dirty |= 0x6000;
            primaryAction = onPrimaryAction;
        } else if ((changed & 0x6000) == 0) {
            primaryAction = onPrimaryAction;
            dirty |= restartComposer.E(onPrimaryAction) ? 16384 : 8192;
        } else {
            primaryAction = onPrimaryAction;
        }
        int altColorsDefault = defaults & 0x20;
        if (altColorsDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.a(useAltColors) ? 131072 : 65536;
        }
        int secondaryIconDefault = defaults & 0x40;
        if (secondaryIconDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.a(showSecondaryIcon) ? 1048576 : 524288;
        }
        int animatedDefault = defaults & 0x80;
        if (animatedDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.a(isAnimated) ? 8388608 : 4194304;
        }
        int modifierDefault = defaults & 0x100;
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.V(modifier) ? 67108864 : 33554432;
        }
        boolean animated = false;
        Modifier contentModifier;
        // The first argument to p is false only when all nine slots have their lowest bit set
        // (bits 1, 4, 7 up to 25, together 0x2492492) and bit 0 is clear. A single probe that
        // wrote 4, or a caller that set bit 0, makes it true; otherwise the else branch calls K
        // and keeps the arguments as received.
        if (restartComposer.p((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // The no-op default is built only when C yields the Composer.Companion.a() marker and
            // is then stored with t, so later runs hand the top bar the same instance instead of a
            // new lambda each time.
            if (primaryActionDefault != 0) {
                Object cached = restartComposer.C();
                if (cached == Composer.Companion.a()) {
                    cached = (Function0) () -> defaultPrimaryAction();
                    restartComposer.t(cached);
                }
                primaryAction = (Function0) cached;
            }
            if (altColorsDefault != 0) {
                useAltColors = false;
            }
            if (secondaryIconDefault != 0) {
                showSecondaryIcon = false;
            }
            // isAnimated is honoured only when it was passed; if defaulted, animated keeps its
            // initial false. Unlike the other flags it goes into a separate local, which is copied
            // back into isAnimated after the Scaffold.
            if (animatedDefault == 0) {
                animated = isAnimated;
            }
            if (modifierDefault != 0) {
                contentModifier = Modifier.Companion;
            } else {
                contentModifier = modifier;
            }
            // Tracing runs only when ComposerKt.k() is true; the key matches the one given to g,
            // and the o call after the Scaffold closes this trace entry.
            if (ComposerKt.k()) {
                ComposerKt.p(-1225790799, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent (DiscoverLocalDevicesScreen.kt:122)");
            }
            boolean altColors = useAltColors;
            boolean secondaryIcon = showSecondaryIcon;
            boolean animatedColors = animated;
            Function0 topBarPrimaryAction = primaryAction;
            // The lambda captures copies of the resolved flags, not the parameters, because the
            // parameters are reassigned in this method and a Java lambda may capture only
            // effectively final locals.
            Function2 topBar = (composer2, changed2) -> DiscoverLocalDevicesTopBar(secondaryIcon, animatedColors, altColors,
                    topBarPrimaryAction, onDismissRequest, (Composer) composer2, (Integer) changed2);
            showSecondaryIcon = secondaryIcon;
            boolean contentAnimated = animatedColors;
            // Only the modifier, top bar and body are set. dirty >> 24 & 0xe moves the modifier
            // slot from bits 25 to 27 down to bits 1 to 3, the position of the first argument; a
            // defaulted modifier holds 0x6000000 there, which becomes 6. The body gets the
            // Scaffold's padding plus the list and isSearching of this call.
            ScaffoldKt.f(contentModifier, androidx.compose.runtime.internal.ComposableLambdaKt.d(1454709109, true, topBar, restartComposer, 54), null, null, null, 0, 0L,
                    0L, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(1102137280, true,
                    (Function3) (paddings, composer2, changed2) -> DiscoveryListContent(contentAnimated, list,
                    onSelectHostPort, isSearching, (PaddingValues) paddings, (Composer) composer2, (Integer) changed2),
                    restartComposer, 54), restartComposer, dirty >> 24 & 0xe | 0x30000030, 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // The resolved flags are written back into the parameters so the restart lambda below
            // receives them.
            useAltColors = altColors;
            isAnimated = contentAnimated;
        } else {
            restartComposer.K();
            contentModifier = modifier;
        }
        // A restart lambda is registered only when k returns a scope. It replays this call with
        // the resolved primary action, flags and modifier but with the original changed and
        // defaults, so defaulted values are resolved again on each replay.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Function0 finalPrimaryAction = primaryAction;
            boolean finalAltColors = useAltColors;
            boolean finalSecondaryIcon = showSecondaryIcon;
            boolean finalAnimated = isAnimated;
            Modifier finalModifier = contentModifier;
            scope.a((composer2, changed2) -> DiscoverLocalDevicesContentRecompose$lambda$23(isSearching, list,
                    onSelectHostPort, onDismissRequest, finalPrimaryAction, finalAltColors, finalSecondaryIcon,
                    finalAnimated, finalModifier, changed, defaults, (Composer) composer2, (Integer) changed2));
        }
    }

    // Default primary action does nothing.
    private static final Unit defaultPrimaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Builds the top bar in one of two variants. showSecondaryIcon true uses AppBarKt.u with
     * getDiscoverLocalHostsTitle and PrimaryButtonIcon; false uses AppBarKt.o with
     * getDiscoverLocalHostsSubtitle and SecondaryButtonIcon. In both, isAnimated picks
     * getBackgroundAlt over getBackground as the container colour handed to TopAppBarDefaults.i.
     */
    private static final Unit DiscoverLocalDevicesTopBar(boolean showSecondaryIcon, boolean isAnimated,
            boolean useAltColors, Function0 onPrimaryAction, Function0 onDismissRequest, Composer composer, int changed) {
        // The body runs unless the low two bits of changed read exactly 2; values 0, 1 and 3 all
        // run it.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1454709109, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous> (DiscoverLocalDevicesScreen.kt:125)");
            }
            if (showSecondaryIcon) {
                // Each branch opens with W under its own key and ends with one matching Q; every W
                // in this file has exactly one Q on the same path, which must hold when branches
                // are edited.
                composer.W(1019147696);
                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                long containerColor;
                if (isAnimated) {
                    composer.W(1019236108);
                    containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackgroundAlt();
                    composer.Q();
                } else {
                    composer.W(1019338253);
                    containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground();
                    composer.Q();
                }
                TopAppBarColors topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, composer,
                        TopAppBarDefaults.$stable << 18, 62);
                AppBarKt.u(DiscoverLocalDevicesComposables.INSTANCE.getDiscoverLocalHostsTitle(), null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.d(-6489078, true,
                        (Function2) (composer2, changed2) -> PrimaryButtonIcon(useAltColors, onPrimaryAction,
                        onDismissRequest, (Composer) composer2, (Integer) changed2), composer, 54),
                        null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
                composer.Q();
            } else {
                composer.W(1020611299);
                TopAppBarDefaults topAppBarDefaults2 = TopAppBarDefaults.INSTANCE;
                long containerColor;
                if (isAnimated) {
                    composer.W(1020712204);
                    containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackgroundAlt();
                    composer.Q();
                } else {
                    composer.W(1020814349);
                    containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground();
                    composer.Q();
                }
                TopAppBarColors topAppBarColors = topAppBarDefaults2.i(containerColor, 0L, 0L, 0L, 0L, 0L, composer,
                        TopAppBarDefaults.$stable << 18, 62);
                AppBarKt.o(DiscoverLocalDevicesComposables.INSTANCE.getDiscoverLocalHostsSubtitle(), null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.d(-934683392, true,
                        (Function2) (composer2, changed2) -> SecondaryButtonIcon(useAltColors, onPrimaryAction,
                        onDismissRequest, (Composer) composer2, (Integer) changed2), composer, 54),
                        null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon button for the title variant. useAltColors true wires it to onPrimaryAction with
     * getFirstIcon, otherwise to onDismissRequest with getSecondIcon.
     */
    private static final Unit PrimaryButtonIcon(boolean useAltColors, Function0 onPrimaryAction, Function0 onDismissRequest,
            Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-6489078, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous>.<anonymous> (DiscoverLocalDevicesScreen.kt:141)");
            }
            if (useAltColors) {
                composer.W(-42535073);
                IconButtonKt.c(onPrimaryAction, null, false, null, null, null,
                        DiscoverLocalDevicesComposables.INSTANCE.getFirstIcon(), composer, 1572864, 62);
                composer.Q();
            } else {
                composer.W(-42187315);
                IconButtonKt.c(onDismissRequest, null, false, null, null, null,
                        DiscoverLocalDevicesComposables.INSTANCE.getSecondIcon(), composer, 1572864, 62);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon button for the subtitle variant: getThirdIcon with onPrimaryAction when useAltColors is
     * true, getFourthIcon with onDismissRequest otherwise. With the values DiscoverDialogContent
     * passes, useAltColors is false, so this button dismisses.
     */
    private static final Unit SecondaryButtonIcon(boolean useAltColors, Function0 onPrimaryAction, Function0 onDismissRequest,
            Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-934683392, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous>.<anonymous> (DiscoverLocalDevicesScreen.kt:174)");
            }
            if (useAltColors) {
                composer.W(-879891799);
                IconButtonKt.c(onPrimaryAction, null, false, null, null, null,
                        DiscoverLocalDevicesComposables.INSTANCE.getThirdIcon(), composer, 1572864, 62);
                composer.Q();
            } else {
                composer.W(-879544041);
                IconButtonKt.c(onDismissRequest, null, false, null, null, null,
                        DiscoverLocalDevicesComposables.INSTANCE.getFourthIcon(), composer, 1572864, 62);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target for DiscoverLocalDevicesContent; it passes the first call's changed with bit
     * 0 set, and the first call's defaults, to RecomposeScopeImplKt.a and the function.
     */
    private static final Unit DiscoverLocalDevicesContentRecompose$lambda$23(boolean isSearching, List list,
            Function1 onSelectHostPort, Function0 onDismissRequest, Function0 onPrimaryAction, boolean useAltColors,
            boolean showSecondaryIcon, boolean isAnimated, Modifier modifier, int changed, int defaults, Composer composer,
            int changed2) {
        DiscoverLocalDevicesContent(isSearching, list, onSelectHostPort, onDismissRequest, onPrimaryAction,
                useAltColors, showSecondaryIcon, isAnimated, modifier, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point: resolves the view model, converts its flows to State and shows the content
     * inside a Dialog that calls onDismissRequest when dismissed. Slots: onSelectHostPort mask 6,
     * onDismissRequest 0x30 and the view model 0x180; defaults bit 4 means no view model was
     * passed.
     */
    public static final void DiscoverLocalDevicesScreen(Function1 onSelectHostPort, Function0 onDismissRequest,
            DiscoverLocalDevicesViewModel discoverLocalDevicesViewModel, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onSelectHostPort, "onSelectHostPort");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(-860210704);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(onSelectHostPort) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        DiscoverLocalDevicesViewModel viewModel;
        // A defaulted view model sets 128, the low bit of its slot, without probing, so the skip
        // test then depends on the two callbacks alone.
        if ((changed & 0x180) == 0) {
            int viewModelFlag;
            if ((defaults & 4) == 0) {
                viewModel = discoverLocalDevicesViewModel;
                if (restartComposer.E(discoverLocalDevicesViewModel)) {
                    viewModelFlag = 256;
                } else {
                    viewModelFlag = 128;
                }
            } else {
                viewModel = discoverLocalDevicesViewModel;
                viewModelFlag = 128;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel = discoverLocalDevicesViewModel;
        }
        // Mask 0x93 keeps bit 0 and bits 1, 4 and 7, and p gets false only for 146. Example:
        // changed 0, both callback probes false and the view model defaulted give 2 | 16 | 128 =
        // 146, so the else branch runs.
        if (restartComposer.p((dirty & 0x93) != 146, dirty & 1)) {
            restartComposer.F();
            // When bit 0 of changed is set and N returns false, the passed view model is kept. The
            // restart lambda below produces this case by handing back the instance resolved on the
            // earlier run, so the lookup is not repeated.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                viewModel = (DiscoverLocalDevicesViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.b(Reflection.getOrCreateKotlinClass(DiscoverLocalDevicesViewModel.class),
                        owner, null, null, extras, restartComposer, 0, 0);
                dirty &= ~0x380;
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-860210704, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesScreen (DiscoverLocalDevicesScreen.kt:68)");
            }
            // sizeClass comes from WindowAdaptiveInfoKt.a and is later compared with the
            // navigation rail type to choose how the dialog is sized.
            String sizeClass = androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults.INSTANCE.calculateFromAdaptiveInfo_JYfApLo(androidx.compose.material3.adaptive.WindowAdaptiveInfoKt.a(false, restartComposer, 0, 1));
            // Both flows become State objects but are not read in this method; readBoolean and
            // readHostList read them inside DiscoverDialogContent, so each run of the dialog
            // lambda sees the current values, not values fixed when the lambda was made.
            State searchingState = androidx.lifecycle.compose.FlowExtKt.b(viewModel.isSearching(), null, null, null, restartComposer, 0, 7);
            State foundHostsState = androidx.lifecycle.compose.FlowExtKt.b(viewModel.getFoundHosts(), null, null, null, restartComposer, 0, 7);
            // dirty >> 3 & 0xe shifts the onDismissRequest slot from bits 4 to 6 down to bits 1 to
            // 3, matching Dialog's first argument, which is onDismissRequest; for example 0x20
            // becomes 4.
            AndroidDialog_androidKt.Dialog(onDismissRequest,
                    new DialogProperties(true, true, null, false, false, null, 0, null, 228, null),
                    (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.d(-1081076807, true,
                    (Function2) (composer2, changed2) -> DiscoverDialogContent(onSelectHostPort, onDismissRequest,
                    sizeClass, searchingState, foundHostsState, (Composer) composer2, (Integer) changed2),
                    restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x1b0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda hands back the resolved view model, which together with bit 0 of
        // changed leads the replay into the branch that keeps it.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            DiscoverLocalDevicesViewModel finalViewModel = viewModel;
            scope.a((composer2, changed2) -> DiscoverScreenRecompose$lambda$27(onSelectHostPort, onDismissRequest,
                    finalViewModel, changed, defaults, (Composer) composer2, (Integer) changed2));
        }
    }

    /**
     * Unboxes the State value; a null value throws NullPointerException during unboxing and a
     * non-Boolean value throws ClassCastException.
     */
    private static final boolean readBoolean(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Casts the value to List without checking its elements; they are cast to HostSuggestion only
     * when SuggestionItemContent draws each grid item.
     */
    private static final List readHostList(State state) {
        return (List) state.getValue();
    }

    /**
     * Restart target for DiscoverLocalDevicesScreen, replaying it with the resolved view model and
     * the first call's changed with bit 0 set.
     */
    private static final Unit DiscoverScreenRecompose$lambda$27(Function1 onSelectHostPort, Function0 onDismissRequest,
            DiscoverLocalDevicesViewModel discoverLocalDevicesViewModel, int changed, int defaults, Composer composer,
            int changed2) {
        DiscoverLocalDevicesScreen(onSelectHostPort, onDismissRequest, discoverLocalDevicesViewModel, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Dialog content: reads both States and calls DiscoverLocalDevicesContent with defaults 240,
     * which is 0x10 | 0x20 | 0x40 | 0x80. So the primary action becomes the cached no-op and
     * useAltColors, showSecondaryIcon and isAnimated all resolve to false, while the modifier is
     * supplied here. Traced through, the top bar takes the subtitle variant and its button calls
     * onDismissRequest.
     */
    private static final Unit DiscoverDialogContent(Function1 onSelectHostPort, Function0 onDismissRequest, String sizeClass,
            State searchingState, State foundHostsState, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1081076807, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesScreen.<anonymous> (DiscoverLocalDevicesScreen.kt:82)");
            }
            boolean isSearching = readBoolean(searchingState);
            List foundHosts = readHostList(foundHostsState);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The shadow and the background use the same 25 dp rounded shape, so both follow one
            // outline; the shadow elevation is 8 dp.
            float shadowElevation = Dp.m(8);
            float cornerRadius = 25;
            // Modifier order: shadow, then SizeKt.w bounded by the
            // R.dimen.max_width_tablet_land_alt dimension, then, joined through g, SizeKt.c with
            // 0.8 when sizeClass equals the navigation rail type or SizeKt.f otherwise, and last
            // the theme background drawn in the same rounded shape.
            DiscoverLocalDevicesContent(isSearching, foundHosts, onSelectHostPort, onDismissRequest, null, false,
                    false, false,
                    BackgroundKt.c(SizeKt.w(ShadowKt.b(modifierCompanion, shadowElevation, RoundedCornerShapeKt.c(Dp.m(cornerRadius)), false, 0L,
                    0L, 28, null), 0.0F,
                    PrimitiveResources_androidKt.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                    .g(androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.l(sizeClass, androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.Companion.getNavigationRail_QfFTkUs()) ? SizeKt.c(modifierCompanion, 0.8F)
                    : SizeKt.f(modifierCompanion, 0.0F, 1, null)),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    RoundedCornerShapeKt.c(Dp.m(cornerRadius))), composer, 0, 240);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Scaffold body. Only innerPaddings is tracked in changed (mask 6); the other values arrive
     * captured. It pads by innerPaddings, fills the area with getBackgroundAlt when
     * searchProgressColor is true or getBackground otherwise, and places a Box that animates on
     * whether list has entries. The body is skipped only when changed & 0x13 equals 18.
     */
    private static final Unit DiscoveryListContent(boolean searchProgressColor, List list, Function1 onSelectHostPort,
            boolean isSearching, PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        if ((changed & 6) == 0) {
            changed |= composer.V(innerPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1102137280, changed, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous> (DiscoverLocalDevicesScreen.kt:195)");
            }
            Modifier fillModifier = SizeKt.f(PaddingKt.l(Modifier.Companion, innerPaddings), 0.0F, 1, null);
            long backgroundColor;
            if (searchProgressColor) {
                composer.W(-1253061335);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackgroundAlt();
                composer.Q();
            } else {
                composer.W(-1252967126);
                backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.Q();
            }
            Modifier backgroundModifier = BackgroundKt.d(fillModifier, backgroundColor, null, 2, null);
            // The Box node is set up in a fixed order: measure policy with alignment o, key hash
            // from ComposablesKt.b, locals from r and the materialized modifier, then H, X with
            // the factory when e returns true or s otherwise, then the Updater calls. The v call
            // after AnimatedContent closes it, and H and v must stay paired.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.i(Alignment.Companion.o(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, backgroundModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, boxPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The target is !list.isEmpty(), so the switch happens only when the list crosses
            // between empty and non-empty. Example: an empty list gives false, and
            // LocalDevicesAnimatedContent gets hasResults false.
            androidx.compose.animation.AnimatedContentKt.AnimatedContent(!list.isEmpty(), null, null, null, null, null,
                    (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.d(-133166313, true,
                    (kotlin.jvm.functions.Function4) (scope, hasResults, composer2, changed2) -> LocalDevicesAnimatedContent(list,
                    onSelectHostPort, isSearching, (androidx.compose.animation.AnimatedContentScope) scope, (Boolean) hasResults, (Composer) composer2,
                    (Integer) changed2), composer, 54), composer, 1572864, 62);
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
     * Content for each state of the outer AnimatedContent. hasResults true shows LocalDevicesGrid
     * over list; false runs a second AnimatedContent keyed on isSearching, whose content comes
     * from DiscoverLocalDevicesComposables.getAnimatedContent.
     */
    private static final Unit LocalDevicesAnimatedContent(List list, Function1 onSelectHostPort, boolean isSearching,
            androidx.compose.animation.AnimatedContentScope $this$AnimatedContent, boolean hasResults, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        if (ComposerKt.k()) {
            ComposerKt.p(-133166313, changed, -1,
                    "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous>.<anonymous>.<anonymous> (DiscoverLocalDevicesScreen.kt:208)");
        }
        if (hasResults) {
            composer.W(1392210536);
            // The forwarding lambda is rebuilt and stored with t when V reports onSelectHostPort
            // as changed or C yields the Composer.Companion.a() marker; otherwise the cached one
            // is reused, so the grid keeps one instance while the callback check stays false.
            boolean selectorChanged = composer.V(onSelectHostPort);
            Object selector = composer.C();
            if (selectorChanged || selector == Composer.Companion.a()) {
                selector = (Function1) result -> forwardSelectedHost(onSelectHostPort, (NsdSearchResult) result);
                composer.t(selector);
            }
            // defaults 2 marks the modifier as not passed, so the grid uses Modifier.Companion.
            LocalDevicesGrid(list, null, (Function1) selector, composer, 0, 2);
            composer.Q();
        } else {
            composer.W(1392351214);
            androidx.compose.animation.AnimatedContentKt.AnimatedContent(isSearching, null, null, null, null, null,
                    DiscoverLocalDevicesComposables.INSTANCE.getAnimatedContent(), composer, 1572864, 62);
            composer.Q();
        }
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null result before calling the callback; the value is the NsdSearchResult that
     * HostPortSelector builds for a grid item.
     */
    private static final Unit forwardSelectedHost(Function1 onSelectHostPort, NsdSearchResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onSelectHostPort.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Lazy grid of list items with GridCells.Adaptive at 300 dp, so each column is at least 300 dp
     * wide, and 15 dp given to PaddingKt.p. Slots: list mask 6, modifier 0x30 (defaults bit 2) and
     * onSelectHostPort 0x180; a defaulted modifier forces 0x30 without probing.
     */
    public static final void LocalDevicesGrid(List list, Modifier modifier, Function1 onSelectHostPort, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onSelectHostPort, "onSelectHostPort");
        Composer restartComposer = composer.g(881396529);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(list) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier gridModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            gridModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            gridModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        } else {
            gridModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSelectHostPort) ? 256 : 128;
        }
        boolean selectorChanged = false;
        if (restartComposer.p((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                gridModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(881396529, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.LocalDevicesGrid (DiscoverLocalDevicesScreen.kt:305)");
            }
            GridCells.Adaptive columns = new GridCells.Adaptive(Dp.m(300), null);
            Modifier paddedModifier = PaddingKt.p(gridModifier, Dp.m(15), 0.0F, 2, null);
            // The item lambda is rebuilt when E reports list as changed, when the onSelectHostPort
            // slot equals 256 (the value written when its probe returned true), or when C yields
            // the Composer.Companion.a() marker. A slot of 128 adds nothing, because the other
            // side of the ternary is false.
            boolean itemsChanged = restartComposer.E(list) | ((dirty & 0x380) == 256 ? true : selectorChanged);
            Object content = restartComposer.C();
            if (itemsChanged || content == Composer.Companion.a()) {
                content = (Function1) gridScope -> addLocalDevicesItems(list, onSelectHostPort, (LazyGridScope) gridScope);
                restartComposer.t(content);
            }
            // Only the columns, the padded modifier and the item lambda are set.
            androidx.compose.foundation.lazy.grid.LazyGridDslKt.c(columns, paddedModifier, null, null, false, null, null, null, false, null, (Function1) content,
                    restartComposer, 0, 0, 1020);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = gridModifier;
            scope.a((composer2, changed2) -> LocalDevicesGrid$lambda$43(list, finalModifier, onSelectHostPort,
                    changed, defaults, (Composer) composer2, (Integer) changed2));
        }
    }

    /**
     * Registers list.size() items with h; ItemKeyProvider supplies each key and
     * SuggestionItemContent draws each item, both reading the same list by index. An empty list
     * registers zero items.
     */
    private static final Unit addLocalDevicesItems(List list, Function1 onSelectHostPort, LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        $this$LazyVerticalGrid.h(list.size(), null, null, new ItemKeyProvider(list),
                androidx.compose.runtime.internal.ComposableLambdaKt.b(-1942245546, true, new SuggestionItemContent(list, onSelectHostPort)));
        return Unit.INSTANCE;
    }

    /**
     * Restart target for LocalDevicesGrid, passing the resolved modifier and the first call's
     * changed with bit 0 set.
     */
    private static final Unit LocalDevicesGrid$lambda$43(List list, Modifier modifier, Function1 onSelectHostPort, int changed,
            int defaults, Composer composer, int changed2) {
        LocalDevicesGrid(list, modifier, onSelectHostPort, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A full-size Box centres a Column holding a 10 dp spacer, the ic_discover_local_devices
     * vector at 25 dp with PulseEffect.pulse in the theme accent, a 100 dp spacer, the
     * nes_nsd_search_searching string in body typography and another 10 dp spacer. The modifier is
     * the only tracked value (mask 6, defaults bit 1); when defaulted, changed 0 becomes 6, and 6
     * & 3 = 2 gives p false.
     */
    public static final void SearchingLocalDevices(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(114165026);
        int modifierDefault = defaults & 1;
        Modifier rootModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            rootModifier = modifier;
        } else if ((changed & 6) == 0) {
            rootModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            rootModifier = modifier;
        }
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                rootModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(114165026, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.SearchingLocalDevices (DiscoverLocalDevicesScreen.kt:227)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.e();
            Modifier boxModifier = SizeKt.f(rootModifier, 0.0F, 1, null);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.i(center, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxPolicy, node.d());
            Updater.i(boxUpdater, boxLocalMap, node.f());
            Updater.i(boxUpdater, boxKeyHash, node.c());
            Updater.g(boxUpdater, node.a());
            Updater.i(boxUpdater, boxMaterialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = alignment.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The Column is bounded through SizeKt.w with 450 dp and placed with SizeKt.A and the
            // centre alignment; its children are arranged with Arrangement center vertically and
            // alignment.g() horizontally.
            Modifier columnModifier = SizeKt.A(SizeKt.w(modifierCompanion, 0.0F, Dp.m(450), 1, null), alignment.e(),
                    false, 2, null);
            MeasurePolicy columnPolicy = ColumnKt.a(arrangement, horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
            Function0 columnFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocalMap, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            float spacing = 10;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_discover_local_devices, restartComposer, 54);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long iconTint = theme.getColors(restartComposer, 6).getIconTint();
            IconKt.e(icon, null,
                    PulseEffect.pulse(SizeKt.p(modifierCompanion, Dp.m(25)),
                    theme.getColors(restartComposer, 6).getAccent(), Dp.m(70), 2500, 0.0F, 8, null),
                    iconTint, restartComposer, 48, 0);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(100)), restartComposer, 6);
            String text = androidx.compose.ui.res.StringResources_androidKt.b(R.string.nes_nsd_search_searching, restartComposer, 6);
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
            TextKt.j(text, null, theme.getColors(restartComposer, 6).getText(), null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 131066);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            // The two v calls close the Column and then the Box, pairing with the two H calls in
            // reverse order.
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda replays with the resolved modifier and the first call's changed and
        // defaults.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = rootModifier;
            scope.a((composer2, changed2) -> SearchingLocalDevicesRecompose(finalModifier, changed, defaults,
                    (Composer) composer2, (Integer) changed2));
        }
    }

    private static final Unit SearchingLocalDevicesRecompose(Modifier modifier, int changed, int defaults,
            Composer composer, int changed2) {
        SearchingLocalDevices(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same Box and Column layout, modifier handling and spacers as SearchingLocalDevices, but the
     * vector is drawn through EmptyScreenShapedIcon without a pulse and the text is
     * nes_nsd_search_no_devices_found.
     */
    public static final void EmptyLocalDevices(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(-701876561);
        int modifierDefault = defaults & 1;
        Modifier rootModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            rootModifier = modifier;
        } else if ((changed & 6) == 0) {
            rootModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            rootModifier = modifier;
        }
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                rootModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-701876561, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.EmptyLocalDevices (DiscoverLocalDevicesScreen.kt:269)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.e();
            Modifier boxModifier = SizeKt.f(rootModifier, 0.0F, 1, null);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.i(center, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxPolicy, node.d());
            Updater.i(boxUpdater, boxLocalMap, node.f());
            Updater.i(boxUpdater, boxKeyHash, node.c());
            Updater.g(boxUpdater, node.a());
            Updater.i(boxUpdater, boxMaterialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = alignment.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = SizeKt.A(SizeKt.w(modifierCompanion, 0.0F, Dp.m(450), 1, null), alignment.e(),
                    false, 2, null);
            MeasurePolicy columnPolicy = ColumnKt.a(arrangement, horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
            Function0 columnFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocalMap, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            float spacing = 10;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            EmptyScreenShapedIcon.EmptyScreenShapedIcon(
                    androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_discover_local_devices, restartComposer, 54), null, null,
                    restartComposer, 0, 6);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(100)), restartComposer, 6);
            String text = androidx.compose.ui.res.StringResources_androidKt.b(R.string.nes_nsd_search_no_devices_found, restartComposer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
            TextKt.j(text, null, theme.getColors(restartComposer, 6).getText(), null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 131066);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            // As in SearchingLocalDevices, these close the Column and then the Box.
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = rootModifier;
            scope.a((composer2, changed2) -> EmptyLocalDevicesRecompose(finalModifier, changed, defaults,
                    (Composer) composer2, (Integer) changed2));
        }
    }

    /**
     * Restart target for EmptyLocalDevices, with the first call's changed bit 0 set.
     */
    private static final Unit EmptyLocalDevicesRecompose(Modifier modifier, int changed, int defaults, Composer composer,
            int changed2) {
        EmptyLocalDevices(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
