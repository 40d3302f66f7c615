/*
 * Draws a sort-order chooser as a popup. SortTypeSelector converts a fixed offset to pixels and
 * calls SortingPopup, which opens a Popup whose content lambda (popupContent) places a Surface;
 * that Surface's own lambda (surfaceContent) places SortingContent, a column of four checkable
 * items split by a divider. A tap calls onSortingChanged only for a type different from the
 * current one, and always calls onDismissRequest afterwards. Each composable packs per-argument
 * bits into an int named dirty, three bits per parameter starting at bit 1 (0xe, 0x70, 0x380,
 * 0x1c00). It then registers a restart lambda that calls it again with the same arguments through
 * the public invoke* bridges.
 */
package app.ui.sort;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.window.PopupProperties;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.CheckedBottomSheetItemKt;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Holds only static members. The public invoke* methods forward their arguments unchanged to
 * private functions, and they are what the lambdas stored by the composables call.
 */
public abstract class SortTypeSelectorKt {
    /**
     * Called from the Surface content lambda built in popupContent.
     */
    public static Unit invokeSurfaceContent(TermiusSortType currentSortType, Function1 onSortingChanged, Function0 onDismissRequest,
            Composer composer, int changed) {
        return surfaceContent(currentSortType, onSortingChanged, onDismissRequest, composer, changed);
    }

    /**
     * Called from the Popup content lambda built in SortingPopup.
     */
    public static Unit invokePopupContent(TermiusSortType currentSortType, Function1 onSortingChanged, Function0 onDismissRequest,
            Composer composer, int changed) {
        return popupContent(currentSortType, onSortingChanged, onDismissRequest, composer, changed);
    }

    /**
     * Called from the restart lambda registered by SortingContent; the two bridges below do the
     * same for SortingPopup and SortTypeSelector.
     */
    public static Unit invokeSortingContentRestart(Modifier modifier, TermiusSortType currentSortType,
            Function1 onSortingChanged, Function0 onDismissRequest, int changed, int defaults, Composer composer, int forced) {
        return sortingContentRestart(modifier, currentSortType, onSortingChanged, onDismissRequest, changed, defaults,
                composer, forced);
    }

    public static Unit invokeSortingPopupRestart(long offset, TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest, int changed, int defaults, Composer composer, int forced) {
        return sortingPopupRestart(offset, currentSortType, onSortingChanged, onDismissRequest, changed, defaults,
                composer, forced);
    }

    public static Unit invokeSortTypeSelectorRestart(String label, TermiusSortType currentSortType,
            Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, int defaults, Composer composer, int forced) {
        return sortTypeSelectorRestart(label, currentSortType, onSortingChanged, onDismissSortTypeSelector, changed,
                defaults, composer, forced);
    }

    /**
     * Only the sort type and the two callbacks get bits in dirty; the label takes no part in the
     * skip test. currentSortType is dereferenced for its ordinal without a null check here, so it
     * must be non-null, unlike in SortingContent and SortingPopup.
     */
    public static final void SortTypeSelector(String label, TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissSortTypeSelector, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(1399061393);
        if ((changed & 0x30) == 0) {
            // Bits 4–5 record the sort type: 32 when restartComposer.c returns true for its
            // ordinal, 16 otherwise. The callbacks follow the same pattern with 256/128 and
            // 2048/1024.
            dirty = (restartComposer.c(currentSortType.ordinal()) ? 32 : 16) | changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissSortTypeSelector) ? 2048 : 1024;
        }
        String resolvedLabel;
        // The first argument is false only when the three groups hold 16, 128 and 1024 and bit 0
        // is clear. That sum is 1168 = 0x490, which the 0x491 mask keeps exactly: dirty 0x490
        // gives false, while 0x4a0 (sort type 32) gives 0x480 and so true.
        if (restartComposer.p((dirty & 0x491) != 1168, dirty & 1)) {
            restartComposer.F();
            // When bit 0 of changed is set and N returns false, the passed label is kept even if
            // defaults asks for the default. Otherwise a set defaults bit 0 replaces it with
            // NavigationSuiteType.Companion.a(). In both cases a set defaults bit 0 clears the
            // label slot 0xe from dirty.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                resolvedLabel = label;
            } else if ((defaults & 1) != 0) {
                resolvedLabel = NavigationSuiteType.Companion.a();
                dirty &= ~0xe;
            } else {
                resolvedLabel = label;
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(1399061393, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortTypeSelector (SortTypeSelector.kt:37)");
            }
            // The density read here converts dp to pixels for the offset below. x goes to the high
            // 32 bits and y to the low 32, and masking y with 0xffffffffL keeps a negative y from
            // sign-extending over x; for example, x 0 and y 100 pack to 100. dirty & 0x1ff0
            // forwards the sort-type and callback groups (0x70|0x380|0x1c00) at the same
            // positions, because those arguments hold slots 1–3 in SortingPopup too; its offset
            // slot 0xe gets no bits.
            Density density = (Density) restartComposer.n(CompositionLocalsKt.g());
            // Popup offset of (0dp, 50dp) converted to pixels and packed into an IntOffset
            SortingPopup(IntOffset.f((long) (int) density.D1(Dp.m(0)) << 32 | (int) density.D1(Dp.m(50)) & 0xffffffffL),
                    currentSortType, onSortingChanged, onDismissSortTypeSelector, restartComposer, dirty & 0x1ff0, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On this path the label is taken as passed, without applying the default.
            restartComposer.K();
            resolvedLabel = label;
        }
        // The restart lambda captures the resolved label but passes the original changed and
        // defaults, so a default label is worked out again on every restart.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            String finalLabel = resolvedLabel;
            scope.a((innerComposer, innerChanged) -> invokeSortTypeSelectorRestart(finalLabel, currentSortType,
                    onSortingChanged, onDismissSortTypeSelector, changed, defaults, (Composer) innerComposer,
                    (Integer) innerChanged));
        }
    }

    /**
     * Re-entry point stored by SortTypeSelector. It ORs 1 into changed before passing it through
     * RecomposeScopeImplKt.a and keeps defaults as first given.
     */
    private static final Unit sortTypeSelectorRestart(String label, TermiusSortType currentSortType,
            Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, int defaults, Composer composer, int forced) {
        SortTypeSelector(label, currentSortType, onSortingChanged, onDismissSortTypeSelector, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Both leading parameters can be defaulted here: defaults bit 0 gives Modifier.Companion and
     * bit 1 gives ByNameAscending. A defaulted slot is marked with fixed bits (6 or 0x30) instead
     * of going through V or c.
     */
    public static final void SortingContent(Modifier modifier, TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(-1160440110);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        int sortTypeDefault = defaults & 2;
        if (sortTypeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // A null sort type goes through c as ordinal -1. Passed on, null leaves every item
            // unchecked, and any tap then calls onSortingChanged, since null never equals the
            // picked type.
            dirty |= restartComposer.c(currentSortType == null ? -1 : currentSortType.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        TermiusSortType sortType;
        // 1170 is 2+16+128+1024, so the first argument is false only when the modifier, sort-type
        // and both callback groups each hold their lower flag and bit 0 is clear. The extra 0x2 in
        // the mask is the modifier group that SortTypeSelector lacks.
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (sortTypeDefault != 0) {
                sortType = TermiusSortType.ByNameAscending;
            } else {
                sortType = currentSortType;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1160440110, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingContent (SortTypeSelector.kt:91)");
            }
            Arrangement arrangements = Arrangement.INSTANCE;
            // The single value 10 serves both as the column's spacing between items and as the
            // last padding argument.
            float spacing = 10;
            Arrangement.Vertical verticalArrangement = arrangements.p(Dp.m(spacing));
            Modifier columnModifier = PaddingKt.r(SizeKt.y(resolvedModifier, null, false, 3, null),
                    0.0F, 0.0F, 0.0F, Dp.m(spacing), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeConstructor);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, compositeKeyHash, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materializedModifier, nodeFactory.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TermiusSortType byNameAscending = TermiusSortType.ByNameAscending;
            boolean byNameAscendingSelected = sortType == byNameAscending;
            int byNameAscendingIcon = byNameAscending.getIconId();
            String byNameAscendingTitle = StringResources_androidKt.b(byNameAscending.getTextId(), restartComposer, 6);
            // Each mask isolates one argument's three-bit group: 0x70 for the sort type, 0x380 for
            // onSortingChanged, 0x1c00 for onDismissRequest.
            int sortTypeBits = dirty & 0x70;
            int sortingChangedBits = dirty & 0x380;
            int dismissBits = dirty & 0x1c00;
            // Click handlers are re-created only when one of their captured arguments changed
            int byNameAscendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            // The stored lambda captures sortType and both callbacks. It is rebuilt and stored
            // with t when any of the three groups holds the value set by a true c or E result (32,
            // 256, 2048), or when C returns Composer.Companion.a(). Groups of 16/128/1024 reuse
            // the lambda from the earlier pass.
            Object byNameAscendingClick = restartComposer.C();
            if (byNameAscendingInvalid != 0 || byNameAscendingClick == Composer.Companion.a()) {
                TermiusSortType selectedType = sortType;
                byNameAscendingClick = (Function0) () -> selectByNameAscending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byNameAscendingClick);
            }
            // Selection is an identity test against sortType, so at most one of the four items is
            // checked, and none when sortType is null or outside these four.
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(byNameAscendingSelected, byNameAscendingIcon, byNameAscendingTitle,
                    (Function0) byNameAscendingClick, restartComposer, 48);
            TermiusSortType byNameDescending = TermiusSortType.ByNameDescending;
            boolean byNameDescendingSelected = sortType == byNameDescending;
            int byNameDescendingIcon = byNameDescending.getIconId();
            String byNameDescendingTitle = StringResources_androidKt.b(byNameDescending.getTextId(), restartComposer, 6);
            int byNameDescendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byNameDescendingClick = restartComposer.C();
            if (byNameDescendingInvalid != 0 || byNameDescendingClick == Composer.Companion.a()) {
                TermiusSortType selectedType = sortType;
                byNameDescendingClick = (Function0) () -> selectByNameDescending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byNameDescendingClick);
            }
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(byNameDescendingSelected, byNameDescendingIcon, byNameDescendingTitle,
                    (Function0) byNameDescendingClick, restartComposer, 48);
            // The divider separates the two name orders from the two date orders; the date items
            // list descending before ascending.
            BottomSheetItemKt.BottomSheetDivider(restartComposer, 0);
            TermiusSortType byDateDescending = TermiusSortType.ByDateDescending;
            boolean byDateDescendingSelected = sortType == byDateDescending;
            int byDateDescendingIcon = byDateDescending.getIconId();
            String byDateDescendingTitle = StringResources_androidKt.b(byDateDescending.getTextId(), restartComposer, 6);
            int byDateDescendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byDateDescendingClick = restartComposer.C();
            if (byDateDescendingInvalid != 0 || byDateDescendingClick == Composer.Companion.a()) {
                TermiusSortType selectedType = sortType;
                byDateDescendingClick = (Function0) () -> selectByDateDescending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byDateDescendingClick);
            }
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(byDateDescendingSelected, byDateDescendingIcon, byDateDescendingTitle,
                    (Function0) byDateDescendingClick, restartComposer, 48);
            TermiusSortType byDateAscending = TermiusSortType.ByDateAscending;
            boolean byDateAscendingSelected = sortType == byDateAscending;
            int byDateAscendingIcon = byDateAscending.getIconId();
            String byDateAscendingTitle = StringResources_androidKt.b(byDateAscending.getTextId(), restartComposer, 6);
            int byDateAscendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byDateAscendingClick = restartComposer.C();
            if (byDateAscendingInvalid != 0 || byDateAscendingClick == Composer.Companion.a()) {
                TermiusSortType selectedType = sortType;
                byDateAscendingClick = (Function0) () -> selectByDateAscending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byDateAscendingClick);
            }
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(byDateAscendingSelected, byDateAscendingIcon, byDateAscendingTitle,
                    (Function0) byDateAscendingClick, restartComposer, 48);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
            sortType = currentSortType;
        }
        // The restart lambda captures the resolved modifier and sort type, with defaults already
        // applied, together with the original changed and defaults.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = resolvedModifier;
            TermiusSortType finalSortType = sortType;
            scope.a((innerComposer, innerChanged) -> invokeSortingContentRestart(finalModifier, finalSortType,
                    onSortingChanged, onDismissRequest, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * This rule is shared by all four handlers: onSortingChanged fires only when the picked type
     * differs from the current one, and onDismissRequest fires in every case, after it. Tapping
     * the already checked ByNameAscending therefore only calls onDismissRequest.
     */
    private static final Unit selectByNameAscending(TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByNameAscending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same rule as selectByNameAscending, applied to ByNameDescending.
     */
    private static final Unit selectByNameDescending(TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByNameDescending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same rule, applied to ByDateDescending.
     */
    private static final Unit selectByDateDescending(TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByDateDescending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same rule, applied to ByDateAscending.
     */
    private static final Unit selectByDateAscending(TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByDateAscending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point stored by SortingContent. It ORs 1 into changed before RecomposeScopeImplKt.a
     * and passes the original defaults.
     */
    private static final Unit sortingContentRestart(Modifier modifier, TermiusSortType currentSortType,
            Function1 onSortingChanged, Function0 onDismissRequest, int changed, int defaults, Composer composer, int forced) {
        SortingContent(modifier, currentSortType, onSortingChanged, onDismissRequest, composer, RecomposeScopeImplKt.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * With defaults bit 0 set, the offset slot is marked 6 and the offset becomes zero in both
     * halves. Otherwise the result of d on the long picks 4 or 2 for that slot. The sort type may
     * be defaulted to ByNameAscending or be null, as in SortingContent.
     */
    public static final void SortingPopup(long offset, TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(2115476902);
        int offsetDefault = defaults & 1;
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.d(offset) ? 4 : 2) | changed;
        }
        int sortTypeDefault = defaults & 2;
        if (sortTypeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(currentSortType == null ? -1 : currentSortType.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        TermiusSortType sortType;
        // Same skip test as SortingContent: 1170 is the lower flag in each of the four groups,
        // with bit 0 clear.
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            if (offsetDefault != 0) {
                long zero = 0;
                offset = IntOffset.f(zero & 0xffffffffL | zero << 32);
            }
            if (sortTypeDefault != 0) {
                sortType = TermiusSortType.ByNameAscending;
            } else {
                sortType = currentSortType;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(2115476902, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup (SortTypeSelector.kt:56)");
            }
            TermiusSortType selectedType = sortType;
            // The changed value for Popup is remapped. dirty << 3 & 0x70 moves the offset group
            // (0xe) to Popup's second slot, and dirty >> 3 & 0x380 moves the onDismissRequest
            // group (0x1c00) to the third slot, matching where offset and onDismissRequest sit
            // among Popup's arguments; offset bits 4 become 32, for example. The content lambda is
            // keyed -1304343607, the key popupContent reports.
            androidx.compose.ui.window.AndroidPopup_androidKt.Popup_K5zGePQ(Alignment.Companion.n(), offset, onDismissRequest,
                    new PopupProperties(true, true, true, false, false, 24, null),
                    ComposableLambdaKt.d(-1304343607, true,
                    (Function2) (innerComposer, innerChanged) -> invokePopupContent(selectedType, onSortingChanged,
                            onDismissRequest, (Composer) innerComposer, (Integer) innerChanged),
                    restartComposer, 54),
                    restartComposer, dirty << 3 & 0x70 | 0x6c06 | dirty >> 3 & 0x380, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
            sortType = currentSortType;
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            long finalOffset = offset;
            TermiusSortType finalSortType = sortType;
            scope.a((innerComposer, innerChanged) -> invokeSortingPopupRestart(finalOffset, finalSortType,
                    onSortingChanged, onDismissRequest, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Popup content: a Surface with a modifier built from 220 dp, a shape built from 20 dp, the
     * theme's card background colour and 3 dp as the sixth argument. Its content lambda, keyed
     * -2091868124, is surfaceContent.
     */
    private static final Unit popupContent(TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest, Composer composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are 10, as in 2 or 6. Values such
        // as 1 or 3 make it true.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1304343607, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous> (SortTypeSelector.kt:67)");
            }
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(220)), RoundedCornerShapeKt.c(Dp.m(20)),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getCardBackground(), 0L, 0.0F, Dp.m(3), null,
                    ComposableLambdaKt.d(-2091868124, true,
                    (Function2) (innerComposer, innerChanged) -> invokeSurfaceContent(currentSortType, onSortingChanged,
                            onDismissRequest, (Composer) innerComposer, (Integer) innerChanged),
                    composer, 54),
                    composer, 12779526, 88);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps SortingContent in a modifier that passes 10 as the second and fourth padding
     * arguments.
     */
    private static final Unit surfaceContent(TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2091868124, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous>.<anonymous> (SortTypeSelector.kt:73)");
            }
            Modifier contentModifier = SizeKt.y(Modifier.Companion, null, false, 3, null);
            float verticalPadding = 10;
            // changed 6 with defaults 0 means both leading arguments count as given. Because 6 & 6
            // is non-zero, SortingContent takes the modifier slot as is and never calls V on it.
            SortingContent(PaddingKt.r(contentModifier, 0.0F, Dp.m(verticalPadding), 0.0F, Dp.m(verticalPadding), 5, null),
                    currentSortType, onSortingChanged, onDismissRequest, composer, 6, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point stored by SortingPopup, following the same pattern as sortingContentRestart.
     */
    private static final Unit sortingPopupRestart(long offset, TermiusSortType currentSortType, Function1 onSortingChanged,
            Function0 onDismissRequest, int changed, int defaults, Composer composer, int forced) {
        SortingPopup(offset, currentSortType, onSortingChanged, onDismissRequest, composer, RecomposeScopeImplKt.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
