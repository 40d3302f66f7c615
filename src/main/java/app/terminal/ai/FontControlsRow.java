/*
 * Draws a row of terminal font controls: a decrease button, a bordered box with the numeric size,
 * an increase button, a spacer, and a dropdown whose anchor shows the selected font's title in
 * that font. FontControlsRow picks colors, using ExtendedMaterialTheme colors for any the caller
 * left out. It also works out the shown title and builds a path-to-FontFamily map through
 * loadTypeface, then passes these values to FontShiftButton, FontSizeIndicator and the nested
 * lambdas that draw the anchor, the menu and each menu item. One boolean MutableState, created as
 * false, controls the menu: the box's change callback sets it, while dismissMenu and selectFont
 * clear it. The public composables pack per-parameter change flags into int masks, three bits per
 * parameter, and pass shifted slices of those masks to the calls inside them.
 */
package app.terminal.ai;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ExposedDropdownMenuAnchorType;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.AndroidMenu_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;

import kotlin.ranges.RangesKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

import app.icons.IconPack;
import app.icons.PlusKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontFamily;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.ArrowDropDownKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Declared abstract and holding only static members, so it acts as a namespace; no method here
 * needs an instance.
 */
public abstract class FontControlsRow {

    /**
     * Casts and unboxes the stored Boolean; every write in this class goes through setExpanded
     * with a primitive, and the state starts as Boolean.FALSE, so the value read here is never
     * null.
     */
    private static final boolean isExpanded(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * The single writer of the menu flag, used by onExpandedChange, dismissMenu and selectFont.
     */
    private static final void setExpanded(MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Bits of defaults mark parameters the caller omitted: 1 iconTint, 2 contentColor, 4
     * buttonBackground, 8 borderColor, 0x10 menuBackground, 0x800 modifier. changed holds slots
     * for the first ten parameters (0xe, 0x70, 0x380 and so on up to 0x70000000), and changed1
     * holds slots for onFontSelected (0xe) and modifier (0x70). typefaceModel may be null;
     * availableFonts and the three callbacks are checked for null below.
     */
    public static final void FontControlsRow(long iconTint, long contentColor, long buttonBackground, long borderColor,
            long menuBackground, int sizeValue, TypefaceModel typefaceModel, List<TypefaceModel> availableFonts,
            Function0<Unit> onIncreaseFont, Function0<Unit> onDecreaseFont, Function1 onFontSelected, Modifier modifier,
            Composer composer, int changed, int changed1, int defaults) {
        // dirty starts as the caller's mask and gains a computed slot only for parameters whose
        // slot the caller left at zero.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(availableFonts, "availableFonts");
        Intrinsics.checkNotNullParameter(onIncreaseFont, "onIncreaseFont");
        Intrinsics.checkNotNullParameter(onDecreaseFont, "onDecreaseFont");
        Intrinsics.checkNotNullParameter(onFontSelected, "onFontSelected");
        Composer startRestartGroup = composer.g(-2072956493);
        // With the iconTint default bit set, the && stops before d(iconTint) is called and the
        // slot gets 2, so changed = 0 and defaults = 1 give dirty = 2.
        if ((changed & 6) == 0) {
            dirty = changed | ((defaults & 1) == 0 && startRestartGroup.d(iconTint) ? 4 : 2);
        }
        // 32 is the value put in dirty1's modifier slot when V(modifier) returns true; the other
        // result puts in 16.
        int modifierChangedFlag = 32;
        if ((changed & 0x30) == 0) {
            dirty |= (defaults & 2) == 0 && startRestartGroup.d(contentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int backgroundFlag;
            if ((defaults & 4) == 0 && startRestartGroup.d(buttonBackground)) {
                backgroundFlag = 256;
            } else {
                backgroundFlag = 128;
            }
            dirty |= backgroundFlag;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= (defaults & 8) == 0 && startRestartGroup.d(borderColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            int menuBackgroundFlag;
            if ((defaults & 0x10) == 0 && startRestartGroup.d(menuBackground)) {
                menuBackgroundFlag = 16384;
            } else {
                menuBackgroundFlag = 8192;
            }
            dirty |= menuBackgroundFlag;
        }
        if ((changed & 0x30000) == 0) {
            // sizeValue takes slot 0x70000: 131072 is 0x20000 and 65536 is 0x10000.
            dirty |= startRestartGroup.c(sizeValue) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Bit 0x200000 of changed decides whether V or E is asked about typefaceModel; either
            // result fills slot 0x380000 with 0x100000 or 0x80000.
            dirty |= ((changed & 0x200000) == 0 ? startRestartGroup.V(typefaceModel) : startRestartGroup.E(typefaceModel))
                    ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= startRestartGroup.E(availableFonts) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= startRestartGroup.E(onIncreaseFont) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= startRestartGroup.E(onDecreaseFont) ? 536870912 : 268435456;
        }
        int dirty1;
        // onFontSelected sits in the lowest slot of the second mask, so it gets 4 or 2 like
        // iconTint does in the first.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startRestartGroup.E(onFontSelected) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int modifierDefault = 0x800 & defaults;
        // An omitted modifier gets 0x30 straight away with no comparison; otherwise V(modifier)
        // picks 16 or 32.
        if (modifierDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= !startRestartGroup.V(modifier) ? 16 : modifierChangedFlag;
        }
        Modifier rowModifier;
        // 0x12492493 keeps bit 0 and the low bit pair of all ten slots; the first test is false
        // only when the masked value equals 0x12492492 (306783378), meaning every slot holds
        // exactly 2 and bit 0 is clear. The second test works the same way on dirty1: masked by
        // 0x13, it must equal 18.
        if (startRestartGroup.p((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            startRestartGroup.F();
            // This branch runs when bit 0 of changed is set and N() is false, which is how the
            // restart helper re-enters; the colors passed in are kept, and only the slots of
            // defaulted colors are zeroed.
            if ((changed & 1) != 0 && !startRestartGroup.N()) {
                startRestartGroup.K();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                int dirtyWithDefaults = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
                if ((defaults & 4) != 0) {
                    dirtyWithDefaults &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirtyWithDefaults &= ~0x1c00;
                }
                rowModifier = modifier;
                dirty = (defaults & 0x10) != 0 ? dirtyWithDefaults & ~0xe000 : dirtyWithDefaults;
            } else {
                // Missing colors fall back to the app theme.
                if ((defaults & 1) != 0) {
                    // Each fallback calls getColors separately and zeroes that color's slot; for
                    // example, defaults = 0x5 replaces iconTint and buttonBackground and clears
                    // masks 0xe and 0x380 in dirty.
                    iconTint = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getIconTint();
                    dirty &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    contentColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getContentColor();
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    buttonBackground = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getButtonBackground();
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    borderColor = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getBorderColor();
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    menuBackground = ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getMenuBackground();
                    dirty &= ~0xe000;
                }
                if (modifierDefault != 0) {
                    // Modifier.Companion is the empty modifier, so an omitted modifier adds
                    // nothing to the row's chain.
                    rowModifier = Modifier.Companion;
                } else {
                    rowModifier = modifier;
                }
            }
            startRestartGroup.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-2072956493, dirty, dirty1,
                        "com.server.auditor.ssh.client.ssh.terminal.FontControlsRow (FontControlsRow.kt:76)");
            }
            Object rememberedValue = startRestartGroup.C();
            Composer.Companion composerCompanion = Composer.Companion;
            // The menu flag is created only when C() returns the a() marker, starting as
            // Boolean.FALSE so the menu begins closed; the same MutableState is later captured by
            // every lambda that opens or closes it.
            if (rememberedValue == composerCompanion.a()) {
                rememberedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                startRestartGroup.t(rememberedValue);
            }
            MutableState expanded = (MutableState) rememberedValue;
            // Shown title: the typeface title, else its path, else empty.
            String typefaceTitle;
            // Worked cases: a null title with path "fonts/Mono.ttf" shows that path, a null
            // typefaceModel shows "", and a non-null title wins whatever the path is.
            if (typefaceModel == null || (typefaceTitle = typefaceModel.getTypefaceTitle()) == null) {
                if (typefaceModel != null) {
                    typefaceTitle = typefaceModel.getTypefacePath();
                } else {
                    typefaceTitle = null;
                }
                if (typefaceTitle == null) {
                    typefaceTitle = "";
                }
            }
            String selectedTitle = typefaceTitle;
            // The Context is used only for getAssets inside the map-building loop.
            Context context = (Context) startRestartGroup.n(AndroidCompositionLocals_androidKt.c());
            Object rememberedValue2 = startRestartGroup.C();
            if (rememberedValue2 == composerCompanion.a()) {
                // Font families are loaded from assets once, keyed by typeface path.
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(availableFonts, 10)), 16);
                // Kotlin's mapCapacity gives size + 1 below 3 and size / 0.75 + 1 from 3 up, then
                // coerceAtLeast raises it to 16; so 3 fonts give 5, raised to 16, and 30 fonts
                // give 41.
                Map loadedFonts = new LinkedHashMap<>(capacity);
                // Fonts are put in list order, so a path that repeats keeps the family loaded for
                // its last entry, and a failed load is stored as a null value, which a lookup
                // cannot tell apart from a missing key.
                for (TypefaceModel font : availableFonts) {
                    String typefacePath = font.getTypefacePath();
                    AssetManager assets = context.getAssets();
                    Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
                    // loadTypeface checks its path argument outside its try block, so a font whose
                    // getTypefacePath is null throws here instead of being skipped.
                    Pair entry = TuplesKt.to(typefacePath, loadTypeface(assets, font.getTypefacePath()));
                    loadedFonts.put(entry.getFirst(), entry.getSecond());
                }
                // The map is built only when C() returned the a() marker; otherwise the object C()
                // returned is cast and used, and availableFonts is not read again to build it.
                startRestartGroup.t(loadedFonts);
                rememberedValue2 = loadedFonts;
            }
            Map fontFamilies = (Map) rememberedValue2;
            // The lookup below runs again when V reports on the selected path or when no value is
            // stored yet, so switching fonts picks the new family from the map.
            boolean pathChanged = startRestartGroup.V(typefaceModel != null ? typefaceModel.getTypefacePath() : null);
            Object rememberedValue3 = startRestartGroup.C();
            if (pathChanged || rememberedValue3 == Composer.Companion.a()) {
                String typefacePath;
                FontFamily family;
                // family stays null for a null typefaceModel, a null path, a path absent from the
                // map, or a path whose load failed.
                if (typefaceModel != null && (typefacePath = typefaceModel.getTypefacePath()) != null) {
                    family = (FontFamily) fontFamilies.get(typefacePath);
                } else {
                    family = null;
                }
                startRestartGroup.t(family);
                rememberedValue3 = family;
            }
            FontFamily fontFamilyHolder = (FontFamily) rememberedValue3;
            Modifier heightModifier = IntrinsicKt.a(rowModifier, IntrinsicSize.Min);
            // The minimum 40 given to the row matches the 40 used by the shift buttons and the
            // dropdown anchor.
            float minHeight = Dp.m(40);
            Modifier m = SizeKt.k(heightModifier, minHeight, 0.0F, 2, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Arrangement arrangement = Arrangement.INSTANCE;
            // The same spacing value of 5 sets the gap in the row's arrangement and the width of
            // the spacer before the dropdown.
            float spacing = 5;
            MeasurePolicy measurePolicy = RowKt.b(arrangement.p(Dp.m(spacing)), verticalAlignment, startRestartGroup, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.r();
            Modifier materialized = ComposedModifierKt.e(startRestartGroup, m);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, hashCode, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            IconPack iconPack = IconPack.instance;
            // The three controls are emitted in the order minus, size box, plus, which is their
            // order in the row.
            ImageVector minusIcon = FontIcons.getFontMinus(iconPack);
            String decreaseDescription = StringResources_androidKt.b(
                    R.string.terminal_theme_font_size_decrease_content_description, startRestartGroup, 6);
            // Shared button flags: dirty & 0x380 keeps the buttonBackground slot, which has the
            // same position as FontShiftButton's backgroundColor slot. 0x6000 fills the enabled
            // slot for the literal true, and dirty << 6 & 0x1c00 moves the contentColor slot 0x70
            // into the tint slot 0x1c00.
            int buttonFlags = dirty & 0x380 | 0x6000 | dirty << 6 & 0x1c00;
            // dirty >> 12 & 0x70000 moves the onDecreaseFont slot, 0x70000000, into
            // FontShiftButton's onClick slot, 0x70000. Both buttons draw their icon in
            // contentColor, not in iconTint.
            FontShiftButton(minusIcon, decreaseDescription, buttonBackground, contentColor, true, onDecreaseFont,
                    startRestartGroup, dirty >> 12 & 0x70000 | buttonFlags);
            long textColor = contentColor;
            // Shifting by 9 lines up two slots at once: sizeValue 0x70000 becomes 0x380, and
            // onIncreaseFont 0xe000000 becomes 0x70000.
            int shiftedDirty = dirty >> 9;
            FontSizeIndicator(textColor, borderColor, sizeValue, startRestartGroup,
                    dirty >> 3 & 0xe | dirty >> 6 & 0x70 | shiftedDirty & 0x380);
            long indicatorBorder = borderColor;
            // Same flags as the decrease button, except the onClick slot comes from onIncreaseFont
            // through shiftedDirty & 0x70000.
            FontShiftButton(PlusKt.getPlusIcon(iconPack), StringResources_androidKt.b(
                    R.string.terminal_theme_font_size_increase_content_description, startRestartGroup, 6),
                    buttonBackground, textColor, true, onIncreaseFont, startRestartGroup,
                    buttonFlags | shiftedDirty & 0x70000);
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.a(SizeKt.u(companion, Dp.m(spacing)), startRestartGroup, 6);
            boolean isExpanded = isExpanded(expanded);
            Object rememberedValue4 = startRestartGroup.C();
            if (rememberedValue4 == Composer.Companion.a()) {
                // The cached lambda captures the expanded state created above, and that state is
                // itself created only once, so reusing the first lambda still writes to the right
                // state.
                rememberedValue4 = (Function1) value -> onExpandedChange(expanded, (Boolean) value);
                startRestartGroup.t(rememberedValue4);
            }
            long menuColor = menuBackground;
            // iconTint is used only here, as the dropdown arrow's color.
            long arrowColor = iconTint;
            // The content lambda captures the resolved colors, selectedTitle, the looked-up family
            // and the whole font map, so the anchor and menu use the same values as the rest of
            // the row.
            ExposedDropdownMenuKt.ExposedDropdownMenuBox(isExpanded, (Function1) rememberedValue4, SizeKt.h(companion, 0.0F, 1, null),
                    (Function3) ComposableLambdaKt.d(-1997895635, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> dropdownAnchorContent(indicatorBorder,
                    menuColor, fontFamilyHolder, selectedTitle, textColor, arrowColor, expanded, availableFonts,
                    onFontSelected, fontFamilies, (ExposedDropdownMenuBoxScope) boxScope, (Composer) innerComposer,
                    (Integer) innerChanged), startRestartGroup, 54), startRestartGroup, 3504, 0);
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            borderColor = indicatorBorder;
            contentColor = textColor;
        } else {
            startRestartGroup.K();
            rowModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = startRestartGroup.k();
        // The restart lambda captures the colors as resolved above, possibly taken from the theme,
        // and rowModifier, yet passes back the original changed, changed1 and defaults.
        if (scopeUpdate != null) {
            long finalIconTint = iconTint;
            long finalContentColor = contentColor;
            long finalButtonBackground = buttonBackground;
            long finalBorderColor = borderColor;
            long finalMenuBackground = menuBackground;
            Modifier finalModifier = rowModifier;
            scopeUpdate.a((innerComposer, innerChanged) -> FontControlsRowScoped(finalIconTint, finalContentColor,
                    finalButtonBackground, finalBorderColor, finalMenuBackground, sizeValue, typefaceModel,
                    availableFonts, onIncreaseFont, onDecreaseFont, onFontSelected, finalModifier, changed, changed1,
                    defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Writes the value given by the dropdown box's change callback to the shared menu flag.
     */
    private static final Unit onExpandedChange(MutableState mutableState, boolean value) {
        setExpanded(mutableState, value);
        return Unit.INSTANCE;
    }

    /**
     * Draws the dropdown anchor (title plus arrow) and the menu attached to it; borderColor and
     * textColor are the row's borderColor and contentColor, and arrowColor is iconTint.
     */
    private static final Unit dropdownAnchorContent(long borderColor, long menuBackground, FontFamily fontFamily,
            String selectedTitle, long textColor, long arrowColor, MutableState expanded,
            List<TypefaceModel> availableFonts, Function1 onFontSelected, Map fontFamilies,
            ExposedDropdownMenuBoxScope boxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$ExposedDropdownMenuBox");
        if ((changed & 6) == 0) {
            // Only the boxScope slot is computed; bit 8 picks between V and E, as the
            // typefaceModel slot does in FontControlsRow.
            changed |= ((changed & 8) == 0 ? composer.V(boxScope) : composer.E(boxScope)) ? 4 : 2;
        }
        // The work is skipped only when changed masked by 0x13 equals 18, meaning the boxScope
        // slot holds 2 and bit 0 is clear.
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1997895635, changed, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.FontControlsRow.<anonymous>.<anonymous> (FontControlsRow.kt:131)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The anchor is 40 high; the value f = 10 serves as the corner radius of both the clip
            // and border shapes, the horizontal padding, and the gap between title and arrow.
            Modifier m = SizeKt.h(SizeKt.i(companion, Dp.m(40)), 0.0F, 1, null);
            float f = 10;
            Modifier anchorModifier = ExposedDropdownMenuBoxScope.l(boxScope,
                    PaddingKt.p(BorderKt.h(ClipKt.a(m, RoundedCornerShapeKt.c(Dp.m(f))), Dp.m(1), borderColor,
                    RoundedCornerShapeKt.c(Dp.m(f))), Dp.m(f), 0.0F, 2, null),
                    ExposedDropdownMenuAnchorType.Companion.getPrimaryNotEditable_oYjWRB4(), false, 2, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.p(Dp.m(f)), verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, anchorModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, hashCode, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The title style copies the theme's body1 with fontFamily replaced by the selected
            // font's family, so the anchor previews the chosen font.
            TextStyle titleStyle = TextStyle.c(
                    ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody1(), 0L, 0L, null, null,
                    null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
                    0, null, 16777183, null);
            int overflow = TextOverflow.Companion.b();
            // selectedTitle already has the title, path, empty fallback applied, and it is drawn
            // in textColor.
            TextKt.j(selectedTitle, RowScope.c(rowScopeInstance, companion, 1.0F, false, 2, null), textColor, null, 0L,
                    null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, composer, 0, 24960,
                    110584);
            ImageVector arrowIcon = ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            float iconSize = 20;
            // The arrow is 20 square, tinted with arrowColor, and has no content description.
            IconKt.e(arrowIcon, null, SizeKt.p(companion, Dp.m(iconSize)), arrowColor, composer, 432, 0);
            composer.v();
            boolean isExpanded = isExpanded(expanded);
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, true, 8, null);
            // The menu's corner radius reuses iconSize, 20, not the anchor's 10.
            RoundedCornerShape menuShape = RoundedCornerShapeKt.c(Dp.m(iconSize));
            Object rememberedValue = composer.C();
            // The dismiss lambda is cached once; it only clears the shared flag.
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function0) () -> dismissMenu(expanded);
                composer.t(rememberedValue);
            }
            // The menu draws on menuBackground and its visibility follows the same flag that the
            // anchor box reads.
            AndroidMenu_androidKt.d(isExpanded, (Function0) rememberedValue, null, 0L, null, popupProperties, menuShape, menuBackground,
                    0.0F, 0.0F, null,
                    ComposableLambdaKt.d(-2119339822, true,
                    (Function3) (menuScope, innerComposer, innerChanged) -> dropdownMenuContent(availableFonts,
                    onFontSelected, fontFamilies, textColor, expanded, (ColumnScope) menuScope,
                    (Composer) innerComposer, (Integer) innerChanged), composer, 54), composer, 196656, 48, 1820);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the shared flag and nothing else; font choice is left unchanged.
     */
    private static final Unit dismissMenu(MutableState mutableState) {
        setExpanded(mutableState, false);
        return Unit.INSTANCE;
    }

    /**
     * Emits one menu item per entry of availableFonts in list order, with duplicates shown as
     * separate items; each item's family comes from the same map the anchor uses.
     */
    private static final Unit dropdownMenuContent(List<TypefaceModel> availableFonts, Function1 onFontSelected,
            Map fontFamilies, long textColor, MutableState expanded, ColumnScope menuScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2119339822, changed, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.FontControlsRow.<anonymous>.<anonymous>.<anonymous> (FontControlsRow.kt:177)");
            }
            for (TypefaceModel typefaceModel : availableFonts) {
                // The family lookup runs again when V reports on this item's path or when nothing
                // is stored yet; a failed or missing load yields null.
                boolean pathChanged = composer.V(typefaceModel.getTypefacePath());
                Object rememberedValue = composer.C();
                if (pathChanged || rememberedValue == Composer.Companion.a()) {
                    rememberedValue = (FontFamily) fontFamilies.get(typefaceModel.getTypefacePath());
                    composer.t(rememberedValue);
                }
                FontFamily fontFamilyHolder = (FontFamily) rememberedValue;
                // The item text lambda captures this item's own typefaceModel and family, so each
                // row previews its own font.
                ComposableLambda itemText = ComposableLambdaKt.d(-1262646105, true,
                        (Function2) (innerComposer, innerChanged) -> fontMenuItemText(typefaceModel, textColor,
                        fontFamilyHolder, (Composer) innerComposer, (Integer) innerChanged), composer, 54);
                // The non-short-circuit | makes sure both V and E are called on every pass, even
                // when the first already returns true.
                boolean selectionChanged = composer.V(onFontSelected) | composer.E(typefaceModel);
                Object rememberedValue2 = composer.C();
                if (selectionChanged || rememberedValue2 == Composer.Companion.a()) {
                    rememberedValue2 = (Function0) () -> selectFont(onFontSelected, typefaceModel, expanded);
                    composer.t(rememberedValue2);
                }
                AndroidMenu_androidKt.e(itemText, (Function0) rememberedValue2, null, null, null, false, null, null, null, composer, 6,
                        508);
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
     * Item text uses getTypefaceTitle only, with no path fallback, styled as body1 in the item's
     * own family and drawn in textColor.
     */
    private static final Unit fontMenuItemText(TypefaceModel typefaceModel, long textColor, FontFamily fontFamily,
            Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1262646105, changed, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.FontControlsRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FontControlsRow.kt:183)");
            }
            TextKt.j(typefaceModel.getTypefaceTitle(), null, textColor, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    TextStyle.c(ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody1(), 0L, 0L,
                    null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                    null, null, 0, 0, null, 16777183, null), composer, 0, 0, 131066);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Closes the menu before invoking the callback, so the flag is already false when
     * onFontSelected runs, even if the callback throws.
     */
    private static final Unit selectFont(Function1 onFontSelected, TypefaceModel typefaceModel,
            MutableState mutableState) {
        setExpanded(mutableState, false);
        onFontSelected.invoke(typefaceModel);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters FontControlsRow with bit 0 of changed set, which sends it to the branch that keeps
     * the passed colors; changed1 goes through a() without that bit, and the trailing int is
     * ignored.
     */
    private static final Unit FontControlsRowScoped(long iconTint, long contentColor, long buttonBackground,
            long borderColor, long menuBackground, int sizeValue, TypefaceModel typefaceModel,
            List<TypefaceModel> availableFonts, Function0<Unit> onIncreaseFont, Function0<Unit> onDecreaseFont,
            Function1 onFontSelected, Modifier modifier, int changed, int changed1, int defaults, Composer composer,
            int unusedChanged) {
        FontControlsRow(iconTint, contentColor, buttonBackground, borderColor, menuBackground, sizeValue,
                typefaceModel, availableFonts, onIncreaseFont, onDecreaseFont, onFontSelected, modifier, composer,
                RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a 40-square, radius-10 tile filled with backgroundColor, holding the icon tinted with
     * tint; a click calls onClick when enabled is true, and both callers here pass true.
     */
    public static final void FontShiftButton(ImageVector icon, String contentDescription, long backgroundColor,
            long tint, boolean enabled, Function0<Unit> onClick, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.g(1403439582);
        if ((changed & 6) == 0) {
            // Slots: icon 0xe, contentDescription 0x70, backgroundColor 0x380, tint 0x1c00,
            // enabled 0xe000, onClick 0x70000.
            dirty = (startRestartGroup.V(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.V(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.d(backgroundColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= startRestartGroup.d(tint) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= startRestartGroup.a(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= startRestartGroup.E(onClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bits of all six slots; the draw is skipped only when the
        // result is 0x12492 (74898), meaning each slot is 2.
        if (startRestartGroup.p((0x12493 & dirty) != 74898, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1403439582, dirty, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.FontShiftButton (FontControlsRow.kt:210)");
            }
            // clickable_oSLSa3U$default receives enabled and onClick directly; the earlier parts
            // of the chain set the 40 size, the radius-10 clip and the background color.
            Modifier buttonModifier = androidx.compose.foundation.ClickableKt.clickable_oSLSa3U$default(BackgroundKt.d(ClipKt.a(
                    SizeKt.d(SizeKt.p(Modifier.Companion, Dp.m(40)), 0.0F, 1, null), RoundedCornerShapeKt.c(Dp.m(10))),
                    backgroundColor, null, 2, null), enabled, null, null, null, onClick, 14, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.r();
            Modifier materialized = ComposedModifierKt.e(startRestartGroup, buttonModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, hashCode, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // 0x1c7e keeps the icon and description slots (0xe, 0x70) and the tint slot (0x1c00),
            // which sit at the same positions as those arguments in the IconKt.e call, while the
            // third slot, for the null argument, is zeroed.
            IconKt.e(icon, contentDescription, null, tint, startRestartGroup, dirty & 0x1c7e, 4);
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        // The restart lambda passes back the original changed and all arguments unchanged, through
        // restartFontShiftButton.
        ScopeUpdateScope scopeUpdate = startRestartGroup.k();
        if (scopeUpdate != null) {
            scopeUpdate.a((innerComposer, innerChanged) -> restartFontShiftButton(icon, contentDescription,
                    backgroundColor, tint, enabled, onClick, changed, (Composer) innerComposer,
                    (Integer) innerChanged));
        }
    }

    /**
     * Re-enters FontShiftButton with bit 0 of changed set; the trailing int is ignored.
     */
    private static final Unit restartFontShiftButton(ImageVector icon, String contentDescription,
            long backgroundColor, long tint, boolean enabled, Function0<Unit> onClick, int changed, Composer composer,
            int unusedChanged) {
        FontShiftButton(icon, contentDescription, backgroundColor, tint, enabled, onClick, composer,
                RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows sizeValue as plain decimal text with no clamping or units, for example 14 as "14" and
     * -2 as "-2", inside a box 50 wide with a border 1 wide in borderColor and radius 10.
     */
    public static final void FontSizeIndicator(long textColor, long borderColor, int sizeValue, Composer composer,
            int changed) {
        int dirty = changed;
        Composer startRestartGroup = composer.g(1268217150);
        if ((changed & 6) == 0) {
            // Slots: textColor 0xe, borderColor 0x70, sizeValue 0x380.
            dirty = (startRestartGroup.d(textColor) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.d(borderColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.c(sizeValue) ? 256 : 128;
        }
        // Skipped only when dirty masked by 0x93 equals 146 (0x92), meaning all three slots hold 2
        // and bit 0 is clear.
        if (startRestartGroup.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1268217150, dirty, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.FontSizeIndicator (FontControlsRow.kt:235)");
            }
            Modifier indicatorModifier = BorderKt.h(SizeKt.d(SizeKt.u(Modifier.Companion, Dp.m(50)), 0.0F, 1, null),
                    Dp.m(1), borderColor, RoundedCornerShapeKt.c(Dp.m(10)));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.r();
            Modifier materialized = ComposedModifierKt.e(startRestartGroup, indicatorModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, hashCode, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            String sizeText = String.valueOf(sizeValue);
            TextStyle sizeStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBody1();
            // dirty << 6 & 0x380 moves the textColor slot (0xe) into the third argument's slot,
            // where textColor is passed.
            TextKt.j(sizeText, null, textColor, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L,
                    0, false, 0, 0, null, sizeStyle, startRestartGroup, dirty << 6 & 0x380, 0, 130042);
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope scopeUpdate = startRestartGroup.k();
        // The restart lambda passes the same three values and the original changed to
        // restartFontSizeIndicator.
        if (scopeUpdate != null) {
            scopeUpdate.a((innerComposer, innerChanged) -> restartFontSizeIndicator(textColor, borderColor, sizeValue,
                    changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Re-enters FontSizeIndicator with bit 0 of changed set; the trailing int is ignored.
     */
    private static final Unit restartFontSizeIndicator(long textColor, long borderColor, int sizeValue, int changed,
            Composer composer, int unusedChanged) {
        FontSizeIndicator(textColor, borderColor, sizeValue, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened or parsed; the null checks
     * on both arguments run before the try, so a null argument still throws.
     */
    public static final FontFamily loadTypeface(AssetManager assets, String typefacePath) {
        Intrinsics.checkNotNullParameter(assets, "assets");
        Intrinsics.checkNotNullParameter(typefacePath, "typefacePath");
        try {
            Typeface typeface = Typeface.createFromAsset(assets, typefacePath);
            // A null Typeface makes checkNotNull throw, and the catch turns that into a null
            // result too, so callers see one failure value.
            Intrinsics.checkNotNull(typeface);
            // Wraps the platform Typeface in a single-typeface Compose FontFamily, the value type
            // stored in the font map.
            return androidx.compose.ui.text.font.FontFamilyKt.FontFamily(androidx.compose.ui.text.font.AndroidTypeface_androidKt.Typeface(typeface));
        } catch (Exception e) {
            // Missing or unreadable font assets yield no font family.
            return null;
        }
    }

    /**
     * Private nested class; because the foundation SizeKt is not imported, each SizeKt call in
     * this file resolves here, and every method passes its arguments unchanged to the foundation
     * function of the same name.
     */
    private static final class SizeKt {
        /**
         * The private constructor stops instances, since only the static forwarders are used.
         */
        private SizeKt() {
        }

        static Modifier k(Modifier modifier, float min, float max, int mask, Object marker) {
            return androidx.compose.foundation.layout.SizeKt.k(modifier, min, max, mask, marker);
        }

        static Modifier h(Modifier modifier, float fraction, int mask, Object marker) {
            return androidx.compose.foundation.layout.SizeKt.h(modifier, fraction, mask, marker);
        }

        static Modifier i(Modifier modifier, float height) {
            return androidx.compose.foundation.layout.SizeKt.i(modifier, height);
        }

        static Modifier p(Modifier modifier, float size) {
            return androidx.compose.foundation.layout.SizeKt.p(modifier, size);
        }

        static Modifier u(Modifier modifier, float width) {
            return androidx.compose.foundation.layout.SizeKt.u(modifier, width);
        }

        static Modifier d(Modifier modifier, float fraction, int mask, Object marker) {
            return androidx.compose.foundation.layout.SizeKt.d(modifier, fraction, mask, marker);
        }
    }
}
