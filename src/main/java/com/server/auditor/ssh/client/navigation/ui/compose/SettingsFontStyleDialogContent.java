/*
 * Builds a dialog body as a column: a spacer, a FontControlsRow for size and typeface, another
 * spacer, and FontStyleDialogGrid, a lazy grid whose tiles come from FontItemContent. A string
 * given to a tile's callback reaches onColorSchemeSelected through StringCallbackAdapter, the
 * lambda remembered in FontStyleDialogContent, and selectColorScheme. Both composables record
 * whether each argument changed in an int with three bits per parameter. They skip their body when
 * those marks allow, and they register a lambda that calls them again for the next recomposition.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.components.IOSOverscrollEffectKt;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.terminal.ai.FontControlsRow;
import terminal.appearance.TerminalThemePreviewColors;
import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class SettingsFontStyleDialogContent {
    /**
     * Parameter i owns bits 3i+1 to 3i+3 of dirty: background 1–3, terminalSchemes 4–6, and so on
     * up to modifier at 28–30. Defaults bit 0 marks backgroundColor as defaulted and bit 9 (512)
     * marks modifier; those groups get 6 without asking the composer.
     */
    public static final void FontStyleDialogContent(long backgroundColor, final List<TerminalThemePreviewColors> terminalSchemes, final Function1 onColorSchemeSelected, final Function1 onFontSelected, final List<TypefaceModel> availableFonts, final Function0 onIncreaseFont, final Function0 onDecreaseFont, final TypefaceModel fontItem, final int fontSize, final Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        // Null lists or callbacks fail here before anything is composed; fontItem and modifier are
        // not checked.
        Intrinsics.checkNotNullParameter(terminalSchemes, "terminalSchemes");
        Intrinsics.checkNotNullParameter(onColorSchemeSelected, "onColorSchemeSelected");
        Intrinsics.checkNotNullParameter(onFontSelected, "onFontSelected");
        Intrinsics.checkNotNullParameter(availableFonts, "availableFonts");
        Intrinsics.checkNotNullParameter(onIncreaseFont, "onIncreaseFont");
        Intrinsics.checkNotNullParameter(onDecreaseFont, "onDecreaseFont");
        Composer current = composer.g(931639300);
        // Collect which parameters changed since the last composition
        int backgroundDefault = defaults & 1;
        if (backgroundDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // For a caller group of 0, current.d picks the mark: changed 0 with d returning true
            // leaves dirty at 4.
            dirty = (current.d(backgroundColor) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.E(terminalSchemes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= current.E(onColorSchemeSelected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= current.E(onFontSelected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= current.E(availableFonts) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= current.E(onIncreaseFont) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= current.E(onDecreaseFont) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            // Bit 1<<24 of changed decides whether current.V or current.E is asked about fontItem;
            // either way 8388608 or 4194304 lands in bits 22–23.
            dirty |= ((16777216 & changed) == 0 ? current.V(fontItem) : current.E(fontItem)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= current.c(fontSize) ? 67108864 : 33554432;
        }
        int modifierDefault = defaults & 512;
        if (modifierDefault != 0) {
            // 805306368 is 6 shifted left 27, the same full mark the defaulted background gets in
            // bits 1–2.
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= current.V(modifier) ? 536870912 : 268435456;
        }
        Modifier resolvedModifier;
        // The mask keeps bit 0 and bit 3i+1 of all ten groups. It equals 306783378 only when every
        // such bit is set and bit 0 is clear, and only then does the else branch run.
        if (current.p((dirty & 306783379) != 306783378, dirty & 1)) {
            if (backgroundDefault != 0) {
                // Defaults are resolved only inside the body; on the skip path backgroundColor
                // keeps the passed value, and that is what the recomposition lambda captures.
                backgroundColor = Color.Companion.f();
            }
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(931639300, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.SettingsFontStyleDialogContent (SettingsFontStyleDialogContent.kt:41)");
            }
            // Column layout node
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), current, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(current, 0));
            CompositionLocalMap localMap = current.r();
            Modifier materialized = ComposedModifierKt.e(current, resolvedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.b();
            if (current.j() == null) {
                ComposablesKt.d();
            }
            current.H();
            if (current.e()) {
                current.X(constructor);
            } else {
                current.s();
            }
            Composer updater = Updater.c(current);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(15)), current, 6);
            // Shifting dirty by 9 either way moves each forwarded group to that argument's
            // position in the FontControlsRow call. fontSize is argument 5, so shiftedRight &
            // 0x70000 moves its bits 25–27 to 16–18.
            int shiftedRight = dirty >> 9;
            int shiftedLeft = dirty << 9;
            // fontItem moves from 22–24 to 19–21 via dirty >> 3. availableFonts, onIncreaseFont
            // and onDecreaseFont move up 9 into 22–30. onFontSelected, argument 10, lands in bits
            // 1–3 of the second word via shiftedRight & 0xe. Reordering arguments without changing
            // these masks would attach marks to the wrong arguments.
            FontControlsRow.FontControlsRow(0L, 0L, 0L, 0L, 0L, fontSize, fontItem, availableFonts, onIncreaseFont, onDecreaseFont, onFontSelected, null, current,
                    0x70000 & shiftedRight | dirty >> 3 & 0x380000 | 0x1c00000 & shiftedLeft | 0xe000000 & shiftedLeft | 0x70000000 & shiftedLeft, shiftedRight & 0xe,
                    2079);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(25)), current, 6);
            // 896 covers bits 7–9, the onColorSchemeSelected group; it equals 256 only when
            // current.E returned true for that callback earlier, which forces a fresh wrapper.
            boolean callbackChanged = (dirty & 896) == 256;
            Object remembered = current.C();
            if (callbackChanged || remembered == Composer.Companion.a()) {
                // The wrapper sends each String through selectColorScheme, which rejects null
                // before calling onColorSchemeSelected.
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return selectColorScheme(onColorSchemeSelected, (String) obj);
                    }
                };
                current.t(remembered);
            }
            // shiftedLeft & 57344 moves the terminalSchemes group from bits 4–6 to 13–15, its
            // place as argument 4 of FontStyleDialogGrid. Passing 15 sets defaults bits 0–3, so
            // the grid replaces the four 0L colours with theme colours on its resolving branch.
            FontStyleDialogGrid(0L, 0L, 0L, 0L, terminalSchemes, (Function1) remembered, BackgroundKt.d(modifierCompanion, backgroundColor, null, 2, null), current, shiftedLeft & 57344, 15);
            current.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            current.K();
            resolvedModifier = modifier;
        }
        // The lambda re-enters with the background and modifier resolved above, the original
        // defaults, and changed with bit 0 set via RecomposeScopeImplKt.a; with a null scope
        // nothing is registered.
        ScopeUpdateScope scope = current.k();
        if (scope != null) {
            final long usedBackgroundColor = backgroundColor;
            final Modifier usedModifier = resolvedModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return updateContent(usedBackgroundColor, terminalSchemes, onColorSchemeSelected, onFontSelected, availableFonts, onIncreaseFont, onDecreaseFont, fontItem, fontSize, usedModifier, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Backs the remembered grid callback: a null name fails before onColorSchemeSelected runs, and
     * Unit is returned so it fits Function1.
     */
    private static final Unit selectColorScheme(Function1 onColorSchemeSelected, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onColorSchemeSelected.invoke(it);
        return Unit.INSTANCE;
    }

    private static final Unit updateContent(long backgroundColor, List terminalSchemes, Function1 onColorSchemeSelected, Function1 onFontSelected, List availableFonts, Function0 onIncreaseFont, Function0 onDecreaseFont, TypefaceModel fontItem, int fontSize, Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        FontStyleDialogContent(backgroundColor, terminalSchemes, onColorSchemeSelected, onFontSelected, availableFonts, onIncreaseFont, onDecreaseFont, fontItem, fontSize, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Groups here are: four colours at bits 1–12, terminalSchemes 13–15, onThemeSelected 16–18 and
     * modifier 19–21. Defaults bits 0–3 mark the colours as defaulted and bit 6 (64) marks the
     * modifier.
     */
    public static final void FontStyleDialogGrid(long backgroundColor, long textColor, long selectionColor, long highlightColor, final List<TerminalThemePreviewColors> terminalSchemes, final Function1 onThemeSelected, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(terminalSchemes, "terminalSchemes");
        Intrinsics.checkNotNullParameter(onThemeSelected, "onThemeSelected");
        Composer current = composer.g(-1145480146);
        if ((changed & 6) == 0) {
            // A defaulted colour is never compared: defaults 15 with changed 0 leaves 2 in bits
            // 1–2 without calling current.d.
            dirty = ((defaults & 1) == 0 && current.d(backgroundColor) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (defaults & 2) == 0 && current.d(textColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (defaults & 4) == 0 && current.d(selectionColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= (defaults & 8) == 0 && current.d(highlightColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= current.E(terminalSchemes) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= current.E(onThemeSelected) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 1572864;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            if ((changed & 1572864) == 0) {
                dirty |= current.V(modifier) ? 1048576 : 524288;
            }
        }
        // 599186 has bit 3i+1 set for all seven groups; the body is skipped only when all are set
        // and bit 0 is clear.
        if (current.p((dirty & 599187) != 599186, dirty & 1)) {
            // Resolve default colors from the theme unless the defaults are still valid
            current.F();
            // On this branch the groups of defaulted colours are cleared to 0, but the colours and
            // the modifier keep the passed values.
            if ((changed & 1) != 0 && !current.N()) {
                current.K();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                // Highlight and background both come from getBackground. Clearing a group to 0
                // makes the invalidation check below ask current.d about the resolved colour.
                if ((defaults & 1) != 0) {
                    backgroundColor = ExtendedMaterialTheme.INSTANCE.getColors(current, 6).getBackground();
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    textColor = ExtendedMaterialTheme.INSTANCE.getColors(current, 6).getTextPrimary();
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    selectionColor = ExtendedMaterialTheme.INSTANCE.getColors(current, 6).getSelection();
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    highlightColor = ExtendedMaterialTheme.INSTANCE.getColors(current, 6).getBackground();
                    dirty &= ~0x1c00;
                }
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
            }
            current.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1145480146, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.SettingsFontStyleDialogGrid (SettingsFontStyleDialogContent.kt:79)");
            }
            LazyGridState gridState = LazyGridStateKt.g(0, 0, current, 0, 3);
            // GridCells.Adaptive takes the Dp.m(92) value as minimum cell size, so the column
            // count follows the available width.
            GridCells.Adaptive adaptive = new GridCells.Adaptive(Dp.m(92), null);
            float horizontalPadding = 15;
            float startPadding = Dp.m(horizontalPadding);
            float endPadding = Dp.m(horizontalPadding);
            float verticalPadding = 0;
            PaddingValues contentPadding = PaddingKt.h(startPadding, Dp.m(verticalPadding), endPadding, Dp.m(verticalPadding));
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = 10;
            Arrangement.Vertical verticalSpacing = arrangement.p(Dp.m(spacing));
            Arrangement.Horizontal horizontalSpacing = arrangement.p(Dp.m(spacing));
            OverscrollEffect rememberIOSOverScrollEffect = IOSOverscrollEffectKt.rememberIOSOverScrollEffect(Orientation.Vertical, null, null, current, 6, 6);
            // The grid lambda captures the list, colours and callback, so it is rebuilt when any
            // of them changed; the checks are joined with |, so all of them run. For textColor,
            // group 32 gives 32 ^ 48 = 16, not above 32, so d is not called but 32 == 32
            // invalidates. Group 16 counts as unchanged, and group 0 gives 48 > 32, letting
            // current.d decide. onThemeSelected counts only with mark 131072.
            boolean invalid = current.E(terminalSchemes)
                    | ((((dirty & 896) ^ 384) > 256 && current.d(selectionColor)) || (dirty & 384) == 256)
                    | ((((dirty & 7168) ^ 3072) > 2048 && current.d(highlightColor)) || (dirty & 3072) == 2048)
                    | ((((dirty & 14) ^ 6) > 4 && current.d(backgroundColor)) || (dirty & 6) == 4)
                    | ((((dirty & 112) ^ 48) > 32 && current.d(textColor)) || (dirty & 48) == 32)
                    | ((dirty & 458752) == 131072);
            Object remembered = current.C();
            if (invalid || remembered == Composer.Companion.a()) {
                final long selection = selectionColor;
                final long highlight = highlightColor;
                final long background = backgroundColor;
                final long text = textColor;
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return gridContent(terminalSchemes, selection, highlight, background, text, onThemeSelected, (LazyGridScope) obj);
                    }
                };
                current.t(remembered);
            }
            // dirty >> 15 & 0x70 moves the modifier group from bits 19–21 to 4–6, matching
            // resolvedModifier as argument 1 of this call.
            LazyGridDslKt.c(adaptive, resolvedModifier, gridState, contentPadding, false, verticalSpacing, horizontalSpacing, null, false, rememberIOSOverScrollEffect, (Function1) remembered, current, dirty >> 15 & 0x70 | 0x1b0000, 0, 400);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            current.K();
        }
        // The registered lambda passes back the colours and modifier as resolved above, with the
        // original changed and defaults.
        ScopeUpdateScope scope = current.k();
        if (scope != null) {
            final long usedBackgroundColor = backgroundColor;
            final long usedTextColor = textColor;
            final long usedSelectionColor = selectionColor;
            final long usedHighlightColor = highlightColor;
            final Modifier usedModifier = resolvedModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return updateGrid(usedBackgroundColor, usedTextColor, usedSelectionColor, usedHighlightColor, terminalSchemes, onThemeSelected, usedModifier, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Passes list.size() to gridScope.h with keys from schemeKey via ItemKeyFunction, content
     * types from ItemContentTypeFunction and tiles from FontItemContent sharing the four colours
     * and onThemeSelected.
     */
    private static final Unit gridContent(List list, long selectionColor, long highlightColor, long backgroundColor, long textColor, Function1 onThemeSelected, LazyGridScope gridScope) {
        Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
        Function2 keyFactory = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return schemeKey(((Integer) obj).intValue(), (TerminalThemePreviewColors) obj2);
            }
        };
        gridScope.h(list.size(), new ItemKeyFunction(keyFactory, list), null, new ItemContentTypeFunction(list),
                ComposableLambdaKt.b(-1942245546, true, new FontItemContent(list, selectionColor, highlightColor, backgroundColor, textColor, onThemeSelected)));
        return Unit.INSTANCE;
    }

    /**
     * The index is joined to the scheme name before hashing: index 3 with name "Dark" yields the
     * hash code of "3Dark", returned boxed as the item key.
     */
    private static final Object schemeKey(int index, TerminalThemePreviewColors scheme) {
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        return (index + scheme.getName()).hashCode();
    }

    /**
     * Re-entry for the grid: forwards every argument unchanged except changed, which gets bit 0
     * set and goes through RecomposeScopeImplKt.a.
     */
    private static final Unit updateGrid(long backgroundColor, long textColor, long selectionColor, long highlightColor, List list, Function1 onThemeSelected, Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        FontStyleDialogGrid(backgroundColor, textColor, selectionColor, highlightColor, list, onThemeSelected, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
