/*
 * Draws a Compose modal bottom sheet where the user picks a passkey key type, using one private
 * row composable and one public sheet composable. The sheet composable shows the sheet only while
 * isSheetVisible is true. It uses the given SheetState or a remembered one, and fills the sheet
 * with a heading, a single DsaKeyType2 row, a second heading and one row for each other entry of
 * passkeyTypesList. Each row shows a badge on the default type and a check icon on the selected
 * one. Clicking a row sends a display name to passKeyTypeUpdateCallback and calls onCloseSheet.
 * The two composables that open restart groups each register a lambda that re-enters through the
 * matching Restart and WithFlags helpers with the same change and default flags.
 */
package melsalia.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.server.auditor.ssh.client.R;

import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;


import androidx.compose.material.icons.Icons;

import java.util.List;
import java.util.Map;

import keytype.SshKeyType;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.ui.layout.MeasurePolicy;

import app.theme.colors.ColorTokens;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stateless holder of static composables; nothing is stored between calls except what the Composer
 * keeps in its slot table.
 */
public abstract class ModalBottomSheetPasskeyTypeKt {

    /**
     * Target of the restart lambda registered at the end of keyTypeItem; it forwards every
     * argument unchanged so the row can be recomposed on its own, without its parent.
     */
    public static Unit keyTypeItemRestart(String keyName, String description, int topCornerScale, int bottomCornerScale,
            boolean isDefault, boolean isSelected, Function0<Unit> onClick, boolean isEnabled, int changed,
            int defaults, Composer composer, int flags) {
        return keyTypeItemWithFlags(keyName, description, topCornerScale, bottomCornerScale, isDefault, isSelected,
                onClick, isEnabled, changed, defaults, composer, flags);
    }

    /**
     * Body of the sheet content lambda created in modalBottomSheetPasskeyType; the lambda passes
     * the sheet's ColumnScope, the composer and the flags int, and this forwards them with the
     * captured values.
     */
    public static Unit sheetContentLambda(Map<String, String> keysDescription, String melsaLiaDefaultPasskeyType,
            String selectedPasskey, Function1<String, Unit> passKeyTypeUpdateCallback, Function0<Unit> onCloseSheet,
            boolean isSelectDefaultAvailable, List<String> passkeyTypesList, ColumnScope sheetScope,
            Composer composer, int changed) {
        return modalSheetContent(keysDescription, melsaLiaDefaultPasskeyType, selectedPasskey, passKeyTypeUpdateCallback,
                onCloseSheet, isSelectDefaultAvailable, passkeyTypesList, sheetScope, composer, changed);
    }

    /**
     * Target of the restart lambda registered by modalBottomSheetPasskeyType; it receives the
     * already resolved SheetState, so a rerun reuses the remembered state instead of creating a
     * new one.
     */
    public static Unit modalBottomSheetRestart(List<String> passkeyTypesList, String selectedPasskey,
            String melsaLiaDefaultPasskeyType, boolean isSheetVisible, Function0<Unit> onCloseSheet,
            Function1<String, Unit> passKeyTypeUpdateCallback, SheetState sheetState, boolean isSelectDefaultAvailable,
            int changed, int defaults, Composer composer, int flags) {
        return modalBottomSheetWithFlags(passkeyTypesList, selectedPasskey, melsaLiaDefaultPasskeyType, isSheetVisible,
                onCloseSheet, passKeyTypeUpdateCallback, sheetState, isSelectDefaultAvailable, changed, defaults,
                composer, flags);
    }

    /**
     * Draws one selectable row: a clickable rounded box holding a title line with an optional
     * "Default" badge, either a description or a warning, and an optional check icon. Each
     * parameter has three bits in changed; defaults holds one bit per parameter index and says
     * which arguments take their default value. Callers set corner scales so that stacked rows
     * look like one rounded group.
     */
    private static final void keyTypeItem(String keyName, String description, int topCornerScale,
            int bottomCornerScale, boolean isDefault, boolean isSelected, Function0<Unit> onClick, boolean isEnabled,
            Composer composer, int changed, int defaults) {
        // Working copy of the change flags; each block below fills one parameter's three-bit slot
        // when the caller left it empty (zero).
        int dirty = changed;
        // The restart group key must match the key used by traceEventStart, and must be closed by
        // the endRestartGroup call after the body.
        Composer restartComposer = composer.startRestartGroup(1838777433);
        // collect which arguments changed since the last composition
        if ((changed & 6) == 0) {
            // Slot 0 (keyName) sits at bits 1 to 3: 4 means the value differs from the last
            // composition and 2 means it is the same.
            dirty = (restartComposer.changed(keyName) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(description) ? 32 : 16;
        }
        // topCornerScale is parameter index 2, so bit 1 << 2 = 4 in defaults marks it as
        // defaulted; bottomCornerScale, isDefault, isSelected and isEnabled follow the same
        // pattern with 8, 0x10, 0x20 and 0x80.
        int topDefault = 4 & defaults;
        if (topDefault != 0) {
            // A defaulted parameter gets value 3 (static) in its slot, here 3 << 7 = 0x180, so it
            // never counts as changed.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(topCornerScale) ? 256 : 128;
        }
        int bottomDefault = defaults & 8;
        if (bottomDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(bottomCornerScale) ? 2048 : 1024;
        }
        int defaultBadgeDefault = defaults & 0x10;
        if (defaultBadgeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(isDefault) ? 16384 : 8192;
        }
        int selectedDefault = defaults & 0x20;
        if (selectedDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(isSelected) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // For the lambda, changedInstance compares identity; a new lambda object marks slot 6
            // as different even when it behaves the same.
            dirty |= restartComposer.changedInstance(onClick) ? 1048576 : 524288;
        }
        int enabledDefault = 0x80 & defaults;
        if (enabledDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(isEnabled) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the lowest bit of each of the eight slots; the result equals
        // 0x492492 only when every slot says "same" and bit 0 is clear, and only then is false
        // passed to shouldExecute.
        if (restartComposer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            // Defaults are substituted only inside the executed branch, so the restart lambda
            // below gets the resolved values, for example 1 for an omitted corner scale.
            if (topDefault != 0) {
                topCornerScale = 1;
            }
            if (bottomDefault != 0) {
                bottomCornerScale = 1;
            }
            isDefault = defaultBadgeDefault != 0 ? false : isDefault;
            if (selectedDefault != 0) {
                isSelected = false;
            }
            if (enabledDefault != 0) {
                // An omitted isEnabled becomes true; the software rows in modalSheetContent depend
                // on this, because they pass false together with this default bit.
                isEnabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1838777433, dirty, -1,
                        "com.server.auditor.ssh.client.ui.melsalia.components.KeyTypeItem (ModalBottomSheetPasskeyType.kt:168)");
            }
            // corner radii are multiples of the spacing, scaled per group edge
            float spacing = 5;
            // Each corner radius is 5 times its scale: scale 3 gives 15 and scale 1 gives 5, so a
            // middle row has small corners and group ends have large ones.
            float baseRadius = Dp.m(spacing);
            float topScale = topCornerScale;
            float topStartRadius = Dp.m(baseRadius * topScale);
            float topEndRadius = Dp.m(Dp.m(spacing) * topScale);
            float bottomBaseRadius = Dp.m(spacing);
            float bottomScale = bottomCornerScale;
            float bottomStartRadius = Dp.m(bottomBaseRadius * bottomScale);
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so the third
            // argument uses the bottom scale like the fourth.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(topStartRadius, topEndRadius,
                    Dp.m(Dp.m(spacing) * bottomScale), bottomStartRadius);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // The surface background is drawn in the shape first, then clipping follows, so the
            // later clickable modifier draws its indication inside the rounded outline.
            Modifier clipped = ClipKt.clip(
                    BackgroundKt.background_bw27NRU(fillWidth, theme.getColors(restartComposer, 6).getSurface(), shape),
                    shape);
            // Only the "different" value (2 << 19) in onClick's slot counts; "same" or "static"
            // keeps the remembered click lambda.
            boolean onClickChanged = (0x380000 & dirty) == 1048576;
            Object rememberedValue = restartComposer.rememberedValue();
            // The remembered lambda wraps onClick, so the clickable modifier gets a stable
            // instance across recompositions until onClick changes; remember slots are matched by
            // call order, so no remember may be added or moved conditionally.
            if (onClickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> dismissKeyTypeSheet(onClick);
                restartComposer.updateRememberedValue(rememberedValue);
            }
            // Passing isEnabled turns off click handling for disabled rows while the row is still
            // drawn.
            Modifier clickableModifier = ClickableKt.clickable_oSLSa3U$default(clipped, isEnabled, null, null, null, (Function0) rememberedValue, 14,
                    null);
            Alignment.Companion alignment = Alignment.Companion;
            // Outer box node that carries the clickable, clipped modifier; every later node is
            // nested inside it until the final endNode.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Guard that runs before any node is emitted when the composer has no applier.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A node is created only while the composer is inserting for the first time; on
            // recomposition the existing node is reused. Each node opened here is closed by its
            // own endNode further down, in reverse order.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(boxUpdater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, currentCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Horizontal row centred vertically: leading spacer, weighted text column, optional
            // check icon, trailing spacer.
            Alignment.Vertical rowAlignment = alignment.getCenterVertically();
            Arrangement arrangements = Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangements.getStart(), rowAlignment,
                    restartComposer, 48);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap2 = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(restartComposer, companion);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor2);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(rowUpdater, currentCompositionLocalMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(rowUpdater, currentCompositeKeyHash2, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, materializedModifier2, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            float sideSpacing = 15;
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(sideSpacing)), restartComposer, 6);
            // Weight 1 gives the text column all the width left after the side spacers and the
            // check icon.
            Modifier weightedModifier = RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null);
            // Vertical column: top spacer, title row, small spacer, description or warning, bottom
            // spacer.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangements.getTop(),
                    alignment.getStart(), restartComposer, 0);
            int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap3 = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(restartComposer, weightedModifier);
            Function0 constructor3 = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor3);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(columnUpdater, currentCompositionLocalMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(columnUpdater, currentCompositeKeyHash3, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, materializedModifier3, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            float verticalSpacing = 10;
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(verticalSpacing)), restartComposer, 6);
            // Title row: key name, a spacer and, for the default type, the badge, all centred
            // vertically.
            Alignment.Vertical titleRowAlignment = alignment.getCenterVertically();
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangements.getStart(),
                    titleRowAlignment, restartComposer, 48);
            int currentCompositeKeyHash4 = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap4 = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier4 = ComposedModifierKt.materializeModifier(restartComposer, companion);
            Function0 constructor4 = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor4);
            } else {
                restartComposer.useNode();
            }
            Composer titleRowUpdater = Updater.c(restartComposer);
            Updater.i(titleRowUpdater, rowMeasurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.i(titleRowUpdater, currentCompositionLocalMap4, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(titleRowUpdater, currentCompositeKeyHash4, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(titleRowUpdater, nodeCompanion.a());
            Updater.i(titleRowUpdater, materializedModifier4, nodeCompanion.getSetModifier());
            TextStyle bodyStyle = theme.getTypography(restartComposer, 6).getBody1();
            long titleColor;
            // Separate replace groups with distinct keys keep the slot table consistent when
            // isEnabled flips between compositions.
            if (isEnabled) {
                restartComposer.startReplaceGroup(-1657355059);
                titleColor = theme.getColors(restartComposer, 6).getTextPrimary();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1657253813);
                titleColor = theme.getColors(restartComposer, 6).getTextSecondary();
                restartComposer.endReplaceGroup();
            }
            // dirty & 0xe passes keyName's own change slot into Text's first slot, so Text can
            // skip when only other row arguments changed.
            TextKt.Text_Nvy7gAk(keyName, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, restartComposer, dirty & 0xe, 0, 131066);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), restartComposer, 6);
            // The badge appears only on the row whose name equals the default type.
            if (isDefault) {
                restartComposer.startReplaceGroup(-1657010215);
                // Badge background: gradient from palette D0 to palette M0 in a 6-radius rounded
                // shape at alpha 0.1, then padding of 5 horizontally and 2 vertically.
                Modifier badgeModifier = PaddingKt.padding_VpY3zN4(BackgroundKt.background(companion,
                        Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{
                                Color.box_impl(ColorTokens.getPaletteD0()), Color.box_impl(ColorTokens.getPaletteM0())}),
                                0L, 0L, 0, 14, null), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(6)), 0.1F),
                        Dp.m(spacing), Dp.m(2));
                MeasurePolicy badgeMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int currentCompositeKeyHash5 = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap currentCompositionLocalMap5 = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier5 = ComposedModifierKt.materializeModifier(restartComposer, badgeModifier);
                Function0 constructor5 = nodeCompanion.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(constructor5);
                } else {
                    restartComposer.useNode();
                }
                Composer badgeUpdater = Updater.c(restartComposer);
                Updater.i(badgeUpdater, badgeMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.i(badgeUpdater, currentCompositionLocalMap5, nodeCompanion.getSetResolvedCompositionLocals());
                Updater.i(badgeUpdater, currentCompositeKeyHash5, nodeCompanion.getSetCompositeKeyHash());
                Updater.g(badgeUpdater, nodeCompanion.a());
                Updater.i(badgeUpdater, materializedModifier5, nodeCompanion.getSetModifier());
                // The badge text is the literal "Default", not a string resource, styled as
                // header3 merged with melsaLiaGradient.
                TextKt.Text_Nvy7gAk("Default", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(restartComposer, 6).getHeader3()
                                .merge(MelsaLiaGradientKt.melsaLiaGradient(restartComposer, 0)),
                        restartComposer, 6, 0, 131070);
                // Closes the badge box node; endReplaceGroup below closes the group opened by
                // whichever branch ran.
                restartComposer.endNode();
            } else {
                // The non-default branch opens an empty group with its own key, so the shared
                // endReplaceGroup call stays balanced.
                restartComposer.startReplaceGroup(-1665550963);
            }
            restartComposer.endReplaceGroup();
            // Closes the title row node opened before the key name text.
            restartComposer.endNode();
            float smallSpacing = 2;
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(smallSpacing)), restartComposer, 6);
            // Enabled rows show the description; disabled rows show a warning line in its place.
            if (isEnabled) {
                restartComposer.startReplaceGroup(2142133263);
                TextStyle descriptionStyle = theme.getTypography(restartComposer, 6).getBody1();
                // dirty >> 3 & 0xe moves description's slot (bits 4 to 6) down into Text's first
                // slot.
                TextKt.Text_Nvy7gAk(description, null, theme.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, restartComposer,
                        dirty >> 3 & 0xe, 0, 131066);
                restartComposer.endReplaceGroup();
            } else {
                // Warning line: a small spacer, then a bordered rounded row holding an icon and
                // the biometric-key warning string, with 18 passed to SizeKt.i.
                restartComposer.startReplaceGroup(2142412356);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(3)), restartComposer, 6);
                Alignment.Vertical warningAlignment = alignment.getCenterVertically();
                // Modifiers apply in order: border-coloured background with 6 radius, padding of 5
                // by 2, then SizeKt.i with 18.
                Modifier warningModifier = SizeKt.i(PaddingKt.padding_VpY3zN4(
                        BackgroundKt.background_bw27NRU(companion, theme.getColors(restartComposer, 6).getBorder(),
                                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(6))),
                        Dp.m(spacing), Dp.m(smallSpacing)), Dp.m(18));
                MeasurePolicy warningMeasurePolicy = RowKt.rowMeasurePolicy(arrangements.getStart(),
                        warningAlignment, restartComposer, 48);
                int currentCompositeKeyHash5 = Long.hashCode(ComposablesKt.b(restartComposer, 0));
                CompositionLocalMap currentCompositionLocalMap5 = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier5 = ComposedModifierKt.materializeModifier(restartComposer, warningModifier);
                Function0 constructor5 = nodeCompanion.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(constructor5);
                } else {
                    restartComposer.useNode();
                }
                Composer warningUpdater = Updater.c(restartComposer);
                Updater.i(warningUpdater, warningMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.i(warningUpdater, currentCompositionLocalMap5, nodeCompanion.getSetResolvedCompositionLocals());
                Updater.i(warningUpdater, currentCompositeKeyHash5, nodeCompanion.getSetCompositeKeyHash());
                Updater.g(warningUpdater, nodeCompanion.a());
                Updater.i(warningUpdater, materializedModifier5, nodeCompanion.getSetModifier());
                // Icon drawn in the secondary text colour with no content description.
                ImageVector warningIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_warning,
                        restartComposer, 54);
                long warningIconColor = theme.getColors(restartComposer, 6).getTextSecondary();
                IconKt.Icon_ww6aTOc(warningIcon, null, SizeKt.p(companion, Dp.m(12)), warningIconColor,
                        restartComposer, 432, 0);
                SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), restartComposer, 6);
                String warningText = StringResources_androidKt.stringResource(R.string.ssh_id_details_biometric_key_warning,
                        restartComposer, 6);
                // The copy keeps body1 and replaces only the font size, which becomes 12 sp.
                TextStyle warningStyle = TextStyle.copy_p1EtxEg$default(theme.getTypography(restartComposer, 6).getBody1(),
                        0L, TextUnitKt.getSp(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
                long warningTextColor = theme.getColors(restartComposer, 6).getTextSecondary();
                TextKt.Text_Nvy7gAk(warningText, rowScope.align(companion, Alignment.Companion.getCenterVertically()), warningTextColor, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, warningStyle, restartComposer, 0, 0, 131064);
                // Closes the warning row node before the group ends; both closings belong to this
                // branch.
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(verticalSpacing)), restartComposer, 6);
            // Closes the text column, so the check icon and trailing spacer are placed in the
            // outer row.
            restartComposer.endNode();
            // The check icon appears only on the selected row; the empty group in the else branch
            // keeps the group count the same.
            if (isSelected) {
                restartComposer.startReplaceGroup(1797995409);
                IconKt.Icon_ww6aTOc(androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE), null, null,
                        theme.getColors(restartComposer, 6).getTextSecondary(), restartComposer, 48, 4);
            } else {
                restartComposer.startReplaceGroup(1786570483);
            }
            restartComposer.endReplaceGroup();
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(sideSpacing)), restartComposer, 6);
            // The two endNode calls close the outer row and then the box, ending the nesting
            // opened at the top.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path leaves all nodes and slots as they were, and parameter defaults are
            // not applied.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read state that could cause a
        // recomposition; otherwise the scope gets a lambda that reruns this row.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the values after default substitution, but still passes
            // the caller's original changed and defaults flags.
            int restartTopCornerScale = topCornerScale;
            int restartBottomCornerScale = bottomCornerScale;
            boolean restartIsDefault = isDefault;
            boolean restartIsSelected = isSelected;
            boolean restartIsEnabled = isEnabled;
            endRestartGroup.updateScope((composer2, flags) -> keyTypeItemRestart(keyName, description,
                    restartTopCornerScale, restartBottomCornerScale, restartIsDefault, restartIsSelected, onClick,
                    restartIsEnabled, changed, defaults, composer2, flags));
        }
    }

    /**
     * Adapts a Function0 to return Unit so it can be the body of the remembered click lambda.
     */
    private static final Unit dismissKeyTypeSheet(Function0<Unit> function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 in changed through updateChangedFlags before rerunning, so a restart does not
     * count as a call with unchanged arguments.
     */
    private static final Unit keyTypeItemWithFlags(String keyName, String description, int topCornerScale,
            int bottomCornerScale, boolean isDefault, boolean isSelected, Function0<Unit> onClick, boolean isEnabled,
            int changed, int defaults, Composer composer, int flags) {
        keyTypeItem(keyName, description, topCornerScale, bottomCornerScale, isDefault, isSelected, onClick, isEnabled,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. Null checks reject missing list, strings and callbacks, while sheetState
     * may be omitted through bit 0x40 of parentDefaultFlag. Change flags use the same three-bit
     * slots as keyTypeItem, with sheetState in slot 6 and isSelectDefaultAvailable in slot 7.
     */
    public static final void modalBottomSheetPasskeyType(final List<String> passkeyTypesList,
                                                         final String selectedPasskey,
                                                         final String melsaLiaDefaultPasskeyType,
                                                         final boolean isSheetVisible,
                                                         final Function0<Unit> onCloseSheet,
                                                         final Function1<String, Unit> passKeyTypeUpdateCallback,
                                                         SheetState sheetState,
                                                         final boolean isSelectDefaultAvailable,
                                                         Composer composer,
                                                         final int marentChanged,
                                                         final int parentDefaultFlag) {

        // Working copy of the caller's flags; the original marentChanged is kept for the restart
        // lambda.
        int mparentChanged = marentChanged;

        // Kotlin's parameter checks throw at once when the caller passes null for a non-null
        // parameter.
        Intrinsics.checkNotNullParameter(passkeyTypesList, "passkeyTypesList");
        Intrinsics.checkNotNullParameter(selectedPasskey, "selectedPasskey");
        Intrinsics.checkNotNullParameter(melsaLiaDefaultPasskeyType, "melsaLiaDefaultPasskeyType");
        Intrinsics.checkNotNullParameter(onCloseSheet, "onCloseSheet");
        Intrinsics.checkNotNullParameter(passKeyTypeUpdateCallback, "passKeyTypeUpdateCallback");
        Composer restartComposer = composer.startRestartGroup(496521999);
        // collect which arguments changed since the last composition
        if ((marentChanged & 6) == 0) {
            // The list is compared by identity with changedInstance, so a new list with the same
            // contents still counts as different.
            mparentChanged = (restartComposer.changedInstance(passkeyTypesList) ? 4 : 2) | marentChanged;
        }
        if ((marentChanged & 0x30) == 0) {
            mparentChanged |= restartComposer.changed(selectedPasskey) ? 32 : 16;
        }
        if ((marentChanged & 0x180) == 0) {
            mparentChanged |= restartComposer.changed(melsaLiaDefaultPasskeyType) ? 256 : 128;
        }
        if ((marentChanged & 0xc00) == 0) {
            mparentChanged |= restartComposer.changed(isSheetVisible) ? 2048 : 1024;
        }
        if ((marentChanged & 0x6000) == 0) {
            mparentChanged |= restartComposer.changedInstance(onCloseSheet) ? 16384 : 8192;
        }
        if ((0x30000 & marentChanged) == 0) {
            mparentChanged |= restartComposer.changedInstance(passKeyTypeUpdateCallback) ? 131072 : 65536;
        }
        // Holds the SheetState the body will use; it starts as the argument and may be replaced by
        // a remembered one in the defaults block.
        SheetState currentSheetState;
        if ((0x180000 & marentChanged) == 0) {
            int defaultFlag;
            // sheetState is parameter index 6, so bit 1 << 6 = 0x40 in parentDefaultFlag means the
            // caller omitted it.
            if ((parentDefaultFlag & 0x40) == 0) {
                currentSheetState = sheetState;
                if (restartComposer.changed(sheetState)) {
                    defaultFlag = 1048576;
                } else {
                    defaultFlag = 524288;
                }
            } else {
                currentSheetState = sheetState;
                // An omitted sheetState is marked "same" here; the defaults block later clears its
                // slot entirely.
                defaultFlag = 524288;
            }
            mparentChanged |= defaultFlag;
        } else {
            currentSheetState = sheetState;
        }
        if ((0xc00000 & marentChanged) == 0) {
            mparentChanged |= restartComposer.changed(isSelectDefaultAvailable) ? 8388608 : 4194304;
        }
        // Same skip test as keyTypeItem: false is passed only when all eight slots say "same" and
        // bit 0 is clear.
        if (restartComposer.shouldExecute((0x492493 & mparentChanged) != 4793490, mparentChanged & 1)) {

            // Default values must be computed between startDefaults and endDefaults so the runtime
            // can skip them on forced reruns.
            restartComposer.startDefaults();
            // On a forced rerun with valid defaults, the defaults group is skipped; sheetState
            // then comes from the restart argument, which already holds the state remembered
            // earlier.
            if ((marentChanged & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((parentDefaultFlag & 0x40) != 0) {
                    // Clearing the 0x380000 mask (slot 6) marks sheetState's change state as
                    // uncertain.
                    mparentChanged &= ~0x380000;
                }
            } else if ((parentDefaultFlag & 0x40) != 0) {
                // The first argument true asks for a sheet state that skips the partially expanded
                // position; because it is remembered, the same state object survives
                // recompositions.
                currentSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, restartComposer, 6, 2);
                mparentChanged &= ~0x380000;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(496521999, mparentChanged, -1, "com.server.auditor.ssh.client.ui.melsalia.components.ModalBottomSheetPasskeyType (ModalBottomSheetPasskeyType.kt:59)");
            }

            // Descriptions are read from string resources on every execution, even when the sheet
            // is hidden.
            Map<String, String> keysDescription = getKeysDescription(restartComposer, 0);

            if (isSheetVisible) {
                restartComposer.startReplaceGroup(20063035);
                // Same check as in keyTypeItem, for slot 4: only the "different" value 2 << 13 =
                // 16384 rebuilds the dismiss lambda.
                boolean onCloseSheetChanged = (0xe000 & mparentChanged) == 16384;
                Object rememberedValue = restartComposer.rememberedValue();
                if (onCloseSheetChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    // The dismiss request simply calls onCloseSheet; hiding the sheet depends on
                    // the caller setting isSheetVisible to false.
                    rememberedValue = (Function0) () -> dismissSheet(onCloseSheet);
                    restartComposer.updateRememberedValue(rememberedValue);
                }
                // The content lambda key 663480630 matches the trace key in modalSheetContent.
                // mparentChanged >> 12 & 0x380 moves sheetState's slot from bits 19 to 21 into
                // bits 7 to 9, the callee's third parameter slot.
                ModalBottomSheetKt.ModalBottomSheet_YbuCTN8((Function0) rememberedValue, null, currentSheetState, 0.0F,
                        false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(663480630, true,
                                (Function3) (sheetScope, composer2, flags) -> sheetContentLambda(
                                        keysDescription, melsaLiaDefaultPasskeyType, selectedPasskey,
                                        passKeyTypeUpdateCallback, onCloseSheet, isSelectDefaultAvailable,
                                        passkeyTypesList, (ColumnScope) sheetScope, (Composer) composer2,
                                        (Integer) flags),
                                restartComposer, 54),
                        restartComposer, mparentChanged >> 12 & 0x380, 3072, 8186);
            } else {
                // A hidden sheet emits only an empty group, so showing it later inserts the sheet
                // under a different group key.
                restartComposer.startReplaceGroup(17172595);
            }
            restartComposer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // As in keyTypeItem, a returned scope gets a lambda that reruns this composable with the
        // original flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved SheetState, so a rerun keeps using the
            // remembered instance instead of the null argument.
            SheetState restartSheetState = currentSheetState;
            endRestartGroup.updateScope((composer2, flags) -> modalBottomSheetRestart(passkeyTypesList,
                    selectedPasskey, melsaLiaDefaultPasskeyType, isSheetVisible, onCloseSheet, passKeyTypeUpdateCallback,
                    restartSheetState, isSelectDefaultAvailable, marentChanged, parentDefaultFlag,
                    composer2, flags));
        }
    }

    /**
     * Adapts onCloseSheet to return Unit for the remembered dismiss lambda.
     */
    private static final Unit dismissSheet(Function0<Unit> function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Sheet content: a padded column with the hardware heading, one DsaKeyType2 row, the software
     * heading and a row for each other list entry. It opens no restart group of its own; it runs
     * inside the content lambda of the sheet.
     */
    private static final Unit modalSheetContent(final Map<String, String> keysDescription,
            final String melsaLiaDefaultPasskeyType, final String selectedPasskey,
            final Function1<String, Unit> passKeyTypeUpdateCallback, final Function0<Unit> onCloseSheet,
            final boolean isSelectDefaultAvailable, final List<String> passkeyTypesList,
            ColumnScope formContainerScope, Composer composer, int changed) {
        // false is passed to shouldExecute only when bit 4 is set and bit 0 is clear; otherwise
        // the content is composed.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(663480630, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.ModalBottomSheetPasskeyType.<anonymous> (ModalBottomSheetPasskeyType.kt:67)");
            }

            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            float horizontalPadding = 20;
            // Padding is 20 at start and end, 40 at the bottom, and the top is left at its
            // default.
            Modifier paddingLTRB = PaddingKt.padding_qDBjuR0$default(fillWidth, Dp.m(horizontalPadding), 0.0F,
                    Dp.m(horizontalPadding), Dp.m(40), 2, null);

            // Column node closed by the endNode after the key loop; every element below is its
            // child, in order.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddingLTRB);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerUpdater = Updater.c(composer);
            Updater.i(composerUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(composerUpdater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(composerUpdater, currentCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(composerUpdater, nodeCompanion.a());
            Updater.i(composerUpdater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            String hardwareKeysTitle = StringResources_androidKt.stringResource(
                    R.string.ssh_id_settings_editor_sheet_hardware_keys_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle hardwareTitleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeader3();
            TextKt.Text_Nvy7gAk(hardwareKeysTitle, null, extendedMaterialTheme.getColors(composer, 6).getTextSecondary(), null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hardwareTitleStyle, composer, 0, 0,
                    131066);
            float itemSpacing = 10;
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(itemSpacing)), composer, 6);

            // DsaKeyType2 is shown under the hardware-keys heading, apart from the loop below.
            SshKeyType hardwareKey = SshKeyType.DsaKeyType2.INSTANCE;
            String keyName = hardwareKey.getDisplayName();

            // A type with no entry in keysDescription gets an empty description instead of null.
            String hardwareDescription = keysDescription.get(hardwareKey.getDisplayName());
            if (hardwareDescription == null) {
                hardwareDescription = "";
            }

            // isDefault controls the badge, while isSelected can also be true through the
            // "Default" rule below: with selectedPasskey "Default" and this type as the default,
            // the row shows the check.
            boolean isDefault = Intrinsics.areEqual(melsaLiaDefaultPasskeyType, hardwareKey.getDisplayName());
            // an explicit selection wins; "Default" falls back to the default key type
            boolean isSelected = Intrinsics.areEqual(selectedPasskey, hardwareKey.getDisplayName())
                    || Intrinsics.areEqual(selectedPasskey, "Default")
                    && Intrinsics.areEqual(melsaLiaDefaultPasskeyType, hardwareKey.getDisplayName());

            // Both calls to changed always run because non-short-circuit | is used, so the
            // composer's remembered comparison values stay in step.
            boolean callbacksChanged = composer.changed(passKeyTypeUpdateCallback) | composer.changed(onCloseSheet);
            Object rememberedValue = composer.rememberedValue();
            if (callbacksChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // Clicking the hardware row reports DsaKeyType2's display name and then closes the
                // sheet.
                rememberedValue = (Function0) () -> selectDefaultAndClose(passKeyTypeUpdateCallback, onCloseSheet);
                composer.updateRememberedValue(rememberedValue);
            }
            // Corner scales 3 and 3 round all four corners with 15. 3456 marks both scale slots as
            // static (3 << 7 plus 3 << 10), and isSelectDefaultAvailable decides whether the row
            // is enabled.
            keyTypeItem(keyName, hardwareDescription, 3, 3, isDefault, isSelected, (Function0) rememberedValue,
                    isSelectDefaultAvailable, composer, 3456, 0);

            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(15)), composer, 6);
            String softwareKeysTitle = StringResources_androidKt.stringResource(
                    R.string.ssh_id_settings_editor_sheet_software_keys_title, composer, 6);
            TextStyle softwareTitleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeader3();
            TextKt.Text_Nvy7gAk(softwareKeysTitle, null, extendedMaterialTheme.getColors(composer, 6).getTextSecondary(), null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, softwareTitleStyle, composer, 0, 0,
                    131066);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(itemSpacing)), composer, 6);

            // the hardware key is listed separately, so the first software key may sit at index 1
            int firstSoftwareIndex = passkeyTypesList.contains(hardwareKey.getDisplayName()) ? 1 : 0;

            // The loop is wrapped in its own replace group, and each iteration opens one group.
            // Items are matched by position, so reordering the list moves the remembered click
            // lambdas with their positions.
            composer.startReplaceGroup(-444923752);
            for (final String keyType : passkeyTypesList) {

                // The DsaKeyType2 entry is skipped here because it already has its own row above.
                if (!Intrinsics.areEqual(keyType, SshKeyType.DsaKeyType2.INSTANCE.getDisplayName())) {
                    composer.startReplaceGroup(589683326);
                    String keyDescription = keysDescription.get(keyType);

                    if (keyDescription == null) {
                        keyDescription = "";
                    }
                    // indexOf returns the first position, so a duplicated entry gets the corner
                    // scales of its first occurrence.
                    int keyIndex = passkeyTypesList.indexOf(keyType);
                    int bottomCornerScale = 3;
                    int topCornerScale;
                    // Worked example with list [DsaKeyType2, A, B]: firstSoftwareIndex is 1, so A
                    // gets top scale 3 and bottom 1, and B gets top 1 and bottom 3. With list [A]
                    // alone, A is both first and last and is fully rounded.
                    if (keyIndex == firstSoftwareIndex) {
                        topCornerScale = 3;
                    } else {
                        topCornerScale = 1;
                    }
                    // Only the entry at the last list position keeps bottom scale 3; every other
                    // row gets 1.
                    if (passkeyTypesList.indexOf(keyType) != passkeyTypesList.size() - 1) {
                        bottomCornerScale = 1;
                    }
                    // Default and selected flags use the same rules as the hardware row, compared
                    // against this entry's string.
                    boolean isKeyDefault = Intrinsics.areEqual(melsaLiaDefaultPasskeyType, keyType);
                    boolean isKeySelected = Intrinsics.areEqual(selectedPasskey, keyType)
                            || Intrinsics.areEqual(selectedPasskey, "Default")
                            && Intrinsics.areEqual(melsaLiaDefaultPasskeyType, keyType);
                    // keyType is part of the key because the lambda captures it; if the entry at
                    // this position changes, the click target is rebuilt.
                    boolean itemChanged = composer.changed(onCloseSheet) | composer.changed(passKeyTypeUpdateCallback)
                            | composer.changed(keyType);

                    Object onKeyClick = composer.rememberedValue();
                    if (itemChanged || onKeyClick == Composer.Companion.getEmpty()) {
                        // For software rows, onCloseSheet runs before the update callback, the
                        // reverse of the hardware row's order.
                        onKeyClick = (Function0) () -> selectKeyTypeAndClose(onCloseSheet, passKeyTypeUpdateCallback,
                                keyType);
                        composer.updateRememberedValue(onKeyClick);
                    }
                    // defaults 128 is bit 0x80 (isEnabled), so the false passed here is replaced
                    // by true, and software rows are always enabled; changed 0 leaves every slot
                    // to be checked.
                    keyTypeItem(keyType, keyDescription, topCornerScale, bottomCornerScale, isKeyDefault,
                            isKeySelected, (Function0) onKeyClick, false, composer, 0, 128);
                    // Spacer with 2 passed to SizeKt.i after each software row, the last one
                    // included.
                    SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.m(2)), composer, 6);
                } else {
                    // Skipped entries open an empty group with a different key, so endReplaceGroup
                    // stays balanced for every iteration.
                    composer.startReplaceGroup(584549478);
                }
                composer.endReplaceGroup();
            }
            // Closes the loop group, then the padded column node.
            composer.endReplaceGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the content is skipped, the existing rows stay unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports DsaKeyType2's display name through function1 and then calls function0.
     */
    private static final Unit selectDefaultAndClose(Function1<String, Unit> function1, Function0<Unit> function0) {

        function1.invoke(SshKeyType.DsaKeyType2.INSTANCE.getDisplayName());

        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Calls function0 first and then reports keyType through function1.
     */
    private static final Unit selectKeyTypeAndClose(Function0<Unit> function0, Function1<String, Unit> function1,
            String keyType) {
        function0.invoke();

        function1.invoke(keyType);
        return Unit.INSTANCE;
    }

    /**
     * Same forced rerun as keyTypeItemWithFlags, applied to the sheet composable.
     */
    private static final Unit modalBottomSheetWithFlags(List<String> passkeyTypesList, String selectedPasskey,
            String melsaLiaDefaultPasskeyType, boolean isSheetVisible, Function0<Unit> onCloseSheet,
            Function1<String, Unit> passKeyTypeUpdateCallback, SheetState sheetState, boolean isSelectDefaultAvailable,
            int changed, int defaults, Composer composer, int flags) {
        modalBottomSheetPasskeyType(passkeyTypesList, selectedPasskey, melsaLiaDefaultPasskeyType, isSheetVisible,
                onCloseSheet, passKeyTypeUpdateCallback, sheetState, isSelectDefaultAvailable, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);

        return Unit.INSTANCE;
    }

    /**
     * Builds the key-type-to-description map from four string resources, read in the current
     * composition. The keys are display names, and the callers look up rows by these same strings.
     */
    private static final Map<String, String> getKeysDescription(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(239695151, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.getKeysDescription (ModalBottomSheetPasskeyType.kt:149)");
        }
        // mapOf keeps entries in insertion order; if two display names were equal, the later entry
        // would replace the earlier.
        Map<String, String> keysDescription = MapsKt.mapOf(
                TuplesKt.to(SshKeyType.DsaKeyType2.INSTANCE.getDisplayName(),
                        StringResources_androidKt.stringResource(R.string.ssh_id_settings_editor_sheet_ecdsask_description, composer, 6)),
                TuplesKt.to(SshKeyType.Ed25519Key.INSTANCE.getDisplayName(),
                        StringResources_androidKt.stringResource(R.string.ssh_id_settings_editor_sheet_ed25519_description, composer, 6)),
                TuplesKt.to(SshKeyType.EcdsaKey.INSTANCE.getDisplayName(),
                        StringResources_androidKt.stringResource(R.string.ssh_id_settings_editor_sheet_ecdsa_description, composer, 6)),
                TuplesKt.to(SshKeyType.EcdsaKeyType.INSTANCE.getDisplayName(),
                        StringResources_androidKt.stringResource(R.string.ssh_id_settings_editor_sheet_rsa_description, composer, 6)));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return keysDescription;
    }
}
